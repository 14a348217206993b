// Stand-in web service area: listing search (filter, sort, 31-row pages), count, saved listings, detail and photos.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves listing search, count, saved listings, detail and extra photos over a copy of the shared
 * listings taken under that list's lock, so a concurrent post cannot disturb an iteration. Search
 * keeps rows that pass every non-empty filter, then sorts them with the comparator built from
 * SortedBy and SortedMode. GetNormalListing3 returns 31 rows starting at the 1-based
 * ListingStartIndex. Result rows carry only the ROW columns, with img1 read from Img1. Text that
 * does not parse as a number counts as 0.
 */
final class Listings {
	static final String[] ROW = { "PropPKey", "img1", "Price", "Type", "Status", "NoOfBedRooms", "name", "phno", "regno", "flrlvl",
			"flrArea", "RoomArea", "LandArea", "Psf", "Storeys", "Ten", "District", "Blk", "Street", "UnitNo", "Estate", "Project", "Building" };
	static final String[] DETAIL = { "PostalCode", "ContactEmail", "logo", "Img1", "Img2", "Img3", "Img4", "Img5", "PostedDate", "Validity",
			"PriceVal", "Remarks", "Amenties", "Facing", "Facilities", "Description", "AirCon", "Balcony", "Bathrooms", "Kitchen", "Study",
			"Wardrobe", "Orientation", "TradeResrictions", "Renovations", "StructColumns", "FlrBedrooms", "LiftLevel", "Location",
			"Upgrading", "Furnishing", "Gazebo", "Jacuzzi", "Basement", "Pond", "Store", "SwimmingPool", "TennisCount", "HallDining" };
	static final String[] PHOTOS = { "logo", "Img1", "Img2", "Img3", "Img4", "Img5", "Img6", "Img7", "Img8", "Img9", "Img10" };
	static final int PAGE = 31;

	private final StandInService s;

	Listings(StandInService s) {
		this.s = s;
		s.register("GetNormalListing3", r -> {
			List<Map<String, String>> all = search(r);
			int from = Math.min(all.size(), Math.max(0, (int) num(r.get("ListingStartIndex")) - 1));
			return rows(all.subList(from, Math.min(all.size(), from + PAGE)));
		});
		s.register("GetNormalListingCount", r -> StandInService.result("GetNormalListingCount", String.valueOf(search(r).size())));
		s.register("GetSaveListingData", r -> {
			Set<String> keys = new HashSet<>(Arrays.asList(r.getOrDefault("PropPKeyString", "").replace(" ", "").split(",")));
			List<Map<String, String>> l = snapshot();
			l.removeIf(x -> !keys.contains(v(x, "PropPKey")));
			l.sort(order(r));
			return rows(l);
		});
		s.register("GetPropertyListingDetial", r -> StandInService.rows(byKey(r.get("PropertyID")), DETAIL));
		s.register("GetPropertyListingDetial_Image", r -> {
			List<Map<String, String>> img = new ArrayList<>();
			for (Map<String, String> l : byKey(r.get("PropertyID"))) {
				for (int i = 6; i <= 10; i++) {
					String v = l.getOrDefault("Img" + i, "");
					if (!v.isEmpty()) img.add(Map.of("Image", v));
				}
			}
			return StandInService.rows(img, "Image");
		});
	}

	private List<Map<String, String>> snapshot() {
		synchronized (s.listings) {
			return new ArrayList<>(s.listings);
		}
	}

	private List<Map<String, String>> byKey(String key) {
		List<Map<String, String>> l = snapshot();
		l.removeIf(x -> !v(x, "PropPKey").equals(key));
		return l;
	}

	/** The listings matching every criterion the search sends, in the asked order. */
	List<Map<String, String>> search(Map<String, String> r) {
		String status = r.getOrDefault("RentOrSale", ""), type = r.getOrDefault("SearchType", ""), beds = r.getOrDefault("NoofBedRooms", "");
		String kw = r.getOrDefault("searchdata", "").trim().toLowerCase();
		Set<String> places = new HashSet<>();
		for (String p : r.getOrDefault("LocationorProject", "").split(",")) {
			if (!p.isBlank()) places.add(p.trim().toUpperCase());
		}
		long from = num(r.get("PriceFrom")), to = num(r.get("PriceTo")), price;
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> l : snapshot()) {
			String category = v(l, "Category").isEmpty() ? v(l, "Type") : v(l, "Category");
			if (!status.isEmpty() && !status.equalsIgnoreCase(v(l, "Status"))) continue;
			if (!type.isEmpty() && !type.equalsIgnoreCase(category)) continue;
			if (!places.isEmpty() && !places.contains(v(l, "Estate").trim().toUpperCase()) && !places.contains(v(l, "District"))) continue;
			if (!beds.isEmpty() && (beds.equals("6") ? num(l.get("NoOfBedRooms")) < 5 : num(l.get("NoOfBedRooms")) != num(beds))) continue;
			price = num(l.get("Price"));
			if (from > 0 && price < from || to > 0 && price > to) continue;
			if (!kw.isEmpty() && !String.join("\n", v(l, "Street"), v(l, "Estate"), v(l, "Project"), v(l, "Building"), v(l, "Description")).toLowerCase().contains(kw)) continue;
			out.add(l);
		}
		out.sort(order(r));
		return out;
	}

	/** SortedBy columns (P.CreatedDate = key order, P.PriceAsk, P.Type) in SortedMode; none given = newest first. */
	private static Comparator<Map<String, String>> order(Map<String, String> r) {
		Comparator<Map<String, String>> c = null;
		for (String col : r.getOrDefault("SortedBy", "").split(",")) {
			Comparator<Map<String, String>> k;
			switch (col.trim()) {
			case "P.CreatedDate": k = Comparator.comparingLong(l -> num(l.get("PropPKey"))); break;
			case "P.PriceAsk": k = Comparator.comparingLong(l -> num(l.get("Price"))); break;
			case "P.Type": k = Comparator.comparing(l -> v(l, "Type"), String.CASE_INSENSITIVE_ORDER); break;
			default: continue;
			}
			c = c == null ? k : c.thenComparing(k);
		}
		if (c == null) return Comparator.comparingLong((Map<String, String> l) -> num(l.get("PropPKey"))).reversed();
		return r.getOrDefault("SortedMode", "").trim().equalsIgnoreCase("DESC") ? c.reversed() : c;
	}

	private static String rows(List<Map<String, String>> listings) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> l : listings) {
			Map<String, String> row = new LinkedHashMap<>();
			for (String f : ROW) row.put(f, l.getOrDefault(f.equals("img1") ? "Img1" : f, ""));
			out.add(row);
		}
		return StandInService.rows(out);
	}

	private static String v(Map<String, String> l, String f) {
		return l.getOrDefault(f, "");
	}

	/** A whole number from text ("" or not a number = 0). */
	static long num(String v) {
		try {
			return (long) Double.parseDouble(v.replace(",", "").trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
