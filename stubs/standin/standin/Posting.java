// Stand-in web service, posting area: the paid PowerLeads balance, posted listings and their photos 6-10, street / block lookups (test only).
package standin;

import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;

/**
 * Registers the posting actions, the PowerLeads balance and the street and block lookups. A post
 * needs a known MemberID, Sale or Rent status, a positive price, a type and some place. A
 * PowerLeads post also needs a positive balance for that member's user name, set through
 * setPowerLeads, and spends one from it. Form fields are copied through SAME and then RENAMED, and
 * the first non-empty value wins. Photos 1 to 5 come with the post, while PostProperty_Image later
 * sets 6 to 10 by key. Lookups return distinct values from the post_streets table in the order
 * first seen.
 */
public final class Posting {
	// listing field <- request property, for the properties the listing names differently (first non-empty wins)
	static final String[][] RENAMED = { { "PriceVal", "VPrice" }, { "Remarks", "Remark" }, { "flrlvl", "FlrLevel" },
			{ "flrlvl", "Level" }, { "flrlvl", "Storey" }, { "NoOfBedRooms", "NoRoom" }, { "Building", "BuildingName" }, { "Blk", "Block" },
			{ "Blk", "HNo" }, { "Storeys", "NoStorey" }, { "FlrBedrooms", "FlooringBed" }, { "HallDining", "FlooringHD" },
			{ "Location", "LOU" }, { "Renovations", "Reno" }, { "Upgrading", "Upgrade" }, { "LiftLevel", "CargoLift" },
			{ "Orientation", "MainDoorOrientation" }, { "TradeResrictions", "PreferTrade" }, { "StructColumns", "StColumn" },
			{ "SwimmingPool", "SPool" }, { "TennisCount", "TCourt" }, { "RoomArea", "Area" }, { "Furnishing", "Furnish" },
			{ "Bathrooms", "AttBath" } };
	static final String[] SAME = { "PostalCode", "UnitNo", "Street", "Blk", "Estate", "District", "Project", "Validity", "Amenties",
			"Facing", "Facilities", "Description", "AirCon", "Furnishing", "Balcony", "Bathrooms", "Kitchen", "Study", "Wardrobe",
			"LiftLevel", "Gazebo", "Jacuzzi", "Basement", "Pond", "Store", "Orientation" };

	private final StandInService s;
	private final List<Map<String, String>> streets = StandInService.readTable("post_streets");
	private final Map<String, Integer> powerLeads = new HashMap<>(); // by member user name

	Posting(StandInService s) {
		this.s = s;
		s.register("GetPowerleadsInfo", r -> StandInService.result("GetPowerleadsInfo", powerLeads(Caveat.v(r, "username"))));
		for (String kind : new String[] { "Room", "HDB", "AptCondo", "Commerical", "Landed" })
			s.register("PostListing_" + kind, r -> StandInService.result("PostListing_" + kind, post(kind, r)));
		s.register("PostProperty_Image", r -> StandInService.result("PostProperty_Image", String.valueOf(images(r))));
		s.register("GetStreetByEstate", r -> lookup("street", "Street", x -> x.get("estate").equalsIgnoreCase(Caveat.v(r, "strEstate"))
				&& x.get("street").toUpperCase().startsWith(Caveat.v(r, "strStartsWith").toUpperCase())));
		s.register("GetBlockByStreetandEstate", r -> lookup("block", "Block", x -> x.get("estate").equalsIgnoreCase(Caveat.v(r, "strEstate"))
				&& x.get("street").equalsIgnoreCase(Caveat.v(r, "StreetName"))));
		s.register("GetStreetByProjectName", r -> lookup("street", "Street",
				x -> !x.get("project").isEmpty() && Caveat.has(x.get("project"), Caveat.v(r, "strProjName"))));
	}

	/** Test hook: gives a member the PowerLeads service with this balance. */
	public synchronized void setPowerLeads(String user, int balance) {
		if (s.member(user) == null)
			throw new IllegalArgumentException("no member " + user);
		powerLeads.put(user, balance);
	}

	private synchronized String powerLeads(String user) {
		Integer b = powerLeads.get(user);
		return b == null ? "0,false" : b + ",true";
	}

	/** Stores one new listing and returns its key, or "0" when refused. */
	private synchronized String post(String kind, Map<String, String> r) {
		Map<String, String> m = null;
		synchronized (s.members) {
			for (Map<String, String> x : s.members)
				if (x.get("memberid").equals(Caveat.v(r, "MemberID")))
					m = x;
		}
		boolean room = kind.equals("Room");
		String status = room ? "Rent" : Caveat.v(r, "Status"), type = clean(Caveat.v(r, "Type"));
		long price = Math.round(Caveat.num(Caveat.v(r, room ? "AskingPrice" : "APrice")));
		String place = clean(Caveat.v(r, "Street")) + clean(Caveat.v(r, "Estate")) + clean(Caveat.v(r, "District"))
				+ clean(Caveat.v(r, "Project")) + clean(Caveat.v(r, "BuildingName"));
		if (m == null || !status.equals("Sale") && !status.equals("Rent") || price <= 0 || type.isEmpty() || place.isEmpty())
			return "0";
		if (Caveat.v(r, "PowerLeads").equals("true")) { // a PowerLeads post spends one from the paid balance
			Integer b = powerLeads.get(m.get("user"));
			if (b == null || b <= 0)
				return "0";
			powerLeads.put(m.get("user"), b - 1);
		}
		Map<String, String> l = new LinkedHashMap<>();
		l.put("PropPKey", s.newKey());
		l.put("MemberID", m.get("memberid"));
		l.put("Category", kind);
		l.put("Type", type);
		l.put("Status", status);
		l.put("Price", String.valueOf(price));
		l.put("name", m.get("name"));
		l.put("phno", Caveat.v(r, "ContactNo").isEmpty() ? m.get("contactno") : Caveat.v(r, "ContactNo"));
		l.put("ContactEmail", m.get("email"));
		l.put("regno", m.getOrDefault("regno", ""));
		l.put("PostedDate", LocalDate.now().toString());
		for (int i = 1; i <= 10; i++)
			l.put("Img" + i, i <= 5 ? Caveat.v(r, "Img" + i).replaceAll("\\s", "") : "");
		for (String f : SAME)
			put(l, f, r.get(f));
		for (String[] f : RENAMED)
			put(l, f[0], r.get(f[1]));
		String ten = clean(Caveat.v(r, "Tenure"));
		l.put("Ten", ten.equals("FH") ? "Freehold" : ten.matches("\\d+") ? ten + " Years" : ten);
		long flr = kind.equals("HDB") ? Math.round(Caveat.num(Caveat.v(r, "FlrA")))
				: kind.equals("Landed") ? sqft(r, "BIAsqft", "BIAsqm") : sqft(r, "FlrAsqft", "FlrAsqm"), land = sqft(r, "LAsqft", "LAsqm");
		l.put("flrArea", flr > 0 ? String.valueOf(flr) : "");
		l.put("LandArea", land > 0 ? String.valueOf(land) : "");
		long per = kind.equals("Landed") ? land : flr;
		l.put("Psf", status.equals("Sale") && per > 0 ? String.valueOf(Math.round((double) price / per)) : "");
		for (String f : Listings.ROW)
			l.putIfAbsent(f, "");
		for (String f : Listings.DETAIL)
			l.putIfAbsent(f, "");
		s.listings.add(l);
		return l.get("PropPKey");
	}

	private boolean images(Map<String, String> r) {
		synchronized (s.listings) {
			for (Map<String, String> l : s.listings) {
				if (l.get("PropPKey").equals(Caveat.v(r, "PropPPKey"))) {
					for (int i = 6; i <= 10; i++)
						l.put("Img" + i, Caveat.v(r, "Img" + i).replaceAll("\\s", ""));
					return true;
				}
			}
		}
		return false;
	}

	private String lookup(String field, String tag, Predicate<Map<String, String>> match) {
		LinkedHashSet<String> found = new LinkedHashSet<>();
		for (Map<String, String> x : streets)
			if (!x.get(field).isEmpty() && match.test(x))
				found.add(x.get(field));
		List<Map<String, String>> rows = new ArrayList<>();
		for (String f : found)
			rows.add(Map.of(tag, f));
		return StandInService.rows(rows, tag);
	}

	private static void put(Map<String, String> l, String field, String posted) {
		String x = clean(posted == null ? "" : posted.trim());
		if (!x.isEmpty() && l.getOrDefault(field, "").isEmpty())
			l.put(field, x);
	}

	/** The forms send "None" for an unset choice and true / false for ticks. */
	static String clean(String x) {
		return x.equals("None") || x.equals("false") ? "" : x.equals("true") ? "Yes" : x;
	}

	static long sqft(Map<String, String> r, String sqft, String sqm) {
		double ft = Caveat.num(Caveat.v(r, sqft)), m = Caveat.num(Caveat.v(r, sqm));
		return ft > 0 ? Math.round(ft) : m > 0 ? Math.round(m * Caveat.SQFT_PER_SQM) : 0;
	}
}
