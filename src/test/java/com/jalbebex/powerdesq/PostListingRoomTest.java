package com.jalbebex.powerdesq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 9 for the room-for-rent form; the helpers serve the HDB test too. */
public class PostListingRoomTest extends AppTestBase {

	/** ServiceOption "Post Listing" → consent → a type button → its form, once its PowerLeads answer is in. */
	static <T extends Activity> T openForm(ServiceOption so, int button, Class<T> cls) {
		so.findViewById(R.id.btnPostListing).performClick();
		MLSListingMenu menu = nextActivity(MLSListingMenu.class);
		assertEquals(View.GONE, menu.findViewById(R.id.scrollView).getVisibility());
		menu.findViewById(R.id.btnContinue).performClick();
		idleUntil("type list", () -> menu.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
		DownloadxmlfromWebService.powerleadinfo = null;
		menu.findViewById(button).performClick();
		ActivityController<T> c = Robolectric.buildActivity(cls, started(cls)).setup();
		formCtl = c;
		idleUntil("PowerLeads", () -> DownloadxmlfromWebService.powerleadinfo != null);
		idle();
		return c.get();
	}

	/** The controller of the open form, to take it through the pause and resume around the screens it starts. */
	static ActivityController<? extends Activity> formCtl;

	/** The intent of the next screen the app starts, which must be of this class. */
	static Intent started(Class<?> cls) {
		Intent[] i = new Intent[1];
		idleUntil(cls.getSimpleName(), () -> (i[0] = shadowOf(app()).getNextStartedActivity()) != null);
		assertEquals(cls.getName(), i[0].getComponent().getClassName());
		return i[0];
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void set(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/** Taps the item with this text in the latest list dialog. */
	static void choose(String item) {
		AlertDialog d = latestAlert();
		int i = Arrays.asList(shadowOf(d).getItems()).indexOf(item);
		assertTrue(item, i >= 0);
		shadowOf(d).clickOnItem(i);
		idle();
	}

	static void button(int which) {
		latestAlert().getButton(which).performClick();
		idle();
	}

	/** Builds the screen the form started, lets the test work it, and hands its result back to the form. */
	static <T extends Activity> void child(Activity form, Class<T> cls, Consumer<T> work) {
		Intent i = started(cls);
		formCtl.pause().stop();
		T c = Robolectric.buildActivity(cls, i).setup().get();
		work.accept(c);
		assertTrue(c.isFinishing());
		back(form, i, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
	}

	/** The form gets the result of the screen it started, then comes back to the front. */
	static void back(Activity form, Intent started, int code, Intent data) {
		shadowOf(form).receiveResult(started, code, data);
		formCtl.restart().resume();
		idle();
	}

	static void pickStreet(Activity form, String street) {
		click(form, R.id.btnStreet);
		child(form, CaveatChoiceList.class, c -> {
			((EditText) c.findViewById(R.id.txtKeywords)).setText(street);
			c.findViewById(R.id.btnDone).performClick();
		});
	}

	/** The media store: scans the camera's output file, and resolves any picked image Uri to the file in path. */
	public static class Media extends ContentProvider {
		static String path;
		public boolean onCreate() { return true; }
		public Bundle call(String m, String arg, Bundle extras) {
			Bundle b = new Bundle();
			b.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return b;
		}
		public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(cols);
			c.addRow(new Object[] { path });
			return c;
		}
		public String getType(Uri u) { return "image/jpeg"; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/** Add Photo → Camera or Gallery, then the photo comes back the way Android returns it. */
	static void addPhoto(Activity form, boolean camera) throws Exception {
		Robolectric.setupContentProvider(Media.class, "media");
		click(form, R.id.btnAddPhoto);
		shadowOf(latestAlert()).clickOnItem(camera ? 0 : 1);
		Intent started = shadowOf(app()).getNextStartedActivity();
		formCtl.pause().stop();
		File f = camera ? new File(Environment.getExternalStorageDirectory(), "img.jpg") : File.createTempFile("pick", ".jpg");
		f.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "jpg", f);
		Intent data = null;
		if (camera) {
			assertEquals("android.media.action.IMAGE_CAPTURE", started.getAction());
		} else {
			assertEquals(Intent.ACTION_CHOOSER, started.getAction());
			Media.path = f.getPath();
			data = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
		}
		back(form, started, Activity.RESULT_OK, data);
	}

	static int photos(Activity form) {
		return ((AdapterView<?>) form.findViewById(R.id.Propertyimagegallery)).getCount();
	}

	static Map<String, String> posted() {
		for (Map<String, String> l : service.listings)
			if (l.get("PropPKey").equals(DownloadxmlfromWebService.MLSSavedPropPKey))
				return l;
		throw new AssertionError("no listing " + DownloadxmlfromWebService.MLSSavedPropPKey);
	}

	static void save(Activity form, String expect) {
		click(form, R.id.btnSaveButt);
		assertEquals("Confirm Upload Listing ?", alertMessage());
		button(AlertDialog.BUTTON_POSITIVE);
		waitForAlert(expect);
	}

	@Test
	public void roomIsPostedWithItsPhotos() throws Exception {
		MLSListingRoom form = openForm(login("agent1", "agent123"), R.id.btnRoom, MLSListingRoom.class);
		assertEquals(View.GONE, form.findViewById(R.id.LayoutPowerLeads).getVisibility());
		set(form, R.id.txtPrice, "800");
		click(form, R.id.LayoutLevel);
		choose("MID");
		set(form, R.id.txtUnitNo, "05-12");
		click(form, R.id.layoutCountry);
		child(form, CountryChoiceList.class, c -> {
			AdapterView<?> lv = c.findViewById(R.id.list_view);
			assertEquals(8, lv.getCount());
			((EditText) c.findViewById(R.id.inputSearch)).setText("mal");
			idleUntil("filter", () -> lv.getCount() == 1);
			lv.performItemClick(null, 0, 0);
		});
		assertEquals("Malaysia", text(form, R.id.txtCountry));
		pickStreet(form, "LORONG 4 TOA PAYOH");
		assertEquals("LORONG 4 TOA PAYOH", text(form, R.id.btnStreet));
		set(form, R.id.txtBlock, "88");
		click(form, R.id.LayoutType);
		choose("Master Room");
		set(form, R.id.txtRoomArea, "120");
		click(form, R.id.LayoutAmenties);
		shadowOf(latestAlert()).clickOnItem(0);
		shadowOf(latestAlert()).clickOnItem(4);
		button(AlertDialog.BUTTON_POSITIVE);
		assertEquals("MRT Station,Shops", text(form, R.id.txtAmenties));
		click(form, R.id.chkAttBath);
		for (int n = 0; n < 6; n++)
			addPhoto(form, true);
		addPhoto(form, false);
		assertEquals(7, photos(form));
		((AdapterView<?>) form.findViewById(R.id.Propertyimagegallery)).performItemClick(null, 6, 6);
		child(form, Imagezoom_ViewPager.class, z -> {
			assertEquals("7 of 7", text(z, R.id.txtnum));
			z.findViewById(R.id.btnDelete).performClick();
			assertEquals("Remove picture ?", alertMessage());
			button(AlertDialog.BUTTON_POSITIVE);
		});
		assertEquals(6, photos(form));

		save(form, "Successfully Post Room for rent Listing");
		Map<String, String> l = posted();
		assertEquals("Room Rent Master Room 800 LORONG 4 TOA PAYOH 88 05-12 MID 120 MRT Station,Shops Yes -",
				String.join(" ", l.get("Category"), l.get("Status"), l.get("Type"), l.get("Price"), l.get("Street"), l.get("Blk"),
						l.get("UnitNo"), l.get("flrlvl"), l.get("RoomArea"), l.get("Amenties"), l.get("Bathrooms"), l.get("Wardrobe") + "-"));
		for (int i = 1; i <= 6; i++)
			assertFalse("Img" + i, l.get("Img" + i).isEmpty());
		assertEquals("", l.get("Img7"));
	}

	@Test
	public void incompleteFormShowsItsChecksAndRefusedPostFails() {
		MLSListingRoom form = openForm(login("agent1", "agent123"), R.id.btnRoom, MLSListingRoom.class);
		int before = service.listings.size();
		click(form, R.id.btnSaveButt);
		assertEquals("Please enter Rental Price", alertMessage());
		set(form, R.id.txtPrice, "0");
		click(form, R.id.btnSaveButt);
		assertEquals("Please select Floor Level", alertMessage());
		set(form, R.id.txtUnitNo, "03-01");
		click(form, R.id.btnSaveButt);
		assertEquals("Please enter Street", alertMessage());
		pickStreet(form, "BISHAN ST 11");
		click(form, R.id.btnSaveButt);
		assertEquals("Please select Type", alertMessage());
		click(form, R.id.LayoutType);
		choose("Common Room");
		save(form, "Post Room for rent Listing fail");
		assertEquals(before, service.listings.size());
	}

	@Test
	public void powerLeadsBalanceShowsAndIsSpent() {
		service.posting.setPowerLeads("agent2", 1);
		ServiceOption so = login("agent2", "agent234");
		MLSListingRoom form = openForm(so, R.id.btnRoom, MLSListingRoom.class);
		assertEquals(View.VISIBLE, form.findViewById(R.id.LayoutPowerLeads).getVisibility());
		assertEquals("Balance Left : 1", text(form, R.id.chkPLeads));
		assertTrue(form.findViewById(R.id.chkPLeads).isEnabled());
		click(form, R.id.chkPLeads);
		click(form, R.id.chkBIWar);
		set(form, R.id.txtPrice, "650");
		set(form, R.id.txtUnitNo, "02-03");
		pickStreet(form, "BEDOK NORTH ST 3");
		click(form, R.id.LayoutType);
		choose("Common Room");
		save(form, "Successfully Post Room for rent Listing");
		assertEquals("-Yes", posted().get("Bathrooms") + "-" + posted().get("Wardrobe"));

		form = openForm(so, R.id.btnRoom, MLSListingRoom.class);
		assertEquals("Balance Left : 0", text(form, R.id.chkPLeads));
		assertFalse(form.findViewById(R.id.chkPLeads).isEnabled());
	}
}
