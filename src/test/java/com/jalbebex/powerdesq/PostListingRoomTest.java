/*
 * Tests the room-for-rent form the same way: it is opened for an agent, filled through
 * PostListingSteps, saved with the expected toast and read back from the test service. The full
 * post also goes through the country picker, the amenities dialog and a deleted photo. Other tests
 * cover the form's checks, a balance of power leads that one post spends, and a save that fails
 * when the service address reaches nothing.
 */
package com.jalbebex.powerdesq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.ListView;

import java.net.ServerSocket;
import java.util.Map;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Job 9 for the room-for-rent form. */
public class PostListingRoomTest extends AppTestBase {
	private static final Class<MLSListingRoom> FORM = MLSListingRoom.class;

	@Test
	public void roomIsPostedWithItsPhotos() throws Exception {
		ActivityController<MLSListingRoom> c = PostListingSteps.openForm("agent1", R.id.btnRoom, FORM);
		MLSListingRoom f = c.get();
		// agent1 has no power leads set, so that section stays hidden;
		// powerLeadsBalanceShowsAndIsSpent covers the other case.
		assertEquals(View.GONE, f.findViewById(R.id.LayoutPowerLeads).getVisibility());
		PostListingSteps.type(f, R.id.txtPrice, "800");
		PostListingSteps.pick(f, R.id.LayoutLevel, "MID");
		PostListingSteps.type(f, R.id.txtUnitNo, "05-12");
		f.findViewById(R.id.layoutCountry).performClick();
		CountryChoiceList countries = PostListingSteps.child(c, CountryChoiceList.class);
		ListView lv = countries.findViewById(R.id.list_view);
		// The country picker is a child activity that starts with 8 countries, and the typed
		// filter narrows it to one.
		assertEquals(8, lv.getCount());
		PostListingSteps.type(countries, R.id.inputSearch, "mal");
		// The filter applies on the looper, so the test waits for the count instead of reading it
		// at once.
		idleUntil("country filter", () -> lv.getCount() == 1);
		shadowOf(lv).performItemClick(0);
		// Going back from the picker hands the chosen country to the form.
		PostListingSteps.back(c, countries);
		assertEquals("Malaysia", text(f, R.id.txtCountry));
		PostListingSteps.keyword(c, R.id.btnStreet, "LORONG 4 TOA PAYOH");
		assertEquals("LORONG 4 TOA PAYOH", text(f, R.id.btnStreet));
		PostListingSteps.type(f, R.id.txtBlock, "88");
		PostListingSteps.pick(f, R.id.LayoutType, "Master Room");
		PostListingSteps.type(f, R.id.txtRoomArea, "120");
		f.findViewById(R.id.LayoutAmenties).performClick();
		// Rows 0 and 4 of the multi-choice list are ticked; after OK they show in list order,
		// joined with a comma.
		shadowOf(latestAlert()).clickOnItem(0);
		shadowOf(latestAlert()).clickOnItem(4);
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("MRT Station,Shops", text(f, R.id.txtAmenties));
		f.findViewById(R.id.chkAttBath).performClick();
		// Seven photos go in; the flag is true for the first six and false for the last.
		for (int n = 0; n < 7; n++)
			PostListingSteps.addPhoto(c, n < 6);
		Gallery gallery = f.findViewById(R.id.Propertyimagegallery);
		assertEquals(7, gallery.getCount());
		// Opening the seventh photo shows its one-based place, "7 of 7". Deleting it after the
		// confirmation leaves six photos in the gallery.
		gallery.performItemClick(null, 6, 6);
		Imagezoom_ViewPager viewer = PostListingSteps.child(c, Imagezoom_ViewPager.class);
		assertEquals("7 of 7", text(viewer, R.id.txtnum));
		viewer.findViewById(R.id.btnDelete).performClick();
		PostListingSteps.yes("Remove picture ?");
		PostListingSteps.back(c, viewer);
		assertEquals(6, gallery.getCount());

		Map<String, String> l = PostListingSteps.listing(service, PostListingSteps.save(f, "Successfully Post Room for rent Listing"));
		// Only the attached-bath tick was set, so Wardrobe is empty. The joined fields end in "Yes
		// " and the appended dash shows that empty last field as "Yes -".
		assertEquals("Room Rent Master Room 800 LORONG 4 TOA PAYOH 88 05-12 MID 120 MRT Station,Shops Yes -",
				PostListingSteps.fields(l, "Category", "Status", "Type", "Price", "Street", "Blk", "UnitNo", "flrlvl", "RoomArea",
						"Amenties", "Bathrooms", "Wardrobe") + "-");
		// Only the six photos left after the delete are posted: Img1 to Img6 carry data and Img7
		// stays empty.
		for (int i = 1; i <= 6; i++)
			assertTrue("Img" + i, l.get("Img" + i).startsWith("/9j/"));
		assertEquals("", l.get("Img7"));
	}

	@Test
	public void pictureWithoutAFilePathIsNotAdded() {
		PostListingSteps.addPhotoWithoutPath(PostListingSteps.openForm("agent1", R.id.btnRoom, FORM));
	}

	@Test
	public void incompleteFormShowsItsChecksAndRefusedPostFails() {
		ActivityController<MLSListingRoom> c = PostListingSteps.openForm("agent1", R.id.btnRoom, FORM);
		MLSListingRoom f = c.get();
		PostListingSteps.check(f, "Please enter Rental Price");
		// Typing a unit number is what clears the floor-level check that follows.
		PostListingSteps.type(f, R.id.txtPrice, "0");
		PostListingSteps.check(f, "Please select Floor Level");
		PostListingSteps.type(f, R.id.txtUnitNo, "03-01");
		PostListingSteps.check(f, "Please enter Street");
		PostListingSteps.keyword(c, R.id.btnStreet, "BISHAN ST 11");
		PostListingSteps.check(f, "Please select Type");
		PostListingSteps.pick(f, R.id.LayoutType, "Common Room");
		int before = service.listings.size();
		PostListingSteps.save(f, "Post Room for rent Listing fail"); // a price of 0 is refused
		assertEquals(before, service.listings.size());
	}

	@Test
	public void powerLeadsBalanceShowsAndIsSpent() {
		// Giving agent2 one power lead makes the form show the section with that balance and an
		// enabled tick.
		service.posting.setPowerLeads("agent2", 1);
		ActivityController<MLSListingRoom> c = PostListingSteps.openForm("agent2", R.id.btnRoom, FORM);
		MLSListingRoom f = c.get();
		CheckBox box = f.findViewById(R.id.chkPLeads);
		assertEquals(View.VISIBLE, f.findViewById(R.id.LayoutPowerLeads).getVisibility());
		assertEquals("Balance Left : 1", box.getText().toString());
		assertTrue(box.isEnabled());
		box.performClick();
		f.findViewById(R.id.chkBIWar).performClick();
		PostListingSteps.type(f, R.id.txtPrice, "650");
		PostListingSteps.type(f, R.id.txtUnitNo, "02-03");
		PostListingSteps.keyword(c, R.id.btnStreet, "BEDOK NORTH ST 3");
		PostListingSteps.pick(f, R.id.LayoutType, "Common Room");
		Map<String, String> l = PostListingSteps.listing(service, PostListingSteps.save(f, "Successfully Post Room for rent Listing"));
		// Only the built-in wardrobe tick was set, so Bathrooms is empty and Wardrobe is Yes.
		assertEquals("-Yes", l.get("Bathrooms") + "-" + l.get("Wardrobe"));

		f.findViewById(R.id.btnBack).performClick();
		PostListingSteps.yes("Back to menu ?");
		assertTrue(f.isFinishing());
		// The reopened form reads the balance again. The post spent the one lead, so the tick
		// shows 0 and is disabled.
		box = PostListingSteps.form(R.id.btnRoom, FORM).get().findViewById(R.id.chkPLeads);
		assertEquals("Balance Left : 0", box.getText().toString());
		assertFalse(box.isEnabled());
	}

	@Test
	public void postLostOnTheNetworkAfterAPostedOneFails() throws Exception {
		ActivityController<MLSListingRoom> c = PostListingSteps.openForm("agent1", R.id.btnRoom, FORM);
		MLSListingRoom f = c.get();
		PostListingSteps.type(f, R.id.txtPrice, "700");
		PostListingSteps.pick(f, R.id.LayoutLevel, "MID");
		PostListingSteps.type(f, R.id.txtUnitNo, "04-01");
		PostListingSteps.keyword(c, R.id.btnStreet, "BISHAN ST 11");
		PostListingSteps.pick(f, R.id.LayoutType, "Common Room");
		// A first post succeeds, so the failure below comes from the unreachable address and not
		// from the form.
		PostListingSteps.save(f, "Successfully Post Room for rent Listing");
		int closedPort;
		// Port 0 asks the system for a free port. Closing the socket at once leaves a port that
		// nothing listens on, so connections to it are refused.
		try (ServerSocket s = new ServerSocket(0)) {
			closedPort = s.getLocalPort();
		}
		// With this property pointing at the closed port, the second save is expected to end in
		// the failure toast.
		System.setProperty("powerdesq.service.url", "http://127.0.0.1:" + closedPort + "/webservice.asmx");
		try {
			PostListingSteps.save(f, "Post Room for rent Listing fail");
		} finally {
			// The test service address is put back even when the save step throws, so later tests
			// reach the service.
			System.setProperty("powerdesq.service.url", service.url());
		}
	}
}
