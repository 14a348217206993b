/*
 * Tests saved finds. A find is saved from MainMenu, then opened through More and Saved Find in
 * Recentfindlist, where a row's popup runs or deletes it and Clear removes them all. Rows are
 * checked again after reopening and under another login, which shows that the service keeps each
 * member's finds apart.
 */
package com.jalbebex.powerdesq;

import static com.jalbebex.powerdesq.SavedListingTest.answer;
import static com.jalbebex.powerdesq.SavedListingTest.mainMenu;
import static com.jalbebex.powerdesq.SavedListingTest.rows;
import static com.jalbebex.powerdesq.SavedListingTest.tapAction;
import static com.jalbebex.powerdesq.SavedListingTest.tapRow;
import static com.jalbebex.powerdesq.SavedListingTest.waitShows;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 7: saved finds from MainMenu, kept per member by the service. */
public class SavedFindTest extends AppTestBase {

	@Before
	public void resetStatics() {
		SavedListingTest.resetDialogs();
	}

	static void saveFind(MainMenu mm, String keyword) {
		((EditText) mm.findViewById(R.id.txtKeywords)).setText(keyword);
		mm.findViewById(R.id.btnSave).performClick();
		// Saving waits for the queued service call, and the toast is the sign that it finished.
		waitForQueuedCalls();
		assertEquals("Successfully Saved. Go to More>Open Saved Find> to view saved.", ShadowToast.getTextOfLatestToast());
	}

	/** MainMenu "More" → "Saved Find". */
	static Recentfindlist savedFind(MainMenu mm) {
		mm.findViewById(R.id.btnMore).performClick();
		tapAction("Saved Listing\nSaved Find\n", 1);
		Recentfindlist rf = nextActivity(Recentfindlist.class);
		assertEquals("Saved Find", text(rf, R.id.txtTitle));
		return rf;
	}

	static String finds(Recentfindlist rf) {
		// Drops each row's leading part in parentheses, with its " : ", so rows compare by their
		// find fields alone.
		return rows(rf, R.id.lstRecentList).replaceAll("\\( [^)]* \\) : ", "");
	}

	@Test
	public void saveTheFindThenRunIt() {
		MainMenu mm = mainMenu(login("agent1", "agent123"));
		((CheckBox) mm.findViewById(R.id.chkUpdate)).setChecked(true);
		saveFind(mm, "ANG MO KIO");
		Recentfindlist rf = savedFind(mm);
		// The ticked chkUpdate appears in the row as Last Update : Yes.
		tapRow(rf, R.id.lstRecentList, "Keyword : ANG MO KIO , Find : Sale , Property Type : Show All , Last Update : Yes");
		tapAction("Find\nDelete\n", 0);
		PropertyList pl = nextActivity(PropertyList.class);
		assertEquals("1 Listing found.", text(pl, R.id.txt_NoOfResults));
		waitShows(pl, "ANG MO KIO AVE 1");
	}

	@Test
	public void deleteOneAndClearAllOfOneMember() {
		MainMenu mm = mainMenu(login("agent2", "agent234"));
		saveFind(mm, "TANGLIN");
		saveFind(mm, "RAFFLES");
		Recentfindlist rf = savedFind(mm);
		tapRow(rf, R.id.lstRecentList, "Keyword : RAFFLES");
		// Deleting RAFFLES leaves TANGLIN, both in the open list and when the list is reopened.
		tapAction("Find\nDelete\n", 1);
		waitForQueuedCalls();
		assertEquals("Successfully Delete.", ShadowToast.getTextOfLatestToast());
		String left = "Keyword : TANGLIN , Find : Sale , Property Type : Show All , Last Update : No\n";
		assertEquals(left, finds(rf));
		assertEquals(left, finds(savedFind(mm)));
		// agent3 sees none of agent2's finds.
		assertEquals("", finds(savedFind(mainMenu(login("agent3", "agent345")))));

		mm = mainMenu(login("agent2", "agent234"));
		rf = savedFind(mm);
		rf.findViewById(R.id.btnClear).performClick();
		assertEquals("Clear All Saved Find ?", alertMessage());
		// Cancelling the clear keeps the row; confirming it empties the list, which stays empty
		// after reopening.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(left, finds(rf));
		rf.findViewById(R.id.btnClear).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("", finds(rf));
		assertEquals("", finds(savedFind(mm)));
	}
}
