/*
 * Tests saved listings, which the service keeps in named folders for each member. Listings are
 * picked in PropertyList by long press or Select All, or from the detail screen, and saved through
 * FolderList. The helpers drive FolderList's New and Rename dialog, its row popup and its
 * confirmation alerts. Most steps end in a queued service call, so the helpers wait for those
 * calls or idle until the expected text shows. Several helpers are shared with SavedFindTest.
 */
package com.jalbebex.powerdesq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: saved listings (folders) from the list, the detail and MainMenu's "More". */
public class SavedListingTest extends AppTestBase {

	@Before
	public void resetStatics() {
		resetDialogs();
	}

	static void resetDialogs() {
		// These progress dialogs are static fields that outlive an activity, so every test starts
		// with all of them null.
		MainMenu.FindProgressDialog = null;
		PropertyList.FindProgressDialog = null;
		PropertyListDetail.FindProgressDialog = null;
		FolderList.FindProgressDialog = null;
		Recentfindlist.FindProgressDialog = null;
	}

	/** MLS, then a Sale search from the given minimum price. */
	static PropertyList search(MainMenu mm, String minPrice) {
		((EditText) mm.findViewById(R.id.txtMinPrice)).setText(minPrice);
		mm.findViewById(R.id.btnFind).performClick();
		return nextActivity(PropertyList.class);
	}

	/** Idles until the screen shows the text (list rows are laid out on the looper). */
	static void waitShows(Activity a, String s) {
		// Polls the texts shown anywhere on the screen until one matches; the timeout message
		// names the text and the activity.
		idleUntil("\"" + s + "\" on " + a.getLocalClassName(), () -> shownTexts(a.getWindow().getDecorView()).contains(s));
	}

	/** The rows a list holds, one a line. */
	static String rows(Activity a, int listId) {
		ListAdapter ad = ((ListView) a.findViewById(listId)).getAdapter();
		StringBuilder sb = new StringBuilder();
		// Uses each adapter item's toString, so rows that are not laid out are included too.
		for (int i = 0; i < ad.getCount(); i++) sb.append(ad.getItem(i)).append('\n');
		return sb.toString();
	}

	/** Taps the list row showing the text. */
	static void tapRow(Activity a, int listId, String text) {
		ListView lv = (ListView) a.findViewById(listId);
		int[] pos = { -1 };
		// Only children on screen are searched, and the last match wins. Its child index is used
		// as the list position, which is right only while the list shows its first row at the top.
		idleUntil("row " + text, () -> {
			for (int i = 0; i < lv.getChildCount(); i++) {
				if (shownTexts(lv.getChildAt(i)).contains(text)) pos[0] = i;
			}
			return pos[0] >= 0;
		});
		lv.performItemClick(lv.getChildAt(pos[0]), pos[0], pos[0]);
	}

	static void longPress(PropertyList pl, int i) {
		ListView lv = (ListView) pl.findViewById(R.id.property_list);
		idleUntil("row " + i, () -> lv.getChildAt(i) != null);
		// Calls the list's long-click listener directly instead of timing a touch.
		lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(i), i, i);
	}

	/** Taps the latest quick-action popup's item at the given position, after checking what it shows. */
	static void tapAction(String items, int pos) {
		PopupWindow p = shadowOf(app()).getLatestPopupWindow();
		assertTrue(p.isShowing());
		// The popup's texts, one per line, must be exactly the expected items before the item at
		// pos is clicked, and the popup must close afterwards.
		assertEquals(items, shownTexts(p.getContentView()));
		((ViewGroup) p.getContentView()).getChildAt(pos).performClick();
		assertFalse(p.isShowing());
	}

	static void answer(int button) {
		latestAlert().getButton(button).performClick();
		// Waits for the service call that the button starts, so the next step sees its result.
		waitForQueuedCalls();
	}

	/** Types a name into FolderList's New / Rename dialog and applies it. */
	static void nameFolder(String name) {
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.txtFolderName)).setText(name);
		d.findViewById(R.id.btnApply).performClick();
		waitForQueuedCalls();
	}

	/** FolderList: New, named, then the chosen listings saved into it. */
	static void newFolderAndSave(FolderList fl, String name, int count) {
		fl.findViewById(R.id.btnNew).performClick();
		nameFolder(name);
		// Tapping a folder row offers to save the listings picked before. The alert gives their
		// count, and the row's count grows by that number.
		tapRow(fl, R.id.lstfolder, "Folder : " + name + " (0)");
		assertEquals("Save : " + count + " listing to " + name + " ?", alertMessage());
		answer(DialogInterface.BUTTON_POSITIVE);
		waitShows(fl, "Folder : " + name + " (" + count + ")");
	}

	/** MainMenu "More" → "Saved Listing". */
	static FolderList savedListing(MainMenu mm) {
		mm.findViewById(R.id.btnMore).performClick();
		// Saved Listing is the first item of the More popup.
		tapAction("Saved Listing\nSaved Find\n", 0);
		return nextActivity(FolderList.class);
	}

	static MainMenu mainMenu(ServiceOption so) {
		so.findViewById(R.id.btnMLS).performClick();
		return nextActivity(MainMenu.class);
	}

	@Test
	public void saveFromListIntoNewFolderSkipsKeysAlreadyIn() {
		PropertyList pl = search(mainMenu(login("agent1", "agent123")), "1000000");
		pl.findViewById(R.id.btnSave).performClick();
		// Saving with nothing picked only shows this tip.
		assertEquals("Tips: Press and hold the listing or press 'Select All' icon.", alertMessage());
		pl.findViewById(R.id.btnSelectAll).performClick();
		// Select All picks the 3 results, and the long press on row 0 turns that one off, so 2 are
		// saved.
		longPress(pl, 0);
		pl.findViewById(R.id.btnSave).performClick();
		FolderList fl = nextActivity(FolderList.class);
		fl.findViewById(R.id.btnNew).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		// A blank name keeps the dialog open with its hint.
		nameFolder("  ");
		assertEquals("Enter folder name...", ((EditText) d.findViewById(R.id.txtFolderName)).getHint().toString());
		assertTrue(d.isShowing());
		nameFolder("Home");
		assertFalse(d.isShowing());
		tapRow(fl, R.id.lstfolder, "Folder : Home (0)");
		assertEquals("Save : 2 listing to Home ?", alertMessage());
		answer(DialogInterface.BUTTON_POSITIVE);
		waitShows(fl, "Folder : Home (2)");
		fl.findViewById(R.id.btnBack).performClick();

		// Row 0 is picked again, so 3 listings are offered. Home ends with 3, not 5, because the 2
		// listings already in it are not added twice.
		longPress(pl, 0);
		pl.findViewById(R.id.btnSave).performClick();
		fl = nextActivity(FolderList.class);
		tapRow(fl, R.id.lstfolder, "Folder : Home (2)");
		assertEquals("Save : 3 listing to Home ?", alertMessage());
		answer(DialogInterface.BUTTON_POSITIVE);
		waitShows(fl, "Folder : Home (3)");

		fl = savedListing(mainMenu(login("agent2", "agent234")));
		// agent2 does not see agent1's folder.
		assertFalse(rows(fl, R.id.lstfolder).contains("Home"));
	}

	@Test
	public void saveFromDetailIntoFolder() {
		PropertyList pl = search(mainMenu(login("agent1", "agent123")), "1000000");
		tapRow(pl, R.id.property_list, "RAFFLES PLACE");
		PropertyListDetail detail = nextActivity(PropertyListDetail.class);
		detail.findViewById(R.id.btnSave).performClick();
		// The detail screen saves just the one listing on show.
		newFolderAndSave(nextActivity(FolderList.class), "Fav", 1);
	}

	@Test
	public void openFolderThenCopyAndDeleteListings() {
		MainMenu mm = mainMenu(login("agent1", "agent123"));
		PropertyList pl = search(mm, "1000000");
		pl.findViewById(R.id.btnSelectAll).performClick();
		pl.findViewById(R.id.btnSave).performClick();
		FolderList fl = nextActivity(FolderList.class);
		// All 3 results go into Work, and Spare is created empty for the copy below.
		newFolderAndSave(fl, "Work", 3);
		fl.findViewById(R.id.btnNew).performClick();
		nameFolder("Spare");
		fl.findViewById(R.id.btnBack).performClick();
		pl.findViewById(R.id.btnBack).performClick();

		fl = savedListing(mm);
		tapRow(fl, R.id.lstfolder, "Folder : Work (3)");
		// Open shows the folder's listings as a PropertyList.
		tapAction("Open\nRename\nDelete\n", 0);
		pl = nextActivity(PropertyList.class);
		assertEquals("3 listing found.", text(pl, R.id.txt_NoOfResults));
		longPress(pl, 0);
		// In a folder view, btnMore copies the picked listing to another folder, and btnSave below
		// deletes it from this one.
		pl.findViewById(R.id.btnMore).performClick();
		FolderList to = nextActivity(FolderList.class);
		tapRow(to, R.id.lstfolder, "Folder : Spare (0)");
		assertEquals("Save : 1 listing to Spare ?", alertMessage());
		answer(DialogInterface.BUTTON_POSITIVE);
		waitShows(to, "Folder : Spare (1)");
		to.findViewById(R.id.btnBack).performClick();

		pl.findViewById(R.id.btnSave).performClick();
		assertEquals("Delete : 1 listing ?", alertMessage());
		answer(DialogInterface.BUTTON_POSITIVE);
		// Deleting reopens the list with 2 listings left, and the copy in Spare stays.
		pl = nextActivity(PropertyList.class);
		assertEquals("2 listing found.", text(pl, R.id.txt_NoOfResults));
		pl.findViewById(R.id.btnBack).performClick();
		fl = nextActivity(FolderList.class);
		waitShows(fl, "Folder : Work (2)");
		waitShows(fl, "Folder : Spare (1)");
		// Reopening from MainMenu shows the same counts, so the service kept them.
		fl = savedListing(mm);
		waitShows(fl, "Folder : Work (2)");
		waitShows(fl, "Folder : Spare (1)");
	}

	@Test
	public void renameDeleteAndOpenEmptyFolder() {
		MainMenu mm = mainMenu(login("agent2", "agent234"));
		FolderList fl = savedListing(mm);
		// With no folders, the list opens straight into the New Folder dialog.
		assertEquals("New Folder", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
		nameFolder("Old");
		tapRow(fl, R.id.lstfolder, "Folder : Old (0)");
		tapAction("Open\nRename\nDelete\n", 0);
		// Opening an empty folder only shows this alert.
		assertEquals("No listing in the folder.", alertMessage());
		answer(DialogInterface.BUTTON_NEGATIVE);

		tapRow(fl, R.id.lstfolder, "Folder : Old (0)");
		tapAction("Open\nRename\nDelete\n", 1);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("Rename Folder", shadowOf(d).getTitle().toString());
		// Rename starts with the folder's current name.
		assertEquals("Old", ((EditText) d.findViewById(R.id.txtFolderName)).getText().toString());
		nameFolder("Renamed");
		fl = savedListing(mm);
		tapRow(fl, R.id.lstfolder, "Folder : Renamed (0)");
		tapAction("Open\nRename\nDelete\n", 2);
		assertEquals("Delete : Renamed ?", alertMessage());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(rows(fl, R.id.lstfolder).contains("Renamed"));
		fl = savedListing(mm);
		// After the delete agent2 has no folder left, so the reopened list holds no rows.
		assertEquals("", rows(fl, R.id.lstfolder));
	}
}
