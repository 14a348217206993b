/*
 * Posts Commercial listings through the shared PostListingSteps and checks photos beyond five,
 * deletion in the photo viewer, the PowerLeads balance and the form's checks. fill enters what
 * every test needs (a price, a street chosen through the keyword screen, and type and tenure index
 * 1), so each test adds only what it is about. A form reopened from the same menu shows whether
 * the balance was spent.
 */
package com.jalbebex.powerdesq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Gallery;

import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Job 9, Commercial: posting with more than five photos and the photo viewer; the PowerLeads box; the form's checks. */
public class PostListingCommercialTest extends AppTestBase {
	private static final Class<MLSListingCommerical> FORM = MLSListingCommerical.class;

	private static void fill(ActivityController<MLSListingCommerical> c, String price) {
		MLSListingCommerical f = c.get();
		PostListingSteps.type(f, R.id.txtPrice, price);
		PostListingSteps.keyword(c, R.id.btnStreet, "ORCHARD BOULEVARD");
		PostListingSteps.pick(f, R.id.LayoutType, 1);
		PostListingSteps.pick(f, R.id.LayoutTenure, 1);
	}

	@Test
	public void postsCommercialWithSixPhotosAfterDeletingOneInTheViewer() throws IOException {
		ActivityController<MLSListingCommerical> c = PostListingSteps.openForm("agent1", R.id.btnCommerical, FORM);
		MLSListingCommerical f = c.get();
		fill(c, "2500000");
		PostListingSteps.type(f, R.id.txtBuilding, "ORCHARD CREST");
		PostListingSteps.type(f, R.id.txtFlrAreaSQFT, "1250");
		// Seven photos alternate between camera and gallery, starting with the camera, so four
		// come from the camera and three from the gallery.
		for (int i = 0; i < 7; i++)
			PostListingSteps.addPhoto(c, i % 2 == 0);
		Gallery gallery = f.findViewById(R.id.Propertyimagegallery);
		assertEquals(7, gallery.getCount());

		// Tapping position 1 opens the viewer on the second picture, shown as 2 of 7, and deleting
		// it after confirming leaves six.
		gallery.performItemClick(null, 1, 1);
		Imagezoom_ViewPager viewer = PostListingSteps.child(c, Imagezoom_ViewPager.class);
		assertEquals("2 of 7", text(viewer, R.id.txtnum));
		viewer.findViewById(R.id.btnDelete).performClick();
		PostListingSteps.yes("Remove picture ?");
		PostListingSteps.back(c, viewer);
		assertEquals(6, gallery.getCount());

		// Psf is price over floor area: 2500000 / 1250 = 2000. Six photos fill Img1 to Img6, and
		// Img7 stays empty.
		Map<String, String> l = PostListingSteps.listing(service, PostListingSteps.save(f, "Successfully Post Commerical Listing"));
		assertEquals("Commerical Sale 2500000 Office ORCHARD BOULEVARD ORCHARD CREST 99 Years 1250 2000",
				PostListingSteps.fields(l, "Category", "Status", "Price", "Type", "Street", "Building", "Ten", "flrArea", "Psf"));
		assertTrue(l.get("Img5").startsWith("/9j/") && l.get("Img6").startsWith("/9j/") && l.get("Img7").isEmpty());
	}

	@Test
	public void keepsPickedContactAndUntickedCoBrokeThroughPhotos() throws IOException {
		ActivityController<MLSListingCommerical> c = PostListingSteps.openForm("agent1", R.id.btnCommerical, FORM);
		MLSListingCommerical f = c.get();
		fill(c, "1800000");
		PostListingSteps.pick(f, R.id.LayoutContactNo, "81234567");
		// Co-broke starts ticked, so this click unticks it, and it must stay unticked through both
		// photo round trips.
		f.findViewById(R.id.chkcobroke).performClick();
		PostListingSteps.addPhotoWithoutPath(c);
		PostListingSteps.addPhoto(c, false);
		assertFalse(((CheckBox) f.findViewById(R.id.chkcobroke)).isChecked());
		Map<String, String> l = PostListingSteps.listing(service, PostListingSteps.save(f, "Successfully Post Commerical Listing"));
		assertEquals("1800000 81234567", PostListingSteps.fields(l, "Price", "phno"));
		assertTrue(l.get("Img1").startsWith("/9j/") && l.get("Img2").isEmpty());
	}

	@Test
	public void powerLeadsBalanceIsShownAndSpent() {
		// agent2 is given one PowerLeads credit, so the box is shown, enabled and reads Balance
		// Left : 1.
		service.posting.setPowerLeads("agent2", 1);
		ActivityController<MLSListingCommerical> c = PostListingSteps.openForm("agent2", R.id.btnCommerical, FORM);
		MLSListingCommerical f = c.get();
		CheckBox box = f.findViewById(R.id.chkPLeads);
		assertEquals(View.VISIBLE, f.findViewById(R.id.LayoutPowerLeads).getVisibility());
		assertEquals("Balance Left : 1", box.getText().toString());
		assertTrue(box.isEnabled());
		box.performClick();
		fill(c, "900000");
		PostListingSteps.save(f, "Successfully Post Commerical Listing");

		// Going back and reopening the form from the menu kept in PostListingSteps.menu fetches
		// the balance again: it is now 0, and the box is disabled.
		f.findViewById(R.id.btnBack).performClick();
		PostListingSteps.yes("Back to menu ?");
		assertTrue(f.isFinishing());
		f = PostListingSteps.form(R.id.btnCommerical, FORM).get();
		box = f.findViewById(R.id.chkPLeads);
		assertEquals("Balance Left : 0", box.getText().toString());
		assertFalse(box.isEnabled());
	}

	@Test
	public void incompleteFormShowsItsChecksAndRefusedPostFails() {
		ActivityController<MLSListingCommerical> c = PostListingSteps.openForm("agent1", R.id.btnCommerical, FORM);
		MLSListingCommerical f = c.get();
		PostListingSteps.check(f, "Please enter Asking Price");
		// A price of 0 passes this form's check, and only the service refuses it at the end.
		PostListingSteps.type(f, R.id.txtPrice, "0");
		PostListingSteps.check(f, "Please enter Street");
		PostListingSteps.keyword(c, R.id.btnStreet, "ORCHARD BOULEVARD");
		PostListingSteps.check(f, "Please select Type");
		PostListingSteps.pick(f, R.id.LayoutType, 2);
		PostListingSteps.check(f, "Please select Tenure");
		PostListingSteps.pick(f, R.id.LayoutTenure, 2);
		// Counting before the save shows that the refused post left the service's listings
		// unchanged.
		int before = service.listings.size();
		PostListingSteps.save(f, "Post Commerical Listing fail"); // a price of 0 is refused
		assertEquals(before, service.listings.size());
	}
}
