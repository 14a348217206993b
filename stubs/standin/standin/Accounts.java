// Stand-in web service area: log-in, estates and countries, feedback.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Accounts {
	static final String[] LOGIN = { "user", "pass", "memberid", "email", "contactno", "pagerno", "name" };
	private final List<Map<String, String>> estates = StandInService.readTable("estates");
	private final List<Map<String, String>> countries = StandInService.readTable("countries");
	private final List<Map<String, String>> feedback = new ArrayList<>();

	Accounts(StandInService s) {
		s.register("CheckUsernameAndPassword", r -> {
			Map<String, String> m = s.member(r.get("username"));
			String v = "";
			if (m != null && m.get("pass").equals(r.get("Password"))) {
				List<String> f = new ArrayList<>();
				for (String k : LOGIN) f.add(m.get(k));
				v = String.join(",", f);
			}
			return StandInService.result("CheckUsernameAndPassword", v);
		});
		s.register("GetLocationCount", r -> StandInService.result("GetLocationCount", String.valueOf(estates.size())));
		s.register("GetLocation", r -> StandInService.rows(estates, "Estate"));
		s.register("GetCountryCount", r -> StandInService.result("GetCountryCount", String.valueOf(countries.size())));
		s.register("GetCountry", r -> StandInService.rows(countries, "Country"));
		s.register("SendFeedback", r -> {
			synchronized (feedback) {
				feedback.add(new LinkedHashMap<>(r));
			}
			return "";
		});
	}

	/** Each feedback message with the sender's fields, as sent (username, password, contactno, name, currentphoneno, email, message). */
	public List<Map<String, String>> feedback() {
		synchronized (feedback) {
			return new ArrayList<>(feedback);
		}
	}
}
