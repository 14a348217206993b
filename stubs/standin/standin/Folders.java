// Stand-in web service area: saved-listing folders, their items and saved finds, kept per MemberID.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Folders {
	static final String[] FIND = { "id", "MemberID", "SearchCreteria", "RentOrSales", "SearchType", "LocationOrProject", "NoOFBedRooms",
			"PriceFrom", "PriceTo", "Update", "FindTime" };

	private static final class Member {
		final Map<String, String> folders = new LinkedHashMap<>();
		final List<String[]> items = new ArrayList<>(); // FolderID, PropPKey
		final Map<String, Map<String, String>> finds = new LinkedHashMap<>();
	}

	private final Map<String, Member> members = new HashMap<>();

	Folders(StandInService s) {
		s.register("GetMobileUserSaveFolderAll", r -> folders(r));
		s.register("GetMobileUserSaveFolderItemAll", r -> items(r));
		s.register("InsertMobileUserSaveFolder", r -> saveFolder(r, true));
		s.register("UpDateMobileUserSaveFolder", r -> saveFolder(r, false));
		s.register("DeleteMobileUserSaveFolder", r -> deleteFolder(r));
		s.register("InsertFolderItemByLongString", r -> folderItems(r, true));
		s.register("DeleteFolderItemByLongString", r -> folderItems(r, false));
		s.register("GetMobileUserSaveFind", r -> finds(r));
		s.register("InsertMobileUserSaveFind", r -> saveFind(r));
		s.register("DeleteMobileUserSaveFindItemByID", r -> deleteFind(r, r.get("id")));
		s.register("DeleteMobileUserSaveFindAll", r -> deleteFind(r, null));
	}

	private Member of(Map<String, String> r) {
		return members.computeIfAbsent(r.getOrDefault("MemberID", ""), k -> new Member());
	}

	private synchronized String folders(Map<String, String> r) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map.Entry<String, String> f : of(r).folders.entrySet()) {
			out.add(Map.of("MemberID", r.getOrDefault("MemberID", ""), "FolderID", f.getKey(), "FolderName", f.getValue()));
		}
		return StandInService.rows(out, "MemberID", "FolderID", "FolderName");
	}

	private synchronized String items(Map<String, String> r) {
		List<Map<String, String>> out = new ArrayList<>();
		for (String[] i : of(r).items) {
			out.add(Map.of("MemberID", r.getOrDefault("MemberID", ""), "FolderID", i[0], "PropPKey", i[1]));
		}
		return StandInService.rows(out, "MemberID", "FolderID", "PropPKey");
	}

	private synchronized String saveFolder(Map<String, String> r, boolean insert) {
		Member m = of(r);
		String id = r.getOrDefault("FolderID", "");
		if (insert || m.folders.containsKey(id)) m.folders.put(id, r.getOrDefault("FolderName", ""));
		return "";
	}

	private synchronized String deleteFolder(Map<String, String> r) {
		Member m = of(r);
		String id = r.getOrDefault("FolderID", "");
		m.folders.remove(id);
		m.items.removeIf(i -> i[0].equals(id));
		return "";
	}

	private synchronized String folderItems(Map<String, String> r, boolean insert) {
		Member m = of(r);
		String id = r.getOrDefault("FolderID", "");
		for (String k : r.getOrDefault("PropPKey", "").split(",")) {
			String key = k.trim();
			if (key.isEmpty()) continue;
			m.items.removeIf(i -> i[0].equals(id) && i[1].equals(key));
			if (insert) m.items.add(new String[] { id, key });
		}
		return "";
	}

	private synchronized String finds(Map<String, String> r) {
		return StandInService.rows(new ArrayList<>(of(r).finds.values()), FIND);
	}

	private synchronized String saveFind(Map<String, String> r) {
		Map<String, String> f = new LinkedHashMap<>();
		for (String k : FIND) f.put(k, r.getOrDefault(k.equals("NoOFBedRooms") ? "NoOfBedRooms" : k, ""));
		of(r).finds.put(f.get("id"), f);
		return "";
	}

	private synchronized String deleteFind(Map<String, String> r, String id) {
		if (id == null) of(r).finds.clear();
		else of(r).finds.remove(id);
		return "";
	}
}
