package com.jalbebex.powerdesq;

import static com.jalbebex.powerdesq.PostListingRoomTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Job 9 for the HDB form. */
public class PostListingHDBTest extends AppTestBase {

	/** Opens the street or block chooser, checks the service's choices it lists, and picks one. */
	private static void lookUp(Activity form, int id, String choices, String pick) {
		click(form, id);
		child(form, CaveatChoiceList.class, c -> {
			AdapterView<?> lv = c.findViewById(R.id.lvCaveatLocation);
			idleUntil("lookup", () -> lv.getCount() > 0);
			List<Object> items = new ArrayList<>();
			for (int i = 0; i < lv.getCount(); i++)
				items.add(lv.getItemAtPosition(i));
			assertEquals(choices, items.toString());
			lv.performItemClick(null, items.indexOf(pick), 0);
			c.findViewById(R.id.btnDone).performClick();
		});
	}

	@Test
	public void hdbIsPostedThroughItsForm() throws Exception {
		MLSListingHDB form = openForm(login("agent1", "agent123"), R.id.btnHDB, MLSListingHDB.class);
		choose("Rent");
		assertEquals("Rental Price* (SGD)", text(form, R.id.lblPrice));
		set(form, R.id.txtPrice, "2400");
		click(form, R.id.LayoutLevel);
		choose("HIGH");
		click(form, R.id.btnEstate);
		choose("ANG MO KIO");
		lookUp(form, R.id.btnStreet, "[ANG MO KIO AVE 1, ANG MO KIO AVE 3, ANG MO KIO AVE 10]", "ANG MO KIO AVE 1");
		assertEquals("ANG MO KIO AVE 1", text(form, R.id.btnStreet));
		lookUp(form, R.id.LayoutBlock, "[330, 331]", "331");
		assertEquals("331", text(form, R.id.txtBlock));
		click(form, R.id.LayoutType);
		choose("4-A");
		set(form, R.id.txtNoOfRoom, "3");
		addPhoto(form, true);
		assertEquals(1, photos(form));

		save(form, "Successfully Post HDB Listing");
		Map<String, String> l = posted();
		assertEquals("HDB Rent 4-A 2400 ANG MO KIO ANG MO KIO AVE 1 331 HIGH 3",
				String.join(" ", l.get("Category"), l.get("Status"), l.get("Type"), l.get("Price"), l.get("Estate"), l.get("Street"),
						l.get("Blk"), l.get("flrlvl"), l.get("NoOfBedRooms")));
		assertFalse(l.get("Img1").isEmpty());
	}

	@Test
	public void incompleteFormShowsItsChecksAndRefusedPostFails() {
		MLSListingHDB form = openForm(login("agent1", "agent123"), R.id.btnHDB, MLSListingHDB.class);
		latestAlert().dismiss();
		String[] expect = { "Please enter Asking Price", "Please select Floor Level", "Please select Estate", "Please enter Street",
				"Please enter Block", "Please select Type", "Please select No. of Rooms" };
		Runnable[] fill = { () -> set(form, R.id.txtPrice, "0"), () -> set(form, R.id.txtUnitNo, "07-21"), () -> {
			click(form, R.id.btnStreet);
			assertEquals("Please select Estate", alertMessage());
			click(form, R.id.btnEstate);
			choose("TAMPINES");
		}, () -> {
			click(form, R.id.LayoutBlock);
			assertEquals("Please enter Street", alertMessage());
			lookUp(form, R.id.btnStreet, "[TAMPINES ST 21, TAMPINES AVE 4]", "TAMPINES AVE 4");
		}, () -> lookUp(form, R.id.LayoutBlock, "[840]", "840"), () -> {
			click(form, R.id.LayoutType);
			choose("5-I");
		}, () -> set(form, R.id.txtNoOfRoom, "4") };
		for (int i = 0; i < expect.length; i++) {
			click(form, R.id.btnSaveButt);
			assertEquals(expect[i], alertMessage());
			fill[i].run();
		}
		click(form, R.id.chkMoreOption);
		click(form, R.id.LayoutAmenties);
		button(AlertDialog.BUTTON_POSITIVE);
		assertEquals("None", text(form, R.id.txtAmenties));
		int before = service.listings.size();
		save(form, "Post HDB Listing fail");
		assertEquals(before, service.listings.size());
	}
}
