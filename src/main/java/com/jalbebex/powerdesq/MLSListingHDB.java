/*
 * Runs the form for entering an HDB flat listing, with its price, address, flat details, optional
 * extra features and up to ten photos, and posts it through DownloadxmlfromWebService. The form's
 * state lives in two places: the views themselves, and a MLSListingHDB_Object snapshot that
 * SaveData builds from the views and SaveMLSListingHDB stores as JSON in UserSessionManager.
 * onResume rebinds every view through FormLoad, snapshots them, reads the snapshot back and pushes
 * it into the views through ShowData, so values survive trips to the street, block, country, photo
 * and zoom screens. Photos are stored as Base64 JPEG text in two sqldb tables, one full size and
 * one thumbnail, and are mirrored into four index-aligned lists that drive the Gallery. Picker
 * choices are kept in static index fields so each dialog reopens on the row last chosen.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Many fields are static, so they outlive a single instance of this screen; onCreate resets the
 * picker indexes and selection arrays so that each new instance starts clean.
 */
public class MLSListingHDB extends Activity {
	/**
	 * Session store that holds the contact number, the pager number and the JSON snapshot of the
	 * form. It is created again on each FormLoad.
	 */
	UserSessionManager session; 
	Button btnReset,btnSaveButt,btnBack,btnTType,btnEstate,btnStreet,btnAddPhoto;
	ImageButton btnResetImg,btnSaveImg;
	RelativeLayout LayoutLevel,LayoutLandlord,LayoutType,LayoutContactNo,LayoutSavedas,LayoutBlock,LayoutAmenties,LayoutFacing,LayoutDescription,LayoutFurnishing,LayoutAircon,LayoutBalcony,LayoutFlrBed,LayoutFlrHD,
	LayoutLOC,LayoutReno,LayoutUpgrade,layoutCountry;
	LinearLayout LinearMoreOpt,LayoutVPrice;
	ScrollView scrollView;
	TextView txtTitle,lblAmenties,lblFacing,lblDescription,lblFurnishing,lblAircon,lblBalcony,lblFlrBed,lblFlrHD,lblLOC,lblReno,lblUpgrade,lblPrice,lblVPrice;
	TextView lblTType,lblEstate,lblStreet,lblBlock,txtCountry,txtBlock,lblLevel,txtLevel,lblLandLord,txtLandLord,lblType,txtType,lblNoOfRoom,lblAgeofFlat,lblFloorArea,lblValidity,txtValidity,lblContactNo;
	TextView txtContactNo,lblSavedas,txtSavedas,lblCountry,lblRemark,lblFeature,lblBasicInfo,lblPostal,lblAddPhoto,lblUnitNo;
	TextView txtAmenties,txtFacing,txtDescription,txtFurnishing,txtAircon,txtBalcony,txtFlrBed,txtFlrHD,txtLOC,txtReno,txtUpgrade;
	public static LinearLayout LayoutPowerLeads;
	TextView lblPowerLeads,lblListingOption;
	ImageView ImgPowerLeads,ImgSavedas;
	sqldb db;
	LinearLayout LayoutAddPhoto;
	Property_ImageAdapter PropertyImageAdapter;
	public static float x, y;
	/**
	 * Row index last picked in each single-choice dialog. It is passed as the preselected row when
	 * the dialog reopens and is saved into the snapshot, so ShowData can restore it together with
	 * the text shown beside it.
	 */
	static int SelectedTTypeIndex=0,SelectedEstateIndex=0,SelectedLevelIndex=0,SelectedLandlordIndex=0,SelectedTypeIndex=0,SelectedContactIndex=0,SelectedSavedasIndex=0,
	SelectedFurnishingIndex=0,SelectedBalconyIndex=0,SelectedFlrBedIndex=0,SelectedFlrHDIndex=0,SelectedLOCIndex=0,SelectedRenoIndex=0
	,SelectedUpgradeIndex=0;
	DownloadxmlfromWebService ws;
	
	private Gallery gallery;
	public static CheckBox chkPLeads;
	CheckBox chkCobroke,chknp,chkBIKit,chkBIStudy,chkBIWar,chkLiftlvl,chkMoreOption;
	EditText txtPrice,txtVPrice,txtPostal,txtUnitNo,txtNoOfRoom,txtAgeofFlat,txtFloorArea,txtRemark;
	/**
	 * Comma-joined text built by the multi-choice dialogs. Validity holds the day/month/year text
	 * that SetDate computes.
	 */
	String Amenties = "",Facing = "",Description = "",Validity = "";
	/**
	 * Tick state for the Amenities, Facing and Description dialogs. The dialog uses the same array
	 * directly, so ticks persist between openings, and SaveData stores the array in the snapshot.
	 * A null array is allocated when its dialog first opens.
	 */
	protected static boolean[] _AmentiesSelections, _FacingSelections,_DescriptionSelections;	
	/**
	 * Set on every FormLoad; the two information dialogs use it as their context.
	 */
	static Activity MainAct;
	/**
	 * The "Post Listing..." progress dialog, kept in a public static field where code outside this
	 * class can reach it.
	 */
	public static ProgressDialog UploadProgressDialog;
	/**
	 * Snapshot of the whole form. SaveData replaces it, ShowData reads from it, and the post hands
	 * it to the web service.
	 */
	MLSListingHDB_Object MLSPostHDB;
	/**
	 * Photo row ids of the full-size table; these must stay index-aligned with imagedata, so
	 * position i in the gallery means row i in each of the four lists.
	 */
	ArrayList<String> imagedata_id = new ArrayList<String>();
	ArrayList<String> imagedata_smallsize_id = new ArrayList<String>();
	ArrayList<String> imagedata = new ArrayList<String>();
	ArrayList<String> imagedata_smallsize = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mls_listing_hdb);
		// Opens the Sale/Rent picker as soon as the screen starts; its click handler only runs
		// once the user taps, after onResume's FormLoad has bound btnTType.
		ShowTType();
		MLSPostHDB = null;
		// These are static, so without the reset a new form would reopen every picker on the row
		// chosen in the previous listing.
		SelectedTTypeIndex = 0;SelectedEstateIndex = 0;SelectedLevelIndex = 0;SelectedLandlordIndex = 0;
		SelectedTypeIndex = 0;SelectedContactIndex = 0;SelectedSavedasIndex = 0;
		SelectedFurnishingIndex = 0;SelectedBalconyIndex = 0;SelectedFlrBedIndex = 0;SelectedFlrHDIndex = 0;SelectedLOCIndex = 0;SelectedRenoIndex = 0
		;SelectedUpgradeIndex = 0;		
		_FacingSelections = null;_DescriptionSelections = null;_AmentiesSelections = null;
		// Recreated while another screen was open (a rotation, or memory reclaimed): the views are
		// bound and given back what onPause saved before a result arrives, so neither the result nor
		// the FormLoad in onResume snapshots the new empty views over it.
		if(savedInstanceState != null)
		{
			String json = new UserSessionManager(getApplicationContext()).getMLSPostHDB();
			FormLoad();
			MLSPostHDB = new Gson().fromJson(json, MLSListingHDB_Object.class);
			ShowData();
		}
		// Asks the web service for the PowerLeads balance for HDB listings. Any exception while
		// starting the request is dropped so the form still opens.
		try{
			OpenWebService();
			ws.PowerleadCommand = "HDB";
			ws.Command = "GetPowerleadsInfo";
			ws.execute(new String[] {""});
		}catch(Exception ex){
			
		}	
	}
	
	private void OpenDB()
	{
		db = new sqldb(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Initiate Data
		GetImageDataFromDB();
		FormLoad();
		Gson gson = new Gson();
		// The JSON just written by FormLoad; Gson rebuilds the object so ShowData can push every
		// field back into the views.
		String json = session.getMLSPostHDB();
		MLSPostHDB = gson.fromJson(json, MLSListingHDB_Object.class);
		ShowData();
	}	
	private void FormLoad()
	{		
		// The three fonts are loaded from assets on every FormLoad, and so on every resume and
		// every screen result that calls FormLoad.
		Typeface typeFace = Typeface.createFromAsset(getAssets(),"font/Roboto-Light.ttf");
		Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Regular.ttf");
		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Bold.ttf");
		// Both static and instance references are refreshed here because FormLoad runs again after
		// every return from a child screen.
		MainAct = this;
		session = new UserSessionManager(getApplicationContext());
		scrollView = (ScrollView)findViewById(R.id.scrollView);
		LinearMoreOpt = (LinearLayout)findViewById(R.id.LinearMoreOption);
		LayoutPowerLeads = (LinearLayout)findViewById(R.id.LayoutPowerLeads);		
		LayoutVPrice = (LinearLayout)findViewById(R.id.LayoutVPrice);		
		layoutCountry = (RelativeLayout)findViewById(R.id.layoutCountry);
		LayoutLandlord = (RelativeLayout)findViewById(R.id.layoutlandLord);
		LayoutLevel = (RelativeLayout)findViewById(R.id.LayoutLevel);
		LayoutType = (RelativeLayout)findViewById(R.id.LayoutType);
		LayoutContactNo = (RelativeLayout)findViewById(R.id.LayoutContactNo);
		LayoutSavedas = (RelativeLayout)findViewById(R.id.LayoutSavedas);
		LayoutBlock = (RelativeLayout)findViewById(R.id.LayoutBlock);	
		LayoutAmenties = (RelativeLayout)findViewById(R.id.LayoutAmenties);	
		LayoutFacing = (RelativeLayout)findViewById(R.id.LayoutFacing);	
		LayoutDescription = (RelativeLayout)findViewById(R.id.LayoutDescription);	
		LayoutFurnishing = (RelativeLayout)findViewById(R.id.LayoutFurnishing);
		LayoutAircon = (RelativeLayout)findViewById(R.id.LayoutAircon);	
		LayoutBalcony = (RelativeLayout)findViewById(R.id.LayoutBalcony);
		LayoutFlrBed = (RelativeLayout)findViewById(R.id.LayoutFlrBed);
		LayoutFlrHD	= (RelativeLayout)findViewById(R.id.LayoutFlrHD);
		LayoutLOC = (RelativeLayout)findViewById(R.id.LayoutLOC);
		LayoutReno = (RelativeLayout)findViewById(R.id.LayoutReno);
		LayoutUpgrade = (RelativeLayout)findViewById(R.id.LayoutUpgrade);	
		LayoutAddPhoto = (LinearLayout)findViewById(R.id.LayoutAddPhoto);		
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeFaceBold);
		// The same layout may be shared with other listing screens; the title is set in code to
		// "HDB".
		txtTitle.setText("HDB");
		txtTitle.setTextSize(23);		
		btnSaveButt = (Button)findViewById(R.id.btnSaveButt);
		btnReset = (Button)findViewById(R.id.btnReset);
		btnBack = (Button)findViewById(R.id.btnBack);
		btnSaveImg = (ImageButton)findViewById(R.id.btnSaveImg);
		btnResetImg = (ImageButton)findViewById(R.id.btnResetImg);
		ImgSavedas = (ImageView)findViewById(R.id.ImgSavedas);
		ImgPowerLeads = (ImageView)findViewById(R.id.ImgPowerLeads);
		// More Option handling
		chkMoreOption = (CheckBox)findViewById(R.id.chkMoreOption);
		chkMoreOption.setTypeface(typeFaceRegular);
		chkMoreOption.setTextSize(18);
		// PowerLeads handling
		chkPLeads = (CheckBox) findViewById(R.id.chkPLeads);
		chkPLeads.setTypeface(typeFaceRegular);
		chkPLeads.setTextSize(18);
		// CheckBox handling
		chkCobroke = (CheckBox) findViewById(R.id.chkcobroke);
		chkCobroke.setTypeface(typeFaceRegular);
		chkCobroke.setTextSize(18);
		chknp = (CheckBox) findViewById(R.id.chknp);
		chknp.setTypeface(typeFaceRegular);
		chknp.setTextSize(18);
		//  fixture
		chkBIKit = (CheckBox) findViewById(R.id.chkBIKit);
		chkBIKit.setTypeface(typeFaceRegular);
		chkBIKit.setTextSize(18);
		chkBIStudy = (CheckBox) findViewById(R.id.chkBIStudy);
		chkBIStudy.setTypeface(typeFaceRegular);
		chkBIStudy.setTextSize(18);
		chkBIWar = (CheckBox) findViewById(R.id.chkBIWar);
		chkBIWar.setTypeface(typeFaceRegular);
		chkBIWar.setTextSize(18);
		chkLiftlvl = (CheckBox) findViewById(R.id.chkLiftLvl);
		chkLiftlvl.setTypeface(typeFaceRegular);
		chkLiftlvl.setTextSize(18);		
		// Label handling
		lblBasicInfo = (TextView) findViewById(R.id.lblBasicInfo);
		lblBasicInfo.setTypeface(typeFaceBold);
		lblBasicInfo.setTextSize(20);		
		lblFeature = (TextView) findViewById(R.id.lblFeature);
		lblFeature.setTypeface(typeFaceBold);
		lblFeature.setTextSize(20);
		lblCountry = (TextView) findViewById(R.id.lblCountry);
		lblCountry.setTypeface(typeFaceBold);
		lblCountry.setTextSize(18);
		lblTType = (TextView) findViewById(R.id.lblTType);
		lblTType.setTypeface(typeFaceBold);
		lblTType.setTextSize(20);
		lblStreet = (TextView) findViewById(R.id.lblStreet);
		lblStreet.setTypeface(typeFaceBold);
		lblStreet.setTextSize(20);
		lblEstate = (TextView) findViewById(R.id.lblEstate);
		lblEstate.setTypeface(typeFaceBold);
		lblEstate.setTextSize(20);
		lblBlock = (TextView) findViewById(R.id.lblBlock);
		lblBlock.setTypeface(typeFaceBold);
		lblBlock.setTextSize(18);
		lblLandLord = (TextView) findViewById(R.id.lblLandLord);
		lblLandLord.setTypeface(typeFaceBold);
		lblLandLord.setTextSize(18);
		lblType = (TextView) findViewById(R.id.lblType);
		lblType.setTypeface(typeFaceBold);
		lblType.setTextSize(18);
		lblFloorArea = (TextView) findViewById(R.id.lblFloorArea);
		lblFloorArea.setTypeface(typeFaceBold);
		lblFloorArea.setTextSize(18);
		lblRemark = (TextView) findViewById(R.id.lblRemark);
		lblRemark.setTypeface(typeFaceBold);
		lblRemark.setTextSize(20);
		lblValidity = (TextView) findViewById(R.id.lblValidity);
		lblValidity.setTypeface(typeFaceBold);
		lblValidity.setTextSize(18);
		lblContactNo = (TextView) findViewById(R.id.lblContactNo);
		lblContactNo.setTypeface(typeFaceBold);
		lblContactNo.setTextSize(18);
		lblAddPhoto = (TextView) findViewById(R.id.lblAddPhoto);
		lblAddPhoto.setTypeface(typeFaceBold);
		lblAddPhoto.setTextSize(20);
		lblAgeofFlat = (TextView) findViewById(R.id.lblAgeofFlat);
		lblAgeofFlat.setTypeface(typeFaceBold);
		lblAgeofFlat.setTextSize(18);
		lblPostal = (TextView) findViewById(R.id.lblPostal);
		lblPostal.setTypeface(typeFaceBold);
		lblPostal.setTextSize(18);
		lblNoOfRoom = (TextView) findViewById(R.id.lblNoOfRoom);
		lblNoOfRoom.setTypeface(typeFaceBold);
		lblNoOfRoom.setTextSize(18);
		lblSavedas = (TextView) findViewById(R.id.lblSaveas);
		lblSavedas.setTypeface(typeFaceBold);
		lblSavedas.setTextSize(18);
		lblPowerLeads = (TextView) findViewById(R.id.lblPowerLeads);
		lblPowerLeads.setTypeface(typeFaceBold);
		lblPowerLeads.setTextSize(20);		
		lblListingOption = (TextView) findViewById(R.id.lblListingOption);
		lblListingOption.setTypeface(typeFaceBold);
		lblListingOption.setTextSize(20);		
		lblAmenties = (TextView) findViewById(R.id.lblAmenties);
		lblAmenties.setTypeface(typeFaceBold);
		lblAmenties.setTextSize(18);
		lblFacing = (TextView) findViewById(R.id.lblFacing);
		lblFacing.setTypeface(typeFaceBold);
		lblFacing.setTextSize(18);
		lblDescription = (TextView) findViewById(R.id.lblDescription);
		lblDescription.setTypeface(typeFaceBold);
		lblDescription.setTextSize(18);
		lblFurnishing = (TextView) findViewById(R.id.lblFurnishing);
		lblFurnishing.setTypeface(typeFaceBold);
		lblFurnishing.setTextSize(18);
		lblAircon = (TextView) findViewById(R.id.lblAirCon);
		lblAircon.setTypeface(typeFaceBold);
		lblAircon.setTextSize(18);
		lblBalcony = (TextView) findViewById(R.id.lblBalcony);
		lblBalcony.setTypeface(typeFaceBold);
		lblBalcony.setTextSize(18);
		lblFlrBed = (TextView) findViewById(R.id.lblFlrBed);
		lblFlrBed.setTypeface(typeFaceBold);
		lblFlrBed.setTextSize(18);
		lblFlrHD = (TextView) findViewById(R.id.lblFlrHD);
		lblFlrHD.setTypeface(typeFaceBold);
		lblFlrHD.setTextSize(18);
		lblLOC = (TextView) findViewById(R.id.lblLOC);
		lblLOC.setTypeface(typeFaceBold);
		lblLOC.setTextSize(18);
		lblReno = (TextView) findViewById(R.id.lblReno);
		lblReno.setTypeface(typeFaceBold);
		lblReno.setTextSize(18);
		lblUpgrade = (TextView) findViewById(R.id.lblUpgrade);
		lblUpgrade.setTypeface(typeFaceBold);
		lblUpgrade.setTextSize(18);		
		lblPrice = (TextView) findViewById(R.id.lblPrice);
		lblPrice.setTypeface(typeFaceBold);
		lblPrice.setTextSize(20);
		lblVPrice = (TextView) findViewById(R.id.lblVPrice);
		lblVPrice.setTypeface(typeFaceBold);
		lblVPrice.setTextSize(20);		
		// Button
		btnStreet = (Button)findViewById(R.id.btnStreet);
		btnStreet.setTypeface(typeFaceRegular);
		btnStreet.setTextSize(20);		
		btnTType = (Button)findViewById(R.id.btnTType);
		btnTType.setTypeface(typeFaceRegular);
		btnTType.setTextSize(20);
		btnEstate = (Button)findViewById(R.id.btnEstate);
		btnEstate.setTypeface(typeFaceRegular);
		btnEstate.setTextSize(20);
		// edittext
		txtAgeofFlat = (EditText)findViewById(R.id.txtAgeofFlat);
		txtAgeofFlat.setTypeface(typeFaceRegular);
		txtAgeofFlat.setTextSize(20);
		txtPostal = (EditText)findViewById(R.id.txtPostal);
		txtPostal.setTypeface(typeFaceRegular);
		txtPostal.setTextSize(20);
		txtNoOfRoom = (EditText)findViewById(R.id.txtNoOfRoom);
		txtNoOfRoom.setTypeface(typeFaceRegular);
		txtNoOfRoom.setTextSize(20);
		// Only the room count, price and second price fields are forced to digit input here; the
		// other fields keep whatever input type the layout gives them.
		txtNoOfRoom.setInputType(InputType.TYPE_CLASS_NUMBER);
		// txtview
		txtLandLord  =(TextView)findViewById(R.id.txtLandLord);
		txtLandLord.setTypeface(typeFaceRegular);
		txtLandLord.setTextSize(20);
		txtType  =(TextView)findViewById(R.id.txtType);
		txtType.setTypeface(typeFaceRegular);
		txtType.setTextSize(20);
		// edittext
		txtFloorArea = (EditText)findViewById(R.id.txtFloorArea);
		txtFloorArea.setTypeface(typeFaceRegular);
		txtFloorArea.setTextSize(20);
		txtUnitNo = (EditText)findViewById(R.id.txtUnitNo);
		txtUnitNo.setTypeface(typeFaceRegular);
		txtUnitNo.setTextSize(20);
		txtPrice = (EditText)findViewById(R.id.txtPrice);
		txtPrice.setTypeface(typeFaceRegular);
		txtPrice.setTextSize(20);
		txtPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
		txtVPrice = (EditText)findViewById(R.id.txtVPrice);
		txtVPrice.setTypeface(typeFaceRegular);
		txtVPrice.setTextSize(20);
		txtVPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
		txtRemark = (EditText)findViewById(R.id.txtRemark);
		txtRemark.setTypeface(typeFaceRegular);
		txtRemark.setTextSize(20);
		// txtview
		txtValidity = (TextView)findViewById(R.id.txtValidity);
		txtValidity.setTypeface(typeFaceRegular);
		txtValidity.setTextSize(20);
		// txtview
		txtContactNo = (TextView)findViewById(R.id.txtContactNo);
		txtContactNo.setTypeface(typeFaceRegular);
		txtContactNo.setTextSize(20);
		// A new form starts on the session's contact number. Later runs keep the number shown, so
		// the snapshot saved below keeps a pager number the user picked.
		if(MLSPostHDB == null) txtContactNo.setText(session.getContactNo());
		txtSavedas = (TextView)findViewById(R.id.txtSaveas);
		txtSavedas.setTypeface(typeFaceRegular);
		txtSavedas.setTextSize(20);
		txtCountry = (TextView)findViewById(R.id.txtCountry);
		txtCountry.setTypeface(typeFaceRegular);
		txtCountry.setTextSize(20);
		txtBlock = (TextView)findViewById(R.id.txtBlock);
		txtBlock.setTypeface(typeFaceRegular);
		txtBlock.setTextSize(20);
		
		lblLevel = (TextView)findViewById(R.id.lblLevel);
		lblLevel.setTypeface(typeFaceBold);
		lblLevel.setTextSize(18);	
		lblUnitNo  =(TextView)findViewById(R.id.lblUnitNo);
		lblUnitNo.setTypeface(typeFaceBold);
		lblUnitNo.setTextSize(18);
		txtLevel = (TextView)findViewById(R.id.txtLevel);
		txtLevel.setTypeface(typeFaceRegular);
		txtLevel.setTextSize(20);
		txtAmenties  = (TextView)findViewById(R.id.txtAmenties);
		txtAmenties.setTypeface(typeFaceRegular);
		txtAmenties.setTextSize(20);
		txtFacing  = (TextView)findViewById(R.id.txtFacing);
		txtFacing.setTypeface(typeFaceRegular);
		txtFacing.setTextSize(20);
		txtDescription  = (TextView)findViewById(R.id.txtDescription);
		txtDescription.setTypeface(typeFaceRegular);
		txtDescription.setTextSize(20);
		txtFurnishing = (TextView)findViewById(R.id.txtFurnishing);
		txtFurnishing.setTypeface(typeFaceRegular);
		txtFurnishing.setTextSize(20);
		txtAircon = (TextView)findViewById(R.id.txtAirCon);
		txtAircon.setTypeface(typeFaceRegular);
		txtAircon.setTextSize(20);
		txtBalcony = (TextView)findViewById(R.id.txtBalcony);
		txtBalcony.setTypeface(typeFaceRegular);
		txtBalcony.setTextSize(20);
		txtFlrBed = (TextView)findViewById(R.id.txtFlrBed);
		txtFlrBed.setTypeface(typeFaceRegular);
		txtFlrBed.setTextSize(20);
		txtFlrHD = (TextView)findViewById(R.id.txtFlrHD);
		txtFlrHD.setTypeface(typeFaceRegular);
		txtFlrHD.setTextSize(20);
		txtLOC = (TextView)findViewById(R.id.txtLOC);
		txtLOC.setTypeface(typeFaceRegular);
		txtLOC.setTextSize(20);
		txtReno = (TextView)findViewById(R.id.txtReno);
		txtReno.setTypeface(typeFaceRegular);
		txtReno.setTextSize(20);
		txtUpgrade = (TextView)findViewById(R.id.txtUpgrade);
		txtUpgrade.setTypeface(typeFaceRegular);
		txtUpgrade.setTextSize(20);
		
		btnAddPhoto = (Button)findViewById(R.id.btnAddPhoto);
		btnAddPhoto.setTypeface(typeFaceBold);
		btnAddPhoto.setTextSize(30);
		
		btnSaveButt.setTypeface(typeFace);
		btnReset.setTypeface(typeFace);
		btnSaveButt.setTextSize(20);
		btnReset.setTextSize(20);
		
		// Listeners are attached again on every FormLoad, replacing the ones from the last call,
		// since each view reference was just looked up again.
		SetEventonControls();
		
		// Hidden by default; the chkMoreOption check further down shows the panel again when the
		// restored checkbox is ticked.
		LinearMoreOpt.setVisibility(View.GONE);
		OpenWebService();
		// The web service reads its context from this static field, so it must be set before any
		// call to execute.
		DownloadxmlfromWebService.con = getApplicationContext();
		// Overwrites the validity text with a date three months ahead on every FormLoad; ShowData
		// then puts the saved text back.
		SetDate();
		// Gallery view
		gallery = (Gallery) findViewById(R.id.Propertyimagegallery);
		// Rebuilds the adapter over the thumbnail list that was just reloaded from the database.
		CreateGallery();
		// Save current state to the session
		SaveMLSListingHDB();
		if(chkMoreOption.isChecked())
		{LinearMoreOpt.setVisibility(View.VISIBLE);}
		else
		{LinearMoreOpt.setVisibility(View.GONE);}
		
		// Clears focus from every text field so no keyboard pops up over the rebuilt form.
		HideKeyboard();
	}
	/**
	 * Two steps: SaveData builds a fresh snapshot from the views, then Gson serialises it and the
	 * session stores the JSON text.
	 */
	private void SaveMLSListingHDB()
	{
		SaveData();
		Gson gson = new Gson();
		String json = new String(gson.toJson(MLSPostHDB));
		session.createMLSPostHDBSession(json);
	}	
	private void SaveData()
	{	
		// Arguments are positional and must match the MLSListingHDB_Object constructor order
		// exactly; adding a field means changing both places together. The photo id lists and
		// selection arrays go in as the current field values.
		MLSPostHDB = new MLSListingHDB_Object(imagedata_id,imagedata_smallsize_id,btnTType.getText().toString(),SelectedTTypeIndex,txtPrice.getText().toString(),txtVPrice.getText().toString(),txtCountry.getText().toString(),txtPostal.getText().toString(),
		txtLevel.getText().toString(),SelectedLevelIndex,txtUnitNo.getText().toString(),btnEstate.getText().toString(),SelectedEstateIndex,btnStreet.getText().toString(),txtBlock.getText().toString(),txtLandLord.getText().toString(),SelectedLandlordIndex,txtType.getText().toString(),SelectedTypeIndex,txtNoOfRoom.getText().toString(),
		txtAgeofFlat.getText().toString(),txtFloorArea.getText().toString(),txtValidity.getText().toString(),txtContactNo.getText().toString(),SelectedContactIndex,txtRemark.getText().toString(),txtSavedas.getText().toString(),SelectedSavedasIndex,
		chkCobroke.isChecked(),chknp.isChecked(),chkPLeads.isChecked(),chkMoreOption.isChecked(),txtAmenties.getText().toString(),_AmentiesSelections,txtFacing.getText().toString(),_FacingSelections,txtDescription.getText().toString(),_DescriptionSelections,txtFurnishing.getText().toString(),SelectedFurnishingIndex,
		txtAircon.getText().toString(),txtBalcony.getText().toString(),SelectedBalconyIndex,txtFlrBed.getText().toString(),SelectedFlrBedIndex,txtFlrHD.getText().toString(),SelectedFlrHDIndex,txtLOC.getText().toString(),SelectedLOCIndex,
		txtReno.getText().toString(),SelectedRenoIndex,txtUpgrade.getText().toString(),SelectedUpgradeIndex,chkBIKit.isChecked(),chkBIStudy.isChecked(),chkBIWar.isChecked(),chkLiftlvl.isChecked());
		}	
	private void ShowData()
	{
		// Each view is filled from the snapshot in turn, and each static index from its matching
		// getter, so a picker reopens on the row whose text is shown.
		imagedata_id = MLSPostHDB.getimagedata_id();	
		imagedata_smallsize_id = MLSPostHDB.getimagedata_smallsize_id();	
		btnTType.setText(MLSPostHDB.getTType());		
		SelectedTTypeIndex = MLSPostHDB.getTTypeSelIndex();	
		// Before txtVPrice is restored: the labels and the second price row follow the transaction
		// type, and the emptying of the hidden rent row does not wipe the restored value.
		SwitchTransactionType();
		txtPrice.setText(MLSPostHDB.getPrice());		
		txtVPrice.setText(MLSPostHDB.getVPrice());		
		txtCountry.setText(MLSPostHDB.getCountry());		
		txtPostal.setText(MLSPostHDB.getPostalCode());		
		txtLevel.setText(MLSPostHDB.getLevel());		
		SelectedLevelIndex = MLSPostHDB.getLevelSelIndex();	
		txtUnitNo.setText(MLSPostHDB.getUnitNo());	
		btnEstate.setText(MLSPostHDB.getEstate());		
		SelectedEstateIndex = MLSPostHDB.getEstateSelIndex();	
		btnStreet.setText(MLSPostHDB.getStreet());		
		txtBlock.setText(MLSPostHDB.getBlock());		
		txtLandLord.setText(MLSPostHDB.getLandLord());		
		SelectedLandlordIndex = MLSPostHDB.getLandLordSelIndex();	
		txtType.setText(MLSPostHDB.getType());		
		SelectedTypeIndex = MLSPostHDB.getTypeSelIndex();	
		txtNoOfRoom.setText(MLSPostHDB.getNoOfRoom());	
		txtAgeofFlat.setText(MLSPostHDB.getAgeofFlat());	
		txtFloorArea.setText(MLSPostHDB.getFloorA());		
		txtValidity.setText(MLSPostHDB.getValidity());		
		txtContactNo.setText(MLSPostHDB.getContact());		
		SelectedContactIndex = MLSPostHDB.getContactSelIndex();	
		txtRemark.setText(MLSPostHDB.getRemark());		
		txtSavedas.setText(MLSPostHDB.getSavedas());		
		SelectedSavedasIndex = MLSPostHDB.getSavedasSelIndex();	
		// These ticks are set here and set again by the Saved As block at the end of this method,
		// which may override them.
		chkCobroke.setChecked(MLSPostHDB.getCoBrokeSys());		
		chknp.setChecked(MLSPostHDB.getNationProperty());		
		chkPLeads.setChecked(MLSPostHDB.getPowerLead());		
		chkMoreOption.setChecked(MLSPostHDB.getAddFacilities());		
		txtAmenties.setText(MLSPostHDB.getAmenties());		
		_AmentiesSelections = MLSPostHDB.getAmentiesSelIndex();	
		txtFacing.setText(MLSPostHDB.getFacing());		
		_FacingSelections = MLSPostHDB.getFacingSelIndex();	
		txtDescription.setText(MLSPostHDB.getDescription());		
		_DescriptionSelections = MLSPostHDB.getDescriptionSelIndex();	
		txtFurnishing.setText(MLSPostHDB.getFurnishing());		
		SelectedFurnishingIndex = MLSPostHDB.getFurnishingSelIndex();	
		txtAircon.setText(MLSPostHDB.getAirCon());		
		txtBalcony.setText(MLSPostHDB.getBalcoy());		
		SelectedBalconyIndex = MLSPostHDB.getBalconySelIndex();	
		txtFlrBed.setText(MLSPostHDB.getFlrBed());		
		SelectedFlrBedIndex = MLSPostHDB.getFlrBedSelIndex();	
		txtFlrHD.setText(MLSPostHDB.getFlrHD());		
		SelectedFlrHDIndex = MLSPostHDB.getFlrHDSelIndex();	
		txtLOC.setText(MLSPostHDB.getLOC());		
		SelectedLOCIndex = MLSPostHDB.getLOCSelIndex();	
		txtReno.setText(MLSPostHDB.getReno());		
		SelectedRenoIndex = MLSPostHDB.getRenoSelIndex();	
		txtUpgrade.setText(MLSPostHDB.getUpgrade());		
		SelectedUpgradeIndex = MLSPostHDB.getUpgradeSelIndex();	
		chkBIKit.setChecked(MLSPostHDB.getBuiltICK());		
		chkBIStudy.setChecked(MLSPostHDB.getBuiltICS());		
		chkBIWar.setChecked(MLSPostHDB.getBuiltICW());		
		chkLiftlvl.setChecked(MLSPostHDB.getLiftlvl());		
		// Index 1 of Saved As is "Internal Listing", which forces both sharing checkboxes off and
		// locks them. Any other choice enables them with the saved ticks (ShowSavedAs ticks both
		// when Open Listing is picked; a new form starts with both ticked).
		if(SelectedSavedasIndex == 1)// Internal listing
		{
			chkCobroke.setChecked(false);
			chkCobroke.setEnabled(false);
			chknp.setChecked(false);
			chknp.setEnabled(false);
		}
		else
		{
			chkCobroke.setEnabled(true);
			chkCobroke.setChecked(MLSPostHDB.getCoBrokeSys());
			chknp.setEnabled(true);
			chknp.setChecked(MLSPostHDB.getNationProperty());
		}	
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Writes the snapshot on every pause, so the onCreate restore and the next onResume always
		// find the latest input.
		SaveMLSListingHDB();
	}
	  /**
	   * Pulls the gallery left with a negative margin so the first item starts at the left edge.
	   * On a 720-pixel-wide display the width used is 620, above the 108-pixel item, so offset is
	   * 620 - 108 = 512 and the left margin becomes -512. On a display 180 wide the width used is
	   * 80, which is not above 108, so offset is 40 - 54 = -14 and the margin becomes +14.
	   */
	  private void alignGalleryToLeft(Gallery gallery){
          int galleryWitdh = getWindowManager().getDefaultDisplay().getWidth() - 100;
          int itemWidth = 108;       
          int offset;
          int spacing = 0;
          if (galleryWitdh <= itemWidth) {
                  offset = galleryWitdh / 2 - itemWidth / 2 - spacing;
          } else {
                  offset = galleryWitdh - itemWidth + 0;
          }
          ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)gallery.getLayoutParams();
          marginLayoutParams.setMargins(-offset, marginLayoutParams.topMargin,
                          marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
  }
	/**
	 * Row 0 starts the camera (result 4) and row 1 starts the picker (result 3).
	 */
	private void ShowUploadDialog()
  {
	  String option[] = {"Camera","Gallery"};
	  ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, option);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Complete action using");
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {

		    if (which==0) {
		    	OpenCamera();
		    }
		    if (which==1) {
		    	OpenGallery();
		    	
		    }
		  }});

		final AlertDialog dialog = builder.create();
		
		dialog.show();				
  }
	private void OpenGallery()
	{
		Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		i.setType("image/*");
		i.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(i, "Select Picture"), 3);
		overridePendingTransition(R.anim.slide_right_to_left,R.anim.slide_left_to_right);
	}
   private void OpenCamera()
   {
 	  // The camera writes the photo to a fixed img.jpg at the root of external storage, and result
 	  // 4 reads that same path back. Each capture therefore replaces the previous file.
 	  Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		camera.putExtra(MediaStore.EXTRA_OUTPUT,
      Uri.fromFile(new File(Environment.getExternalStorageDirectory() + File.separator + "img.jpg")));
		startActivityForResult(camera, 4);
		overridePendingTransition(R.anim.slide_right_to_left,R.anim.slide_left_to_right);
   }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes: 1 is the street or block list, 3 the picture picker, 4 the camera, 5 the
		// crop screen, 6 the zoom viewer and 7 the country list. Codes 3 to 7 are tested one after
		// another rather than as one chain, and each test checks its own result code where it
		// needs one.
		if(resultCode == RESULT_OK)
		{
			// The child screen reports which list it showed in "Title" and the chosen value under
			// "StreetKeyword" or "BlockKeyword".
			if(requestCode == 1){
				if(data.getExtras().containsKey("Title"))
				{
					if(data.getStringExtra("Title").equals("Street")){
						if(data.getExtras().containsKey("StreetKeyword"))
						{
							// The list uses "Any" for no choice while this form shows "None", and
							// CheckNoEmptyData rejects "None", so choosing "Any" leaves the field
							// unfilled.
							if(data.getStringExtra("StreetKeyword").equals("Any"))
							{btnStreet.setText("None");}
							else
							{btnStreet.setText(data.getStringExtra("StreetKeyword"));}		
			    		// FormLoad rebinds every view and listener, resets the validity text, and
			    		// writes the form to the session. SaveData then
			    		// rebuilds MLSPostHDB with the new street.
			    		FormLoad();
			    		SaveData();
			    		// Posted so the scroll runs after layout; x and y were stored when the
			    		// Street, Block or Country row was tapped, so the user lands back where
			    		// they were.
			    		scrollView.post(new Runnable() {
			    		    public void run() {
			    		    	scrollView.scrollTo((int)x,(int) y);
			    		    }
			    		});							
						// A new street invalidates the block chosen for the old one, so the block
						// goes back to "None" and must be picked again.
						txtBlock.setText("None");							
						}
					}
					else  if(data.getStringExtra("Title").equals("Block"))
					{	
							if(data.getExtras().containsKey("BlockKeyword"))
							{
								if(data.getStringExtra("BlockKeyword").equals("Any"))
								{txtBlock.setText("None");}
								else
								{txtBlock.setText(data.getStringExtra("BlockKeyword"));}
				    		FormLoad();
				    		SaveData();
				    		scrollView.post(new Runnable() {
				    		    public void run() {
				    		    	scrollView.scrollTo((int)x,(int) y);
				    		    }
				    		});							
							}
					}						
				}
			}
		}
		else
		{
			// Cancelling the street or block list still rebinds and saves the form and restores
			// the scroll position, just without changing any value.
			if(requestCode == 1 && resultCode == RESULT_CANCELED){		
				FormLoad();
				SaveData();
	    		scrollView.post(new Runnable() {
	    		    public void run() {
	    		    	scrollView.scrollTo((int)x,(int) y);
	    		    }
	    		});			
			}
			
		}
		// Looks up the file path of the picked item through the MediaStore DATA column and decodes
		// the file from that path.
		if((requestCode == 3) && (resultCode == Activity.RESULT_OK)){
        	
        	Uri selectedImage = data.getData();                     
            String[] filePathColumn = { MediaStore.Images.Media.DATA };
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if(cursor == null){return;}
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = columnIndex < 0 ? null : cursor.getString(columnIndex);
            cursor.close();        
            // A provider without a file path (a cloud or document app) gives no picture to add.
            if(picturePath == null){return;}
            File file = new File(picturePath);
            Bitmap thePic;
			try {
				// Decoded at about 435 by 340 at most, with EXIF rotation applied. It is then
				// stored twice: in full and as a thumbnail.
				thePic = ShrinkBitmap( file.getAbsolutePath(), 435, 340);
				addImageToGallery(thePic);
				// SaveData runs before RefreshGallery so the snapshot is built from the current
				// views.
				SaveData();
				RefreshGallery();
				scrollView.fullScroll(ScrollView.FOCUS_UP);
			} catch (ActivityNotFoundException e1) {
				
			}
        }
		  // Reads back the file the camera was told to write in OpenCamera and handles it the same
		  // way as a picked picture.
		  if (requestCode == 4 && resultCode == RESULT_OK) {
			  File file = new File(Environment.getExternalStorageDirectory() + File.separator + "img.jpg");
		       Bitmap thePic;
				try {
					thePic = ShrinkBitmap( file.getAbsolutePath(), 435, 340);
					addImageToGallery(thePic);
					SaveData();
					RefreshGallery();
					scrollView.fullScroll(ScrollView.FOCUS_UP);
				} catch (ActivityNotFoundException e1) {
					
				}
	   }
		  // The crop screen returns the cropped bitmap inside the "data" extra because
		  // cropCapturedImage asked for return-data, so no file is read here.
		  if (requestCode == 5 && resultCode == RESULT_OK) {
			  Bitmap thePic = (Bitmap) data.getExtras().getParcelable("data");
			  addImageToGallery(thePic);
			  SaveData();	
			  RefreshGallery();
	   }
		  // The zoom viewer reports the position it ended on and, when the user deleted an image,
		  // the Command "Delete".
		  if(requestCode == 6)
			{
			  if(data.getExtras().containsKey("SelectedPosition") && data.getExtras().containsKey("Command"))
			  {
				  if(data.getStringExtra("Command").equals("Delete"))
					{
					  // DELETE Selected Image
					  int index = Integer.valueOf(data.getStringExtra("SelectedPosition"));				
					  OpenDB();
					  db.deletePropertyImageByID(String.valueOf(imagedata_id.get(index)));
					  db.deletePropertyImageSmallByID(String.valueOf(imagedata_smallsize_id.get(index)));					  
					  imagedata_id.remove(index);
					  imagedata.remove(index);
					  imagedata_smallsize.remove(index);		
					  SaveData();
					  RefreshGallery();
					}
			
			  // After a delete the returned position can lie past the end, so positions at or above
			  // the item count are replaced by the last item.
			  if(Integer.valueOf(data.getStringExtra("SelectedPosition")) >= gallery.getCount())
				{
					gallery.setSelection(gallery.getCount() - 1);
				}
				else
				{
					gallery.setSelection(Integer.valueOf(data.getStringExtra("SelectedPosition")));
				}
			  }
			}
		  // Country list. RESULT_OK with a "SelectedCountry" extra fills the country field; any
		  // other result still rebinds, saves and restores the scroll position.
		  if(requestCode == 7)
			{
			 if(resultCode == RESULT_OK){
	    		if(data.getExtras().containsKey("SelectedCountry")){
	    			Toast.makeText(getApplicationContext(), "SelectedCountry: " +data.getStringExtra("SelectedCountry"), Toast.LENGTH_SHORT).show();
	    			txtCountry.setText(data.getStringExtra("SelectedCountry"));
	        		FormLoad();
	        		SaveData();
	        		scrollView.post(new Runnable() {
	        		    public void run() {
	        		    	scrollView.scrollTo((int)x,(int) y);
	        		    }
	        		});	    			
	    		}
			 }
			 else
			 {
				 FormLoad();
		     	SaveData();
		  		scrollView.post(new Runnable() {
		  		    public void run() {
		  		    	scrollView.scrollTo((int)x,(int) y);
		  		    }
		  		});				
			 }
    	}		  
	}
	/**
	 * Encodes the picture twice, full size and as a 200 by 150 thumbnail, and adds each to its own
	 * table. The two inserts run together so the rows of the two tables stay paired in order.
	 */
	public void addImageToGallery(Bitmap thePic) {
		String pic = BitMapToString(thePic);
		String pic_small  = BitMapToString(getResizedBitmap(thePic, 150, 200));
		OpenDB();
        db.addPropertyImage(pic);
        db.addPropertyImageSmall(pic_small);
		db.close();
	}
	/**
	 * Width and height are scaled on their own, so the aspect ratio is not kept unless it already
	 * matches. A 400 by 300 picture gives factors 200/400 = 0.5 and 150/300 = 0.5 and ends as 200
	 * by 150; a 435 by 340 one gives 0.46 and 0.44.
	 */
	public static Bitmap getResizedBitmap(Bitmap image, int newHeight, int newWidth) {
	    int width = image.getWidth();
	    int height = image.getHeight();
	    float scaleWidth = ((float) newWidth) / width;
	    float scaleHeight = ((float) newHeight) / height;
	    // CREATE A MATRIX FOR THE MANIPULATION
	    Matrix matrix = new Matrix();
	    // RESIZE THE BIT MAP
	    matrix.postScale(scaleWidth, scaleHeight);
	    // "RECREATE" THE NEW BITMAP
	    Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, width, height, matrix, false);
	    return resizedBitmap;
	}
	private void RefreshGallery()
	{
		// Redraws the gallery and counts the thumbnail rows in the database. The Add Photo row
		// stays visible below ten photos; at ten or more it is hidden and a notice is shown.
		PropertyImageAdapter.notifyDataSetChanged();
		// Control Add Photo button
		OpenDB();
		Cursor dt = db.getAllPropertyImageSmall();		
		// With 9 rows the count is below 10 and the button stays; with 10 it is hidden.
		if(dt.getCount()<10)
		{
		LayoutAddPhoto.setVisibility(View.VISIBLE);
		}
		else
		{
			LayoutAddPhoto.setVisibility(View.GONE);	
    		Toast.makeText(getApplicationContext(), "Exceed 10 pictures.", Toast.LENGTH_SHORT).show(); 
		}
		gallery.refreshDrawableState();
		dt.close();;
		db.close();
	}
	private void GetImageDataFromDB()
	{
		// Empties the four lists and refills them from the two tables in cursor order. The
		// thumbnail table fills imagedata_smallsize, which the gallery adapter shows; the full
		// table fills imagedata, which the zoom viewer receives.
		OpenDB();
		imagedata.clear();
		imagedata_smallsize.clear();
		imagedata_id.clear();
		imagedata_smallsize_id.clear();	
		Cursor dt = db.getAllPropertyImageSmall();		
		
		if(dt.getCount() > 0 && dt != null && dt.moveToFirst())
		{			
			do{
				String id = dt.getString(dt.getColumnIndex("id"));
				String data = dt.getString(dt.getColumnIndex("Img"));
				imagedata_smallsize.add(data); 
				imagedata_smallsize_id.add(id);
	        } while (dt.moveToNext());			
		}
		dt.close();
		// Second pass over the full-size table, reading the same "id" and "Img" columns.
		Cursor _dt = db.getAllPropertyImage();		
		
		if(_dt.getCount() > 0 && _dt != null && _dt.moveToFirst())
		{			
			do{
				String id = _dt.getString(dt.getColumnIndex("id"));
				String data = _dt.getString(dt.getColumnIndex("Img"));
				imagedata.add(data); 
				imagedata_id.add(id);
	        } while (_dt.moveToNext());			
		}		
		_dt.close();
		db.close();
	}
	private void CreateGallery()
	{
		GetImageDataFromDB();
		// The adapter is built over the thumbnail list, so gallery position i matches index i in
		// the other three lists.
		PropertyImageAdapter = new Property_ImageAdapter(this,imagedata_smallsize);
		gallery.setAdapter(PropertyImageAdapter);
		gallery.setSelection(0);
		alignGalleryToLeft(gallery);
		// Tapping a thumbnail opens the zoom viewer on that position.
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener(){			
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {				 
				// Show Image Zoom
				ShowImageZoom(position);
				scrollView.fullScroll(ScrollView.FOCUS_UP);
			}			
		});
		scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
	private void ShowImageZoom(int SelectedPosition)
	{
		GetImageDataFromDB();
		// The viewer receives its data through static fields set before it starts: the full-size
		// Base64 list, the start position and the "Edit" command. Its result comes back as request
		// 6.
		Imagezoom_ViewPager.Command = "Edit";
		Imagezoom_ViewPager.imagecollection = imagedata;
		Imagezoom_ViewPager.SelectedPosition = SelectedPosition;
		startActivityForResult(new Intent(this, Imagezoom_ViewPager.class),6);
		overridePendingTransition(R.anim.slide_right_to_left,R.anim.slide_left_to_right);
		scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
	/**
	 * Asks a crop screen for a 4:3 crop returned as a 453 by 340 bitmap inside the result, and
	 * handles it as request 5.
	 */
	public void cropCapturedImage(Uri picUri){
	    //call the standard crop action intent (the user device may not support it)
	    Intent cropIntent = new Intent("com.android.camera.action.CROP"); 
	        //indicate image type and Uri
	        cropIntent.setDataAndType(picUri, "image/*");
	        //set crop properties
	        cropIntent.putExtra("crop", "true");
	        //indicate aspect ratio
	        cropIntent.putExtra("aspectX", 4);
	        cropIntent.putExtra("aspectY", 3);
	        //set image dimensions
	        cropIntent.putExtra("outputX", 453);
	        cropIntent.putExtra("outputY", 340);

	        //retrieve data on return
	        cropIntent.putExtra("return-data", true);
	        //start the activity - we handle returning in onActivityResult
	        startActivityForResult(cropIntent, 5);
	}
	/**
	 * JPEG at quality 60, then Base64. The database stores the pictures as this text, and
	 * StringToBitMap reverses it.
	 */
	public static String BitMapToString(Bitmap bitmap){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
		String temp = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
		return temp;
	  }	

	@SuppressWarnings("deprecation")
	static Bitmap ShrinkBitmap(String file, int width, int height)
	  {
	    BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
	    // The first decode with inJustDecodeBounds only reads the picture's size into outWidth and
	    // outHeight and returns no pixels.
	    bmpFactoryOptions.inJustDecodeBounds = true;
	    
	    Bitmap bitmap = BitmapFactory.decodeFile(file,
	        bmpFactoryOptions);

	    // For a 4000 by 3000 photo with limits 435 by 340, heightRatio is ceil(3000 / 340) = 9 and
	    // widthRatio is ceil(4000 / 435) = 10. The larger one, 10, becomes inSampleSize, so the
	    // second decode reads roughly every tenth pixel and gives about 400 by 300. A photo within
	    // both limits gets ratios of 1 and is decoded at full size.
	    int heightRatio = (int) Math.ceil(bmpFactoryOptions.outHeight
	        / (float) height);
	    int widthRatio = (int) Math.ceil(bmpFactoryOptions.outWidth
	        / (float) width);

	    if (heightRatio > 1 || widthRatio > 1)
	    {
	      if (heightRatio > widthRatio)
	      {
	        bmpFactoryOptions.inSampleSize = heightRatio;
	      } else
	      {
	        bmpFactoryOptions.inSampleSize = widthRatio;
	      }
	    }

	    bmpFactoryOptions.inJustDecodeBounds = false;
	    bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions);				   
	    
	    Matrix matrix = new Matrix();
	    // Turns the pixels upright to match the EXIF orientation tag. Rotating creates a new
	    // bitmap, and a 90 or 270 degree turn swaps its width and height.
	    matrix.postRotate(getImageOrientation(file));			
	    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	    return rotatedBitmap;
	  }
	/**
	 * Maps the EXIF orientation tag to clockwise degrees: 90, 180 or 270. Any other tag value, a
	 * missing tag or a read error gives 0.
	 */
	public static int getImageOrientation(String imagePath){
	    int rotate = 0;
	    try {
	    	File imageFile = new File(imagePath);
	    	ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
	        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

	        switch (orientation) {
	        case ExifInterface.ORIENTATION_ROTATE_270:
	            rotate = 270;
	            break;
	        case ExifInterface.ORIENTATION_ROTATE_180:
	            rotate = 180;
	            break;
	        case ExifInterface.ORIENTATION_ROTATE_90:
	            rotate = 90;
	            break;
	        }
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	    return rotate;
	}
	/**
	 * Decodes the Base64 text and then the bytes as a picture. A decode exception returns null,
	 * and bytes that are not a picture give null from BitmapFactory.
	 */
	public Bitmap StringToBitMap(String image){
		Bitmap bitmap = null;
	    try{
	        byte[] encodeByte = Base64.decode(image, Base64.DEFAULT);
	        bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
	    }catch(Exception e){
	    	e.getMessage();
	        return null;
	    }
	    return bitmap;
	}
	private void SetDate()
	{		
	// For Expire Date	
		Calendar c = Calendar.getInstance();
		int _yy = c.get(Calendar.YEAR);
		int _mm = c.get(Calendar.MONTH);
		int _dd = c.get(Calendar.DAY_OF_MONTH);
		Validity = String.valueOf(_dd) + "/" + String.valueOf(_mm+3) + "/" + String.valueOf(_yy);
		
		Time chosenDate = new Time();
		chosenDate.set(_dd,_mm+3,_yy);
		long dtDob = chosenDate.toMillis(true);						
		CharSequence strDate = DateFormat.format("dd MMMM, yyyy", dtDob);
		txtValidity.setText(strDate);	
	}
	private void OpenWebService() {
		ws=new DownloadxmlfromWebService();
	}
	public void SetEventonControls()
	{
		// The two image icons only show information dialogs. Every other row opens a picker or a
		// child screen, and most listeners hide the keyboard first.
		ImgPowerLeads.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				ShowPowerLeadDialog();
			}
		});
		ImgSavedas.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				ShowSavedasDialog();
			}
		});
		btnAddPhoto.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				ShowUploadDialog();
				// The notice about the ten-picture limit only appears when no photo has been added
				// yet, so the user sees it when adding the first photo.
				if(imagedata.size() == 0)
				{
		    		Toast.makeText(getApplicationContext(), "Maximum 10 pictures are allow to upload per listing.", Toast.LENGTH_SHORT).show(); 
				}
			}
		});
	// HDB listing
		btnReset.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowResetDialog();
			}
		});
		btnBack.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				ShowBackDialog();
			}
		});
		// Both save buttons run the same checks; the confirmation dialog appears only when every
		// required field passes, and SendSaveDataToUploadListing checks them again before posting.
		btnSaveImg.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				if(CheckNoEmptyData())
				{ShowUploadListingDialog();}		
			}
		});
		btnResetImg.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowResetDialog();
			}
		});
		btnSaveButt.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				if(CheckNoEmptyData())
				{ShowUploadListingDialog();}	
			}
		});
		btnTType.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowTType();
			}
		});
		btnEstate.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowEstate();
			}
		});
		btnStreet.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
	    		// Remembers the scroll position in the static x and y so that onActivityResult can
	    		// scroll back after FormLoad rebuilds the screen.
	    		x = scrollView.getScrollX();
	    		y = scrollView.getScrollY(); 				
				HideKeyboard();
				// Streets are listed per estate, so the street list is only opened once an estate
				// is chosen.
				if(btnEstate.getText().equals("None"))
				{
					ShowDialog("Please select Estate", "POWERmobile", MLSListingHDB.this);
				}
				else
				{ShowCaveatChoiceList("Street");}
			}
		});
		LayoutBlock.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
	    		x = scrollView.getScrollX();
	    		y = scrollView.getScrollY();  				
				HideKeyboard();
				// Likewise, blocks are listed per street, so the block list needs a street first.
				if(btnStreet.getText().equals("None"))
				{
					ShowDialog("Please enter Street", "POWERmobile", MLSListingHDB.this);
				}
				else
				{ShowCaveatChoiceList("Block");}
			}
		});	
		layoutCountry.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
	    		x = scrollView.getScrollX();
	    		y = scrollView.getScrollY();    				
				HideKeyboard();
				ShowCountrySearchList();
			}
		});	
		LayoutLevel.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowLevelChoice();
			}
		});	
		LayoutLandlord.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowLandLordChoice();
			}
		});	
		LayoutType.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowPropertyTypeChoice();
			}
		});	
		LayoutContactNo.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowContactNo();
			}
		});	
		LayoutSavedas.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowSavedAs();
			}
		});	
		// MoreOption
		LayoutAmenties.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowAmenties();
			}
		});	
		LayoutFacing.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				Showfacing();
			}
		});	
		LayoutDescription.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowDescription();
			}
		});	
		LayoutFurnishing.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowFurnishing();
			}
		});	
		// Aircon
		LayoutAircon.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowAircon();
			}
		});
		// Balcony
		LayoutBalcony.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowBalcony();
			}
		});	
		// FlrBed
		LayoutFlrBed.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowFlrBed();
			}
		});
		// FlrHD
		LayoutFlrHD.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowFlrHD();
			}
		});
		// LOC
		LayoutLOC.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowLOC();
			}
		});
		// Reno
		LayoutReno.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowReno();
			}
		});
		// Upgrade
		LayoutUpgrade.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowUpgrade();
			}
		});
		// Shows or hides the optional features panel as the box is ticked. FormLoad applies the
		// same rule to the restored tick.
		chkMoreOption.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked)
				{
					LinearMoreOpt.setVisibility(View.VISIBLE);
				}
				else
				{
					LinearMoreOpt.setVisibility(View.GONE);
				}
				HideKeyboard();
			}
		});
		// Pressing Done on the age field hides the keyboard and returns true so the editor takes
		// no further action; other actions return false and keep their default behaviour.
		txtAgeofFlat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			    @Override
			    public boolean onEditorAction(TextView v, int actionId,
			            KeyEvent event) {
			        if (actionId == EditorInfo.IME_ACTION_DONE) {
						HideKeyboard();
			            return true;
			        }
			        return false;
			    }
			});
	}
	/**
	 * Only the exact text "Sale" counts as a sale. Anything else gets the rent layout, which hides
	 * the second price row and clears it, so a rent listing sends no valuation price.
	 */
	private void SwitchTransactionType()
	{
		if(btnTType.getText().equals("Sale"))
		{
			lblPrice.setText("Asking Price* (SGD)");
			lblLandLord.setText("Seller's Race");
			LayoutVPrice.setVisibility(View.VISIBLE);
		}
		else
		{
			lblPrice.setText("Rental Price* (SGD)");
			txtVPrice.setText("");
			lblLandLord.setText("Landlord");
			LayoutVPrice.setVisibility(View.GONE);
		}
	}
	private void ShowCountrySearchList()
	{
		   	Intent i = new Intent(this, CountryChoiceList.class);
	    	startActivityForResult(i,7);
			overridePendingTransition(R.anim.slide_right_to_left,R.anim.slide_left_to_right);
	}
	private void ShowCaveatChoiceList(String Type )
	{
		// The choice list reads its inputs from static fields set just before it starts. "None" in
		// this form is sent as "Any", and the parent name tells it to list HDB streets or HDB
		// blocks.
		CaveatChoiceList.ListType = Type;
		CaveatChoiceList.PostParentName = null;
		if(!btnStreet.getText().equals("None"))
		{CaveatChoiceList.StreetKey = btnStreet.getText().toString();}
		else
		{CaveatChoiceList.StreetKey = "Any";}
						
		if(!txtBlock.getText().equals("None"))
		{CaveatChoiceList.BlockKey = txtBlock.getText().toString();}
		else
		{CaveatChoiceList.BlockKey = "Any";}
		// Any Type other than "Street" is sent as a block list.
		if(Type.equals("Street"))
		{CaveatChoiceList.PostParentName = "HDB-Street";}
		else
		{CaveatChoiceList.PostParentName = "HDB-Block";}
		CaveatChoiceList.Estate = btnEstate.getText()
				.toString();
		Intent i = new Intent(this,
				CaveatChoiceList.class);
		startActivityForResult(i,1);
		overridePendingTransition(R.anim.slide_right_to_left,R.anim.slide_left_to_right);	
	}	
	public void ShowLevelChoice()
	{
		// Rows are "None" at index 0, then HIGH, MID, LOW and GROUND at 1 to 4. rowList is built
		// in every picker but only the multi-choice dialogs read it.
		ArrayList<String> ListItem = new ArrayList<String>();
		String title[] = {"HIGH","MID","LOW","GROUND"};	
		final List<String[]> rowList = new ArrayList<String[]>();	
		
		ListItem.add("None");
		rowList.add(new String[] { "None", "True" });
		for (int i = 0; i < title.length; i++)
		{
			ListItem.add(title[i].toString());
			rowList.add(new String[] {title[i].toString(), "False"});
		}
		
		final String[] items = ListItem
				.toArray(new String[ListItem.size()]);	
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Level");					
		// Opens on the row saved in SelectedLevelIndex. A tap stores the index, shows the text and
		// closes the dialog.
		builder.setSingleChoiceItems(items,SelectedLevelIndex, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Do something with the selection	
					if(items[item]!=""){
						if(item==0){items[item] = "None";}
						SelectedLevelIndex = item;
						txtLevel.setText(items[item].toString());	
					}
					dialog.dismiss();
			}
		});		
		AlertDialog alert = builder.create();	
		alert.show();
	}
	public void ShowLandLordChoice()
	{
		ArrayList<String> ListItem = new ArrayList<String>();
		// Index 0 is "Any", followed by seven choices at 1 to 7. SwitchTransactionType changes
		// this row's label to "Seller's Race" for a sale.
		String title[] = {"Chinese","Indian","Malay","Chinese & Malay","Chinese & Indian","Malay & Indian","Others"};	
		final List<String[]> rowList = new ArrayList<String[]>();
		
		ListItem.add("Any");
		rowList.add(new String[] { "Any", "True" });
		
		for (int i = 0; i < title.length; i++)
		{
			ListItem.add(title[i].toString());
			rowList.add(new String[] {title[i].toString(), "False"});
		}
		final String[] items = ListItem
				.toArray(new String[ListItem.size()]);		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Landlord");
		builder.setSingleChoiceItems(items,SelectedLandlordIndex, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Do something with the selection	
					if(items[item]!=""){
						if(item==0){items[item] = "Any";}
						SelectedLandlordIndex = item;
						txtLandLord.setText(items[item].toString());	
					}
					dialog.dismiss();
			}
		});		
		AlertDialog alert = builder.create();	
		alert.show();		
	}
	public void ShowPropertyTypeChoice()
	{
		ArrayList<String> ListItem = new ArrayList<String>();
		// Index 0 is "None", which CheckNoEmptyData rejects; the 23 flat types follow at indexes 1
		// to 23.
		String title[] = {"2","2-S","3","3+","3-S","3-A","3-I","3-NG","4","4-S","4-A","4-A1","4-A2","4-NG","4-I","5-S","5-I","5-A","6","7","Jumbo","ExecApt","ExecMais"};	
		final List<String[]> rowList = new ArrayList<String[]>();
		
		ListItem.add("None");
		rowList.add(new String[] { "None", "True" });
		for (int i = 0; i < title.length; i++)
		{
			ListItem.add(title[i].toString());
			rowList.add(new String[] {title[i].toString(), "False"});
		}
		final String[] items = ListItem
				.toArray(new String[ListItem.size()]);	
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Type");
		builder.setSingleChoiceItems(items,SelectedTypeIndex, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Do something with the selection	
					if(items[item]!=""){
						if(item==0){items[item] = "None";}
						SelectedTypeIndex = item;
						txtType.setText(items[item].toString());
					}
					dialog.dismiss();
				
			}
		});			
		AlertDialog alert = builder.create();	
		alert.show();
	}
	public void ShowContactNo()
	{
		ArrayList<String> ListItem = new ArrayList<String>();
		// The session contact number is row 0; the pager number is row 1 only when it is not
		// empty. SelectedContactIndex is stored so the dialog reopens on the number shown.
		ListItem.add(session.getContactNo());
		if(!session.getPagerNo().equals(""))
		{
		ListItem.add(session.getPagerNo());
		}
		
		final String[] items = ListItem
				.toArray(new String[ListItem.size()]);	
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Contact No");				
		builder.setSingleChoiceItems(items,SelectedContactIndex, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Do something with the selection
					if(items[item]!=""){					
						SelectedContactIndex = item;
						txtContactNo.setText(items[item].toString());
					}
					dialog.dismiss();			
			}
		});				
		AlertDialog alert = builder.create();	
		alert.show();
	}
	public void ShowSavedAs()
	{
		ArrayList<String> ListItem = new ArrayList<String>();
		// Row 0 is "Open Listing" and row 1 "Internal Listing"; ShowData applies the same rule to
		// the two sharing checkboxes.
		String title[] = {"Internal Listing"};	
		final List<String[]> rowList = new ArrayList<String[]>();
		
		ListItem.add("Open Listing");
		rowList.add(new String[] { "Open Listing", "True" });
		
		for (int i = 0; i < title.length; i++)
		{
			ListItem.add(title[i].toString());
			rowList.add(new String[] {title[i].toString(), "False"});
		}
		final String[] items = ListItem
				.toArray(new String[ListItem.size()]);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Saved As");
		builder.setSingleChoiceItems(items,SelectedSavedasIndex, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Do something with the selection	
					if(items[item]!=""){
						if(item==0){items[item] = "Open Listing";}
						SelectedSavedasIndex = item;
						txtSavedas.setText(items[item].toString());					
						// Picking Open Listing ticks and enables both sharing boxes; picking
						// Internal clears and locks them.
						if(SelectedSavedasIndex == 1)// Internal listing
						{
							chkCobroke.setChecked(false);
							chkCobroke.setEnabled(false);
							chknp.setChecked(false);
							chknp.setEnabled(false);
						}
						else
						{
							chkCobroke.setEnabled(true);
							chkCobroke.setChecked(true);
							chknp.setEnabled(true);
							chknp.setChecked(true);
						}	
					}
					dialog.dismiss();
			}
		});				
		AlertDialog alert = builder.create();	
		alert.show();
	}
	  public void ShowAmenties()
	  {
		  ArrayList<String> ListItem = new ArrayList<String>();
			// The five names appear in this order in the dialog, and that order is the order of
			// the ticks in _AmentiesSelections.
			String title[] = {"MRT Station","Market","Food Center","School","Shops"};	
			final List<String[]> rowList = new ArrayList<String[]>();	
			for (int i = 0; i < title.length; i++){ListItem.add(title[i].toString());rowList.add(new String[] {title[i].toString(), "False"});}
			// This loop adds every name to rowList a second time, so rowList holds ten rows for
			// five names and a new selection array gets ten slots. The dialog only sets the first
			// five, and the loops below read rowList.size() slots of the array.
			for (int i = 0; i < ListItem.size(); i++){rowList.add(new String[] {ListItem.get(i), "False"});}
			if (_AmentiesSelections == null) {_AmentiesSelections = new boolean[rowList.size()];}
			final String[] items = ListItem.toArray(new String[ListItem.size()]);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Amenties");
			// The dialog writes the user's ticks straight into _AmentiesSelections, and the
			// listener also marks the row, so the array already holds every tick when a button is
			// pressed.
			builder.setMultiChoiceItems(items, _AmentiesSelections,new DialogInterface.OnMultiChoiceClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which,boolean isChecked) {
					System.out.println(which);
					if (isChecked) {
						rowList.get(which)[1] = "True";
						_AmentiesSelections[which] = true;
					} else {
						rowList.get(which)[1] = "False";
						_AmentiesSelections[which] = false;
					}

				}
			});
			// Ticks every visible row, both in the list view and in the array, then builds and
			// shows the text the same way OK does.
			builder.setNeutralButton("All", new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int id) {
				   ListView list = ((AlertDialog)dialog).getListView();
				   
				     for (int i=0; i<list.getCount(); i++) {
				    	 list.setItemChecked(i, true);
				    	 rowList.get(i)[1] = "True";
				    	 _AmentiesSelections[i] = true;
				     }
						String FinalTemp = "";
						for (int i = 0; i < rowList.size(); ++i){
							if (_AmentiesSelections[i]) {
								String Temp = rowList.get(i)[0].toString();
								FinalTemp += Temp;	
							FinalTemp += ",";	
							}}

						// Removes the trailing comma: ticking Market and School builds
						// "Market,School," and shows "Market,School". With nothing ticked
						// FinalTemp stays the empty literal and the label shows "None".
						if(FinalTemp.length()>0){FinalTemp = FinalTemp.substring(0,FinalTemp.length()-1);}
						Amenties = FinalTemp;
						if(Amenties == ""){Amenties = "None";}
						txtAmenties.setText(Amenties);	
				   }
			  });
			// Clears every tick and shows "None" without building any text.
			builder.setNegativeButton("None", new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int which) {
					   Amenties = "";
					   for(int i=0;i<_AmentiesSelections.length;i++){_AmentiesSelections[i] = false;}
						txtAmenties.setText("None");	
				   }
			  });
					// Joins the ticked names in list order, separated by commas, and shows them
					// beside the Amenities label.
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									String FinalTemp = "";
									for (int i = 0; i < rowList.size(); ++i){
										if (_AmentiesSelections[i]) {
											String Temp = rowList.get(i)[0].toString();
											FinalTemp += Temp;	
										FinalTemp += ",";	
										}}

									if(FinalTemp.length()>0){FinalTemp = FinalTemp.substring(0,FinalTemp.length()-1);}
									Amenties = FinalTemp;
									if(Amenties == ""){Amenties = "None";}
									txtAmenties.setText(Amenties);	
									System.out.println("Amenties : " + FinalTemp);
				}});		
	    				AlertDialog alert = builder.create();						
											alert.show();
	  }
	  public void Showfacing()
	  {
		  ArrayList<String> ListItem = new ArrayList<String>();
			// Same flow as the Amenities dialog over six names, storing its ticks in
			// _FacingSelections and its text in Facing.
			String title[] = {"Seaview","Windy","Unblock","Corner","Central","Lift"};
			final List<String[]> rowList = new ArrayList<String[]>();	
			for (int i = 0; i < title.length; i++){ListItem.add(title[i].toString());rowList.add(new String[] {title[i].toString(), "False"});}
			for (int i = 0; i < ListItem.size(); i++){rowList.add(new String[] {ListItem.get(i), "False"});}
			if (_FacingSelections == null) {_FacingSelections = new boolean[rowList.size()];}
			final String[] items = ListItem.toArray(new String[ListItem.size()]);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Facing");
			builder.setMultiChoiceItems(items, _FacingSelections,new DialogInterface.OnMultiChoiceClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which,boolean isChecked) {
					System.out.println(which);
					if (isChecked) {
						rowList.get(which)[1] = "True";
						_FacingSelections[which] = true;
					} else {
						rowList.get(which)[1] = "False";
						_FacingSelections[which] = false;
					}

				}
			});
			builder.setNeutralButton("All", new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int id) {
				   ListView list = ((AlertDialog)dialog).getListView();
				   
				     for (int i=0; i<list.getCount(); i++) {
				    	 list.setItemChecked(i, true);
				    	 rowList.get(i)[1] = "True";
				    	 _FacingSelections[i] = true;
				     }
						String FinalTemp = "";
						for (int i = 0; i < rowList.size(); ++i){
							if (_FacingSelections[i]) {
								String Temp = rowList.get(i)[0].toString();
								FinalTemp += Temp;	
							FinalTemp += ",";	
							}}

						if(FinalTemp.length()>0){FinalTemp = FinalTemp.substring(0,FinalTemp.length()-1);}
						Facing = FinalTemp;
						if(Facing == ""){Facing = "None";}
						txtFacing.setText(Facing);	
				   }
			  });
			builder.setNegativeButton("None", new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int which) {
					   Facing = "";
					   for(int i=0;i<_FacingSelections.length;i++){_FacingSelections[i] = false;}
						txtFacing.setText("None");	
				   }
			  });
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									String FinalTemp = "";
									for (int i = 0; i < rowList.size(); ++i){
										if (_FacingSelections[i]) {
											String Temp = rowList.get(i)[0].toString();
											FinalTemp += Temp;	
										FinalTemp += ",";	
										}}

									if(FinalTemp.length()>0){FinalTemp = FinalTemp.substring(0,FinalTemp.length()-1);}
									Facing = FinalTemp;
									if(Facing == ""){Facing = "None";}
									txtFacing.setText(Facing);	
									System.out.println("Facing : " + FinalTemp);
				}});		
			AlertDialog alert = builder.create();						
			alert.show();
	  }
	  public void ShowDescription()
	  {
		  ArrayList<String> ListItem = new ArrayList<String>();
			// Same flow again over ten names, storing into _DescriptionSelections and Description.
			String title[] = {"New","Renovated","Bare","Cash","Urgent","Open House","Rare","Positive","Auction","Bank"};	
			final List<String[]> rowList = new ArrayList<String[]>();	
			for (int i = 0; i < title.length; i++){ListItem.add(title[i].toString());rowList.add(new String[] {title[i].toString(), "False"});}
			for (int i = 0; i < ListItem.size(); i++){rowList.add(new String[] {ListItem.get(i), "False"});}
			if (_DescriptionSelections == null) {_DescriptionSelections = new boolean[rowList.size()];}
			final String[] items = ListItem.toArray(new String[ListItem.size()]);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Description");
			builder.setMultiChoiceItems(items, _DescriptionSelections,new DialogInterface.OnMultiChoiceClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which,boolean isChecked) {
					System.out.println(which);
					if (isChecked) {
						rowList.get(which)[1] = "True";
						_DescriptionSelections[which] = true;
					} else {
						rowList.get(which)[1] = "False";
						_DescriptionSelections[which] = false;
					}

				}
			});
			builder.setNeutralButton("All", new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int id) {
				   ListView list = ((AlertDialog)dialog).getListView();
				   
				     for (int i=0; i<list.getCount(); i++) {
				    	 list.setItemChecked(i, true);
				    	 rowList.get(i)[1] = "True";
				    	 _DescriptionSelections[i] = true;
				     }
						String FinalTemp = "";
						for (int i = 0; i < rowList.size(); ++i){
							if (_DescriptionSelections[i]) {
								String Temp = rowList.get(i)[0].toString();
								FinalTemp += Temp;	
							FinalTemp += ",";	
							}}

						if(FinalTemp.length()>0){FinalTemp = FinalTemp.substring(0,FinalTemp.length()-1);}
						Description = FinalTemp;
						if(Description == ""){Description = "None";}
						txtDescription.setText(Description);	
				   }
			  });
			builder.setNegativeButton("None", new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int which) {
					   Description = "";
					   for(int i=0;i<_DescriptionSelections.length;i++){_DescriptionSelections[i] = false;}
						txtDescription.setText("None");	
				   }
			  });
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									String FinalTemp = "";
									for (int i = 0; i < rowList.size(); ++i){
										if (_DescriptionSelections[i]) {
											String Temp = rowList.get(i)[0].toString();
											FinalTemp += Temp;	
										FinalTemp += ",";	
										}}

									if(FinalTemp.length()>0){FinalTemp = FinalTemp.substring(0,FinalTemp.length()-1);}
									Description = FinalTemp;
									if(Description == ""){Description = "None";}
									txtDescription.setText(Description);	
									System.out.println("Description : " + FinalTemp);
				}});		
			AlertDialog alert = builder.create();						
			alert.show();
	  }
	  public void ShowFurnishing()
	  {
		  ArrayList<String> ListItem = new ArrayList<String>();
			// Index 0 "None", 1 "Full", 2 "Partial".
			String title[] = {"Full","Partial"};	
			final List<String[]> rowList = new ArrayList<String[]>();
			ListItem.add("None");
			rowList.add(new String[] { "None", "True" });
			for (int i = 0; i < title.length; i++){ListItem.add(title[i].toString());rowList.add(new String[] {title[i].toString(), "False"});}
			final String[] items = ListItem.toArray(new String[ListItem.size()]);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Furnishing");
			builder.setSingleChoiceItems(items, SelectedFurnishingIndex,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					// Do something with the selection	
						if(items[item]!=""){
							if(item==0){items[item] = "None";}
							SelectedFurnishingIndex = item;
							txtFurnishing.setText(items[item].toString());	
						}
						dialog.dismiss();					
				}
			});			
			AlertDialog alert = builder.create();	
			alert.show();
	  }
	public void ShowTType()
	{
		ArrayList<String> ListItem = new ArrayList<String>();
		// Index 0 "Sale", 1 "Rent"; SwitchTransactionType compares the button text with "Sale",
		// not this index.
		String title[] = {"Rent"};	
		final List<String[]> rowList = new ArrayList<String[]>();
		
		ListItem.add("Sale");
		rowList.add(new String[] { "Sale", "True" });
		
		for (int i = 0; i < title.length; i++)
		{
			ListItem.add(title[i].toString());
			rowList.add(new String[] {title[i].toString(), "False"});
		}
		final String[] items = ListItem
				.toArray(new String[ListItem.size()]);	
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Transaction Type");
			
		builder.setSingleChoiceItems(items,SelectedTTypeIndex, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Do something with the selection
					if(items[item]!=""){
						SelectedTTypeIndex = item;
						btnTType.setText(items[item].toString());
					}
					
				dialog.dismiss();
				// Runs after every tap, so the price labels and the second price row follow the
				// new type at once; for Rent it also empties that second price.
				SwitchTransactionType();				
			}
		});		
		AlertDialog alert = builder.create();	
		alert.show();		
	}
	 public void ShowAircon(){
		  // Free numeric entry instead of a list. The current count is filled in unless the field
		  // shows "None", and the hint shows "None" when the box is empty.
		  final EditText txtNoAircon = new EditText(this);
		  if(!txtAircon.getText().equals("None")){
			  txtNoAircon.setText(txtAircon.getText());
		  }
		  txtNoAircon.setHint("None");
		  txtNoAircon.setInputType(InputType.TYPE_CLASS_NUMBER);
		  new AlertDialog.Builder(this)
	       .setTitle("Air-Conditioner")
	       .setMessage("Enter Number of Air-Con.")
	       .setView(txtNoAircon)
	       .setPositiveButton("Set", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int whichButton) {
	               String no = txtNoAircon.getText().toString();
	               // An empty entry or "0" is shown as "None", so a count of zero and no answer
	               // look the same on the form and in the snapshot.
	               if(no.equals("0") || no.equals("")){
	            	   txtAircon.setText("None");
	               }else{
	            	   txtAircon.setText(no);
	               }
	               InputMethodManager imm = (InputMethodManager)getSystemService(
	            		      Context.INPUT_METHOD_SERVICE);
	            		imm.hideSoftInputFromWindow(txtNoAircon.getWindowToken(), 0);
	           }
	       }).setNeutralButton("None", new DialogInterface.OnClickListener() {
		           
		           public void onClick(DialogInterface dialog, int whichButton) {
		        	   txtAircon.setText("None");
		        	   InputMethodManager imm = (InputMethodManager)getSystemService(
		            		      Context.INPUT_METHOD_SERVICE);
		            		imm.hideSoftInputFromWindow(txtNoAircon.getWindowToken(), 0);
		           }
		       }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int whichButton) {
		           // Canceled.
		        	   InputMethodManager imm = (InputMethodManager)getSystemService(
		            		      Context.INPUT_METHOD_SERVICE);
		            		imm.hideSoftInputFromWindow(txtNoAircon.getWindowToken(), 0);
		           }
		       }).show();
	  }
	public void ShowBalcony()
	{
		ArrayList<String> ListItem = new ArrayList<String>();
		// Index 0 "None", then "Hall" and "Utility".
		String title[] = {"Hall","Utility"};	
		final List<String[]> rowList = new ArrayList<String[]>();	
		ListItem.add("None");
		rowList.add(new String[] { "None", "True" });
		for (int i = 0; i < title.length; i++){ListItem.add(title[i].toString());rowList.add(new String[] {title[i].toString(), "False"});}
		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Balcony");
		builder.setSingleChoiceItems(items, SelectedBalconyIndex,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Do something with the selection	
					if(items[item]!=""){
						if(item==0){items[item] = "None";}
						SelectedBalconyIndex = item;
						txtBalcony.setText(items[item].toString());	
					}
					dialog.dismiss();	
				
			}
		});			
		AlertDialog alert = builder.create();	
		alert.show();
	}
	public void ShowFlrBed()
	{
		ArrayList<String> ListItem = new ArrayList<String>();
		// Index 0 "None", then fourteen floor finishes at 1 to 14; the hall and dining picker uses
		// the same list.
		String title[] = {"Broken Marble","Carpet","Cement","Ceramic","Granite","Marble","Mosaic","Others","Parquet","Rubber Tiles","Timber Strip","Slate","Terrazzo","Vynil"};	
		final List<String[]> rowList = new ArrayList<String[]>();	
		ListItem.add("None");
		rowList.add(new String[] { "None", "True" });
		for (int i = 0; i < title.length; i++){ListItem.add(title[i].toString());rowList.add(new String[] {title[i].toString(), "False"});}
		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Flooring Bedrooms");
		builder.setSingleChoiceItems(items, SelectedFlrBedIndex,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Do something with the selection	
					if(items[item]!=""){
						if(item==0){items[item] = "None";}
						SelectedFlrBedIndex = item;
						txtFlrBed.setText(items[item].toString());	
					}
					dialog.dismiss();	
				
			}
		});			
		AlertDialog alert = builder.create();	
		alert.show();
	}
	public void ShowFlrHD()
	{
		ArrayList<String> ListItem = new ArrayList<String>();
		// Same list as the bedroom flooring, with its own index in SelectedFlrHDIndex.
		String title[] = {"Broken Marble","Carpet","Cement","Ceramic","Granite","Marble","Mosaic","Others","Parquet","Rubber Tiles","Timber Strip","Slate","Terrazzo","Vynil"};	
		final List<String[]> rowList = new ArrayList<String[]>();	
		ListItem.add("None");
		rowList.add(new String[] { "None", "True" });
		for (int i = 0; i < title.length; i++){ListItem.add(title[i].toString());rowList.add(new String[] {title[i].toString(), "False"});}
		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Flooring Hall & Dining");
		builder.setSingleChoiceItems(items, SelectedFlrHDIndex,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Do something with the selection	
					if(items[item]!=""){
						if(item==0){items[item] = "None";}
						SelectedFlrHDIndex = item;
						txtFlrHD.setText(items[item].toString());	
					}
					dialog.dismiss();	
				
			}
		});			
		AlertDialog alert = builder.create();	
		alert.show();		
	}
	public void ShowLOC()
	{
		ArrayList<String> ListItem = new ArrayList<String>();
		String title[] = {"Corridor","Door to Door","Walk up","High Floor","Near MRT"};	
		final List<String[]> rowList = new ArrayList<String[]>();	
		// Unlike most pickers this one has no "None" row; index 0 is "Corner", so a new form's
		// index 0 points at "Corner".
		ListItem.add("Corner");
		rowList.add(new String[] { "Corner", "True" });
		for (int i = 0; i < title.length; i++){ListItem.add(title[i].toString());rowList.add(new String[] {title[i].toString(), "False"});}
		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Location of Unit");
		builder.setSingleChoiceItems(items, SelectedLOCIndex,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Do something with the selection	
					if(items[item]!=""){
						SelectedLOCIndex = item;
						txtLOC.setText(items[item].toString());	
					}
					dialog.dismiss();	
				
			}
		});			
		AlertDialog alert = builder.create();	
		alert.show();		
	}
	public void ShowReno()
	{
		ArrayList<String> ListItem = new ArrayList<String>();
		String title[] = {"Furnish"};	
		final List<String[]> rowList = new ArrayList<String[]>();	
		// Two rows only: "Bare" at index 0 and "Furnish" at index 1.
		ListItem.add("Bare");
		rowList.add(new String[] { "Bare", "True" });
		for (int i = 0; i < title.length; i++){ListItem.add(title[i].toString());rowList.add(new String[] {title[i].toString(), "False"});}
		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Renovations");
		builder.setSingleChoiceItems(items, SelectedRenoIndex,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Do something with the selection	
					if(items[item]!=""){
						SelectedRenoIndex = item;
						txtReno.setText(items[item].toString());	
					}
					dialog.dismiss();	
				
			}
		});			
		AlertDialog alert = builder.create();	
		alert.show();
	}
	public void ShowUpgrade()
	{
		ArrayList<String> ListItem = new ArrayList<String>();
		// Index 0 "None", then the two upgrading programmes.
		String title[] = {"Interim Upgrading","Main Upgrading"};	
		final List<String[]> rowList = new ArrayList<String[]>();	
		ListItem.add("None");
		rowList.add(new String[] { "None", "True" });
		for (int i = 0; i < title.length; i++){ListItem.add(title[i].toString());rowList.add(new String[] {title[i].toString(), "False"});}
		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Upgrading Program");
		builder.setSingleChoiceItems(items, SelectedUpgradeIndex,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Do something with the selection	
					if(items[item]!=""){
						if(item==0){items[item] = "None";}
						SelectedUpgradeIndex = item;
						txtUpgrade.setText(items[item].toString());	
					}
					dialog.dismiss();			
			}
		});			
		AlertDialog alert = builder.create();	
		alert.show();		
	}
	
	public void ShowEstate()
	{
		ArrayList<String> ListItem = new ArrayList<String>();
		final List<String[]> rowList = new ArrayList<String[]>();	
		ListItem.add("None");
		rowList.add(new String[] { "None", "True" });
		// The estate names come from the local location table, column "LocationName", in cursor
		// order after the "None" row, so SelectedEstateIndex only matches the same name while that
		// table keeps its order.
		OpenDB();
		   	sqldb db = new sqldb(this);
			Cursor dt = db.getAllLocation();
			
			if(dt.getCount() > 0 && dt != null && dt.moveToFirst())
			{			
				do{
		            String data = dt.getString(dt.getColumnIndex("LocationName"));
		            ListItem.add(data.toString());			            
		            rowList.add(new String[] {data, "False"});
		           }while (dt.moveToNext());			
			}
			dt.close();
			db.close();			

		final String[] items = ListItem.toArray(new String[ListItem.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Estate");
		builder.setSingleChoiceItems(items, SelectedEstateIndex,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Do something with the selection
					if(items[item]!=""){
						if(item==0){items[item] = "None";}
						SelectedEstateIndex = item;
						btnEstate.setText(items[item].toString());		
						// A new estate invalidates the street and block chosen under the old one,
						// so both go back to "None" and the street must be chosen again.
						btnStreet.setText("None");
						txtBlock.setText("None");	
					}	
				dialog.dismiss();				
			}
		});		
		AlertDialog alert = builder.create();	
		alert.show();
	}	
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
	  return new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener() {
	        @SuppressWarnings("unused")
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
	        {
	        	Time chosenDate = new Time();
	    		chosenDate.set(dayOfMonth,monthOfYear,year);
	    		long dtDob = chosenDate.toMillis(true);	  
	        }
	    }, 0, 0, 0);	    
	}	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		String Temp = null;
		String[] separated = Temp.split("/");
		if(separated.length >1)
		{
	        DatePickerDialog dlg = (DatePickerDialog)dialog;
	        int year = Integer.parseInt(separated[2]);
	        int month = Integer.parseInt(separated[1])-1;      
	        int day = Integer.parseInt(separated[0]);
	        if(id == 1){dlg.setTitle("Contract Date From");} else{dlg.setTitle("Contract Date To");}
	        dlg.updateDate(year, month, day);
		}        
	}	
	private void HideKeyboard()
	{
		// Hide Keyboard
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard for each editable field through its window token, then clears focus
		// so it does not reappear on the field that had it.
		imm.hideSoftInputFromWindow(txtPrice.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtVPrice.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtPostal.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtUnitNo.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtNoOfRoom.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtAgeofFlat.getWindowToken(), 0);			
		imm.hideSoftInputFromWindow(txtFloorArea.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtRemark.getWindowToken(), 0);
		// ClearFocus 
		txtPrice.clearFocus();
		txtVPrice.clearFocus();
		txtPostal.clearFocus();
		txtUnitNo.clearFocus();
		txtNoOfRoom.clearFocus();
		txtAgeofFlat.clearFocus();
		txtFloorArea.clearFocus();
		txtRemark.clearFocus();	
	}
	  
private void runProgressDialog(final int seconds,String Title) {
        // Shows the progress dialog; the background thread only sleeps for the given seconds, and
        // this method never dismisses the dialog itself.
        UploadProgressDialog = ProgressDialog.show(this, "", Title);
    
        new Thread(new Runnable() {
            public void run() {
            	
                try {
                    Thread.sleep(seconds*1000);
                } catch (InterruptedException e) {

                    e.printStackTrace();
                }
            }
        }).start();
    }	 
public void SendSaveDataToUploadListing()
{
	try{
	// The fields are checked again here, since this runs from the confirmation dialog.
	if(CheckNoEmptyData())
	{
		// Run Progress dialog while sending post	
        runProgressDialog(5,"Post Listing...");	
        // Builds the snapshot from the current views so the post sends exactly what is on screen.
        SaveData();	
        // Call Web Service
        OpenWebService();
        DownloadxmlfromWebService.con = getApplicationContext();
        ws.Command = "PostListingHDB";		
        ws.MLSPostHDB = MLSPostHDB;
        ws.execute(new String[] {""});			
		}
	}catch(Exception ex)
	{
		System.out.println("Your Err from PostHDB: " + ex.toString());
	}	
}
private boolean CheckNoEmptyData()
{
	// Checks run in this order and stop at the first failure, which scrolls to that field, shows
	// one message and returns false. Only when every check passes does it return true.
	boolean valid = false;	
	if(txtPrice.getText().toString().equals(""))
	{
		scrollView.post(new Runnable() {
		    public void run() {
		    	scrollView.smoothScrollTo(0, getRelativeTop(txtPrice));
		    }
		});
		if(btnTType.getText().equals("Rent"))
		{ShowDialog("Please enter Rental Price","POWERmobile",this);}
		else
		{ShowDialog("Please enter Asking Price","POWERmobile",this);}		
	}
	else if(txtLevel.getText().toString().equals("None") && txtUnitNo.getText().toString().equals(""))
	{
		scrollView.post(new Runnable() {
		    public void run() {
		    	scrollView.smoothScrollTo(0, getRelativeTop(txtLevel));
		    }
		});
		ShowDialog("Please select Floor Level","POWERmobile",this);
	}
	else if(btnEstate.getText().toString().equals("None") || btnEstate.getText().toString().equals(""))
	{
		scrollView.post(new Runnable() {
		    public void run() {
		    	scrollView.smoothScrollTo(0, getRelativeTop(btnEstate));
		    }
		});
		ShowDialog("Please select Estate","POWERmobile",this);
	}
	else if(btnStreet.getText().toString().equals("None") || btnStreet.getText().toString().equals(""))
	{
		scrollView.post(new Runnable() {
		    public void run() {
		    	scrollView.smoothScrollTo(0, getRelativeTop(btnStreet));
		    }
		});
		ShowDialog("Please enter Street","POWERmobile",this);
	}
	else if(txtBlock.getText().toString().equals("None"))
	{
		scrollView.post(new Runnable() {
		    public void run() {
		    	scrollView.smoothScrollTo(0, getRelativeTop(txtBlock));
		    }
		});
		ShowDialog("Please enter Block","POWERmobile",this);
	}
	else if(txtType.getText().toString().equals("None"))
	{
		scrollView.post(new Runnable() {
		    public void run() {
		    	scrollView.smoothScrollTo(0, getRelativeTop(txtType));
		    }
		});
		ShowDialog("Please select Type","POWERmobile",this);
	}
	else if(txtNoOfRoom.getText().toString().equals(""))
	{
		scrollView.post(new Runnable() {
		    public void run() {
		    	scrollView.smoothScrollTo(0, getRelativeTop(txtNoOfRoom));
		    }
		});
		ShowDialog("Please select No. of Rooms","POWERmobile",this);
	}	
	else
	{valid = true;}	
	return valid;
}
private int getRelativeTop(View myView) {
	  // Adds up the tops of the view and its ancestors up to the one whose parent is the root, and
	  // takes 50 off at each step. A view at top 40 in a parent at top 300 whose parent is the
	  // root gives 40 + 300 - 50 = 290; each further ancestor takes off another 50.
	  if (myView.getParent() == myView.getRootView())
	   return myView.getTop();
	  else
	   return myView.getTop() + getRelativeTop((View) myView.getParent())-50;
	 }
private void Reset()
{	
	// Deletes every stored photo, then relaunches this screen with its own intent and finishes the
	// current one. The new instance resets the static picker state in onCreate, and its first
	// FormLoad writes the empty form over the session snapshot.
	OpenDB();
	db.deleteAllPropertyImage();
	db.deleteAllPropertyImageSmall();
	db.close();
	
	HideKeyboard();
	// The transition overrides and the no-animation flag are set so the restart does not show the
	// usual screen-change animation.
	Intent intent = getIntent();
	   overridePendingTransition(0, 0);
	   intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	   overridePendingTransition(0, 0);
	   startActivity(intent);
	   finish();
	   overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);	
}	
@Override
public void onBackPressed() {
	// The system back key asks for confirmation the same way as the on-screen back button.
	ShowBackDialog();
}
private void ShowDialog(String Message,String Title,final Activity MainAct)
{
	final AlertDialog alertDialog = new AlertDialog.Builder(
			MainAct).create();
	alertDialog.setMessage(Message);
	alertDialog.setTitle(Title);
	alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		}
	});
	alertDialog.show();
}
private void ShowResetDialog()
{
    AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
    alertbox.setMessage("Reset ?");
    alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface arg0, int arg1) { Reset();}});
    alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
    public void onClick(DialogInterface arg0, int arg1) {}});
    alertbox.show();
}
private void ShowUploadListingDialog()
{
    AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
    alertbox.setMessage("Confirm Upload Listing ?");
    alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface arg0, int arg1) { SendSaveDataToUploadListing();}});
    alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
    public void onClick(DialogInterface arg0, int arg1) {}});
    alertbox.show();
}
private void ShowBackDialog()
{
    AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
    alertbox.setMessage("Back to menu ?");
    alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface arg0, int arg1) { Back();}});
    alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
    public void onClick(DialogInterface arg0, int arg1) {}});
    alertbox.show();
}
private void Back()
{
	// Leaving the form deletes the stored photos so the next listing starts with an empty gallery.
	// The session snapshot is left as it is; the next screen's first FormLoad writes its own empty
	// views over it.
	OpenDB();
	db.deleteAllPropertyImage();
	db.deleteAllPropertyImageSmall();
	db.close();
	finish();
	overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);			
}	
private void ShowPowerLeadDialog()
{
	// Uses the static MainAct, which FormLoad sets, as the dialog's context.
	final AlertDialog alertDialog = new AlertDialog.Builder(
			MainAct).create();
	alertDialog.setMessage("POWERLeads is our new service which is currently on trial. With POWERLeads you will be able to receive emails from direct buyer, seller, or agent who wants to co-broke with you. POWERLeads will help you to keep track your listing performance and your client list.");
	alertDialog.setTitle("For your information :");
	alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		}
	});
	alertDialog.show();
}
private void ShowSavedasDialog()
{
	final AlertDialog alertDialog = new AlertDialog.Builder(
			MainAct).create();
	alertDialog.setMessage("Open Listing means All Listing will be searchable in the system as decribe under Saved As option.");
	alertDialog.setTitle("For your information :");
	alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		}
	});
	alertDialog.show();
}
public void CheckPowerLeads(String[] powerleads)
{
	// Element 0 is the remaining balance and element 1 whether the service is on. For {"3",
	// "true"} the PowerLeads section shows, the box is enabled and labelled "Balance Left : 3".
	// For {"0", "true"} it shows but the box is disabled, and for {"5", "false"} the whole section
	// is hidden.
	if(powerleads.length > 0){
		String PowerLeadsCount = powerleads[0].toString();
		String PowerLeadsService = powerleads[1].toString();
		if(Boolean.valueOf(PowerLeadsService)){
			LayoutPowerLeads.setVisibility(View.VISIBLE);
			// The balance is parsed as a whole number, so text that is not a number throws here.
			if(Integer.valueOf(PowerLeadsCount)>0){
				chkPLeads.setEnabled(true);
			}
			else{chkPLeads.setEnabled(false);}
			chkPLeads.setText("Balance Left : " + PowerLeadsCount);
		}else{LayoutPowerLeads.setVisibility(View.GONE);}
	}
}		
}
