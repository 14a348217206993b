/*
 * Posts HDB listings, whose street and block come from lookups tied to the chosen estate and
 * street, and follows one posted listing into the property search. lookUp opens the chooser
 * through PostListingSteps.child, waits for the service's choices, compares them as a list string
 * and picks one by its text before handing the result back. The search goes on from the
 * ServiceOption screen that openForm stored and expects the new key in the results and in the
 * detail tabs.
 */
package com.jalbebex.powerdesq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Job 9 for the HDB form; the posted listing is then found by the property search. */
public class PostListingHDBTest extends AppTestBase {
	private static final Class<MLSListingHDB> FORM = MLSListingHDB.class;

	/** Opens the street or block chooser, checks the service's choices it lists, and picks one. */
	private static void lookUp(ActivityController<MLSListingHDB> c, int id, String choices, String pick) {
		c.get().findViewById(id).performClick();
		CaveatChoiceList list = PostListingSteps.child(c, CaveatChoiceList.class);
		ListView lv = list.findViewById(R.id.lvCaveatLocation);
		// The choices arrive asynchronously, so the wait is for a first row; all rows are then
		// read into a list whose toString, such as [330, 331], is compared with the expected
		// choices.
		idleUntil("lookup", () -> lv.getCount() > 0);
		List<Object> items = new ArrayList<>();
		for (int i = 0; i < lv.getCount(); i++)
			items.add(lv.getItemAtPosition(i));
		assertEquals(choices, items.toString());
		// indexOf finds the position of the wanted text, so 331 is clicked at position 1.
		shadowOf(lv).performItemClick(items.indexOf(pick));
		list.findViewById(R.id.btnDone).performClick();
		PostListingSteps.back(c, list);
	}

	@Test
	public void hdbIsPostedAndFoundByTheSearch() throws Exception {
		ActivityController<MLSListingHDB> c = PostListingSteps.openForm("agent1", R.id.btnHDB, FORM);
		MLSListingHDB f = c.get();
		// Picking Rent relabels the price row, and picking Sale again brings back the asking price
		// used below.
		PostListingSteps.pick(f, R.id.btnTType, "Rent");
		assertEquals("Rental Price* (SGD)", text(f, R.id.lblPrice));
		PostListingSteps.pick(f, R.id.btnTType, "Sale");
		PostListingSteps.type(f, R.id.txtPrice, "560000");
		PostListingSteps.type(f, R.id.txtVPrice, "550000"); // kept through the street, block and photo screens below
		PostListingSteps.pick(f, R.id.LayoutLevel, "HIGH");
		PostListingSteps.pick(f, R.id.btnEstate, "ANG MO KIO");
		lookUp(c, R.id.btnStreet, "[ANG MO KIO AVE 1, ANG MO KIO AVE 3, ANG MO KIO AVE 10]", "ANG MO KIO AVE 1");
		assertEquals("ANG MO KIO AVE 1", text(f, R.id.btnStreet));
		// The block chooser lists the blocks of the street just chosen.
		lookUp(c, R.id.LayoutBlock, "[330, 331]", "331");
		assertEquals("331", text(f, R.id.txtBlock));
		PostListingSteps.pick(f, R.id.LayoutType, "4-A");
		PostListingSteps.type(f, R.id.txtNoOfRoom, "3");
		PostListingSteps.addPhoto(c, true);
		assertEquals(1, ((Gallery) f.findViewById(R.id.Propertyimagegallery)).getCount());
		String key = PostListingSteps.save(f, "Successfully Post HDB Listing");
		Map<String, String> l = PostListingSteps.listing(service, key);
		// The asking and valuation prices are posted as Price and PriceVal, and the type text 4-A
		// is posted as picked.
		assertEquals("HDB Sale 4-A 560000 550000 ANG MO KIO ANG MO KIO AVE 1 331 HIGH 3", PostListingSteps.fields(l, "Category", "Status",
				"Type", "Price", "PriceVal", "Estate", "Street", "Blk", "flrlvl", "NoOfBedRooms"));
		assertTrue(l.get("Img1").startsWith("/9j/"));

		// From the options screen kept by openForm, an HDB search in ANG MO KIO with a minimum
		// price of 500000 must find exactly the listing just posted.
		PostListingSteps.options.findViewById(R.id.btnMLS).performClick();
		MainMenu mm = nextActivity(MainMenu.class);
		mm.findViewById(R.id.rdoHDB).performClick();
		PropertySearchTest.choose("ANG MO KIO");
		((EditText) mm.findViewById(R.id.txtMinPrice)).setText("500000");
		mm.findViewById(R.id.btnFind).performClick();
		PropertyList pl = nextActivity(PropertyList.class);
		assertEquals("1 Listing found.", text(pl, R.id.txt_NoOfResults));
		ListView rows = pl.findViewById(R.id.property_list);
		assertEquals(key, ((PropertyListing_Object) rows.getItemAtPosition(0)).getID());
		rows.performItemClick(null, 0, 0);
		PropertyListDetail detail = nextActivity(PropertyListDetail.class);
		PropertyListDetail_Info info = PropertySearchTest.tab(detail, "tab1");
		// The detail tab shows prices with thousands separators, S$ 560,000 | SALE, and puts the
		// valuation on its own line.
		assertShows(info.getWindow().getDecorView(), "Ref. No. " + key);
		assertShows(info.getWindow().getDecorView(), "S$ 560,000 | SALE");
		assertShows(info.getWindow().getDecorView(), "Valuation Price :\nS$ 550,000");
		PropertyListDetail_Picture pic = PropertySearchTest.tab(detail, "tab2");
		assertEquals(1, ((Gallery) pic.findViewById(R.id.Propertyimagegallery)).getCount());
	}

	@Test
	public void keepsValuationPriceOnTypePickAndPickedContactAndTicksThroughPhotos() throws Exception {
		ActivityController<MLSListingHDB> c = PostListingSteps.openForm("agent1", R.id.btnHDB, FORM);
		MLSListingHDB f = c.get();
		PostListingSteps.type(f, R.id.txtVPrice, "400000");
		PostListingSteps.pick(f, R.id.btnTType, "Rent");
		assertEquals("", text(f, R.id.txtVPrice)); // the hidden row is cleared
		PostListingSteps.pick(f, R.id.btnTType, "Sale");
		PostListingSteps.type(f, R.id.txtPrice, "480000");
		// This valuation must outlive the second pick of Sale below, because only a switch to Rent
		// clears it.
		PostListingSteps.type(f, R.id.txtVPrice, "470000");
		PostListingSteps.pick(f, R.id.btnTType, "Sale"); // picked again
		PostListingSteps.pick(f, R.id.LayoutContactNo, "81234567");
		// chknp starts ticked, so this click unticks it, while co-broke is left ticked; both
		// states must survive the lookup and photo screens.
		f.findViewById(R.id.chknp).performClick();
		f.findViewById(R.id.chkMoreOption).performClick();
		f.findViewById(R.id.LayoutAmenties).performClick();
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // nothing ticked
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("None", text(f, R.id.txtAmenties));
		PostListingSteps.type(f, R.id.txtUnitNo, "09-11");
		PostListingSteps.pick(f, R.id.btnEstate, "TAMPINES");
		lookUp(c, R.id.btnStreet, "[TAMPINES ST 21, TAMPINES AVE 4]", "TAMPINES AVE 4");
		lookUp(c, R.id.LayoutBlock, "[840]", "840");
		PostListingSteps.type(f, R.id.txtNoOfRoom, "4");
		PostListingSteps.pick(f, R.id.LayoutType, "5-I");
		// The pathless pick adds nothing, so the gallery photo is the only one.
		PostListingSteps.addPhotoWithoutPath(c);
		PostListingSteps.addPhoto(c, false);
		assertTrue(((CheckBox) f.findViewById(R.id.chkcobroke)).isChecked());
		assertFalse(((CheckBox) f.findViewById(R.id.chknp)).isChecked());
		Map<String, String> l = PostListingSteps.listing(service, PostListingSteps.save(f, "Successfully Post HDB Listing"));
		assertEquals("Sale 480000 470000 81234567", PostListingSteps.fields(l, "Status", "Price", "PriceVal", "phno"));
	}

	@Test
	public void incompleteFormShowsItsChecksAndRefusedPostFails() {
		ActivityController<MLSListingHDB> c = PostListingSteps.openForm("agent1", R.id.btnHDB, FORM);
		MLSListingHDB f = c.get();
		// Each message is met in turn to reach the next, so this order is the HDB form's order of
		// checks.
		PostListingSteps.check(f, "Please enter Asking Price");
		PostListingSteps.type(f, R.id.txtPrice, "0");
		PostListingSteps.check(f, "Please select Floor Level");
		// Entering a unit number is enough to pass the floor-level check here.
		PostListingSteps.type(f, R.id.txtUnitNo, "07-21");
		PostListingSteps.check(f, "Please select Estate");
		// The street chooser will not open before an estate is picked, and the block chooser will
		// not open before a street is chosen; each shows the same message as Upload.
		f.findViewById(R.id.btnStreet).performClick();
		assertEquals("Please select Estate", alertMessage());
		PostListingSteps.pick(f, R.id.btnEstate, "TAMPINES");
		PostListingSteps.check(f, "Please enter Street");
		f.findViewById(R.id.LayoutBlock).performClick();
		assertEquals("Please enter Street", alertMessage());
		lookUp(c, R.id.btnStreet, "[TAMPINES ST 21, TAMPINES AVE 4]", "TAMPINES AVE 4");
		PostListingSteps.check(f, "Please enter Block");
		lookUp(c, R.id.LayoutBlock, "[840]", "840");
		PostListingSteps.check(f, "Please select Type");
		PostListingSteps.pick(f, R.id.LayoutType, "5-I");
		PostListingSteps.check(f, "Please select No. of Rooms");
		PostListingSteps.type(f, R.id.txtNoOfRoom, "4");
		f.findViewById(R.id.chkMoreOption).performClick();
		f.findViewById(R.id.LayoutAmenties).performClick();
		// Confirming with nothing ticked sets amenities to None, which is read here without idling
		// the looper.
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("None", text(f, R.id.txtAmenties));
		// Counting before the save shows that the refused post stored nothing.
		int before = service.listings.size();
		PostListingSteps.save(f, "Post HDB Listing fail"); // a price of 0 is refused
		assertEquals(before, service.listings.size());
	}
}
