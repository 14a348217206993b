/*
 * Shows the full details of one property listing on a single screen and offers call, text message
 * and email actions for its agent. onCreate binds every view to a static field, sets fonts and
 * fixed label texts, and then calls FillData. FillData reads the chosen listing from
 * DownloadxmlfromWebService.lstProperty by the stored index, and the extra detail record from
 * lstPropertyDetail_Info. It copies non-empty values into the text views and removes the table row
 * or view of each value that is empty. Click listeners then let the user expand the shortened
 * remark and description, or start the dialer, messaging or email apps using the number and
 * address shown on screen.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.kobjects.base64.Base64;

/**
 * The two tables start with a row for every possible field, and FillData deletes rows rather than
 * hiding them. A removed row is gone for the life of this screen, so the screen is only filled
 * once, in onCreate.
 */
public class PropertyListDetail_Info extends Activity {
	DownloadxmlfromWebService ws;
	/**
	 * The summary record of the listing the user picked, taken from the shared listing list by
	 * index. It supplies the address, agent, price and basic property fields.
	 */
	PropertyListing_Object CurrentSelectedProperty;
	/**
	 * The first detail record downloaded for the selected listing. It supplies the email, postal
	 * code, dates, remark, description, the feature fields and the agent picture.
	 */
	PropertyListingDetail_Object CurrentPropertyDetail;
	/**
	 * A temporary holder for the parent of a view that is not a table row (address, postal code or
	 * one of the action icons), so that the view can be removed from its parent.
	 */
	ViewGroup parent1;

	/**
	 * Value views for each field. They are static and are rebound by findViewById every time
	 * onCreate runs, so they always point at the views of the newest screen.
	 */
	static TextView txtAgent, txtContactNo, txtContactEmail, txtCEA,
			txtPriceAndStatus, txtAddress, txtPostCode, txtRefno, txtType,
			txtBedRooms, txtFlrArea, txtFlrlvL, txtRoomArea, txtLandArea,
			txtPSF, txtStorey, txtTenure, txtAva, txtPostedDate, txtValidity,
			txtPriceVal, txtRemarks, txtAmenties, txtFacing, txtFacilities,
			txtDescription,txtFeature;
	/**
	 * Caption views shown to the left of the values. FillLabel gives them fixed text, which
	 * FillData may later replace.
	 */
	static TextView lblAgent, lblContactNo, lblContactEmail, lblCEA, lblType,
			lblBedRooms, lblFlrLvl, lblFlrArea, lblRoomArea, lblLandArea,
			lblPSF, lblStorey, lblTenure, lblAva, lblPostedDate, lblValidity,
			lblPriceVal, lblRemarks, lblAmenties, lblFacing, lblFacilities,
			lblDescription;

	static TextView txtAirCon, txtBalcony, txtBathrooms, txtKitchen, txtStudy,
			txtWardrobe, txtOrientation, txtTradeRestriction, txtRenovations,
			txtStructColumns, txtFlrBedRooms, txtLiftlevel, txtLocation,
			txtUpgrading, txtFurnishing, txtGazebo, txtJacuzzi, txtBasement,
			txtPond, txtStore, txtSwimmingPool, txtTennisCount, txtHallDining;
	static TextView lblAirCon, lblBalcony, lblBathrooms, lblKitchen, lblStudy,
			lblWardrobe, lblOrientation, lblTradeRestriction, lblRenovations,
			lblStructColumns, lblFlrBedRooms, lblLiftlevel, lblLocation,
			lblUpgrading, lblFurnishing, lblGazebo, lblJacuzzi, lblBasement,
			lblPond, lblStore, lblSwimmingPool, lblTennisCount, lblHallDining;

	/**
	 * The agent picture and the three action icons. FillData removes the call and message icons
	 * when there is no contact number, and the email icon when there is no email.
	 */
	static ImageView AgentPic, imgcall, imgemail, imgmessage;
	/**
	 * Holds the bitmap decoded from the detail record's Base64 picture string, when that branch
	 * runs.
	 */
	static Bitmap AgentPhoto = null;
	/**
	 * Holds the built-in drawable used instead of a downloaded picture: either the media image or
	 * the default agent image.
	 */
	static Drawable image = null;

	/**
	 * Both flags start as true, meaning the shortened text is shown. Each screen starts with its
	 * own flags, as it starts with the shortened texts.
	 */
	boolean HideRemark = true, HideDescription = true;
	/**
	 * The untruncated remark and description, saved by FillData. The tap listeners switch between
	 * these and their shortened form made by HideString.
	 */
	static String OrigianlRemark = "", OrigianlDescription = "";

	/**
	 * Rows are removed from these two tables directly with removeView, so each row field must be a
	 * direct child of its table.
	 */
	static TableLayout tableAgent, tableProperty;
	static TableRow rowAgent1, rowAgent2, rowAgent3, rowAgent4;
	static TableRow rowPropertyType, rowPropertyBedR, rowPropertyFlrlvl,
			rowPropertyFlrA, rowPropertyRoomA, rowPropertyLandA, rowPropertyPSF,
			rowPropertyStorey, rowPropertyTenure, rowPropertyRoomAva,
			rowPropertyPostDate, rowPropertyValid, rowPropertyValPrice,
			rowPropertyRemark, rowPropertyAmenties, rowPropertyFacing,
			rowPropertyFacilities, rowPropertyDescription;

	static TableRow rowPropertyAirCon, rowPropertyBalcony, rowPropertyBathrooms,
			rowPropertyKitchen, rowPropertyStudy, rowPropertyWardrobe,
			rowPropertyOrientation, rowPropertyTrade, rowPropertyReno,
			rowPropertySC, rowPropertyBRFlr, rowPropertyLiftlvl,
			rowPropertyLocation, rowPropertyUpGrade, rowPropertyFurnishing,
			rowPropertyGazebo, rowPropertyJacuzzi, rowPropertyBasement,
			rowPropertyPond, rowPropertyStore, rowPropertySW, rowPropertyTC,
			rowPropertyHD;

	/**
	 * The steps must run in this order. setContentView comes before any findViewById, or every
	 * lookup returns null. FillLabel comes before FillData, because FillData overwrites some
	 * labels ("Source :", "Features :"). SetTextSizeAccordingToAPI comes last, so that its sizes
	 * replace the 20sp price size that FillData sets.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All view ids below are looked up in this layout. An id that is not found gives a null
		// field, and FillData would then fail when it uses it.
		setContentView(R.layout.activity_property_list_detail__info);
		// Bind controls to the declared fields
		AgentPic = (ImageView) findViewById(R.id.imgAgent);
		imgcall = (ImageView) findViewById(R.id.imgCall);
		imgmessage = (ImageView) findViewById(R.id.imgMessage);
		imgemail = (ImageView) findViewById(R.id.imgEmail);

		// TableLayout For Agent
		tableAgent = (TableLayout) findViewById(R.id.tblAgent);
		// Bind TableRows to the declared fields
		rowAgent1 = (TableRow) findViewById(R.id.tableRow1);
		rowAgent2 = (TableRow) findViewById(R.id.tableRow2);
		rowAgent3 = (TableRow) findViewById(R.id.tableRow3);
		// rowAgent4 is bound to the tableRow5 id. It is the row FillData removes when the
		// registration number is empty.
		rowAgent4 = (TableRow) findViewById(R.id.tableRow5);

		// TableLayout For Property
		tableProperty = (TableLayout) findViewById(R.id.tblProperty);

		// Bind TableRows to the declared fields
		rowPropertyType = (TableRow) findViewById(R.id.tableRow4001);
		rowPropertyBedR = (TableRow) findViewById(R.id.tableRow4002);
		rowPropertyFlrlvl = (TableRow) findViewById(R.id.tableRow4003);
		rowPropertyFlrA = (TableRow) findViewById(R.id.tableRow4004);
		rowPropertyRoomA = (TableRow) findViewById(R.id.tableRow4005);
		rowPropertyLandA = (TableRow) findViewById(R.id.tableRow4006);
		rowPropertyPSF = (TableRow) findViewById(R.id.tableRowpsf);
		rowPropertyStorey = (TableRow) findViewById(R.id.tableRow4007);
		rowPropertyTenure = (TableRow) findViewById(R.id.tableRow4008);
		rowPropertyRoomAva = (TableRow) findViewById(R.id.tableRow4009);
		rowPropertyPostDate = (TableRow) findViewById(R.id.tableRow40010);
		rowPropertyValid = (TableRow) findViewById(R.id.tableRow40011);
		rowPropertyValPrice = (TableRow) findViewById(R.id.tableRow40012);
		rowPropertyRemark = (TableRow) findViewById(R.id.tableRow40013);
		rowPropertyAmenties = (TableRow) findViewById(R.id.tableRow40014);
		rowPropertyFacing = (TableRow) findViewById(R.id.tableRow40015);
		rowPropertyFacilities = (TableRow) findViewById(R.id.tableRow40016);
		rowPropertyDescription = (TableRow) findViewById(R.id.tableRow40017);
		rowPropertyAirCon = (TableRow) findViewById(R.id.tableRow40018);
		rowPropertyBalcony = (TableRow) findViewById(R.id.tableRow40019);
		rowPropertyBathrooms = (TableRow) findViewById(R.id.tableRow40020);
		rowPropertyKitchen = (TableRow) findViewById(R.id.tableRow40021);
		rowPropertyStudy = (TableRow) findViewById(R.id.tableRow40022);
		rowPropertyWardrobe = (TableRow) findViewById(R.id.tableRow40023);
		rowPropertyOrientation = (TableRow) findViewById(R.id.tableRow40024);
		rowPropertyTrade = (TableRow) findViewById(R.id.tableRow40025);
		rowPropertyReno = (TableRow) findViewById(R.id.tableRow40026);
		rowPropertySC = (TableRow) findViewById(R.id.tableRow40027);
		rowPropertyBRFlr = (TableRow) findViewById(R.id.tableRow40028);
		rowPropertyLiftlvl = (TableRow) findViewById(R.id.tableRow40029);
		rowPropertyLocation = (TableRow) findViewById(R.id.tableRow40030);
		rowPropertyUpGrade = (TableRow) findViewById(R.id.tableRow40031);
		rowPropertyFurnishing = (TableRow) findViewById(R.id.tableRow40032);
		rowPropertyGazebo = (TableRow) findViewById(R.id.tableRow40033);
		rowPropertyJacuzzi = (TableRow) findViewById(R.id.tableRow40034);
		rowPropertyBasement = (TableRow) findViewById(R.id.tableRow40035);
		rowPropertyPond = (TableRow) findViewById(R.id.tableRow40036);
		rowPropertyStore = (TableRow) findViewById(R.id.tableRow40037);
		rowPropertySW = (TableRow) findViewById(R.id.tableRow40038);
		rowPropertyTC = (TableRow) findViewById(R.id.tableRow40039);
		rowPropertyHD = (TableRow) findViewById(R.id.tableRow40040);
		// Create Instance For DownloadxmlfromWebService
		ws = new DownloadxmlfromWebService();
		//Set Font Family
		Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Regular.ttf");
		// Values use the bold face and captions use the regular face. Both are loaded from the
		// app's assets once per onCreate.
		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Bold.ttf");
		// Texts
		txtAgent = (TextView) findViewById(R.id.txtAgent);
		txtContactNo = (TextView) findViewById(R.id.txtContact);
		txtContactEmail = (TextView) findViewById(R.id.txtEmail);
		txtCEA = (TextView) findViewById(R.id.txtCEA);
		txtPriceAndStatus = (TextView) findViewById(R.id.txtPrice);
		txtAddress = (TextView) findViewById(R.id.txtAddress);
		txtPostCode = (TextView) findViewById(R.id.txtPostCode);
		txtRefno = (TextView) findViewById(R.id.txtRefno);
		txtType = (TextView) findViewById(R.id.txtType);
		txtBedRooms = (TextView) findViewById(R.id.txtBedRooms);
		txtFlrArea = (TextView) findViewById(R.id.txtFlrArea);
		txtFlrlvL = (TextView) findViewById(R.id.txtFlrlvl);
		txtRoomArea = (TextView) findViewById(R.id.txtRoomArea);
		txtLandArea = (TextView) findViewById(R.id.txtLandArea);
		txtPSF = (TextView) findViewById(R.id.txtpsf);
		txtStorey = (TextView) findViewById(R.id.txtStorey);
		txtTenure = (TextView) findViewById(R.id.txtTenure);
		txtAva = (TextView) findViewById(R.id.txtAva);
		txtPostedDate = (TextView) findViewById(R.id.txtPDate);
		txtValidity = (TextView) findViewById(R.id.txtValDate);
		txtPriceVal = (TextView) findViewById(R.id.txtValPrice);
		txtRemarks = (TextView) findViewById(R.id.txtRemark);
		txtAmenties = (TextView) findViewById(R.id.txtAmenties);
		txtFacing = (TextView) findViewById(R.id.txtFacing);
		txtFacilities = (TextView) findViewById(R.id.txtFacilities);
		txtDescription = (TextView) findViewById(R.id.txtDescription);
		txtFeature=(TextView)findViewById(R.id.txtFeatures);
		txtAirCon = (TextView) findViewById(R.id.txtAirCon);
		txtBalcony = (TextView) findViewById(R.id.txtBalcony);
		txtBathrooms = (TextView) findViewById(R.id.txtBR);
		txtKitchen = (TextView) findViewById(R.id.txtKitchen);
		txtStudy = (TextView) findViewById(R.id.txtStudy);
		txtWardrobe = (TextView) findViewById(R.id.txtWardrobe);
		txtOrientation = (TextView) findViewById(R.id.txtOrientation);
		txtTradeRestriction = (TextView) findViewById(R.id.txtTradeR);
		txtRenovations = (TextView) findViewById(R.id.txtReno);
		txtStructColumns = (TextView) findViewById(R.id.txtStruct);
		txtFlrBedRooms = (TextView) findViewById(R.id.txtFlrBD);
		txtLiftlevel = (TextView) findViewById(R.id.txtLifeLvl);
		txtLocation = (TextView) findViewById(R.id.txtLocation);
		txtUpgrading = (TextView) findViewById(R.id.txtUpgrade);
		txtFurnishing = (TextView) findViewById(R.id.txtFurnishing);
		txtGazebo = (TextView) findViewById(R.id.txtGazebo);
		txtJacuzzi = (TextView) findViewById(R.id.txtJac);
		txtBasement = (TextView) findViewById(R.id.txtBase);
		txtPond = (TextView) findViewById(R.id.txtPond);
		txtStore = (TextView) findViewById(R.id.txtStore);
		txtSwimmingPool = (TextView) findViewById(R.id.txtSP);
		txtTennisCount = (TextView) findViewById(R.id.txtTC);
		txtHallDining = (TextView) findViewById(R.id.txtHallD);
		//TYPES
		txtAgent.setTypeface(typeFaceBold);txtAgent.setTextSize(16);
		// Every value view gets the bold face. Only the agent name also gets a larger size, 16sp,
		// which is set beside its typeface.
		txtContactNo.setTypeface(typeFaceBold);
		txtContactEmail.setTypeface(typeFaceBold);
		txtCEA.setTypeface(typeFaceBold);
		txtPriceAndStatus.setTypeface(typeFaceBold);
		txtAddress.setTypeface(typeFaceBold);
		txtPostCode.setTypeface(typeFaceBold);
		txtRefno.setTypeface(typeFaceBold);
		txtType.setTypeface(typeFaceBold);
		txtBedRooms.setTypeface(typeFaceBold);
		txtFlrArea.setTypeface(typeFaceBold);
		txtFlrlvL.setTypeface(typeFaceBold);
		txtRoomArea.setTypeface(typeFaceBold);
		txtLandArea.setTypeface(typeFaceBold);
		txtPSF.setTypeface(typeFaceBold);
		txtStorey.setTypeface(typeFaceBold);
		txtTenure.setTypeface(typeFaceBold);
		txtAva.setTypeface(typeFaceBold);
		txtPostedDate.setTypeface(typeFaceBold);
		txtValidity.setTypeface(typeFaceBold);
		txtPriceVal.setTypeface(typeFaceBold);
		txtRemarks.setTypeface(typeFaceBold);
		txtAmenties.setTypeface(typeFaceBold);
		txtFacing.setTypeface(typeFaceBold);
		txtFacilities.setTypeface(typeFaceBold);
		txtDescription.setTypeface(typeFaceBold);
		txtFeature.setTypeface(typeFaceBold);
		txtAirCon.setTypeface(typeFaceBold);
		txtBalcony.setTypeface(typeFaceBold);
		txtBathrooms.setTypeface(typeFaceBold);
		txtKitchen.setTypeface(typeFaceBold);
		txtStudy.setTypeface(typeFaceBold);
		txtWardrobe.setTypeface(typeFaceBold);
		txtOrientation.setTypeface(typeFaceBold);
		txtTradeRestriction.setTypeface(typeFaceBold);
		txtRenovations.setTypeface(typeFaceBold);
		txtStructColumns.setTypeface(typeFaceBold);
		txtFlrBedRooms.setTypeface(typeFaceBold);
		txtLiftlevel.setTypeface(typeFaceBold);
		txtLocation.setTypeface(typeFaceBold);
		txtUpgrading.setTypeface(typeFaceBold);
		txtFurnishing.setTypeface(typeFaceBold);
		txtGazebo.setTypeface(typeFaceBold);
		txtJacuzzi.setTypeface(typeFaceBold);
		txtBasement.setTypeface(typeFaceBold);
		txtPond.setTypeface(typeFaceBold);
		txtStore.setTypeface(typeFaceBold);
		txtSwimmingPool.setTypeface(typeFaceBold);
		txtTennisCount.setTypeface(typeFaceBold);
		txtHallDining.setTypeface(typeFaceBold);
		
		//Labels
		lblAgent = (TextView) findViewById(R.id.lblAgent);
		// Captions are looked up here, after the value views, and all of them get the regular face
		// below.
		lblContactNo = (TextView) findViewById(R.id.lblContact);
		lblContactEmail = (TextView) findViewById(R.id.lblEmail);
		lblCEA = (TextView) findViewById(R.id.lblCEA);
		AgentPic = (ImageView) findViewById(R.id.imgAgent);
		lblType = (TextView) findViewById(R.id.lblType);
		lblBedRooms = (TextView) findViewById(R.id.lblBed);
		lblFlrLvl = (TextView) findViewById(R.id.lblFlrlvl);
		lblFlrArea = (TextView) findViewById(R.id.lblFlrArea);
		lblRoomArea = (TextView) findViewById(R.id.lblRoomArea);
		lblLandArea = (TextView) findViewById(R.id.lblLandArea);
		lblPSF = (TextView) findViewById(R.id.lblPsf);
		lblStorey = (TextView) findViewById(R.id.lblStorey);
		lblTenure = (TextView) findViewById(R.id.lblTenure);
		lblAva = (TextView) findViewById(R.id.lblAva);
		lblPostedDate = (TextView) findViewById(R.id.lblPDate);
		lblValidity = (TextView) findViewById(R.id.lblValDate);
		lblPriceVal = (TextView) findViewById(R.id.lblValPrice);
		lblRemarks = (TextView) findViewById(R.id.lblRemark);
		lblAmenties = (TextView) findViewById(R.id.lblAmenties);
		lblFacing = (TextView) findViewById(R.id.lblFacing);
		lblFacilities = (TextView) findViewById(R.id.lblFacilities);
		lblDescription = (TextView) findViewById(R.id.lblDescription);

		lblAirCon = (TextView) findViewById(R.id.lblAirCon);
		lblBalcony = (TextView) findViewById(R.id.lblBalcony);
		lblBathrooms = (TextView) findViewById(R.id.lblBR);
		lblKitchen = (TextView) findViewById(R.id.lblKitchen);
		lblStudy = (TextView) findViewById(R.id.lblStudy);
		lblWardrobe = (TextView) findViewById(R.id.lblWardrobe);
		lblOrientation = (TextView) findViewById(R.id.lblOrientation);
		lblTradeRestriction = (TextView) findViewById(R.id.lblTradeR);
		lblRenovations = (TextView) findViewById(R.id.lblReno);
		lblStructColumns = (TextView) findViewById(R.id.lblStruct);
		lblFlrBedRooms = (TextView) findViewById(R.id.lblFlrBD);
		lblLiftlevel = (TextView) findViewById(R.id.lblLifeLvl);
		lblLocation = (TextView) findViewById(R.id.lblLocation);
		lblUpgrading = (TextView) findViewById(R.id.lblUpgrade);
		lblFurnishing = (TextView) findViewById(R.id.lblFurnishing);
		lblGazebo = (TextView) findViewById(R.id.lblGazebo);
		lblJacuzzi = (TextView) findViewById(R.id.lblJac);
		lblBasement = (TextView) findViewById(R.id.lblBase);
		lblPond = (TextView) findViewById(R.id.lblPond);
		lblStore = (TextView) findViewById(R.id.lblStore);
		lblSwimmingPool = (TextView) findViewById(R.id.lblSP);
		lblTennisCount = (TextView) findViewById(R.id.lblTC);
		lblHallDining = (TextView) findViewById(R.id.lblHallD);
		//Types
		lblAgent.setTypeface(typeFaceRegular);
		lblContactNo.setTypeface(typeFaceRegular);
		lblContactEmail.setTypeface(typeFaceRegular);
		lblCEA.setTypeface(typeFaceRegular);
		lblType.setTypeface(typeFaceRegular);
		lblBedRooms.setTypeface(typeFaceRegular);
		lblFlrLvl.setTypeface(typeFaceRegular);
		lblFlrArea.setTypeface(typeFaceRegular);
		lblRoomArea.setTypeface(typeFaceRegular);
		lblLandArea.setTypeface(typeFaceRegular);
		lblPSF.setTypeface(typeFaceRegular);
		lblStorey.setTypeface(typeFaceRegular);
		lblTenure.setTypeface(typeFaceRegular);
		lblAva.setTypeface(typeFaceRegular);
		lblPostedDate.setTypeface(typeFaceRegular);
		lblValidity.setTypeface(typeFaceRegular);
		lblPriceVal.setTypeface(typeFaceRegular);
		lblRemarks.setTypeface(typeFaceRegular);
		lblAmenties.setTypeface(typeFaceRegular);
		lblFacing.setTypeface(typeFaceRegular);
		lblFacilities.setTypeface(typeFaceRegular);
		lblDescription.setTypeface(typeFaceRegular);
		lblAirCon.setTypeface(typeFaceRegular);
		lblBalcony.setTypeface(typeFaceRegular);
		lblBathrooms.setTypeface(typeFaceRegular);
		lblKitchen.setTypeface(typeFaceRegular);
		lblStudy.setTypeface(typeFaceRegular);
		lblWardrobe.setTypeface(typeFaceRegular);
		lblOrientation.setTypeface(typeFaceRegular);
		lblTradeRestriction.setTypeface(typeFaceRegular);
		lblRenovations.setTypeface(typeFaceRegular);
		lblStructColumns.setTypeface(typeFaceRegular);
		lblFlrBedRooms.setTypeface(typeFaceRegular);
		lblLiftlevel.setTypeface(typeFaceRegular);
		lblLocation.setTypeface(typeFaceRegular);
		lblUpgrading.setTypeface(typeFaceRegular);
		lblFurnishing.setTypeface(typeFaceRegular);
		lblGazebo.setTypeface(typeFaceRegular);
		lblJacuzzi.setTypeface(typeFaceRegular);
		lblBasement.setTypeface(typeFaceRegular);
		lblPond.setTypeface(typeFaceRegular);
		lblStore.setTypeface(typeFaceRegular);
		lblSwimmingPool.setTypeface(typeFaceRegular);
		lblTennisCount.setTypeface(typeFaceRegular);
		lblHallDining.setTypeface(typeFaceRegular);
		// Fill Labels
		FillLabel();
		// Fill Controls with Data
		FillData();
		// Set Events To Controls
		SetEventToControl();
		// Runs after FillData so its fixed sizes win. For example, the price text set to 20sp in
		// FillData ends up at 18sp.
		SetTextSizeAccordingToAPI();
	}

	/**
	 * Sets the fixed caption text of every label. Only lblAgent and lblAirCon may be changed
	 * afterwards, by FillData, depending on the data.
	 */
	private void FillLabel() {
		lblAgent.setText("Agent :");
		lblContactNo.setText("Contact No :");
		lblContactEmail.setText("Email :");
		lblCEA.setText("CEA No. ");
		lblType.setText("Type :");
		lblBedRooms.setText("Bed Rooms :");
		lblFlrLvl.setText("Floor Level :");
		lblFlrArea.setText("Floor Area :");
		lblRoomArea.setText("Room Area :");
		lblLandArea.setText("Land Area :");
		lblPSF.setText("PSF $ From :");
		lblStorey.setText("Storey :");
		lblTenure.setText("Tenure :");
		lblAva.setText("Availability :");
		lblPostedDate.setText("Posted Date  :");
		lblValidity.setText("Validity :");
		lblPriceVal.setText("Valuation Price :");
		lblRemarks.setText("Remark :");
		lblAmenties.setText("Amenties :");
		lblFacing.setText("Facing :");
		lblFacilities.setText("Facilities :");
		lblDescription.setText("Description :");

		lblAirCon.setText("Air Con :");
		lblBalcony.setText("Balcony :");
		lblBathrooms.setText("Bath Rooms :");
		lblKitchen.setText("Kitchen :");
		lblStudy.setText("Study :");
		lblWardrobe.setText("Wardrobe :");
		lblOrientation.setText("Orientation :");
		lblTradeRestriction.setText("Trade Resrtiction :");
		lblRenovations.setText("Renovations :");
		lblStructColumns.setText("Struct Columns :");
		lblFlrBedRooms.setText("Bed Rooms Floor :");
		lblLiftlevel.setText("Lift Level :");
		lblLocation.setText("Location :");
		lblUpgrading.setText("Upgrading :");
		lblFurnishing.setText("Furnishing :");
		lblGazebo.setText("Gazebo :");
		lblJacuzzi.setText("Jacuzzi :");
		lblBasement.setText("Basement :");
		lblPond.setText("Pond :");
		lblStore.setText("Store :");
		lblSwimmingPool.setText("Swimming Pool :");
		lblTennisCount.setText("Tennis Count :");
		lblHallDining.setText("Hall Dining :");
	}

	/**
	 * Fills the screen from the shared download results. Each field follows the same pattern: a
	 * non-empty value is written to its text view, and an empty one removes its row.
	 * PropertyHasFeatures records whether any feature field had a value, which decides the
	 * "Features : NONE." placeholder.
	 */
	private void FillData() {
		boolean PropertyHasFeatures = false;
		// Precondition: CurrentSelectedPropertyListingIndex must be a decimal string within the
		// bounds of lstProperty. Otherwise parseInt or get throws, and onCreate fails.
		CurrentSelectedProperty = DownloadxmlfromWebService.lstProperty
				.get(Integer
						.parseInt(DownloadxmlfromWebService.CurrentSelectedPropertyListingIndex));
		txtRefno.setText("Ref. No. " + CurrentSelectedProperty.getID());
		// The address line gets a prefix from the first non-empty of estate, project or building.
		// For example, estate "", project "Park View" and address "12 Main St" give "Park View |
		// 12 Main St".
		if (!CurrentSelectedProperty.getAddress().isEmpty()) {
			String Address = "";
			if (!CurrentSelectedProperty.getEstate().isEmpty()) {
				Address = Address + CurrentSelectedProperty.getEstate() + " | ";
			} else if (!CurrentSelectedProperty.getProejct().isEmpty()) {
				Address = Address + CurrentSelectedProperty.getProejct()
						+ " | ";
			} else if (!CurrentSelectedProperty.getBuilding().isEmpty()) {
				Address = Address + CurrentSelectedProperty.getBuilding()
						+ " | ";
			}
			txtAddress.setText(Address + CurrentSelectedProperty.getAddress());
		} else {
			// With no address, the address text view itself is removed from whatever layout holds
			// it, not a table row.
			parent1 = (ViewGroup) txtAddress.getParent();
			parent1.removeView(txtAddress);
		}
		// Hide/Show Agent Data
		if (!CurrentSelectedProperty.getAgentName().isEmpty()) {
			txtAgent.setText(CurrentSelectedProperty.getAgentName());
		} else {
			tableAgent.removeView(rowAgent1);
		}

		if (!CurrentSelectedProperty.getRegNo().isEmpty()) {
			txtCEA.setText(CurrentSelectedProperty.getRegNo());
		} else {
			tableAgent.removeView(rowAgent4);
		}
		// The call and message icons both act on the displayed contact number, so they are removed
		// together with the contact row when there is no number.
		if (!CurrentSelectedProperty.getContact().isEmpty()) {
			txtContactNo.setText(CurrentSelectedProperty.getContact());
		} else {
			tableAgent.removeView(rowAgent2);
			// Each icon may sit in a different parent, so each parent is looked up again before
			// its icon is removed.
			parent1= (ViewGroup) imgcall.getParent();
			parent1.removeView(imgcall);
			parent1=null;
			parent1= (ViewGroup) imgmessage.getParent();
			parent1.removeView(imgmessage);
		}

		// Show Hide Property Details
		if (!CurrentSelectedProperty.getType().isEmpty()) {
			txtType.setText(CurrentSelectedProperty.getType());
		} else {
			tableProperty.removeView(rowPropertyType);
		}
		if (!CurrentSelectedProperty.getNoOfBedrroms().isEmpty()) {
			txtBedRooms.setText(CurrentSelectedProperty.getNoOfBedrroms());
		} else {
			tableProperty.removeView(rowPropertyBedR);
		}
		if (!CurrentSelectedProperty.getflrlvl().isEmpty()) {
			txtFlrlvL.setText(CurrentSelectedProperty.getflrlvl());
		} else {
			tableProperty.removeView(rowPropertyFlrlvl);
		}
		// For the area and PSF fields, the value "0" counts as missing, the same as empty. For
		// example, "850" is shown as "850 (sqft)", while "0" removes the row.
		if (!CurrentSelectedProperty.getflrArea().isEmpty()
				&& !CurrentSelectedProperty.getflrArea().equals("0")) {
			txtFlrArea.setText(CurrentSelectedProperty.getflrArea() + " (sqft)");
		} else {
			tableProperty.removeView(rowPropertyFlrA);
		}
		if ((!CurrentSelectedProperty.getRoomArea().isEmpty())
				& (!CurrentSelectedProperty.getRoomArea().equals("0"))) {
			txtRoomArea.setText(CurrentSelectedProperty.getRoomArea() + " (sqft)");
		} else {
			tableProperty.removeView(rowPropertyRoomA);
		}
		if (!CurrentSelectedProperty.getlandArea().isEmpty()
				&& !CurrentSelectedProperty.getlandArea().equals("0")) {
			txtLandArea.setText(CurrentSelectedProperty.getlandArea()+" (sqft)");
		} else {
			tableProperty.removeView(rowPropertyLandA);
		}
		if (!CurrentSelectedProperty.getpsf().isEmpty()
				&& !CurrentSelectedProperty.getpsf().equals("0")) {
			txtPSF.setText(CurrentSelectedProperty.getpsf());
		} else {
			tableProperty.removeView(rowPropertyPSF);
		}
		if (!CurrentSelectedProperty.getStorey().isEmpty()) {
			txtStorey.setText(CurrentSelectedProperty.getStorey());
		} else {
			tableProperty.removeView(rowPropertyStorey);
		}
		if (!CurrentSelectedProperty.getTen().isEmpty()) {
			txtTenure.setText(CurrentSelectedProperty.getTen());
		} else {
			tableProperty.removeView(rowPropertyTenure);
		}

		// Hide Show Content of Property Detail
		if (DownloadxmlfromWebService.lstPropertyDetail_Info.size() > 0) {
			// Only the first detail record is used. Everything below that reads
			// CurrentPropertyDetail depends on this assignment having happened.
			CurrentPropertyDetail = DownloadxmlfromWebService.lstPropertyDetail_Info
					.get(0);
		}
		// Fill Data
		// Set Availablity for all property Type
		txtAva.setText("YES");
		// The price is shown with thousands separators, followed by the status in upper case. For
		// example, "1250000" and "for sale" become "S$ 1,250,000 | FOR SALE". With no price, the
		// layout's own text stays.
		if (!CurrentSelectedProperty.getPrice().isEmpty()) {
			txtPriceAndStatus.setText("S$ "
					+ ChangePriceIntoCurrency(CurrentSelectedProperty
							.getPrice()) + " | "
					+ CurrentSelectedProperty.getStatus().toUpperCase());
			// This 20sp size is replaced by 18sp when SetTextSizeAccordingToAPI runs at the end of
			// onCreate.
			txtPriceAndStatus.setTextSize(20);
		}

		// With no email address, the email row and the email icon are removed together, since the
		// icon sends mail to the displayed address.
		if (!CurrentPropertyDetail.getEmail().isEmpty()) {
			txtContactEmail.setText(CurrentPropertyDetail.getEmail());
		} else {
			tableAgent.removeView(rowAgent3);
			parent1= (ViewGroup) imgemail.getParent();
			parent1.removeView(imgemail);
		}
		// The postal code is shown with a "Singapore " prefix. When it is empty, its text view is
		// removed from its parent, like the address.
		if (!CurrentPropertyDetail.getPostalCode().isEmpty()) {
			txtPostCode.setText("Singapore "
					+ CurrentPropertyDetail.getPostalCode());
		} else {
			parent1 = (ViewGroup) txtPostCode.getParent();
			parent1.removeView(txtPostCode);
		}

		if (!CurrentPropertyDetail.getPostdDate().isEmpty()) {
			txtPostedDate.setText(CurrentPropertyDetail.getPostdDate());
		} else {
			tableProperty.removeView(rowPropertyPostDate);
		}
		if (!CurrentPropertyDetail.getValidity().isEmpty()) {
			txtValidity.setText(CurrentPropertyDetail.getValidity());

		} else {
			tableProperty.removeView(rowPropertyValid);
		}
		if (!CurrentPropertyDetail.getPriceVal().isEmpty()) {

			// The valuation price uses the same digit grouping as the main price. For example,
			// "980000" becomes "S$ 980,000".
			txtPriceVal.setText("S$ "
					+ ChangePriceIntoCurrency(CurrentPropertyDetail
							.getPriceVal()));

		} else {
			tableProperty.removeView(rowPropertyValPrice);
		}

		// Remark
		if (!CurrentPropertyDetail.getRemark().isEmpty()) {
			// The full remark is kept in a static field for the tap listener. Only the shortened
			// form is displayed at first, which matches HideRemark starting as true.
			OrigianlRemark = CurrentPropertyDetail.getRemark();
			txtRemarks.setText(HideString(OrigianlRemark));
		} else {
			tableProperty.removeView(rowPropertyRemark);
		}

		if (!CurrentPropertyDetail.getAmenties().isEmpty()) {
			txtAmenties.setText(CurrentPropertyDetail.getAmenties());
		} else {
			tableProperty.removeView(rowPropertyAmenties);
		}
		if (!CurrentPropertyDetail.getFacing().isEmpty()) {
			txtFacing.setText(CurrentPropertyDetail.getFacing());
		} else {
			tableProperty.removeView(rowPropertyFacing);
		}
		if (!CurrentPropertyDetail.getFacilities().isEmpty()) {
			// Writes the facilities text to standard output, which appears in the device log.
			System.out.println("Facilities "
					+ CurrentPropertyDetail.getFacilities());
			txtFacilities.setText(CurrentPropertyDetail.getFacilities());
		} else {
			tableProperty.removeView(rowPropertyFacilities);
		}

		// Description
		if (!CurrentPropertyDetail.getDescription().isEmpty()) {
			// The description works the same way as the remark: the full text is kept, and the
			// shortened text is shown until the user taps it.
			OrigianlDescription = CurrentPropertyDetail.getDescription();
			txtDescription.setText(HideString(OrigianlDescription));
		} else {
			tableProperty.removeView(rowPropertyDescription);
		}

		// FEATURES

		// Balcony
		if (!CurrentPropertyDetail.getBalcony().isEmpty()) {
			// From here on, each feature with a value sets PropertyHasFeatures. Each empty one
			// removes its row from the property table.
			txtBalcony.setText(CurrentPropertyDetail.getBalcony());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyBalcony);
		}
		// BathRoom
		if (!CurrentPropertyDetail.getBathrooms().isEmpty()) {
			txtBathrooms.setText(CurrentPropertyDetail.getBathrooms());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyBathrooms);
		}

		// Kitchen
		if (!CurrentPropertyDetail.getKitchen().isEmpty()) {
			txtKitchen.setText(CurrentPropertyDetail.getKitchen());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyKitchen);
		}

		// Study
		if (!CurrentPropertyDetail.getStudy().isEmpty()) {
			txtStudy.setText(CurrentPropertyDetail.getStudy());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyStudy);
		}
		// Wardrobe
		if (!CurrentPropertyDetail.getWardrobe().isEmpty()) {
			txtWardrobe.setText(CurrentPropertyDetail.getWardrobe());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyWardrobe);
		}
		// Orientation
		if (!CurrentPropertyDetail.getOrientation().isEmpty()) {
			txtOrientation.setText(CurrentPropertyDetail.getOrientation());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyOrientation);
		}
		// Trade Restriction
		if (!CurrentPropertyDetail.getTradeRestriction().isEmpty()) {
			txtTradeRestriction.setText(CurrentPropertyDetail
					.getTradeRestriction());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyTrade);
		}
		if (!CurrentPropertyDetail.getRenovation().isEmpty()) {
			txtRenovations.setText(CurrentPropertyDetail.getRenovation());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyReno);
		}
		if (!CurrentPropertyDetail.getStructColumns().isEmpty()) {
			txtStructColumns.setText(CurrentPropertyDetail.getStructColumns());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertySC);
		}
		if (!CurrentPropertyDetail.getFlrBedrooms().isEmpty()) {
			txtFlrBedRooms.setText(CurrentPropertyDetail.getFlrBedrooms());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyBRFlr);
		}
		if (!CurrentPropertyDetail.getLiftLevel().isEmpty()) {
			txtLiftlevel.setText(CurrentPropertyDetail.getLiftLevel());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyLiftlvl);
		}
		if (!CurrentPropertyDetail.getLocation().isEmpty()) {
			txtLocation.setText(CurrentPropertyDetail.getLocation());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyLocation);
		}
		if (!CurrentPropertyDetail.getUpgrading().isEmpty()) {
			txtUpgrading.setText(CurrentPropertyDetail.getUpgrading());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyUpGrade);
		}
		if (!CurrentPropertyDetail.getFurnishing().isEmpty()) {
			txtFurnishing.setText(CurrentPropertyDetail.getFurnishing());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyFurnishing);
		}
		if (!CurrentPropertyDetail.getGazebo().isEmpty()) {
			txtGazebo.setText(CurrentPropertyDetail.getGazebo());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyGazebo);
		}
		if (!CurrentPropertyDetail.getJacuzzi().isEmpty()) {
			txtJacuzzi.setText(CurrentPropertyDetail.getJacuzzi());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyJacuzzi);
		}
		if (!CurrentPropertyDetail.getBasement().isEmpty()) {
			txtBasement.setText(CurrentPropertyDetail.getBasement());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyBasement);
		}
		if (!CurrentPropertyDetail.getPond().isEmpty()) {
			txtPond.setText(CurrentPropertyDetail.getPond());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyPond);
		}
		if (!CurrentPropertyDetail.getStore().isEmpty()) {
			txtStore.setText(CurrentPropertyDetail.getStore());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyStore);
		}
		if (!CurrentPropertyDetail.getSwimmingPool().isEmpty()) {
			txtSwimmingPool.setText(CurrentPropertyDetail.getSwimmingPool());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertySW);
		}
		if (!CurrentPropertyDetail.getTennisCount().isEmpty()) {
			txtTennisCount.setText(CurrentPropertyDetail.getTennisCount());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyTC);
		}
		if (!CurrentPropertyDetail.getHallDining().isEmpty()) {
			txtHallDining.setText(CurrentPropertyDetail.getHallDining());
			PropertyHasFeatures = true;
		} else {
			tableProperty.removeView(rowPropertyHD);
		}

		// The air-con row must stay after the other feature checks. When it is empty it doubles as
		// the "Features : NONE." placeholder, which depends on PropertyHasFeatures as gathered
		// above. Air con sets that flag too, so the placeholder does not replace it.
		if (!CurrentPropertyDetail.getAirCon().isEmpty()) {
			// Air con is itself a feature, so a value here also counts towards
			// PropertyHasFeatures.
			txtAirCon.setText(CurrentPropertyDetail.getAirCon());
			PropertyHasFeatures = true;
		} else {
			// An empty air-con value keeps its row only when no other feature was found. The row
			// is then relabelled as the "Features : NONE." placeholder, so the features section is
			// never left blank.
			if (PropertyHasFeatures) {
				tableProperty.removeView(rowPropertyAirCon);
			} else {
				lblAirCon.setText("Features :");
				txtAirCon.setText("NONE.");
			}
		}

		// Agent Picture
		if (!CurrentPropertyDetail.getSitePic().isEmpty()
				&& CurrentPropertyDetail.getSitePic().toString().length() > 0
				&& CurrentPropertyDetail.getSitePic().toString().length() != 1136) {
			// The picture string is used only when it is non-empty and its length is not 1136. A
			// string of exactly 1136 characters is handled as if there were no picture, and
			// control moves on to the agent-name checks.
			System.out.println("Agent pic is not empty"
					+ CurrentPropertyDetail.getSitePic().toString().length());
			// The Base64 string is decoded once for the bytes and again for their length. If the
			// bytes are not an image, BitmapFactory returns null and the image view shows nothing.
			AgentPhoto = BitmapFactory.decodeByteArray(
					decodeImage(CurrentPropertyDetail.getSitePic()), 0,
					decodeImage(CurrentPropertyDetail.getSitePic()).length);
			AgentPic.setImageBitmap(AgentPhoto);
		} else if (!CurrentSelectedProperty.getAgentName().isEmpty()
				&& CurrentSelectedProperty.getAgentName().equals("Media")) {
			// When the agent name is exactly "Media", the agent caption becomes "Source :" and the
			// built-in media image is shown instead of an agent photo.
			lblAgent.setText("Source :");
			image = getResources().getDrawable(R.drawable.media);
			AgentPic.setImageDrawable(image);
		} else if(!CurrentSelectedProperty.getAgentName().isEmpty()) {
			// Any other non-empty agent name gets the default agent image. With an empty name, the
			// image view keeps whatever the layout gives it.
			image =  getResources().getDrawable(R.drawable.agentpic);
			AgentPic.setImageDrawable(image);
		}

		
	// Writes the same placeholder as the air-con branch, based on the final value of
	// PropertyHasFeatures after all features were checked.
	if(!PropertyHasFeatures){
		lblAirCon.setText("Features :");
		txtAirCon.setText("NONE.");
	}
	// Removing Room Available Row
	tableProperty.removeView(rowPropertyRoomAva);
	// Removing Validity Row
	tableProperty.removeView(rowPropertyValid);
		
	}
	/**
	 * Inserts a comma before every group of three characters, counting from the right. It works on
	 * character positions, not on numeric value, so it expects a plain string of digits.
	 */
	public String ChangePriceIntoCurrency(String data) {
		// "0" is returned only when the input fails the check below. Otherwise the result starts
		// as the input itself, which is what comes back for strings shorter than three characters.
		String result = "0";
		if (data !="") {
			
			result=data;
			// Counts how many full three-character groups can be split off the right end. For
			// example, "1250000" has length 7, giving 2 groups and leaving "1" in front.
			int count = data.length() / 3;
			if (count > 0) {
				ArrayList<String> al = new ArrayList<String>();
				for (int i = 0; i < count; i++) {
					// Groups are collected from right to left: for "1250000", first "000", then
					// "250", leaving data as "1".
					al.add(data.substring(data.length() - 3));
					data = data.substring(0, data.length() - 3);
				}
				// What is left in front becomes the start of the result, and it may be empty. For
				// example, "250000" leaves "".
				result = data.trim();
				// Appends the groups in reverse collection order, which is left to right. Each
				// group is preceded by a comma unless the result so far is empty. This gives
				// "1,250,000" for "1250000", and "250,000" (no leading comma) for "250000".
				for (int i = al.size(); i > 0; i--) {
					if (result != null && !result.isEmpty()) {
						result = result + ",";
					}
					result = result + al.get(i - 1).toString();
				}
			}
		}
		return result;
	}

	/**
	 * Text over 36 characters is cut to its first 20 characters and given a tap hint. For example,
	 * a 40-character remark shows 20 characters plus "...(Tap for more)". Text of 36 characters or
	 * fewer comes back unchanged, so tapping it shows the same text in both states.
	 */
	private String HideString(String Data) {
		if (Data.length() > 36) {
			return Data.substring(0, 20) + "...(Tap for more)";
		}
		return Data;
	}

	/**
	 * Turns raw image bytes into a Base64 string, using the same codec that decodeImage reads.
	 */
	public static String encodeImage(byte[] imageByteArray) {
		return Base64.encode(imageByteArray);
	}

	/**
	 * Turns a Base64 string back into bytes. FillData uses it to get the agent picture bytes for
	 * BitmapFactory.
	 */
	public static byte[] decodeImage(String imageDataString) {
		return Base64.decode(imageDataString);
	}

	/**
	 * Wires tap actions. The remark and description listeners read the full texts saved by
	 * FillData, so this must run after FillData.
	 */
	private void SetEventToControl() {
		txtRemarks.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// HideRemark true means the short form is showing. A tap shows the full remark and
				// clears the flag, and the next tap restores the short form.
				if (HideRemark) {
					txtRemarks.setText(OrigianlRemark);
					HideRemark = false;
				} else {
					txtRemarks.setText(HideString(OrigianlRemark));
					HideRemark = true;
				}
			}
		});

		txtDescription.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same toggle as the remark, using HideDescription and the saved full description.
				if (HideDescription) {
					txtDescription.setText(OrigianlDescription);
					HideDescription = false;
				} else {
					txtDescription
							.setText(HideString(OrigianlDescription));
					HideDescription = true;
				}
			}
		});

		// The message and call icons both read the number shown in txtContactNo. They are only
		// wired up while they are still present, since FillData removes them when there is no
		// number.
		imgmessage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				invokeSMSApp();

			}
		});

		imgcall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				invokeCallApp();

			}
		});

		imgemail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				invokeMailApp();

			}
		});
	}

	/**
	 * Opens the messaging app with the displayed contact number in the "address" extra.
	 * startActivity throws ActivityNotFoundException if no app handles this type.
	 */
	public void invokeSMSApp() {
		Intent smsIntent = new Intent(Intent.ACTION_VIEW);
		// The number is read back from the text view and trimmed, so it is whatever FillData wrote
		// there.
		smsIntent.putExtra("address", txtContactNo.getText().toString().trim());
		smsIntent.setType("vnd.android-dir/mms-sms");
		startActivity(smsIntent);
	}

	public void invokeCallApp() {

		// ACTION_CALL places the call directly, without a dialer confirmation step. Android only
		// allows it when the app holds the CALL_PHONE permission.
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		// Builds a tel: URI from the displayed number. For example, "91234567" becomes
		// "tel:91234567".
		callIntent.setData(Uri.parse("tel:"
				+ txtContactNo.getText().toString().trim()));
		startActivity(callIntent);

	}

	/**
	 * Opens an email client with the displayed address as the recipient. If no app can take the
	 * chooser, it shows a short toast.
	 */
	public void invokeMailApp() {
		String to = txtContactEmail.getText().toString().trim();

		Intent email = new Intent(Intent.ACTION_SEND);
		// EXTRA_EMAIL expects an array of recipients, so the single address is wrapped in a
		// one-element array.
		email.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
		// need this to prompts email client only
		email.setType("message/rfc822");
		try {
			// The chooser lets the user pick among the apps that accept this type. The catch
			// covers the case where no activity can be started.
			startActivity(Intent.createChooser(email, "Choose an Email client :"));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "There are no email clients installed.",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_property_list_detail__info,
				menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	/**
	 * Gives the agent picture a fixed 110 by 110 pixel size and sets fixed sizes for the price,
	 * reference and feature texts. It runs at the end of onCreate, before the first layout pass,
	 * so the changed layout params take effect without a further layout request.
	 */
	private void SetTextSizeAccordingToAPI() {
		int size = 110;
		AgentPic.getLayoutParams().height = size;
		AgentPic.getLayoutParams().width = size;

		// Replaces the 20sp size set in FillData, so the price is always shown at 18sp.
		txtPriceAndStatus.setTextSize(18);
		txtRefno.setTextSize(12);
		txtFeature.setTextSize(16);
	}
}
