/*
 * Posts Apt/Condo listings the way a user would and reads what the service received, and holds the
 * steps the other posting tests share. PostListingSteps logs in, accepts the consent panel on
 * MLSListingMenu and opens a form; its static options and menu fields keep those screens for later
 * steps. A screen that a form starts for a result is built by child, which stops the form, and
 * handed back by back, which restarts the form, delivers the result and resumes it, so every child
 * must be followed by back. Photos come from the Media provider, which maps content URIs to files
 * the steps write. save returns the new listing's key, and listing finds that listing among the
 * service's listings.
 */
package com.jalbebex.powerdesq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 9, Apt/Condo: posting through MLSListingMenu and the form, its pickers, photos and checks. */
public class PostListingAptCondoTest extends AppTestBase {
	private static final Class<MLSListingAptCondo> FORM = MLSListingAptCondo.class;

	@Test
	public void postsAptCondoWithPickersAndPhotos() throws IOException {
		ActivityController<MLSListingAptCondo> c = PostListingSteps.openForm("agent1", R.id.btnAptCondo, FORM);
		MLSListingAptCondo f = c.get();
		assertEquals(View.GONE, f.findViewById(R.id.LayoutPowerLeads).getVisibility()); // no PowerLeads service
		PostListingSteps.type(f, R.id.txtPrice, "1200000");
		PostListingSteps.type(f, R.id.txtNoRoom, "3");
		PostListingSteps.type(f, R.id.txtFlrAreaSQM, "100");
		// Item 14 is the fifteenth district, posted as District 15, and picking it also fills the
		// sector row with Sector(42-45).
		PostListingSteps.pick(f, R.id.LayoutDistrict, 14);
		assertEquals("Sector(42-45)", text(f, R.id.txtSector));
		PostListingSteps.pick(f, R.id.LayoutType, 2);
		PostListingSteps.pick(f, R.id.LayoutTenure, 3);
		// The amenities dialog takes several ticks: items 3 and 4 are ticked, the positive button
		// applies them, and idling the looper lets the row show School,Shops joined by a comma.
		f.findViewById(R.id.chkMoreOption).performClick();
		f.findViewById(R.id.LayoutAmenties).performClick();
		shadowOf(latestAlert()).clickOnItem(3);
		shadowOf(latestAlert()).clickOnItem(4);
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("School,Shops", text(f, R.id.txtAmenties));

		f.findViewById(R.id.layoutCountry).performClick();
		CountryChoiceList countries = PostListingSteps.child(c, CountryChoiceList.class);
		ListView lv = countries.findViewById(R.id.list_view);
		// All 8 countries are listed before filtering; typing ma narrows the list asynchronously,
		// so the test idles until one row is left, which is Malaysia.
		assertEquals(8, lv.getCount());
		PostListingSteps.type(countries, R.id.inputSearch, "ma");
		idleUntil("country filter", () -> lv.getCount() == 1);
		shadowOf(lv).performItemClick(0);
		PostListingSteps.back(c, countries);
		assertEquals("Malaysia", text(f, R.id.txtCountry));

		// The project is entered as a keyword first, so the street chooser lists only that
		// project's street and the test waits for its single row.
		PostListingSteps.keyword(c, R.id.btnProject, "MARINE COURT");
		f.findViewById(R.id.btnStreet).performClick();
		CaveatChoiceList streets = PostListingSteps.child(c, CaveatChoiceList.class);
		ListView rows = streets.findViewById(R.id.lvCaveatLocation);
		idleUntil("streets of the project", () -> rows.getCount() == 1);
		shadowOf(rows).performItemClick(0);
		streets.findViewById(R.id.btnDone).performClick();
		PostListingSteps.back(c, streets);
		assertEquals("MARINE PARADE RD", text(f, R.id.btnStreet));
		assertEquals("MARINE COURT", text(f, R.id.btnProject));

		// One camera photo and one gallery photo make two gallery entries, uploaded as Img1 and
		// Img2, while Img3 stays empty.
		PostListingSteps.addPhoto(c, true);
		PostListingSteps.addPhoto(c, false);
		assertEquals(2, ((Gallery) f.findViewById(R.id.Propertyimagegallery)).getCount());
		// The floor area of 100 square metres is posted in square feet: 100 times about 10.764
		// gives 1076. Type index 2 is posted as Condominium and tenure index 3 as Freehold.
		Map<String, String> l = PostListingSteps.listing(service, PostListingSteps.save(f, "Successfully Post Apt/Condo Listing"));
		assertEquals("AptCondo Sale 1200000 Condominium 15 MARINE COURT MARINE PARADE RD Freehold 3 1076 School,Shops Alice Tan",
				PostListingSteps.fields(l, "Category", "Status", "Price", "Type", "District", "Project", "Street", "Ten",
						"NoOfBedRooms", "flrArea", "Amenties", "name"));
		assertTrue(l.get("Img1").startsWith("/9j/") && l.get("Img2").startsWith("/9j/") && l.get("Img3").isEmpty());
	}

	@Test
	public void tenureNoneIsRefusedAndPickedContactAndTicksSurvivePhotos() throws IOException {
		ActivityController<MLSListingAptCondo> c = PostListingSteps.openForm("agent1", R.id.btnAptCondo, FORM);
		MLSListingAptCondo f = c.get();
		PostListingSteps.type(f, R.id.txtPrice, "990000");
		PostListingSteps.pick(f, R.id.LayoutDistrict, 15);
		PostListingSteps.pick(f, R.id.LayoutType, 2);
		PostListingSteps.type(f, R.id.txtNoRoom, "2");
		PostListingSteps.type(f, R.id.txtFlrAreaSQFT, "850");
		// Tenure None can be picked, but Upload refuses it with the tenure message; FH then passes
		// and is posted as Freehold.
		PostListingSteps.pick(f, R.id.LayoutTenure, "None");
		PostListingSteps.check(f, "Please select Tenure");
		PostListingSteps.pick(f, R.id.LayoutTenure, "FH");
		PostListingSteps.pick(f, R.id.LayoutContactNo, "81234567");
		// Co-broke starts ticked, so one click unticks it; the two photo round trips stop and
		// restart the form, and the asserts below show that the picked contact and both ticks
		// outlive them.
		f.findViewById(R.id.chkcobroke).performClick();
		// The pathless gallery item adds nothing, so the camera photo becomes Img1 and Img2 stays
		// empty.
		PostListingSteps.addPhotoWithoutPath(c);
		PostListingSteps.addPhoto(c, true);
		assertFalse(((CheckBox) f.findViewById(R.id.chkcobroke)).isChecked());
		assertTrue(((CheckBox) f.findViewById(R.id.chknationproperty)).isChecked());
		Map<String, String> l = PostListingSteps.listing(service, PostListingSteps.save(f, "Successfully Post Apt/Condo Listing"));
		assertEquals("Freehold 81234567", PostListingSteps.fields(l, "Ten", "phno"));
		assertTrue(l.get("Img1").startsWith("/9j/") && l.get("Img2").isEmpty());
	}

	@Test
	public void incompleteFormShowsItsChecksAndRefusedPostFails() {
		MLSListingAptCondo f = PostListingSteps.openForm("agent1", R.id.btnAptCondo, FORM).get();
		// Each check is met in turn to reach the next one, so the order of the messages here is
		// the form's order of checks.
		PostListingSteps.check(f, "Please enter Asking Price");
		// Picking Rent hides the valuation price row and turns the price message into the rental
		// one.
		PostListingSteps.pick(f, R.id.btnTType, 1);
		assertEquals(View.GONE, f.findViewById(R.id.LayoutVPrice).getVisibility());
		PostListingSteps.check(f, "Please enter Rental Price");
		// A price of 0 passes the form's own check; the service refuses it only at the end.
		PostListingSteps.type(f, R.id.txtPrice, "0");
		PostListingSteps.check(f, "Please select District or Sector");
		// Sector index 3 fills the district row with 04.
		PostListingSteps.pick(f, R.id.LayoutSector, 3);
		assertEquals("04", text(f, R.id.txtDistrict));
		PostListingSteps.check(f, "Please select Type");
		PostListingSteps.pick(f, R.id.LayoutType, 1);
		PostListingSteps.check(f, "Please select Tenure");
		PostListingSteps.pick(f, R.id.LayoutTenure, 1);
		PostListingSteps.check(f, "Please enter No. of Rooms");
		PostListingSteps.type(f, R.id.txtNoRoom, "2");
		PostListingSteps.check(f, "Please enter Floor Area");
		PostListingSteps.type(f, R.id.txtFlrAreaSQFT, "800");
		// Counting the listings before the save shows that the refused post stored nothing.
		int before = service.listings.size();
		PostListingSteps.save(f, "Post Apt/Condo Listing fail"); // a price of 0 is refused
		assertEquals(before, service.listings.size());
	}
}

/** Steps shared by the posting tests: open a form the way a user does, fill it, add photos, save. */
final class PostListingSteps {
	/**
	 * Set by openForm and read by later steps: form opens another type from menu, and the HDB
	 * search test goes on from options.
	 */
	static ServiceOption options;
	static MLSListingMenu menu;

	/** Logs in, taps Post Listing, agrees on the consent panel and opens a type's form. */
	static <T extends Activity> ActivityController<T> openForm(String user, int button, Class<T> cls) {
		Robolectric.setupContentProvider(Media.class, "media");
		// agent1 logs in with agent123, and any other user is given agent234.
		options = AppTestBase.login(user, user.equals("agent1") ? "agent123" : "agent234");
		options.findViewById(R.id.btnPostListing).performClick();
		menu = AppTestBase.nextActivity(MLSListingMenu.class);
		// The consent panel shows first, and the type buttons stay hidden until Continue is
		// tapped.
		assertEquals(View.VISIBLE, menu.findViewById(R.id.frametandc).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.scrollView).getVisibility());
		menu.findViewById(R.id.btnContinue).performClick();
		// Advancing the main looper by one second lets the menu reveal its buttons after Continue.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, menu.findViewById(R.id.scrollView).getVisibility());
		return form(button, cls);
	}

	/** Taps a type button of the menu and builds the form it starts, once its PowerLeads check is back; picks Sale (Room is rent only). */
	static <T extends Activity> ActivityController<T> form(int button, Class<T> cls) {
		menu.findViewById(button).performClick();
		// getNextStartedActivityForResult consumes the recorded start, so a later call sees only
		// newer starts.
		Intent i = shadowOf(menu).getNextStartedActivityForResult().intent;
		assertEquals(cls.getName(), i.getComponent().getClassName());
		ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
		// Waiting first lets the PowerLeads reply land before item 0 (Sale) of the latest dialog
		// is clicked; the Room form gets no such dialog.
		AppTestBase.waitForQueuedCalls(); // the PowerLeads check
		if (cls != MLSListingRoom.class)
			shadowOf(AppTestBase.latestAlert()).clickOnItem(0);
		return c;
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Taps a form row and picks an item (its place, or its text) of the single-choice dialog it opens. */
	static void pick(Activity a, int row, Object item) {
		a.findViewById(row).performClick();
		ShadowAlertDialog d = shadowOf(AppTestBase.latestAlert());
		// An Integer is taken as the position; any other item is looked up among the dialog's
		// items, and an item that is not offered gives -1, which fails the assertion with its
		// name.
		int i = item instanceof Integer ? (Integer) item : Arrays.asList(d.getItems()).indexOf(item);
		assertTrue(item + " not offered", i >= 0);
		d.clickOnItem(i);
	}

	/** Builds the screen the form has just started for a result; the form goes to the background. */
	static <T extends Activity> T child(ActivityController<?> c, Class<T> cls) {
		// peek leaves the start recorded so that back can take it later; pausing and stopping the
		// form copies what Android does when a child screen covers it.
		Intent i = shadowOf(c.get()).peekNextStartedActivityForResult().intent;
		assertEquals(cls.getName(), i.getComponent().getClassName());
		c.pause().stop();
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	/** Hands a finished screen's result back to the form and brings the form back. */
	static void back(ActivityController<?> c, Activity child) {
		assertTrue(child.isFinishing());
		// Consuming the form's pending start here gives receiveResult the request it answers.
		Intent i = shadowOf(c.get()).getNextStartedActivityForResult().intent;
		// Restart, then the result, then resume follows Android's order, in which onActivityResult
		// runs before onResume.
		c.restart();
		shadowOf(c.get()).receiveResult(i, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		c.resume();
	}

	/** Taps a keyword button of the form, enters the keyword in CaveatChoiceList and taps Done. */
	static void keyword(ActivityController<?> c, int button, String keyword) {
		c.get().findViewById(button).performClick();
		CaveatChoiceList list = child(c, CaveatChoiceList.class);
		type(list, R.id.txtKeywords, keyword);
		list.findViewById(R.id.btnDone).performClick();
		back(c, list);
	}

	/** Adds a photo through the form's Add Photo dialog, the camera or the gallery answering as Android would. */
	static void addPhoto(ActivityController<? extends Activity> c, boolean camera) throws IOException {
		Activity a = c.get();
		a.findViewById(R.id.btnAddPhoto).performClick();
		// Item 0 of the Add Photo dialog is the camera and item 1 the gallery, and each must start
		// the intent action Android expects.
		shadowOf(AppTestBase.latestAlert()).clickOnItem(camera ? 0 : 1);
		Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_CHOOSER, started.getAction());
		c.pause().stop();
		// The camera's output URI is expected to be one that Media.call handed out, so it already
		// maps to a path. A gallery pick registers a new cache file named by the current count:
		// with two files known, it gets pic2.jpg and URI number 3.
		Uri uri = camera ? (Uri) started.getParcelableExtra(MediaStore.EXTRA_OUTPUT)
				: Media.add(new File(a.getCacheDir(), "pic" + Media.files.size() + ".jpg").getPath());
		try (FileOutputStream out = new FileOutputStream(Media.files.get(uri))) {
			// A real 64 by 48 JPEG at quality 80 is written, so the form has an actual picture to
			// decode and upload.
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		}
		c.restart();
		// The camera answers with no data, since the picture is at its output URI; the gallery
		// answers with the chosen URI.
		shadowOf(a).receiveResult(started, Activity.RESULT_OK, camera ? null : new Intent().setData(uri));
		c.resume();
	}

	/** Picks a gallery item whose provider has no file path for it (a cloud photo app): no photo is added. */
	static void addPhotoWithoutPath(ActivityController<? extends Activity> c) {
		Activity a = c.get();
		int before = ((Gallery) a.findViewById(R.id.Propertyimagegallery)).getCount();
		a.findViewById(R.id.btnAddPhoto).performClick();
		shadowOf(AppTestBase.latestAlert()).clickOnItem(1);
		Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
		c.pause().stop().restart();
		// URI number 0 is never handed out, since add numbers from files.size() + 1, so the query
		// returns a null path and the gallery count must stay the same.
		shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/0")));
		c.resume();
		assertEquals(before, ((Gallery) a.findViewById(R.id.Propertyimagegallery)).getCount());
	}

	/** Taps Upload and expects the form's check message. */
	static void check(Activity a, String message) {
		a.findViewById(R.id.btnSaveButt).performClick();
		assertEquals(message, AppTestBase.alertMessage());
	}

	/** Answers Yes to the question the latest dialog asks. */
	static void yes(String question) {
		assertEquals(question, AppTestBase.alertMessage());
		AppTestBase.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work the positive button posted before the caller goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps Upload, confirms, and waits for the given message; returns the new listing's key. */
	static String save(Activity a, String message) {
		a.findViewById(R.id.btnSaveButt).performClick();
		yes("Confirm Upload Listing ?");
		AppTestBase.waitForAlert(message);
		// Read only after the expected message appears; callers of a failing save ignore the
		// returned value.
		return DownloadxmlfromWebService.MLSSavedPropPKey;
	}

	static Map<String, String> listing(standin.StandInService s, String key) {
		// The scan holds the list's monitor, and a key that matches no listing ends the test with
		// an AssertionError.
		synchronized (s.listings) {
			for (Map<String, String> l : s.listings)
				if (l.get("PropPKey").equals(key))
					return l;
		}
		throw new AssertionError("no listing " + key);
	}

	static String fields(Map<String, String> l, String... names) {
		StringBuilder sb = new StringBuilder();
		// Values are joined by single spaces in the given order, and a missing field shows as
		// null; Ten and phno, for example, give Freehold 81234567.
		for (String n : names)
			sb.append(sb.length() > 0 ? " " : "").append(l.get(n));
		return sb.toString();
	}

	/** The device's media store as far as the forms use it: file paths behind content URIs. */
	public static final class Media extends ContentProvider {
		/**
		 * Static, so its URIs and paths last across tests; entries are only ever added, which
		 * keeps add's numbers and the cache file names unique.
		 */
		static final Map<Uri, String> files = new HashMap<>();

		static Uri add(String path) {
			Uri uri = Uri.parse("content://media/external/images/media/" + (files.size() + 1));
			files.put(uri, path);
			return uri;
		}

		@Override
		public Bundle call(String method, String path, Bundle extras) { // scan_file, for the camera's output file
			Bundle b = new Bundle();
			b.putParcelable(Intent.EXTRA_STREAM, add(path));
			return b;
		}

		@Override
		public Cursor query(Uri uri, String[] columns, String sel, String[] args, String order) {
			// The cursor has one row holding the mapped path, so it fits a one-column projection;
			// an unknown URI yields a null path.
			MatrixCursor c = new MatrixCursor(columns);
			c.addRow(new Object[] { files.get(uri) });
			return c;
		}

		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}
}
