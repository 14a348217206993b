/*
 * Drives the landed-property posting form through Robolectric as a signed-in agent. Each test
 * opens the form with PostListingSteps.openForm, fills it with the shared type, pick and keyword
 * steps, then saves and expects a given toast text. listing reads the stored record back from the
 * test service, so assertions compare the server's field values rather than the screen. The tests
 * cover a full post, a form rebuilt while the camera is out, and the order in which the form
 * reports missing fields.
 */
package com.jalbebex.powerdesq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.Gallery;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Job 9, Landed: posting through its form and the form's checks. */
public class PostListingLandedTest extends AppTestBase {
	private static final Class<MLSListingLanded> FORM = MLSListingLanded.class;

	@Test
	public void postsLandedListing() throws IOException {
		ActivityController<MLSListingLanded> c = PostListingSteps.openForm("agent1", R.id.btnLanded, FORM);
		MLSListingLanded f = c.get();
		PostListingSteps.type(f, R.id.txtPrice, "6458000");
		PostListingSteps.type(f, R.id.txtHNo, "8");
		PostListingSteps.pick(f, R.id.LayoutDistrict, 9);
		PostListingSteps.keyword(c, R.id.btnStreet, "TANGLIN HILL");
		PostListingSteps.pick(f, R.id.LayoutType, 1);
		PostListingSteps.pick(f, R.id.LayoutTenure, 3);
		PostListingSteps.pick(f, R.id.LayoutNOS, 3);
		PostListingSteps.type(f, R.id.txtNoRoom, "5");
		PostListingSteps.type(f, R.id.txtLAreaSQM, "300");
		PostListingSteps.type(f, R.id.txtBIAreaSQFT, "4000");
		PostListingSteps.addPhoto(c, true);
		// The save must show the success toast before its record is looked up in the service;
		// listing then gives that record's fields by name.
		Map<String, String> l = PostListingSteps.listing(service, PostListingSteps.save(f, "Successfully Post Landed Listing"));
		// Typed values come back as entered, but the 300 square metres of land are stored as 3229
		// square feet. The Psf of 2000 is the price over that land area: 6458000 / 3229 = 2000.
		assertEquals("Landed Sale 6458000 Bungalow 10 TANGLIN HILL 8 Freehold 2 5 3229 4000 2000",
				PostListingSteps.fields(l, "Category", "Status", "Price", "Type", "District", "Street", "Blk", "Ten", "Storeys",
						"NoOfBedRooms", "LandArea", "flrArea", "Psf"));
		// One photo was added, so only Img1 carries picture data and Img2 is left empty.
		assertTrue(l.get("Img1").startsWith("/9j/") && l.get("Img2").isEmpty());
	}

	@Test
	public void keepsTheFormWhenRecreatedWithTheCameraOpenAndItsContactAndTicksThroughPhotos() throws IOException {
		ActivityController<MLSListingLanded> c = PostListingSteps.openForm("agent1", R.id.btnLanded, FORM);
		MLSListingLanded f = c.get();
		PostListingSteps.type(f, R.id.txtPrice, "5200000");
		PostListingSteps.pick(f, R.id.LayoutDistrict, 9);
		PostListingSteps.keyword(c, R.id.btnStreet, "TANGLIN HILL");
		PostListingSteps.pick(f, R.id.LayoutType, 1);
		// Picking None for tenure counts as no choice, so the check reports the tenure; the next
		// pick then sets it.
		PostListingSteps.pick(f, R.id.LayoutTenure, "None");
		PostListingSteps.check(f, "Please select Tenure");
		PostListingSteps.pick(f, R.id.LayoutTenure, 3);
		PostListingSteps.pick(f, R.id.LayoutNOS, 3);
		PostListingSteps.type(f, R.id.txtLAreaSQM, "300");
		PostListingSteps.type(f, R.id.txtBIAreaSQFT, "4000");
		PostListingSteps.pick(f, R.id.LayoutContactNo, "81234567");
		f.findViewById(R.id.chkcobroke).performClick();
		f.findViewById(R.id.chknationproperty).performClick();
		// A picture without a file path adds nothing, so after these two steps the gallery holds a
		// single photo.
		PostListingSteps.addPhotoWithoutPath(c);
		PostListingSteps.addPhoto(c, false);

		f.findViewById(R.id.btnAddPhoto).performClick(); // the system recreates the form while the camera is open
		shadowOf(latestAlert()).clickOnItem(0);
		// The camera Intent names the Uri to write to; Media.files maps it to a local file so the
		// picture can be made here.
		Uri out = shadowOf(f).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Pausing, stopping and recreating the activity copies what the system does when it
		// rebuilds the form while the camera app is in front.
		c.pause().stop();
		c.recreate();
		// The JPEG is written only after the old form is gone, as a camera would do, so the
		// rebuilt form must get the photo from this file alone.
		try (FileOutputStream o = new FileOutputStream(PostListingSteps.Media.files.get(out))) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, o);
		}
		f = c.restart().get();
		// The result carries no data Intent, so the picture can only come from the file behind the
		// output Uri that the form asked for before it was rebuilt.
		shadowOf(f).callOnActivityResult(4, Activity.RESULT_OK, null);
		c.resume();
		assertEquals("TANGLIN HILL", text(f, R.id.btnStreet));
		// The gallery holds one photo from addPhoto plus the camera photo, so the rebuilt form
		// kept its gallery and added the new one.
		assertEquals(2, ((Gallery) f.findViewById(R.id.Propertyimagegallery)).getCount());
		// Both ticks were clicked once before the rebuild and must read unchecked afterwards.
		assertFalse(((CheckBox) f.findViewById(R.id.chkcobroke)).isChecked() || ((CheckBox) f.findViewById(R.id.chknationproperty)).isChecked());
		Map<String, String> l = PostListingSteps.listing(service, PostListingSteps.save(f, "Successfully Post Landed Listing"));
		// The number picked in LayoutContactNo is posted as phno, along with the values kept
		// through the rebuild.
		assertEquals("5200000 10 TANGLIN HILL Freehold 2 3229 4000 81234567",
				PostListingSteps.fields(l, "Price", "District", "Street", "Ten", "Storeys", "LandArea", "flrArea", "phno"));
		assertTrue(l.get("Img2").startsWith("/9j/") && l.get("Img3").isEmpty());
	}

	@Test
	public void incompleteFormShowsItsChecksAndRefusedPostFails() {
		ActivityController<MLSListingLanded> c = PostListingSteps.openForm("agent1", R.id.btnLanded, FORM);
		MLSListingLanded f = c.get();
		// Each check expects the message for the first field still missing. Filling that field
		// makes the next check report the one after it, so these steps follow the form's order.
		PostListingSteps.check(f, "Please enter Asking Price");
		// A price of 0 satisfies the missing-price check but is refused by the service at save.
		PostListingSteps.type(f, R.id.txtPrice, "0");
		PostListingSteps.check(f, "Please select District or Sector");
		// A sector satisfies the same check as a district.
		PostListingSteps.pick(f, R.id.LayoutSector, 5);
		PostListingSteps.check(f, "Please select Street");
		PostListingSteps.keyword(c, R.id.btnStreet, "TANGLIN HILL");
		PostListingSteps.check(f, "Please select Type");
		PostListingSteps.pick(f, R.id.LayoutType, 3);
		PostListingSteps.check(f, "Please select Tenure");
		PostListingSteps.pick(f, R.id.LayoutTenure, 1);
		PostListingSteps.check(f, "Please enter No. of Storey");
		PostListingSteps.pick(f, R.id.LayoutNOS, 1);
		PostListingSteps.check(f, "Please enter Land Area");
		// Land area goes in as square feet and build-in area as square metres here, the reverse of
		// the full post.
		PostListingSteps.type(f, R.id.txtLAreaSQFT, "1600");
		PostListingSteps.check(f, "Please enter Build-In Area");
		PostListingSteps.type(f, R.id.txtBIAreaSQM, "250");
		// Comparing the count before and after proves that the refused post added no record.
		int before = service.listings.size();
		PostListingSteps.save(f, "Post Landed Listing fail"); // a price of 0 is refused
		assertEquals(before, service.listings.size());
	}
}
