/*
 * Drives caveat search from login through ServiceOption's caveat button, the package gate, the
 * usage panel and Continue to the search form. From there it runs finds, filters, sorts, detail
 * tabs and session ends against the shared service's data, which fixes the expected counts. App
 * classes keep selections and progress dialogs in statics that survive between tests, so every
 * test starts by resetting them. Screen results are handed back by hand through returnTo, and
 * dialogs are driven through their buttons followed by a looper idle.
 */
package com.jalbebex.powerdesq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 8: caveat search behind its paid-account gate. */
public class CaveatTest extends AppTestBase {
	/**
	 * The alert text expected when the service reports that the session has ended.
	 */
	static final String ENDED = "Multiple Login or Session time out. Please exit the caveat.";

	@Before
	public void resetStatics() {
		// Null selections and index 0 give the default form.
		CaveatMainMenu._DistrictSelections = null;
		CaveatMainMenu._PropertyTypeSelections = null;
		CaveatMainMenu.SelectedTenureIndex = CaveatMainMenu.SelectedCaveatTypeIndex = 0;
		CaveatMainMenu.SelectedEnBlocIndex = CaveatMainMenu.SelectedNoStoreyIndex = 0;
		CaveatListSort._SortRowList = CaveatListSort._SortSelections = null;
		DownloadxmlfromWebService.LogoutbySystem = false;
		// The dialogs are cleared so that a wait on isShowing cannot see a dialog left from an
		// earlier test.
		CaveatMainMenu.FindProgressDialog = CaveatList.FindProgressDialog = DownloadxmlfromWebService.CheckProgressDialog = null;
	}

	private static void grant(String user) {
		// The 600 shows in the usage panel as 10 hr 0 min. The expiry date is one year ahead, in
		// dd/MM/yyyy format.
		service.caveat.grantPackage(user, "Gold 10 hr", 600,
				LocalDate.now().plusYears(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
	}

	/** ServiceOption's caveat button through the gate; returns the opened screen with its usage panel loaded. */
	private static CaveatMainMenu open(ServiceOption so) {
		so.findViewById(R.id.btnSubTitleST).performClick();
		CaveatMainMenu m = nextActivity(CaveatMainMenu.class);
		// The panel fills after a background call, so the test waits until the balance text is no
		// longer empty.
		idleUntil("usage panel", () -> !text(m, R.id.txt_Cav_MobTimeBal).isEmpty());
		return m;
	}

	@Test
	public void withoutPackageTheServiceRefuses() {
		// agent2 is never granted a package, so the gate refuses it.
		ServiceOption so = login("agent2", "agent234");
		so.findViewById(R.id.btnSubTitleST).performClick();
		waitForAlert("You have no Private Caveat package. Please subscribe to a package to use this service.");
		assertEquals("No Caveat Package", shadowOf(latestAlert()).getTitle().toString());
		// Null means that no screen was started.
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	@Test
	public void packageOpensUsagePanelThenForm() {
		grant("agent1");
		CaveatMainMenu m = open(login("agent1", "agent123"));
		View panel = m.findViewById(R.id.framecaveataccount);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("10 hr 0 min", text(m, R.id.txt_Cav_MobTimeBal));
		assertEquals("Gold 10 hr", text(m, R.id.txt_Cav_Package));
		carryOn(m);
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(View.VISIBLE, m.findViewById(R.id.scrollView).getVisibility());
	}

	@Test
	public void multipleLoginOffersUnlock() {
		grant("agent1");
		// The account is marked as in use elsewhere before login, so the gate asks for Unlock
		// instead of opening the screen.
		service.caveat.loggedInElsewhere("agent1");
		ServiceOption so = login("agent1", "agent123");
		so.findViewById(R.id.btnSubTitleST).performClick();
		waitForAlert("Press 'Unlock' to proceed.");
		assertNull(shadowOf(app()).getNextStartedActivity());
		// The positive button unlocks the session and opens the caveat screen.
		latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		CaveatMainMenu m = nextActivity(CaveatMainMenu.class);
		idleUntil("usage panel", () -> !text(m, R.id.txt_Cav_MobTimeBal).isEmpty());
	}

	/** The search form after the gate and the usage panel's Continue. */
	private static CaveatMainMenu form() {
		grant("agent1");
		return carryOn(open(login("agent1", "agent123")));
	}

	/** The usage panel's Continue shows the form after a session check. */
	private static CaveatMainMenu carryOn(CaveatMainMenu m) {
		m.findViewById(R.id.btnContinue).performClick();
		// The Continue click creates FindProgressDialog; the test waits until it closes.
		idleUntil("session check", () -> !CaveatMainMenu.FindProgressDialog.isShowing());
		return m;
	}

	private static CaveatList find(CaveatMainMenu m) {
		m.findViewById(R.id.btnFind).performClick();
		return nextActivity(CaveatList.class);
	}

	/** Find, read the list's result line, go back to the form. */
	private static String found(CaveatMainMenu m) {
		CaveatList l = find(m);
		String r = text(l, R.id.txt_NoOfResults);
		// Back finishes the list, so later calls act on the form again.
		l.findViewById(R.id.btnBack).performClick();
		return r;
	}

	private static String ids(ListView lv) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			b.append(i > 0 ? "," : "").append(((CaveatListing_Object) lv.getAdapter().getItem(i)).getID());
		return b.toString();
	}

	/** Opens a choice dialog, clicks the items starting with the given labels, then OK (or "Any" when none). */
	private static void choose(Activity a, int id, String... items) {
		a.findViewById(id).performClick();
		AlertDialog d = latestAlert();
		ListView lv = d.getListView();
		for (String s : items)
			for (int i = 0; i < lv.getCount(); i++)
				if (lv.getAdapter().getItem(i).toString().startsWith(s)) {
					lv.performItemClick(null, i, i);
					break;
				}
		// A single-choice pick can already have closed the dialog. With no labels, the negative
		// button clears the choice, which the district and property-type resets in
		// formFiltersNarrowTheSearch rely on.
		if (d.isShowing())
			press(d, items.length > 0 ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
	}

	/** A dialog button posts its handler to the main looper. */
	private static void press(AlertDialog d, int button) {
		d.getButton(button).performClick();
		// The idle runs the handler that the button posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	private static void pickDate(CaveatMainMenu m, int id, int daysAgo) {
		m.findViewById(id).performClick();
		DatePickerDialog d = (DatePickerDialog) latestAlert();
		LocalDate t = LocalDate.now().minusDays(daysAgo);
		// DatePicker months start at 0, so a LocalDate month of 3 is passed as 2.
		d.updateDate(t.getYear(), t.getMonthValue() - 1, t.getDayOfMonth());
		press(d, DatePickerDialog.BUTTON_POSITIVE);
	}

	/** Hands a finished screen's result back to the screen that started it. */
	private static void returnTo(Activity caller, Activity child) {
		// The child's starting intent tells Robolectric which earlier request this result answers.
		shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	@Test
	public void findListsTheMatchingRows() {
		CaveatMainMenu m = form();
		CaveatList l = find(m);
		// The result line and the adapter count each come from the service's data, and the test
		// pins both.
		assertEquals("32 Listing found.", text(l, R.id.txt_NoOfResults));
		ListView lv = l.findViewById(R.id.caveat_list);
		assertEquals(31, lv.getAdapter().getCount());
		// The row view is built straight from the adapter, without laying out the list.
		View row = lv.getAdapter().getView(0, null, lv);
		assertShows(row, "S$ 4,800,000");
		assertShows(row, "Ref. No.1027");
	}

	@Test
	public void projectAndStreetComeFromChoiceLists() {
		CaveatMainMenu m = form();
		m.findViewById(R.id.btnProject).performClick();
		CaveatChoiceList c = nextActivity(CaveatChoiceList.class);
		// The lowercase keyword finds uppercase names.
		type(c, R.id.txtKeywords, "tanglin");
		c.findViewById(R.id.btnSearch).performClick();
		ListView lv = c.findViewById(R.id.lvCaveatLocation);
		idleUntil("projects", () -> !CaveatChoiceList.FindProgressDialog.isShowing());
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals("TANGLIN VIEW", lv.getAdapter().getItem(0));
		// Position 1 is TANGLIN VISTA, the second of the two matches.
		lv.performItemClick(null, 1, 1);
		c.findViewById(R.id.btnDone).performClick();
		returnTo(m, c);
		assertEquals("TANGLIN VISTA", text(m, R.id.btnProject));
		assertEquals("2 Listing found.", found(m));

		m.findViewById(R.id.btnStreet).performClick();
		c = nextActivity(CaveatChoiceList.class);
		type(c, R.id.txtKeywords, "orchard");
		c.findViewById(R.id.btnSearch).performClick();
		idleUntil("streets", () -> !CaveatChoiceList.FindProgressDialog.isShowing());
		ListView streets = c.findViewById(R.id.lvCaveatLocation);
		assertEquals("ORCHARD BOULEVARD", streets.getAdapter().getItem(0));
		streets.performItemClick(null, 0, 0);
		c.findViewById(R.id.btnDone).performClick();
		returnTo(m, c);
		assertEquals("ORCHARD BOULEVARD", text(m, R.id.btnStreet));
		m.findViewById(R.id.btnFind).performClick();
		// A street with no matching rows shows an alert and starts no list.
		waitForAlert("No data found.");
	}

	@Test
	public void formFiltersNarrowTheSearch() {
		CaveatMainMenu m = form();
		// Several districts are joined with a comma on the button.
		choose(m, R.id.btnDistrict, "D09", "D10");
		assertEquals("D09,D10", text(m, R.id.btnDistrict));
		assertEquals("5 Listing found.", found(m));
		choose(m, R.id.btnDistrict);
		choose(m, R.id.btnPropertyType, "Detached", "Terrace");
		assertEquals("3 Listing found.", found(m));
		choose(m, R.id.btnPropertyType);
		choose(m, R.id.LayoutTenure, "Freehold");
		assertEquals("12 Listing found.", found(m));
		// The Any entry of the single-choice list clears the tenure filter.
		choose(m, R.id.LayoutTenure, "Any");
		choose(m, R.id.LayoutCaveatType, "Primary Sales");
		assertEquals("8 Listing found.", found(m));
		choose(m, R.id.LayoutCaveatType, "Any");
		choose(m, R.id.LayoutENbloc, "Only");
		assertEquals("3 Listing found.", found(m));
		// Exclude finds 29 and Only finds 3, which together make the unfiltered 32.
		choose(m, R.id.LayoutENbloc, "Exclude");
		assertEquals("29 Listing found.", found(m));
		choose(m, R.id.LayoutENbloc, "Include");
		choose(m, R.id.LayoutNoStorey, "2");
		// The storey choice is shown in txtNoStorey, not on its button.
		assertEquals("2", text(m, R.id.txtNoStorey));
		type(m, R.id.txtHNo, "21");
		assertEquals("4 Listing found.", found(m));
		type(m, R.id.txtUnitNo, "#12-03");
		assertEquals("1 Listing found.", found(m));
		// Clearing both fields removes those two filters.
		type(m, R.id.txtHNo, "");
		type(m, R.id.txtUnitNo, "");
		type(m, R.id.txtPostalNew, "828");
		type(m, R.id.txtPostalOld, "1900");
		assertEquals("2 Listing found.", found(m));
	}

	@Test
	public void moreOptionsUnitAndDates() {
		CaveatMainMenu m = form();
		// The checkbox shows the price, floor area and date fields.
		m.findViewById(R.id.chkMoreOption).performClick();
		assertEquals(View.VISIBLE, m.findViewById(R.id.LinearMoreOption).getVisibility());
		type(m, R.id.txtPriceFrom, "4000000");
		type(m, R.id.txtPriceTo, "10000000");
		assertEquals("7 Listing found.", found(m));
		type(m, R.id.txtPriceFrom, "");
		type(m, R.id.txtPriceTo, "");
		type(m, R.id.txtFlrAFrom, "200");
		type(m, R.id.txtFlrATo, "300");
		// The range 200 to 300 matches nothing in the starting unit; after switching to PSM the
		// label changes and the same numbers find 5.
		m.findViewById(R.id.btnFind).performClick();
		waitForAlert("No data found.");
		m.findViewById(R.id.rdoPSM).performClick();
		assertEquals("Floor Area (Sq M)", text(m, R.id.lblFlrA));
		assertEquals("5 Listing found.", found(m));
		type(m, R.id.txtFlrAFrom, "");
		type(m, R.id.txtFlrATo, "");
		// A start date four years back finds 38, more than the 32 found before any date was set.
		pickDate(m, R.id.txtCDFrom, 4 * 365);
		assertEquals("38 Listing found.", found(m));
		// Adding an end date 120 days back cuts the result to 18.
		pickDate(m, R.id.txtCDTo, 120);
		assertEquals("18 Listing found.", found(m));
	}

	@Test
	public void unitStaysAfterRotation() {
		CaveatMainMenu m = form();
		m.findViewById(R.id.chkMoreOption).performClick();
		m.findViewById(R.id.rdoPSM).performClick();
		type(m, R.id.txtFlrAFrom, "200");
		type(m, R.id.txtFlrATo, "300");
		Bundle state = new Bundle();
		// The state is saved and the screen rebuilt from the same intent with that Bundle, as a
		// rotation does. The unit and its label must survive.
		m.onSaveInstanceState(state);
		m = Robolectric.buildActivity(CaveatMainMenu.class, m.getIntent()).setup(state).get();
		assertEquals("Floor Area (Sq M)", text(m, R.id.lblFlrA));
		assertEquals("5 Listing found.", found(m));
	}

	/** Builds a tab's activity from its spec's intent (the TabHost under test starts none), after checking its label. */
	private static <T extends Activity> T tab(TabHost tabs, String tag, String label, Class<T> cls) {
		// The shadow exposes each spec's indicator view and content intent.
		TabHost.TabSpec spec = shadowOf(tabs).getSpecByTag(tag);
		assertShows(shadowOf(spec).getIndicatorAsView(), label);
		return Robolectric.buildActivity(cls, shadowOf(spec).getContentAsIntent()).setup().get();
	}

	/** Opens CaveatListSort, toggles the given rows, picks the direction, Done back to the caller. */
	private static void sort(Activity caller, int button, boolean asc, String... rows) {
		caller.findViewById(button).performClick();
		CaveatListSort s = nextActivity(CaveatListSort.class);
		ListView lv = s.findViewById(R.id.lvCaveatSort);
		// Rows are matched by their exact label, and each click toggles that row.
		for (String r : rows)
			for (int i = 0; i < lv.getCount(); i++)
				if (r.equals(lv.getAdapter().getItem(i)))
					lv.performItemClick(null, i, i);
		// The direction radio buttons are found inside the list's own view tree.
		lv.findViewById(asc ? R.id.rdoAcending : R.id.rdoDecending).performClick();
		s.findViewById(R.id.btnDone).performClick();
		returnTo(caller, s);
	}

	@Test
	public void sortOnFormAndOnList() {
		CaveatMainMenu m = form();
		sort(m, R.id.btnSortBy, true, "Contract Date", "Price");
		// After Contract Date and Price are toggled, the button names only Price.
		assertEquals("Price", text(m, R.id.btnSortBy));
		CaveatList l = find(m);
		ListView lv = l.findViewById(R.id.caveat_list);
		long last = 0;
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			// Prices are parsed as whole numbers and must never go down through the list.
			long p = Long.parseLong(((CaveatListing_Object) lv.getAdapter().getItem(i)).getCaveatPrice());
			assertTrue(p >= last);
			last = p;
		}
		// The cheapest row, 880000, comes first.
		assertEquals("880000", ((CaveatListing_Object) lv.getAdapter().getItem(0)).getCaveatPrice());
		// On the list screen the sort is descending by Price and Record Number, and the list is
		// fetched again.
		sort(l, R.id.btnSort, false, "Price", "Record Number");
		idleUntil("re-sorted list", () -> !CaveatList.FindProgressDialog.isShowing());
		assertTrue(ids(lv), ids(lv).startsWith("1038,1037,1036,1034,1033,1032,"));
		// Re-sorting keeps all 31 rows.
		assertEquals(31, lv.getAdapter().getCount());
	}

	@Test
	public void resortAfterTheSessionEndedKeepsNoStaleRows() {
		CaveatList l = find(form());
		ListView lv = l.findViewById(R.id.caveat_list);
		// The session is ended after the list has loaded, so the re-sort's call is refused.
		service.caveat.loggedInElsewhere("agent1");
		sort(l, R.id.btnSort, false, "Price");
		// The re-sort runs on AsyncTask, so the test waits for queued calls before reading the
		// alert.
		waitForQueuedCalls();
		assertEquals(ENDED, alertMessage());
		// Scrolling makes the list lay out its rows again. No children means that the adapter no
		// longer holds the old rows.
		lv.scrollListBy(lv.getHeight());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, lv.getChildCount());
	}

	@Test
	public void rowOpensDetailAndMap() {
		CaveatMainMenu m = form();
		CaveatList l = find(m);
		ListView lv = l.findViewById(R.id.caveat_list);
		lv.performItemClick(null, 0, 0);
		CaveatListDetail d = nextActivity(CaveatListDetail.class);
		// The tabs' activities are built through tab, one by one.
		TabHost tabs = d.findViewById(android.R.id.tabhost);
		Activity info = tab(tabs, "tab1", "DETAILS", CaveatListDetail_Info.class);
		assertShows(info.getWindow().getDecorView(), "S$ 4,800,000");
		assertShows(info.getWindow().getDecorView(), "Ref. No. 1027");
		ListView rows = info.findViewById(R.id.caveat_list);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < rows.getAdapter().getCount(); i++)
			b.append(shownTexts(rows.getAdapter().getView(i, null, rows)));
		// Each detail row shows its label and its value on separate lines.
		assertTrue(b.toString(), b.toString().contains("Project/Building\nMARINA EDGE\n"));
		assertTrue(b.toString(), b.toString().contains("Postal Code\n018965\n"));
		Activity map = tab(tabs, "tab2", "MAP", CaveatListDetail_Map.class);
		assertEquals("MARINA EDGE, Singapore 018965.", text(map, R.id.txtAddress));
		// The map page receives the postal code as its code parameter.
		assertTrue(shadowOf((WebView) map.findViewById(R.id.webview1)).getLastLoadedUrl().contains("code=018965&"));
	}

	@Test
	public void abbreviationListShowsTheScreensAbbreviations() throws Exception {
		CaveatMainMenu m = form();
		m.findViewById(R.id.btnAbbList).performClick();
		CaveatAbbList a = nextActivity(CaveatAbbList.class);
		String url = shadowOf((WebView) a.findViewById(R.id.webview1)).getLastLoadedUrl();
		assertEquals("file:///android_asset/caveat_abbreviations.html", url);
		String page = new String(app().getAssets().open("caveat_abbreviations.html").readAllBytes(), "UTF-8");
		// Each abbreviation must start a table cell on the page.
		for (String abb : new String[] { "Flr A", "Flr R", "Land A", "Land R", "PSF", "PSM", "Hse#", "Unit Num", "EN BLOC", "MUS", "Source" })
			assertTrue(abb, page.contains("<td>" + abb));
	}

	@Test
	public void resetClearsTheForm() {
		CaveatMainMenu m = form();
		choose(m, R.id.btnDistrict, "D09");
		choose(m, R.id.LayoutTenure, "Freehold");
		type(m, R.id.txtHNo, "21");
		// Reset finishes this screen and starts a new one with default values.
		m.findViewById(R.id.btnReset).performClick();
		assertTrue(m.isFinishing());
		CaveatMainMenu r = nextActivity(CaveatMainMenu.class);
		assertEquals(View.VISIBLE, r.findViewById(R.id.scrollView).getVisibility());
		assertEquals("Any", text(r, R.id.txtTenure));
		assertEquals("", text(r, R.id.txtHNo));
		// Picking only D10 gives exactly D10, so the D09 chosen before the reset is not carried
		// over.
		choose(r, R.id.btnDistrict, "D10");
		assertEquals("D10", text(r, R.id.btnDistrict));
	}

	@Test
	public void backLogsOutOfCaveat() {
		CaveatMainMenu m = form();
		// ServiceOption.MainAct is the ServiceOption instance that the alert is later checked
		// against.
		ServiceOption so = (ServiceOption) ServiceOption.MainAct;
		m.findViewById(R.id.btnBack).performClick();
		assertTrue(m.isFinishing());
		waitForAlert("You have logout from caveat.");
		// The logout alert is shown on ServiceOption, not on the finished caveat screen.
		assertSame(so, ((ContextWrapper) latestAlert().getContext()).getBaseContext());
		m = open(so); // the service ended the session: no multiple-login answer
		// The system back key takes the same logout path.
		m.onBackPressed();
		assertTrue(m.isFinishing());
		idleUntil("logout", () -> !DownloadxmlfromWebService.CheckProgressDialog.isShowing());
		// Logging out starts no other screen.
		assertNull(shadowOf(app()).getNextStartedActivity());
		// The caveat screen can be opened again after a second logout.
		open(so);
	}

	@Test
	public void sessionEndedElsewhereStopsTheNextAction() {
		CaveatMainMenu m = form();
		// The session is ended after the form is already open.
		service.caveat.loggedInElsewhere("agent1");
		m.findViewById(R.id.btnFind).performClick();
		waitForAlert(ENDED);
		assertNull(shadowOf(app()).getNextStartedActivity());
		press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
		// Once the session has ended, Time Left keeps the usage panel hidden and shows the ended
		// alert again.
		m.findViewById(R.id.btnTimeLeft).performClick();
		assertEquals(View.GONE, m.findViewById(R.id.framecaveataccount).getVisibility());
		assertTrue(latestAlert().isShowing());
		assertEquals(ENDED, alertMessage());
	}
}
