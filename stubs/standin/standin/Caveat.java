// Stand-in web service, caveat area: the paid caveat account gate, its sessions and the caveat record search (test only).
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public final class Caveat {
	static final int PAGE = 31;
	static final double SQFT_PER_SQM = 10.7639;
	static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy"),
			FORM = DateTimeFormatter.ofPattern("d MMMM, yyyy", Locale.ENGLISH),
			SHOW = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH),
			LOG = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
	static final String[] ROW = { "rec_num", "proj_name", "st_name", "prop_code", "postal", "hse_num", "unit_num", "n_postal",
			"CAVEAT", "enbloc", "cont_date", "consider", "flr_area", "land_area", "flr_rate", "land_rate", "mus", "SOURCE" };
	static final String[] ACCOUNT = { "ResponseNo", "ResponseTitle", "ResponseData", "ResponseType", "Name", "TimePlan",
			"UsageSumm", "LastLog", "Exp", "CavStat", "TimeBal", "Package", "cavTitle", "backdate", "browsecontrol", "pduser",
			"PassCode", "CaveatType" };
	// sort labels as CaveatListSort sends them -> record fields ("date" is the ISO contract date)
	static final Map<String, String> SORT = Map.ofEntries(Map.entry("Contract Date", "date"),
			Map.entry("House Number", "hse_num"), Map.entry("Street", "st_name"), Map.entry("Project/Building", "proj_name"),
			Map.entry("Unit Number", "unit_num"), Map.entry("Old Postal", "postal"), Map.entry("Property Type", "prop_code"),
			Map.entry("Floor Area", "flr_area"), Map.entry("Floor Rate", "flr_rate"), Map.entry("Land Area", "land_area"),
			Map.entry("Land Rate", "land_rate"), Map.entry("Price", "consider"), Map.entry("Caveat", "CAVEAT"),
			Map.entry("Record Number", "rec_num"));
	static final Map<String, String> CAVEAT_TYPE = Map.of("Primary Sales", "PS", "Secondary Sales", "SS");

	private static final class Account {
		String pack, pduser, passcode, lastLog = "First login";
		int minutes, logins;
		LocalDate expiry;
	}

	private final StandInService s;
	private final List<Map<String, String>> records = StandInService.readTable("caveat_records");
	private final Map<String, Account> accounts = new HashMap<>(); // by member user name
	private final Random random = new Random();

	Caveat(StandInService s) {
		this.s = s;
		// contract dates are kept as days before today, so the form's default one-year range always has rows
		for (Map<String, String> r : records)
			r.put("date", LocalDate.now().minusDays(Long.parseLong(r.get("days_ago"))).toString());
		s.register("ConnectCaveat", r -> connect(v(r, "Username"), v(r, "Command")));
		s.register("Caveat_Mob_IsActiveUser", r -> StandInService.result("Caveat_Mob_IsActiveUser",
				String.valueOf(active(v(r, "Pdusername"), v(r, "Passcode")))));
		s.register("GetMobileUsage", r -> StandInService.result("GetMobileUsage", usage(v(r, "Pdusername"))));
		s.register("Caveat_Logout", r -> StandInService.result("Caveat_Logout",
				String.valueOf(logout(v(r, "Pdusername"), v(r, "PassCode")))));
		s.register("GetCaveatListing", r -> StandInService.rows(search(r, true), ROW));
		s.register("GetCaveatListingCount", r -> StandInService.result("GetCaveatListingCount",
				String.valueOf(search(r, false).size())));
		s.register("GetCaveatProject", r -> names("proj_name", v(r, "Project"), "Project"));
		s.register("GetCaveatStreet", r -> names("st_name", v(r, "Street"), "Street"));
	}

	/** Test hook: gives a member a caveat package (expiry dd/MM/yyyy). */
	public synchronized void grantPackage(String user, String pack, int minutesBalance, String expiry) {
		Map<String, String> m = s.member(user);
		if (m == null)
			throw new IllegalArgumentException("no member " + user);
		Account a = new Account();
		a.pack = pack;
		a.minutes = minutesBalance;
		a.expiry = LocalDate.parse(expiry, DMY);
		a.pduser = "PD" + m.get("memberid");
		accounts.put(user, a);
	}

	/** Test hook: another device logs in to the member's caveat account and takes the session. */
	public synchronized void loggedInElsewhere(String user) {
		Account a = accounts.get(user);
		if (a == null)
			throw new IllegalArgumentException("no caveat package for " + user);
		a.passcode = newPasscode();
	}

	private synchronized String connect(String user, String command) {
		Account a = accounts.get(user);
		Map<String, String> row = new LinkedHashMap<>();
		String refused = refusal(a);
		if (refused != null) {
			String[] p = refused.split("\\|");
			answer(row, p[0], p[1], p[2], "Error");
		} else if (a.passcode != null && !command.equals("unlock")) {
			answer(row, "1", "Multiple Login", "Your caveat account is in use on another device.", "Warning");
		} else {
			answer(row, "-1", "", "", "");
			a.passcode = newPasscode(); // "unlock" ends the other session by replacing its passcode
			a.logins++;
			row.put("Name", user);
			row.put("TimePlan", "Time based");
			row.put("UsageSumm", "Logins: " + a.logins);
			row.put("LastLog", a.lastLog);
			row.put("Exp", a.expiry.format(DMY));
			row.put("CavStat", "Active");
			row.put("TimeBal", time(a.minutes));
			row.put("Package", a.pack);
			row.put("cavTitle", "Private Caveat");
			row.put("backdate", "3");
			row.put("browsecontrol", "0");
			row.put("pduser", a.pduser);
			row.put("PassCode", a.passcode);
			row.put("CaveatType", "PC");
			a.lastLog = LocalDateTime.now().format(LOG);
		}
		return StandInService.rows(List.of(row), ACCOUNT);
	}

	/** null when the account may enter, else "no|title|message". */
	private static String refusal(Account a) {
		if (a == null)
			return "2|No Caveat Package|You have no Private Caveat package. Please subscribe to a package to use this service.";
		if (a.expiry.isBefore(LocalDate.now()))
			return "3|Package Expired|Your Private Caveat package expired on " + a.expiry.format(DMY) + ". Please renew it.";
		if (a.minutes <= 0)
			return "4|No Time Balance|Your Private Caveat package has no time balance left. Please top up.";
		return null;
	}

	private static void answer(Map<String, String> row, String no, String title, String data, String type) {
		row.put("ResponseNo", no);
		row.put("ResponseTitle", title);
		row.put("ResponseData", data);
		row.put("ResponseType", type);
	}

	private Account byPduser(String pduser) {
		for (Account a : accounts.values())
			if (a.pduser.equals(pduser))
				return a;
		return null;
	}

	private synchronized boolean active(String pduser, String passcode) {
		Account a = byPduser(pduser);
		return a != null && refusal(a) == null && a.passcode != null && a.passcode.equals(passcode);
	}

	private synchronized String usage(String pduser) {
		Account a = byPduser(pduser);
		return a == null ? "" : time(a.minutes);
	}

	private synchronized boolean logout(String pduser, String passcode) {
		Account a = byPduser(pduser);
		if (a == null || a.passcode == null || !a.passcode.equals(passcode))
			return false;
		a.passcode = null;
		return true;
	}

	private synchronized List<Map<String, String>> search(Map<String, String> r, boolean page) {
		Account a = accounts.get(v(r, "username"));
		if (a == null || a.passcode == null || refusal(a) != null)
			return new ArrayList<>();
		double unit = v(r, "UOM").equals("PSM") ? 1 : SQFT_PER_SQM; // data is in sqm
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> c : records) {
			double price = num(c.get("consider")), fa = num(c.get("flr_area")) * unit, la = num(c.get("land_area")) * unit;
			double fr = price / fa, lr = price / la;
			if (!matches(r, c) || !in(price, r, "PriceFrom", "PriceTo") || !in(fa, r, "FlrAFrom", "FlrATo")
					|| !in(fr, r, "FlrRFrom", "FlrRTo") || !in(la, r, "LandAFrom", "LandATo") || !in(lr, r, "LandRFrom", "LandRTo"))
				continue;
			Map<String, String> o = new HashMap<>(c);
			o.put("flr_area", whole(fa));
			o.put("land_area", whole(la));
			o.put("flr_rate", whole(fr));
			o.put("land_rate", whole(lr));
			o.put("cont_date", LocalDate.parse(c.get("date")).format(SHOW));
			out.add(o);
		}
		Comparator<Map<String, String>> order = null;
		for (String label : list(v(r, "SortedBy"))) {
			String f = SORT.get(label);
			if (f == null)
				continue;
			Comparator<Map<String, String>> k = (x, y) -> compare(x.get(f), y.get(f));
			order = order == null ? k : order.thenComparing(k);
		}
		if (order != null)
			out.sort(v(r, "SortedMode").equals("DESC") ? order.reversed() : order);
		if (!page)
			return out;
		int from = Math.min(Math.max(1, (int) num(v(r, "ListingStartIndex"))), out.size() + 1) - 1;
		return out.subList(from, Math.min(from + PAGE, out.size()));
	}

	private static boolean matches(Map<String, String> r, Map<String, String> c) {
		String type = v(r, "PropertyType").toUpperCase(), district = v(r, "District").replace("D", ""), tenure = v(r, "Tenure"),
				caveat = v(r, "CaveatType"), enbloc = v(r, "EnBloc");
		String tenureCode = tenure.equals("Freehold") ? "FH" : tenure.equals("Others") ? "OT"
				: tenure.matches("Leasehold \\d+ years") ? tenure.replaceAll("\\D", "") : "?";
		LocalDate date = LocalDate.parse(c.get("date")), cdFrom = date(v(r, "CDFrom")), cdTo = date(v(r, "CDTo"));
		return has(c.get("proj_name"), v(r, "Project")) && has(c.get("st_name"), v(r, "Street"))
				&& (type.isEmpty() || list(type).contains(c.get("prop_code").toUpperCase()))
				&& (district.isEmpty() || list(district).contains(c.get("postal").substring(0, 2)))
				&& (v(r, "HouseNo").isEmpty() || c.get("hse_num").equalsIgnoreCase(v(r, "HouseNo")))
				&& (v(r, "UnitNo").isEmpty() || unitNo(c.get("unit_num")).equals(unitNo(v(r, "UnitNo"))))
				&& c.get("n_postal").startsWith(v(r, "NewPostal")) && c.get("postal").startsWith(v(r, "OldPostal"))
				&& (tenure.isEmpty() || c.get("tenure").equals(tenureCode))
				&& (caveat.isEmpty() || c.get("CAVEAT").equals(CAVEAT_TYPE.get(caveat)))
				&& (enbloc.equals("Exclude") ? c.get("enbloc").equals("N") : !enbloc.equals("Only") || c.get("enbloc").equals("Y"))
				&& (cdFrom == null || !date.isBefore(cdFrom)) && (cdTo == null || !date.isAfter(cdTo));
	}

	private synchronized String names(String field, String keyword, String tag) {
		TreeSet<String> found = new TreeSet<>();
		for (Map<String, String> c : records)
			if (!c.get(field).isEmpty() && has(c.get(field), keyword))
				found.add(c.get(field));
		List<Map<String, String>> rows = new ArrayList<>();
		for (String n : found)
			rows.add(Map.of(tag, n));
		return StandInService.rows(rows, tag);
	}

	private String newPasscode() {
		return Long.toHexString(random.nextLong() & Long.MAX_VALUE | 1L << 62).toUpperCase();
	}

	static String v(Map<String, String> r, String k) {
		String x = r.get(k);
		return x == null ? "" : x.trim();
	}

	static boolean has(String value, String keyword) {
		return value.toUpperCase().contains(keyword.toUpperCase());
	}

	static List<String> list(String commaList) {
		List<String> out = new ArrayList<>();
		for (String p : commaList.split(","))
			if (!p.trim().isEmpty())
				out.add(p.trim());
		return out;
	}

	static String unitNo(String u) {
		return u.replace("#", "").replace(" ", "").toUpperCase();
	}

	static double num(String x) {
		try {
			return Double.parseDouble(x.replace(",", "").trim());
		} catch (RuntimeException e) {
			return Double.NaN;
		}
	}

	/** bounds from the request ("" = none); a value the record lacks fails any bound */
	static boolean in(double value, Map<String, String> r, String from, String to) {
		double lo = num(v(r, from)), hi = num(v(r, to));
		return (Double.isNaN(lo) || value >= lo) && (Double.isNaN(hi) || value <= hi);
	}

	static String whole(double x) {
		return Double.isNaN(x) || Double.isInfinite(x) ? "" : String.valueOf(Math.round(x));
	}

	static LocalDate date(String formText) {
		try {
			return LocalDate.parse(formText, FORM);
		} catch (RuntimeException e) {
			return null;
		}
	}

	static int compare(String x, String y) {
		double a = num(x), b = num(y);
		return Double.isNaN(a) || Double.isNaN(b) ? x.compareToIgnoreCase(y) : Double.compare(a, b);
	}

	static String time(int minutes) {
		return minutes / 60 + " hr " + minutes % 60 + " min";
	}
}
