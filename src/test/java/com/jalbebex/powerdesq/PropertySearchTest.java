/*
 * Covers searching from MainMenu's Sale and Rent tabs, the PropertyList that shows the results,
 * and the detail screen with its info, picture and map tabs. Each test logs in, opens MLS, makes
 * its choices in list dialogs through choose, then follows each started activity with
 * nextActivity. Sort and paging settings live in static fields of DownloadxmlfromWebService and
 * PropertyList, so resetStatics restores them around every test. Helpers read rows straight from
 * the list adapter, skipping the loading footer, and they scroll or press the list to drive
 * paging.
 */
package com.jalbebex.powerdesq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

/** Jobs 3, 4 and 5: property search (MainMenu), the listing list (PropertyList) and the listing detail. */
public class PropertySearchTest extends AppTestBase {

	/**
	 * Runs both before and after each test because these statics outlive an activity; a sort order
	 * or page flag left by one test would change the rows the next test sees.
	 */
	@Before
	@After
	public void resetStatics() {
		DownloadxmlfromWebService.SortFirst = DownloadxmlfromWebService.SortSecond = DownloadxmlfromWebService.SortThird = false;
		DownloadxmlfromWebService.SortFirstOne = DownloadxmlfromWebService.SortSecondOne = DownloadxmlfromWebService.SortThirdOne = "";
		DownloadxmlfromWebService.SortBy = DownloadxmlfromWebService.SortMode = "";
		DownloadxmlfromWebService.Acending = true;
		DownloadxmlfromWebService.Descending = false;
		DownloadxmlfromWebService.LoadingMoreData = false;
		DownloadxmlfromWebService.CurSelBedRoomindex_sale = DownloadxmlfromWebService.CurSelBedRoomindex_rent = 0;
		// The waits below expect loadingMore to be true together with the full row count, so it
		// starts true.
		PropertyList.loadingMore = true;
		PropertyList.CurrentSelectedFolderID = "0";
	}

	private static MainMenu mainMenu() {
		login("agent1", "agent123").findViewById(R.id.btnMLS).performClick();
		return nextActivity(MainMenu.class);
	}

	/** Taps the rows of the latest list dialog that start with the names; a multi-choice dialog then gets OK. */
	static void choose(String... names) {
		// Each name taps the first row that starts with it, and a name that matches no row is
		// skipped. A single-choice dialog closes on the tap, so OK is pressed only when the dialog
		// is still showing. With no names at all, choose just confirms.
		AlertDialog d = latestAlert();
		ListView lv = d.getListView();
		for (String n : names) {
			for (int i = 0; i < lv.getCount(); i++) {
				if (lv.getItemAtPosition(i).toString().startsWith(n)) {
					lv.performItemClick(null, i, i);
					break;
				}
			}
		}
		if (d.isShowing()) {
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		}
		// Idling lets the dialog's handlers, and any search they start, finish before the test
		// reads the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static PropertyList find(MainMenu mm, int findButton) {
		mm.findViewById(findButton).performClick();
		return nextActivity(PropertyList.class);
	}

	private static ListView list(PropertyList pl) {
		return (ListView) pl.findViewById(R.id.property_list);
	}

	private static List<PropertyListing_Object> rows(PropertyList pl) {
		ListView lv = list(pl);
		List<PropertyListing_Object> l = new ArrayList<>();
		// Footer views come after the rows, so they are left out of the count and the loading
		// footer is never read as a listing.
		for (int i = 0; i < lv.getCount() - lv.getFooterViewsCount(); i++) {
			l.add((PropertyListing_Object) lv.getItemAtPosition(i));
		}
		return l;
	}

	private static Set<String> keys(List<PropertyListing_Object> rows) {
		Set<String> s = new HashSet<>();
		// IDs go into a set, so a row loaded twice shows up as a smaller count.
		rows.forEach(r -> s.add(r.getID()));
		return s;
	}

	private static View rowView(PropertyList pl, int i) {
		// Builds a fresh row view from the adapter, so its text can be read whether or not the
		// list has laid that row out.
		return list(pl).getAdapter().getView(i, null, list(pl));
	}

	private static void scrollToEnd(PropertyList pl) {
		ListView lv = list(pl);
		// Each step scrolls one list height. The cap of 100 ends the loop if the last position is
		// never reached, for example while rows keep arriving.
		for (int i = 0; i < 100 && lv.getLastVisiblePosition() < lv.getCount() - 1; i++) {
			lv.scrollListBy(lv.getHeight());
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void saleFindByEstateBedroomsPriceAndKeyword() {
		MainMenu mm = mainMenu();
		mm.findViewById(R.id.rdoHDB).performClick();
		choose("TAMPINES");
		mm.findViewById(R.id.txtBedRooms).performClick();
		choose("3 Bed Rooms");
		((EditText) mm.findViewById(R.id.txtMinPrice)).setText("500000");
		((EditText) mm.findViewById(R.id.txtMaxPrice)).setText("600000");
		((EditText) mm.findViewById(R.id.txtKeywords)).setText("tampines st");
		PropertyList pl = find(mm, R.id.btnFind);

		// Only 8 TAMPINES sale listings have 3 bedrooms, a price between 500000 and 600000 and a
		// match for the keyword; the loop checks every row against those filters.
		assertEquals("8 Listing found.", text(pl, R.id.txt_NoOfResults));
		List<PropertyListing_Object> rows = rows(pl);
		assertEquals(8, rows.size());
		for (PropertyListing_Object r : rows) {
			long price = Long.parseLong(r.getPrice());
			assertTrue(price >= 500000 && price <= 600000 && r.getNoOfBedrroms().equals("3") && r.getEstate().equals("TAMPINES"));
		}
		View first = rowView(pl, 0);
		// Prices show with a thousands separator, so 600000 reads as S$ 600,000.
		assertShows(first, "For Sale\nS$ 600,000");
		assertShows(first, "Add: 328 TAMPINES ST 21 #06-128");
		// The row image must have been loaded as a bitmap.
		assertTrue(((ImageView) first.findViewById(R.id.Imageproperty)).getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void rentFindCountsOnlyTheRentTabThenNoMatchThenReset() {
		MainMenu mm = mainMenu();
		mm.findViewById(R.id.rdoHDB).performClick();
		choose("TAMPINES");
		// The TAMPINES choice on the Sale tab must not leak into the Rent search, which finds only
		// the 2 CLEMENTI rooms.
		MainMenu.getCurrentTabHost().setCurrentTab(1);
		mm.findViewById(R.id.rdoHDB2).performClick();
		choose("CLEMENTI");
		mm.findViewById(R.id.rdoRoom2).performClick();
		PropertyList pl = find(mm, R.id.btnFind2);
		assertEquals("2 Listing found.", text(pl, R.id.txt_NoOfResults));
		// The rows come with the higher ID first: 1012 before 1011.
		assertEquals("1012 1011", rows(pl).get(0).getID() + " " + rows(pl).get(1).getID());
		assertShows(rowView(pl, 0), "For Rent\nS$ 1,300");
		assertShows(rowView(pl, 0), "Add: 150 BISHAN ST 11 #10-140");
		pl.findViewById(R.id.btnBack).performClick();
		assertTrue(pl.isFinishing());

		((EditText) mm.findViewById(R.id.txtMaxPrice2)).setText("800");
		// No rent listing matches a maximum of 800, so the find shows an alert and starts no list.
		mm.findViewById(R.id.btnFind2).performClick();
		waitForAlert("No data found.");
		assertNull(shadowOf(app()).getNextStartedActivity());

		mm.findViewById(R.id.btnReset2).performClick();
		assertEquals("Reset find ?", alertMessage());
		// With no names, choose only confirms the reset. That finishes MainMenu and opens a fresh
		// one with empty fields.
		choose();
		assertTrue(mm.isFinishing());
		MainMenu fresh = nextActivity(MainMenu.class);
		assertEquals("", text(fresh, R.id.txtMaxPrice2));
	}

	/** The saved find and the recent-find record keep the Rent tab's location; Rent's "All" drops it. */
	@Test
	public void rentTabLocationIsWhatIsStoredAndSearched() throws Exception {
		MainMenu mm = mainMenu();
		mm.findViewById(R.id.rdoApt).performClick();
		choose("D10");
		MainMenu.getCurrentTabHost().setCurrentTab(1);
		mm.findViewById(R.id.rdoHDB2).performClick();
		choose("CLEMENTI");
		mm.findViewById(R.id.btnSave).performClick();
		// Saving while the Rent tab is current stores that tab's location, CLEMENTI, and not the
		// Sale tab's D10.
		assertEquals("CLEMENTI", new sqldb(app()).getAllSaveFind().get(0).GetLocationOrProject());
		PropertyList pl = find(mm, R.id.btnFind2);
		assertEquals("1004", rows(pl).get(0).getID());
		// The recent-find file on external storage gains one line per find, so its last line is
		// the find just run.
		List<String> recent = Files.readAllLines(new File(Environment.getExternalStorageDirectory(), "PowerMobile_RecentFind_Do_Not_Delete.txt").toPath());
		assertTrue(recent.get(recent.size() - 1).contains(",,Rent,,HDB,,CLEMENTI,,"));

		pl.findViewById(R.id.btnBack).performClick();
		MainMenu.getCurrentTabHost().setCurrentTab(0);
		// Choosing All on both tabs clears the locations, and the Rent find then counts all 7 rent
		// listings.
		mm.findViewById(R.id.rdoAll).performClick();
		MainMenu.getCurrentTabHost().setCurrentTab(1);
		mm.findViewById(R.id.rdoAll2).performClick();
		assertEquals("7 Listing found.", text(find(mm, R.id.btnFind2), R.id.txt_NoOfResults));
	}

	@Test
	public void listLoadsMoreUntilTheLastRowAndPagesRefreshesAndGoesBack() {
		MainMenu mm = mainMenu();
		mm.findViewById(R.id.rdoHDB).performClick();
		choose("TAMPINES");
		PropertyList pl = find(mm, R.id.btnFind);
		// 43 listings match, but the first load holds only 31 rows.
		assertEquals("43 Listing found.", text(pl, R.id.txt_NoOfResults));
		assertEquals(31, rows(pl).size());

		// Reaching the end loads the next rows; 43 distinct IDs prove that none were added twice.
		scrollToEnd(pl);
		idleUntil("the next rows", () -> PropertyList.loadingMore && rows(pl).size() == 43);
		assertEquals(43, keys(rows(pl)).size());
		scrollToEnd(pl);
		// Once all 43 rows are in, the loading footer is gone and scrolling again loads nothing
		// more.
		assertEquals(0, list(pl).getFooterViewsCount());
		assertEquals(43, rows(pl).size());

		Set<String> firstPage = keys(rows(pl).subList(0, 31));
		shadowOf(pl).clickMenuItem(R.id.mnu_More);
		ListView pages = latestAlert().getListView();
		// The More menu lists result ranges; the entry at position 2 covers the 12 rows after the
		// first 31.
		assertEquals("32 - 43 results", pages.getItemAtPosition(2));
		choose("32 - 43");
		// Choosing a range finishes this list and opens a new one with only that page: 43 - 31 =
		// 12 rows, none of them from the first page.
		PropertyList page2 = nextActivity(PropertyList.class);
		assertTrue(pl.isFinishing());
		assertEquals("43 Listing found.", text(page2, R.id.txt_NoOfResults));
		Set<String> second = keys(rows(page2));
		assertEquals(12, second.size());
		second.retainAll(firstPage);
		assertTrue("rows on two pages: " + second, second.isEmpty());

		// Refresh finishes the current list and reopens one with the same rows.
		shadowOf(page2).clickMenuItem(R.id.mnu_Refresh);
		PropertyList again = nextActivity(PropertyList.class);
		assertTrue(page2.isFinishing());
		assertEquals(keys(rows(page2)), keys(rows(again)));
		shadowOf(again).clickMenuItem(R.id.mnu_Back);
		assertTrue(again.isFinishing());
	}

	/** A finger on the view (a list row) for the given time, then lifted. */
	private static void press(ListView lv, View row, long ms) {
		// Touches the centre of the row in the list's coordinates.
		float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// A wait of 0 makes a tap; 1000 ms is longer than the platform's default long-press
		// timeout. The one-second idle after the lift lets posted click handlers run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void loadingFooterIsNoListing() {
		MainMenu mm = mainMenu();
		mm.findViewById(R.id.rdoHDB).performClick();
		choose("TAMPINES");
		PropertyList pl = find(mm, R.id.btnFind);
		CountDownLatch slow = new CountDownLatch(1);
		// AsyncTask's serial executor runs one task at a time. This blocker holds back the row
		// load queued after it, which keeps the loading footer on screen. The 10-second limit
		// frees the executor if the latch is never released.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> { // the next rows take a while
			try {
				slow.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
		});
		scrollToEnd(pl);
		ListView lv = list(pl);
		// With the list scrolled to the end, the last child is the footer, at the last adapter
		// position.
		View footer = lv.getChildAt(lv.getChildCount() - 1);
		assertEquals(lv.getCount() - 1, lv.getPositionForView(footer));
		// Neither a tap nor a long press on the footer may start an activity; the null check after
		// the load confirms this.
		press(lv, footer, 0);
		press(lv, footer, 1000);
		slow.countDown();
		idleUntil("the next rows", () -> PropertyList.loadingMore && rows(pl).size() == 43);
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	@Test
	public void sortDialogReordersByTypeThenPriceDescending() {
		// With no filter set, all 47 sale listings are found.
		PropertyList pl = find(mainMenu(), R.id.btnFind);
		assertEquals("47 Listing found.", text(pl, R.id.txt_NoOfResults));
		pl.findViewById(R.id.btnSort).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.chktype).performClick();
		d.findViewById(R.id.chkprice).performClick();
		d.findViewById(R.id.rdodesc).performClick();
		// The label lists the sort keys in the order they were ticked.
		assertEquals("Sort By : Type, Asking Price.", ((TextView) d.findViewById(R.id.txtSortBy)).getText().toString());
		d.findViewById(R.id.btnSort).performClick();

		PropertyList sorted = nextActivity(PropertyList.class);
		List<PropertyListing_Object> rows = rows(sorted);
		assertEquals(31, rows.size());
		assertEquals("Terrace", rows.get(0).getType());
		for (int i = 1; i < rows.size(); i++) {
			PropertyListing_Object a = rows.get(i - 1), b = rows.get(i);
			int byType = a.getType().compareToIgnoreCase(b.getType());
			// Descending applies to both keys. Types run from Z to A ignoring case, and within one
			// type prices never rise, so the first page of 31 starts with Terrace.
			assertTrue(byType > 0 || byType == 0 && Long.parseLong(a.getPrice()) >= Long.parseLong(b.getPrice()));
		}
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T tab(PropertyListDetail d, String tag) {
		// The tab's content Intent is taken from its spec and started under the tag in the local
		// activity manager. The activity is then returned cast to whatever type the caller
		// assigns.
		ShadowTabHost host = shadowOf(PropertyListDetail.getCurrentTabHost());
		Intent i = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(host.getSpecByTag(tag))).getContentAsIntent();
		d.getLocalActivityManager().startActivity(tag, i);
		return (T) d.getLocalActivityManager().getActivity(tag);
	}

	@Test
	public void rowOpensDetailsPicturesMapAndContacts() {
		MainMenu mm = mainMenu();
		mm.findViewById(R.id.rdoApt).performClick();
		choose("D10");
		PropertyList pl = find(mm, R.id.btnFind);
		list(pl).performItemClick(null, 0, 0);
		PropertyListDetail detail = nextActivity(PropertyListDetail.class);

		PropertyListDetail_Info info = tab(detail, "tab1");
		View v = info.getWindow().getDecorView();
		// The info tab must show listing 1005's fields as the test service returns them.
		for (String s : new String[] { "Ref. No. 1005", "TANGLIN VIEW | D10, 8 TANGLIN HILL #09-02", "Singapore 248017",
				"S$ 1,850,000 | SALE", "Alice Tan", "alice.tan@example.com", "R012345A", "Condominium", "Freehold",
				"S$ 1,800,000", "Swimming Pool,Gym", "Freehold condo with pool view" }) {
			assertShows(v, s);
		}
		info.findViewById(R.id.imgCall).performClick();
		// Call starts the call Intent with the number, and message passes the number as the
		// address extra. Email wraps the mail Intent inside the started Intent as EXTRA_INTENT.
		Intent call = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:91234567", call.getDataString());
		info.findViewById(R.id.imgMessage).performClick();
		assertEquals("91234567", shadowOf(app()).getNextStartedActivity().getStringExtra("address"));
		info.findViewById(R.id.imgEmail).performClick();
		Intent mail = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("alice.tan@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		PropertyListDetail_Picture pic = tab(detail, "tab2");
		Gallery g = (Gallery) pic.findViewById(R.id.Propertyimagegallery);
		assertEquals(5, g.getCount());
		g.performItemClick(null, 2, 2);
		Imagezoom_ViewPager zoom = nextActivity(Imagezoom_ViewPager.class);
		// Gallery positions count from zero and the counter from one, so position 2 reads "3 of 5"
		// and paging to item 3 reads "4 of 5".
		assertEquals("3 of 5", text(zoom, R.id.txtnum));
		((ViewPager) zoom.findViewById(R.id.view_pager)).setCurrentItem(3);
		assertEquals("4 of 5", text(zoom, R.id.txtnum));

		PropertyListDetail_Map map = tab(detail, "tab3");
		assertEquals("D10, 8 TANGLIN HILL #09-02, Singapore 248017.", text(map, R.id.txtAddress));
		String url = shadowOf((WebView) map.findViewById(R.id.webview1)).getLastLoadedUrl();
		// The map page is loaded with the listing's postal code.
		assertTrue(url, url.contains("Map_Detail.aspx?code=248017&"));
	}

	@Test
	public void listingWithoutPhotosSaysSoAndAirConAloneShows() {
		Map<String, String> l = service.listings.stream().filter(x -> x.get("PropPKey").equals("1010")).findFirst().get();
		// Edits the test service's record for 1010 directly before the search, so AirCon is the
		// listing's only feature.
		l.put("AirCon", "Central"); // its only feature
		MainMenu mm = mainMenu();
		MainMenu.getCurrentTabHost().setCurrentTab(1);
		mm.findViewById(R.id.rdoCommerical2).performClick();
		choose("D07");
		PropertyList pl = find(mm, R.id.btnFind2);
		assertEquals("1010", rows(pl).get(0).getID());
		list(pl).performItemClick(null, 0, 0);
		PropertyListDetail detail = nextActivity(PropertyListDetail.class);
		PropertyListDetail_Picture pic = tab(detail, "tab2");
		// 1010 has no photos, so the picture tab shows the message and an empty gallery.
		assertEquals("No Picture Available.", text(pic, R.id.txtMessage));
		assertEquals(0, ((Gallery) pic.findViewById(R.id.Propertyimagegallery)).getCount());
		PropertyListDetail_Info info = tab(detail, "tab1");
		// AirCon is blanked only after the tab has opened, and the label still reads Central.
		l.put("AirCon", "");
		assertEquals("Air Con : Central", text(info, R.id.lblAirCon) + " " + text(info, R.id.txtAirCon));
	}
}
