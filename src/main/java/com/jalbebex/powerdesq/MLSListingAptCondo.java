/*
 * Drives an Android form for listing an apartment or condominium for sale or rent, with photos,
 * and hands the finished form to a new DownloadxmlfromWebService under the command
 * PostListingAptCondo. Widget values travel one path: SaveData packs them, together with the
 * static picker indices and tick arrays, into an MLSListingAptCondo_Object. SaveMLSListingAptCondo
 * stores that object as Gson JSON in the UserSessionManager session, and ShowData writes a
 * deserialized object back into the views. FormLoad has to run before either, because it binds the
 * views, rewires the listeners and snapshots the widgets; onResume then reads that snapshot back.
 * Pickers are AlertDialogs or separate activities that write a label into a view and an index or
 * flag array into static fields. Photos are shrunk, Base64-encoded and passed to sqldb, and the
 * gallery is filled from sqldb cursors.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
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
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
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
 * Form screen for one listing. Most picker state lives in static fields rather than instance
 * fields, so a value outlives its activity instance until onCreate zeroes it. Dialog callbacks and
 * the save path read those statics directly instead of asking the widgets.
 */
@SuppressWarnings("deprecation")
public class MLSListingAptCondo extends Activity {

	/**
	 * Bound afresh in every FormLoad. It supplies the contact numbers the contact picker offers
	 * and holds the JSON snapshot of the form between pause and resume.
	 */
	UserSessionManager session;
	sqldb db;
	/**
	 * Set to the current instance in FormLoad and used as the context of the two information
	 * dialogs, so it always points at whichever instance ran FormLoad most recently.
	 */
	static Activity MainAct;
	
	TextView txtTitle, lblBasicInfo;
	TextView lblRemark, lblValidity, lblContactNo, lblCountry, lblPostal, lblSavedas, lblPrice, lblVPrice, lblRRate, lblLayout;
	TextView lblPowerLeads, lblListingOption, lblAddPhoto;
	TextView txtValidity, txtContactNo, txtCountry, txtSavedas, txtLayout, txtRemark;
	EditText txtPrice, txtVPrice, txtRRate, txtMFee, txtNoRoom, txtFlrAreaSQFT, txtFlrAreaSQM;
	TextView lblFeature, lblNoRoom, lblSector, txtSector, txtDistrict, lblDistrict, lblTType,txtLevel, lblType,txtType,lblTenure,txtTenure;
	Button btnSaveButt, btnReset, btnBack;
	EditText txtAgeofFlat, txtPostal,txtUnitNo, txtBlock;
	Button btnStreet, btnProject, btnTType;
	ScrollView scrollView;	
	LinearLayout LinearMoreOpt, LayoutVPrice;		
	RelativeLayout layoutCountry,LayoutDistrict,LayoutSector, LayoutContactNo, LayoutSavedas,   LayoutType, LayoutTeure, LayoutLayout, LayoutFurnishing, LayoutAmenties, LayoutFacilities;
	RelativeLayout LayoutLevel, LayoutAircon, LayoutFacing,  LayoutReno,LayoutUpgrade, LayoutDescription, LayoutLOU, LayoutFlooringBed, LayoutFlooringHD, LayoutBalcony;
	TextView lblFlrArea,lblFlrAreaSQFT,lblFlrAreaSQM,lblMFee,lblLevel,lblAmenties,lblAgeofFlat,lblFacilities,lblProject,lblUnitNo,lblStreet, lblFurnishing, lblBlock, lblFacing, lblDescription, lblBalcony, lblFlooringHD, lblFlooringBed, lblAircon, lblReno, lblUpgrade, lblLOU;
	TextView txtAmenties, txtFacilities, txtFurnishing, txtFacing, txtDescription, txtBalcony, txtFlooringHD, txtFlooringBed, txtAircon, txtReno, txtUpgrade, txtLOU;
	
	/**
	 * Zero-based positions last picked in each single-choice dialog. Each one is both the row the
	 * dialog opens with checked and the value SaveData stores; for many pickers index 0 is the
	 * None row.
	 */
	static int SelectedTTypeIndex = 0;
	static int SelectedDistrictIndex = 0;
	static int SelectedSectorIndex = 0;
	static int SelectedTenureIndex = 0;
	static int SelectedLevelIndex = 0;
	static int SelectedLayoutIndex = 0;
	static int SelectedTypeIndex = 0;
	static int SelectedContactIndex=0,SelectedSavedasIndex=0,SelectedFurnishingIndex=0,SelectedUpgradeIndex=0,SelectedLOCIndex=0,SelectedRenoIndex=0;
	static int SelectedBalconyIndex=0,SelectedFlooringBedIndex=0,SelectedFlooringHDIndex=0;	
	/**
	 * Tick flags for the four multi-choice dialogs. Null means no dialog has set them since
	 * onCreate or ShowData; the dialog then allocates twice as many flags as it shows labels, and
	 * only the first half can ever be ticked.
	 */
	protected static boolean[] _FacingSelections,_FacilitiesSelections, _DescriptionSelections, _AmentiesSelections;
	public static LinearLayout LayoutPowerLeads;
	public static CheckBox chkPLeads;
	/**
	 * Scroll offsets of scrollView, recorded just before the street, project or country picker
	 * opens and restored by a posted scrollTo once onActivityResult has rebound the views.
	 */
	public static float x, y;
	
	/**
	 * Latest packed copy of the form. FormLoad reads it as null only on a new form before its
	 * first snapshot, and that is the case in which it seeds the contact number.
	 */
	MLSListingAptCondo_Object MLSPostAptCondo;
	
	private android.widget.Gallery gallery;
	Property_ImageAdapter  PropertyImageAdapter;
	LinearLayout LayoutAddPhoto;
	/**
	 * Row ids parallel to the photo lists, index for index, and stored in the form object; the
	 * delete path in onActivityResult takes the ids at a gallery position to pick the rows to
	 * remove.
	 */
	ArrayList<String> imagedata_id = new ArrayList<String>();
	ArrayList<String> imagedata_smallsize_id = new ArrayList<String>();
	
	/**
	 * Base64 JPEG strings: full-size pictures and small thumbnails for the gallery adapter.
	 * GetImageDataFromDB clears and refills these same list objects; the zoom viewer receives the
	 * full-size list object itself through a static field.
	 */
	ArrayList<String> imagedata = new ArrayList<String>();
	ArrayList<String> imagedata_smallsize = new ArrayList<String>();
	
	Button btnAddPhoto;
	ImageButton btnResetImg,btnSaveImg;
	ImageView ImgPowerLeads, ImgSavedas;
	CheckBox chkNationPropety,chkCobroke,chkMoreOption,chkBIKit,chkBIStudy,chkBIWar,chkLiftLvl;
	/**
	 * The only reference kept to the dialog opened by runProgressDialog; nothing in this class
	 * dismisses it.
	 */
	public static ProgressDialog UploadProgressDialog;
	String CaveatDistrict="",Amenties="",Facing="",Facilites="",Description="",Validity="";
	
	DownloadxmlfromWebService ws;

	/**
	 * Shows the transaction type picker at once, clears every static index and flag array left by
	 * an earlier instance, restores from the session only when the system is recreating the
	 * activity, and then starts the leads request. A new form is filled in onResume, which always
	 * follows onCreate.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mls_listing_aptcondo);
		// Shown before any view is bound. Its rows can only be tapped after onResume has run
		// FormLoad, so btnTType is bound by the time the callback writes to it.
		ShowTType();
		// Null makes the next FormLoad seed the contact number, and the zeroed statics make every
		// picker open on its first row.
		MLSPostAptCondo = null;
		SelectedTTypeIndex = 0;
		SelectedDistrictIndex = 0;
		SelectedSectorIndex = 0;
		SelectedTenureIndex = 0;
		SelectedLevelIndex = 0;
		SelectedLayoutIndex = 0;
		SelectedTypeIndex = 0;
		SelectedContactIndex = 0;
		SelectedSavedasIndex = 0;
		SelectedFurnishingIndex = 0;
		SelectedUpgradeIndex = 0;
		SelectedLOCIndex = 0;
		SelectedRenoIndex = 0;
		SelectedBalconyIndex =0;
		SelectedFlooringBedIndex =0;
		SelectedFlooringHDIndex = 0;
		_FacingSelections = null;
		_FacilitiesSelections = null;
		_DescriptionSelections = null;
		_AmentiesSelections = null;
		// Recreated while another screen was open (a rotation, or memory reclaimed): the views are
		// bound and given back what onPause saved before a result arrives, so neither the result nor
		// the FormLoad in onResume snapshots the new empty views over it.
		if (savedInstanceState != null) {
			String json = new UserSessionManager(getApplicationContext()).getMLSPostAptCondo();
			FormLoad();
			MLSPostAptCondo = new Gson().fromJson(json, MLSListingAptCondo_Object.class);
			ShowData();
		}
		
		// Load Powerleads Information
		try {
			// A new instance is made for the request and its command fields are set before
			// execute. Any exception is swallowed, so the form still opens when the request cannot
			// start.
			OpenWebService();
			ws.PowerleadCommand = "AptCondo";
			ws.Command = "GetPowerleadsInfo";
			ws.execute(new String[]{""});
		} catch (Exception e) {}
		
	}
	
	/**
	 * Makes a new sqldb on this activity on every call; callers close it themselves where they do.
	 */
	private void OpenDB() {
		db = new sqldb(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		GetImageDataFromDB();
		FormLoad();
		Gson gson = new Gson();
		// FormLoad has just written the current widget values into the session, so the object read
		// back here is that fresh snapshot. A new form therefore starts from its blank layout, and
		// a resumed or recreated one keeps what its widgets already held. ShowData has to run after
		// FormLoad because it writes into the views that FormLoad assigns.
		String json = session.getMLSPostAptCondo();
		MLSPostAptCondo = gson.fromJson(json, MLSListingAptCondo_Object.class);
		ShowData();
	}
	
	/**
	 * Binds every view, applies fonts and sizes, rewires all listeners, recomputes the validity
	 * date, rebuilds the gallery and then writes the current widget values to the session. It runs
	 * many times per instance, on each onResume and after each picker result, so every step has to
	 * be repeatable: findViewById returns the same views, and each new listener replaces the one
	 * set before.
	 */
	private void FormLoad()
	{
		Typeface typeFace = Typeface.createFromAsset(getAssets(),"font/Roboto-Light.ttf");
		Typeface typeFaceRegular=Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Regular.ttf");
		Typeface typeFaceBold=Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Bold.ttf");
		// Refreshed on every load so the information dialogs are built on the instance that last
		// loaded the form.
		MainAct=this;
		session = new UserSessionManager(getApplicationContext());	
		scrollView = (ScrollView)findViewById(R.id.scrollView);
		LinearMoreOpt = (LinearLayout)findViewById(R.id.LinearMoreOption);
		LayoutPowerLeads = (LinearLayout)findViewById(R.id.LayoutPowerLeads);
		LayoutVPrice = (LinearLayout)findViewById(R.id.LayoutVPrice);
		layoutCountry=(RelativeLayout)findViewById(R.id.layoutCountry);
		LayoutType = (RelativeLayout)findViewById(R.id.LayoutType);
		LayoutDistrict=(RelativeLayout)findViewById(R.id.LayoutDistrict);
		LayoutSector=(RelativeLayout)findViewById(R.id.LayoutSector);
		LayoutLevel = (RelativeLayout)findViewById(R.id.LayoutLevel);
		LayoutTeure = (RelativeLayout)findViewById(R.id.LayoutTenure);
		LayoutFacilities = (RelativeLayout)findViewById(R.id.LayoutFacilities);
		LayoutContactNo = (RelativeLayout)findViewById(R.id.LayoutContactNo);
		LayoutSavedas = (RelativeLayout)findViewById(R.id.LayoutSavedas);
		LayoutAmenties = (RelativeLayout)findViewById(R.id.LayoutAmenties);
		LayoutLOU = (RelativeLayout)findViewById(R.id.LayoutLOC);
		LayoutUpgrade = (RelativeLayout)findViewById(R.id.LayoutUpgrade);
		LayoutFacing = (RelativeLayout)findViewById(R.id.LayoutFacing);
		LayoutDescription = (RelativeLayout)findViewById(R.id.LayoutDescription);
		LayoutFurnishing = (RelativeLayout)findViewById(R.id.LayoutFurnishing);   
		LayoutAircon = (RelativeLayout)findViewById(R.id.LayoutAircon);  
		LayoutLayout = (RelativeLayout)findViewById(R.id.layoutLayout);
		LayoutReno = (RelativeLayout)findViewById(R.id.LayoutReno);
		LayoutBalcony = (RelativeLayout)findViewById(R.id.LayoutBalcony);
		LayoutFlooringBed = (RelativeLayout)findViewById(R.id.LayoutFlooringBed);
		LayoutFlooringHD = (RelativeLayout)findViewById(R.id.LayoutFlooringHD);
		LayoutAddPhoto = (LinearLayout)findViewById(R.id.LayoutAddPhoto);
		
		txtTitle =(TextView)findViewById(R.id.txtTitle); 
		txtTitle.setTypeface(typeFaceBold);
		txtTitle.setText("Apt/Condo");
		txtTitle.setTextSize(23);
		
		btnSaveButt = (Button)findViewById(R.id.btnSaveButt);
		btnReset = (Button)findViewById(R.id.btnReset);
		btnBack = (Button)findViewById(R.id.btnBack);
		btnSaveImg = (ImageButton)findViewById(R.id.btnSaveImg);
		btnResetImg = (ImageButton)findViewById(R.id.btnResetImg);
		ImgSavedas = (ImageView)findViewById(R.id.ImgSavedas);
		ImgPowerLeads = (ImageView)findViewById(R.id.ImgPowerLeads);
		chkMoreOption = (CheckBox)findViewById(R.id.chkMoreOption);
		chkMoreOption.setTypeface(typeFaceRegular);
		chkMoreOption.setTextSize(18);
		chkPLeads = (CheckBox)findViewById(R.id.chkPLeads);
		chkPLeads.setTypeface(typeFaceRegular);
		chkPLeads.setTextSize(18);
		chkCobroke= (CheckBox)findViewById(R.id.chkcobroke);
		chkCobroke.setTypeface(typeFaceRegular);
		chkCobroke.setTextSize(18);
		chkNationPropety= (CheckBox)findViewById(R.id.chknationproperty);
		chkNationPropety.setTypeface(typeFaceRegular);
		chkNationPropety.setTextSize(18);
		chkLiftLvl = (CheckBox)findViewById(R.id.chkLiftLvl);
		chkLiftLvl.setTypeface(typeFaceRegular);
		chkLiftLvl.setTextSize(18);
		chkBIKit = (CheckBox)findViewById(R.id.chkBIKit);
		chkBIKit.setTypeface(typeFaceRegular);
		chkBIKit.setTextSize(18);
		chkBIStudy = (CheckBox)findViewById(R.id.chkBIStudy);
		chkBIStudy.setTypeface(typeFaceRegular);
		chkBIStudy.setTextSize(18);
		chkBIWar = (CheckBox)findViewById(R.id.chkBIWar);
		chkBIWar.setTypeface(typeFaceRegular);
		chkBIWar.setTextSize(18);		
		
		lblBasicInfo = (TextView)findViewById(R.id.lblBasicInfo); 
		lblBasicInfo.setTypeface(typeFaceBold);
		lblBasicInfo.setTextSize(20);
		
		lblFeature = (TextView)findViewById(R.id.lblFeature); 
		lblFeature.setTypeface(typeFaceBold);
		lblFeature.setTextSize(20);
		
		lblCountry = (TextView)findViewById(R.id.lblCountry); 
		lblCountry.setTypeface(typeFaceBold);
		lblCountry.setTextSize(18);
		
		lblDistrict = (TextView)findViewById(R.id.lblDistrict); 
		lblDistrict.setTypeface(typeFaceBold);
		lblDistrict.setTextSize(18);
		
		lblSector = (TextView)findViewById(R.id.lblSector); 
		lblSector.setTypeface(typeFaceBold);
		lblSector.setTextSize(18);
		
		lblNoRoom = (TextView)findViewById(R.id.lblNoRoom); 
		lblNoRoom.setTypeface(typeFaceBold);
		lblNoRoom.setTextSize(18);
				
		lblTType = (TextView)findViewById(R.id.lblTType); 
		lblTType.setTypeface(typeFaceBold);
		lblTType.setTextSize(20);
		
		lblStreet = (TextView)findViewById(R.id.lblStreet); 
		lblStreet.setTypeface(typeFaceBold);
		lblStreet.setTextSize(20);
		
		lblProject = (TextView)findViewById(R.id.lblProject); 
		lblProject.setTypeface(typeFaceBold);
		lblProject.setTextSize(20);
		
		lblFlrArea = (TextView)findViewById(R.id.lblFlrArea); 
		lblFlrArea.setTypeface(typeFaceBold);
		lblFlrArea.setTextSize(20);
				
		lblType = (TextView)findViewById(R.id.lblType); 
		lblType.setTypeface(typeFaceBold);
		lblType.setTextSize(18);
		
		lblTenure = (TextView)findViewById(R.id.lblTenure); 
		lblTenure.setTypeface(typeFaceBold);
		lblTenure.setTextSize(18);
		
		lblLayout = (TextView)findViewById(R.id.lblLayout); 
		lblLayout.setTypeface(typeFaceBold);
		lblLayout.setTextSize(18);
		
		lblMFee = (TextView)findViewById(R.id.lblMFee); 
		lblMFee.setTypeface(typeFaceBold);
		lblMFee.setTextSize(18);
		
		lblFlrAreaSQM = (TextView)findViewById(R.id.lblFlrAreaSQM); 
		lblFlrAreaSQM.setTypeface(typeFaceBold);
		lblFlrAreaSQM.setTextSize(18);
		
		lblFlrAreaSQFT = (TextView)findViewById(R.id.lblFlrAreaSQFT); 
		lblFlrAreaSQFT.setTypeface(typeFaceBold);
		lblFlrAreaSQFT.setTextSize(18);
		
		lblRemark = (TextView)findViewById(R.id.lblRemark); 
		lblRemark.setTypeface(typeFaceBold);
		lblRemark.setTextSize(20);	
		
		lblValidity = (TextView)findViewById(R.id.lblValidity); 
		lblValidity.setTypeface(typeFaceBold);
		lblValidity.setTextSize(18);

		lblContactNo = (TextView)findViewById(R.id.lblContactNo); 
		lblContactNo.setTypeface(typeFaceBold);
		lblContactNo.setTextSize(18);	
		
		lblAddPhoto = (TextView)findViewById(R.id.lblAddPhoto); 
		lblAddPhoto.setTypeface(typeFaceBold);
		lblAddPhoto.setTextSize(20);	
		
		lblAgeofFlat = (TextView)findViewById(R.id.lblAgeofFlat); 
		lblAgeofFlat.setTypeface(typeFaceBold);
		lblAgeofFlat.setTextSize(18);	
		
		lblPostal = (TextView)findViewById(R.id.lblPostal); 
		lblPostal.setTypeface(typeFaceBold);
		lblPostal.setTextSize(18);	
		
		lblSavedas = (TextView)findViewById(R.id.lblSaveas); 
		lblSavedas.setTypeface(typeFaceBold);
		lblSavedas.setTextSize(18);	

		lblPowerLeads = (TextView)findViewById(R.id.lblPowerLeads); 
		lblPowerLeads.setTypeface(typeFaceBold);
		lblPowerLeads.setTextSize(20);	

		lblListingOption = (TextView)findViewById(R.id.lblListingOption); 
		lblListingOption.setTypeface(typeFaceBold);
		lblListingOption.setTextSize(20);
			
		lblAmenties = (TextView)findViewById(R.id.lblAmenties); 
		lblAmenties.setTypeface(typeFaceBold);
		lblAmenties.setTextSize(18);	
			
		lblFacing = (TextView)findViewById(R.id.lblFacing); 
		lblFacing.setTypeface(typeFaceBold);
		lblFacing.setTextSize(18);	

		lblFacilities = (TextView)findViewById(R.id.lblFacilities); 
		lblFacilities.setTypeface(typeFaceBold);
		lblFacilities.setTextSize(18);		
		
		lblDescription = (TextView)findViewById(R.id.lblDescription); 
		lblDescription.setTypeface(typeFaceBold);
		lblDescription.setTextSize(18);		
		
		lblFurnishing = (TextView)findViewById(R.id.lblFurnishing); 
		lblFurnishing.setTypeface(typeFaceBold);
		lblFurnishing.setTextSize(18);
		
		lblBalcony = (TextView)findViewById(R.id.lblBalcony); 
		lblBalcony.setTypeface(typeFaceBold);
		lblBalcony.setTextSize(18);
		
		lblFlooringHD = (TextView)findViewById(R.id.lblFlooringHD); 
		lblFlooringHD.setTypeface(typeFaceBold);
		lblFlooringHD.setTextSize(18);
		
		lblFlooringBed = (TextView)findViewById(R.id.lblFlooringBed); 
		lblFlooringBed.setTypeface(typeFaceBold);
		lblFlooringBed.setTextSize(18);
		
		lblAircon = (TextView)findViewById(R.id.lblAirCon); 
		lblAircon.setTypeface(typeFaceBold);
		lblAircon.setTextSize(18);
		
		lblReno = (TextView)findViewById(R.id.lblReno); 
		lblReno.setTypeface(typeFaceBold);
		lblReno.setTextSize(18);
		
		lblLOU = (TextView)findViewById(R.id.lblLOC); 
		lblLOU.setTypeface(typeFaceBold);
		lblLOU.setTextSize(18);
		
		lblUpgrade = (TextView)findViewById(R.id.lblUpgrade); 
		lblUpgrade.setTypeface(typeFaceBold);
		lblUpgrade.setTextSize(18);
		
		lblPrice = (TextView)findViewById(R.id.lblPrice); 
		lblPrice.setTypeface(typeFaceBold);
		lblPrice.setTextSize(20);		
		
		lblVPrice = (TextView)findViewById(R.id.lblVPrice); 
		lblVPrice.setTypeface(typeFaceBold);
		lblVPrice.setTextSize(20);		
		
		lblRRate = (TextView)findViewById(R.id.lblRRate); 
		lblRRate.setTypeface(typeFaceBold);
		lblRRate.setTextSize(20);	
		
		btnStreet = (Button)findViewById(R.id.btnStreet); 
		btnStreet.setTypeface(typeFaceRegular);
		btnStreet.setTextSize(20);	
		
		btnProject = (Button)findViewById(R.id.btnProject); 
		btnProject.setTypeface(typeFaceRegular);
		btnProject.setTextSize(20);	
		
		btnTType = (Button)findViewById(R.id.btnTType); 
		btnTType.setTypeface(typeFaceRegular);
		btnTType.setTextSize(20);	
		
		txtAgeofFlat = (EditText)findViewById(R.id.txtAgeofFlat);
		txtAgeofFlat.setTypeface(typeFaceRegular);
		txtAgeofFlat.setTextSize(20);	
		
		txtPostal = (EditText)findViewById(R.id.txtPostal); 
		txtPostal.setTypeface(typeFaceRegular);
		txtPostal.setTextSize(20);	
		
		txtType = (TextView)findViewById(R.id.txtType); 
		txtType.setTypeface(typeFaceRegular);
		txtType.setTextSize(20);	
		
		txtTenure = (TextView)findViewById(R.id.txtTenure); 
		txtTenure.setTypeface(typeFaceRegular);
		txtTenure.setTextSize(20);	
		
		txtMFee = (EditText)findViewById(R.id.txtMFee); 
		txtMFee.setTypeface(typeFaceRegular);
		txtMFee.setTextSize(20);	
		
		txtFlrAreaSQFT = (EditText)findViewById(R.id.txtFlrAreaSQFT); 
		txtFlrAreaSQFT.setTypeface(typeFaceRegular);
		txtFlrAreaSQFT.setTextSize(20);	

		txtFlrAreaSQM = (EditText)findViewById(R.id.txtFlrAreaSQM); 
		txtFlrAreaSQM.setTypeface(typeFaceRegular);
		txtFlrAreaSQM.setTextSize(20);	
		
		txtPrice = (EditText)findViewById(R.id.txtPrice); 
		txtPrice.setTypeface(typeFaceRegular);
		txtPrice.setTextSize(20);	
		// Only the three money fields get a numeric input type in code; the other fields keep
		// whatever the layout declares.
		txtPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		txtVPrice = (EditText)findViewById(R.id.txtVPrice); 
		txtVPrice.setTypeface(typeFaceRegular);
		txtVPrice.setTextSize(20);		
		txtVPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		txtRRate = (EditText)findViewById(R.id.txtRRate); 
		txtRRate.setTypeface(typeFaceRegular);
		txtRRate.setTextSize(20);	
		txtRRate.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		txtRemark = (EditText)findViewById(R.id.txtRemark); 
		txtRemark.setTypeface(typeFaceRegular);
		txtRemark.setTextSize(20);		
		
		txtValidity = (TextView)findViewById(R.id.txtValidity); 
		txtValidity.setTypeface(typeFaceRegular);
		txtValidity.setTextSize(20);		
		
		txtContactNo = (TextView)findViewById(R.id.txtContactNo); 
		txtContactNo.setTypeface(typeFaceRegular);
		txtContactNo.setTextSize(20);	
		// A new form starts on the session's primary number. Later runs keep the number shown, so
		// the snapshot FormLoad saves keeps a pager number the user picked.
		if (MLSPostAptCondo == null) txtContactNo.setText(session.getContactNo());
		
		txtSavedas = (TextView)findViewById(R.id.txtSaveas); 
		txtSavedas.setTypeface(typeFaceRegular);
		txtSavedas.setTextSize(20);	
					
		txtCountry = (TextView)findViewById(R.id.txtCountry); 
		txtCountry.setTypeface(typeFaceRegular);
		txtCountry.setTextSize(20);	
		
		txtLayout = (TextView)findViewById(R.id.txtLayout); 
		txtLayout.setTypeface(typeFaceRegular);
		txtLayout.setTextSize(20);	
		
		txtDistrict = (TextView)findViewById(R.id.txtDistrict); 
		txtDistrict.setTypeface(typeFaceRegular);
		txtDistrict.setTextSize(20);	
		
		txtSector = (TextView)findViewById(R.id.txtSector); 
		txtSector.setTypeface(typeFaceRegular);
		txtSector.setTextSize(20);	
		
		txtNoRoom = (EditText)findViewById(R.id.txtNoRoom); 
		txtNoRoom.setTypeface(typeFaceRegular);
		txtNoRoom.setTextSize(20);	
		
		lblBlock = (TextView)findViewById(R.id.lblBlock); 
		lblBlock.setTypeface(typeFaceBold);
		lblBlock.setTextSize(18);
		
		lblLevel = (TextView)findViewById(R.id.lblLevel); 
		lblLevel.setTypeface(typeFaceBold);
		lblLevel.setTextSize(18);
		
		lblUnitNo = (TextView)findViewById(R.id.lblUnitNo); 
		lblUnitNo.setTypeface(typeFaceBold);
		lblUnitNo.setTextSize(18);
		
		txtBlock= (EditText)findViewById(R.id.txtBlock);
		txtBlock.setTypeface(typeFaceRegular);
		txtBlock.setTextSize(20);	

		txtLevel = (TextView)findViewById(R.id.txtLevel); 
		txtLevel.setTypeface(typeFaceRegular);
		txtLevel.setTextSize(20);			
		
		txtUnitNo = (EditText)findViewById(R.id.txtUnitNo); 
		txtUnitNo.setTypeface(typeFaceRegular);
		txtUnitNo.setTextSize(20);	

		txtAmenties = (TextView)findViewById(R.id.txtAmenties);
		txtAmenties.setTypeface(typeFaceRegular);
		txtAmenties.setTextSize(20);
		
		txtFacing = (TextView)findViewById(R.id.txtFacing);
		txtFacing.setTypeface(typeFaceRegular);
		txtFacing.setTextSize(20);
		
		txtFacilities = (TextView)findViewById(R.id.txtFacilities);
		txtFacilities.setTypeface(typeFaceRegular);
		txtFacilities.setTextSize(20);
		
		txtDescription = (TextView)findViewById(R.id.txtDescription);
		txtDescription.setTypeface(typeFaceRegular);
		txtDescription.setTextSize(20);

		txtFurnishing = (TextView)findViewById(R.id.txtFurnishing);
		txtFurnishing.setTypeface(typeFaceRegular);
		txtFurnishing.setTextSize(20);
		
		txtBalcony = (TextView)findViewById(R.id.txtBalcony);
		txtBalcony.setTypeface(typeFaceRegular);
		txtBalcony.setTextSize(20);
		
		txtFlooringHD = (TextView)findViewById(R.id.txtFlooringHD);
		txtFlooringHD.setTypeface(typeFaceRegular);
		txtFlooringHD.setTextSize(20);
		
		txtFlooringBed = (TextView)findViewById(R.id.txtFlooringBed);
		txtFlooringBed.setTypeface(typeFaceRegular);
		txtFlooringBed.setTextSize(20);		
		
		txtAircon = (TextView)findViewById(R.id.txtAirCon);
		txtAircon.setTypeface(typeFaceRegular);
		txtAircon.setTextSize(20);
		
		txtReno = (TextView)findViewById(R.id.txtReno);
		txtReno.setTypeface(typeFaceRegular);
		txtReno.setTextSize(20);		
		
		txtLOU = (TextView)findViewById(R.id.txtLOC);
		txtLOU.setTypeface(typeFaceRegular);
		txtLOU.setTextSize(20);
		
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
		
		// Runs on every FormLoad. Each setOn...Listener call replaces the listener from the
		// previous pass, so handlers never stack up.
		SetEventonControls();
		LinearMoreOpt.setVisibility(View.GONE);		
		OpenWebService();	
		// A static field, so this context is shared by every DownloadxmlfromWebService instance
		// and not only the one made above.
		DownloadxmlfromWebService.con = getApplicationContext();
		
		//Generate Validity Date
		SetDate();
		
		//Generate Gallery & Property - imagezoom
		gallery = (android.widget.Gallery)findViewById(R.id.Propertyimagegallery);
		// Also scrolls to the top, which is why the street, project and country pickers save the
		// scroll offsets before leaving.
		CreateGallery();
		
		//Load for first time
		SaveMLSListingAptCondo();
		
		// LinearMoreOpt was hidden unconditionally further up; this shows it again when the
		// checkbox kept its tick from an earlier ShowData.
		if (chkMoreOption.isChecked()) {
			LinearMoreOpt.setVisibility(View.VISIBLE);
		}else{
			LinearMoreOpt.setVisibility(View.GONE);
		}		
		HideKeyboard();
	}
	
	/**
	 * Packs the widgets with SaveData and stores the Gson JSON in the session, replacing any
	 * earlier snapshot. onResume and a recreating onCreate read it back.
	 */
	private void SaveMLSListingAptCondo(){
		SaveData();
		Gson gson = new Gson();
		String json = new String(gson.toJson(MLSPostAptCondo));
		session.createMLSPostAptCondoSession(json);
	}
	
	/**
	 * Rebuilds MLSPostAptCondo from scratch out of widget text, checkbox states and the static
	 * indices and flag arrays, in the exact argument order the object's constructor takes. Every
	 * widget field must already be bound, so FormLoad has to have run.
	 */
	private void SaveData() {
		MLSPostAptCondo = new MLSListingAptCondo_Object(imagedata_id, imagedata_smallsize_id, 
				btnTType.getText().toString(), SelectedTTypeIndex,
				txtPrice.getText().toString(), txtVPrice.getText().toString(), txtRRate.getText().toString(), 
				txtCountry.getText().toString(), txtPostal.getText().toString(),txtBlock.getText().toString(),txtLevel.getText().toString(), 
				SelectedLevelIndex, txtUnitNo.getText().toString(),btnProject.getText().toString(),txtDistrict.getText().toString(),
				SelectedDistrictIndex,txtSector.getText().toString(),SelectedSectorIndex, 
				btnStreet.getText().toString(), txtType.getText().toString(), 
				SelectedTypeIndex, txtTenure.getText().toString(), 
				SelectedTenureIndex, txtNoRoom.getText().toString(),
				txtAgeofFlat.getText().toString(), 
				txtFlrAreaSQM.getText().toString(), txtFlrAreaSQFT.getText().toString(), txtLayout.getText().toString(), SelectedLayoutIndex, txtMFee.getText().toString(), 
				txtValidity.getText().toString(),txtContactNo.getText().toString(), SelectedContactIndex, 
				txtRemark.getText().toString(), txtSavedas.getText().toString(), SelectedSavedasIndex,
				chkNationPropety.isChecked(),chkCobroke.isChecked(),chkPLeads.isChecked(),
				chkMoreOption.isChecked(),
				
				txtAmenties.getText().toString(),
				_AmentiesSelections,
				txtFacing.getText().toString(),
				_FacingSelections,
				txtFacilities.getText().toString(),
				_FacilitiesSelections,
				txtDescription.getText().toString(),
				_DescriptionSelections,
				txtFurnishing.getText().toString(), 
				SelectedFurnishingIndex,
				txtAircon.getText().toString(), 
				txtBalcony.getText().toString(), 
				SelectedBalconyIndex, 
				txtFlooringBed.getText().toString(), 
				SelectedFlooringBedIndex, 
				txtFlooringHD.getText().toString(), 
				SelectedFlooringHDIndex, 
				txtLOU.getText().toString(), 
				SelectedLOCIndex, 
				txtReno.getText().toString(), 
				SelectedRenoIndex, 
				txtUpgrade.getText().toString(), 
				SelectedUpgradeIndex,
				
				chkBIKit.isChecked(),
				chkBIStudy.isChecked(),
				chkBIWar.isChecked(),
				chkLiftLvl.isChecked()
				); 
		
	}

	/**
	 * Inverse of SaveData. Every value SaveData packs is written back to its widget or static
	 * here, so a field added to one method must be added to the other. Needs bound views and a
	 * non-null MLSPostAptCondo.
	 */
	private void ShowData() {
		// From here on the id lists are the ones the deserialized object carries, and the delete
		// path indexes those.
		imagedata_id = MLSPostAptCondo.getimagedata_id();
		imagedata_smallsize_id = MLSPostAptCondo.getimagedata_smallsize_id();
		
		btnTType.setText(MLSPostAptCondo.getTType());
		SelectedTTypeIndex = MLSPostAptCondo.getTTypeSelIndex();
		txtPrice.setText(MLSPostAptCondo.getPrice());
		txtVPrice.setText(MLSPostAptCondo.getVPrice());
		txtRRate.setText(MLSPostAptCondo.getRPrice());
		txtCountry.setText(MLSPostAptCondo.getCountry());
		txtPostal.setText(MLSPostAptCondo.getPostalCode());
		txtBlock.setText(MLSPostAptCondo.getBlock());
		txtLevel.setText(MLSPostAptCondo.getFloorLvl());
		SelectedLevelIndex = MLSPostAptCondo.getFloorLvlSelIndex();
		txtUnitNo.setText(MLSPostAptCondo.getUnitNo());
		btnProject.setText(MLSPostAptCondo.getProject());
		txtDistrict.setText(MLSPostAptCondo.getDistrict());
		SelectedDistrictIndex = MLSPostAptCondo.getDistrictSelIndex();
		txtSector.setText(MLSPostAptCondo.getSector());
		SelectedSectorIndex = MLSPostAptCondo.getSectorSelIndex();
		btnStreet.setText(MLSPostAptCondo.getStreet());
		txtType.setText(MLSPostAptCondo.getType());
		SelectedTypeIndex = MLSPostAptCondo.getTypeSelIndex();
		txtTenure.setText(MLSPostAptCondo.getTenure());
		SelectedTenureIndex = MLSPostAptCondo.getTenureSelIndex();
		txtNoRoom.setText(MLSPostAptCondo.getNoRoom());
		txtAgeofFlat.setText(MLSPostAptCondo.getAgeofFlat());
		txtFlrAreaSQM.setText(MLSPostAptCondo.getFlrAreasqm());
		txtFlrAreaSQFT.setText(MLSPostAptCondo.getFlrAreasqft());
		txtLayout.setText(MLSPostAptCondo.getLayout());
		SelectedLayoutIndex = MLSPostAptCondo.getLayoutSelIndex();
		txtMFee.setText(MLSPostAptCondo.getMFee());
		txtValidity.setText(MLSPostAptCondo.getValidity());
		txtContactNo.setText(MLSPostAptCondo.getContact());
		SelectedContactIndex = MLSPostAptCondo.getContactSelIndex();
		txtRemark.setText(MLSPostAptCondo.getRemark());
		txtSavedas.setText(MLSPostAptCondo.getSavedas());
		SelectedSavedasIndex = MLSPostAptCondo.getSavedasSelIndex();
		chkNationPropety.setChecked(MLSPostAptCondo.getNationProperty());
		chkCobroke.setChecked(MLSPostAptCondo.getCoBrokeSys());
		chkPLeads.setChecked(MLSPostAptCondo.getPowerLead());
		// The more-options listener is already attached, so a change in this tick also shows or
		// hides LinearMoreOpt and hides the keyboard; an unchanged tick fires nothing.
		chkMoreOption.setChecked(MLSPostAptCondo.getAddFacilities());
		
		txtAmenties.setText(MLSPostAptCondo.getAmenties());
		_AmentiesSelections = MLSPostAptCondo.getAmentiesSelIndex();
		txtFacing.setText(MLSPostAptCondo.getFacing());
		_FacingSelections = MLSPostAptCondo.getFacingSelIndex();
		txtFacilities.setText(MLSPostAptCondo.getFacilities());
		_FacilitiesSelections = MLSPostAptCondo.getFacilitiesSelIndex();
		txtDescription.setText(MLSPostAptCondo.getDescription());
		_DescriptionSelections = MLSPostAptCondo.getDescriptionSelIndex();
		txtFurnishing.setText(MLSPostAptCondo.getFurnishing());
		SelectedFurnishingIndex = MLSPostAptCondo.getFurnishingSelIndex();
		txtAircon.setText(MLSPostAptCondo.getAirCon());
		txtBalcony.setText(MLSPostAptCondo.getBalcony());
		SelectedBalconyIndex = MLSPostAptCondo.getBalconySelIndex();
		txtFlooringBed.setText(MLSPostAptCondo.getFlrBed());
		SelectedFlooringBedIndex = MLSPostAptCondo.getFlrBedSelIndex();
		txtFlooringHD.setText(MLSPostAptCondo.getFlrHD());
		SelectedFlooringHDIndex = MLSPostAptCondo.getFlrHDSelIndex();
		txtLOU.setText(MLSPostAptCondo.getLOC());
		SelectedLOCIndex = MLSPostAptCondo.getLOCSelIndex();
		txtReno.setText(MLSPostAptCondo.getReno());
		SelectedRenoIndex = MLSPostAptCondo.getRenoSelIndex();
		txtUpgrade.setText(MLSPostAptCondo.getUpgrade());
		SelectedUpgradeIndex = MLSPostAptCondo.getUpgradeSelIndex();
		
		chkBIKit.setChecked(MLSPostAptCondo.getBuiltICK());
		chkBIStudy.setChecked(MLSPostAptCondo.getBuiltICS());
		chkBIWar.setChecked(MLSPostAptCondo.getBuiltICW());
		chkLiftLvl.setChecked(MLSPostAptCondo.getLiftlvl());
		
		// Index 1 (Internal Listing) forces co-broke and national property off and locks them.
		// Any other index unlocks both with their stored ticks; picking Open Listing ticks both,
		// and a new form starts with both ticked.
		if (SelectedSavedasIndex==1) {
			chkCobroke.setChecked(false);
			chkCobroke.setEnabled(false);
			chkNationPropety.setChecked(false);
			chkNationPropety.setEnabled(false);
		} else {
			chkCobroke.setEnabled(true);
			chkCobroke.setChecked(MLSPostAptCondo.getCoBrokeSys());
			chkNationPropety.setChecked(MLSPostAptCondo.getNationProperty());
			chkNationPropety.setEnabled(true);
		}		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Snapshots the form into the session whenever the screen leaves the foreground; a
		// recreating onCreate reads that snapshot back.
		SaveMLSListingAptCondo();
	}

	/**
	 * Gallery keeps its selected item centred, so the widget's left margin is pulled negative to
	 * shift it left. With a 720-pixel display, width = 620 and offset = 620 - 108 = 512, giving a
	 * left margin of -512. Only a display of 208 pixels or less takes the other branch: for 200,
	 * width = 100 and offset = 50 - 54 = -4, giving a left margin of 4.
	 */
	private void alignGalleryToLeft(android.widget.Gallery gallery) {
		int margin = 0;
	        @SuppressWarnings("deprecation")
		int width = getWindowManager().getDefaultDisplay().getWidth()-100;
	        int imgWidth =(108);
	        int offset = (width <= imgWidth ? width / 2 - imgWidth/2 - margin
	                : width - imgWidth + 0);

	        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) gallery
	                .getLayoutParams();
	        mlp.setMargins(-offset, mlp.topMargin, mlp.rightMargin,	mlp.bottomMargin);	
	}	
	
	/**
	 * Row 0 opens the camera and row 1 the content picker; their results come back to
	 * onActivityResult as request codes 4 and 3.
	 */
	private void ShowUploadDialog() {
		final String [] option={"Camera","Gallery"};										
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item,option);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Complete action using");
		builder.setAdapter( adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which==0) {
					OpenCamera();

				}
				if (which==1) {
					OpenGallery();
				}
			}
		} );

		final AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	private void OpenGallery() {
		// setAction replaces the capture action, so the chooser lists apps answering
		// ACTION_GET_CONTENT for any image type. The result returns as request 3.
		Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		camIntent.setType("image/*");
		camIntent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(camIntent, "Select Picture"), 3);
		overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);		
	}
	
	private void OpenCamera() {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The capture goes to a fixed img.jpg at the root of external storage, and request 4
		// rereads that same path, so each new photo overwrites the previous file there.
		File file=new File(Environment.getExternalStorageDirectory()+File.separator + "img.jpg");
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(cameraIntent, 4);
		overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Requests 1 and 7 come from the street/project and country pickers; on success or cancel
		// they rebind with FormLoad and restore the scroll. Photo requests 3, 4 and 5 act only on
		// RESULT_OK, while request 6 is handled whatever the result. Android calls this before
		// onResume, whose FormLoad snapshots whatever text is set here.
		if (resultCode==RESULT_OK) {
			if (requestCode == 1) {
				// Title tells whether the picker answered for the street; any other Title value
				// takes the project branch.
				if (data.getExtras().containsKey("Title")) {
					if (data.getStringExtra("Title").equals("Street")) {
						// The picker's wildcard Any is shown as None, and ShowCaveatChoiceList
						// turns None back into Any on the next open.
						if (data.getStringExtra("StreetKeyword").equals("Any")) {
							btnStreet.setText("None");
						}else{
							btnStreet.setText(data.getStringExtra("StreetKeyword"));
						}
						
						// FormLoad rebinds the views, which may be new after a recreation, and
						// saves the picked text into the session; SaveData then repacks the object
						// in memory.
						FormLoad();
						SaveData();
						scrollView.post(new Runnable() {
						    @Override
						    public void run() {
						    	scrollView.scrollTo((int)x, (int)y);
						    }
						});
					} else {
						if (data.getStringExtra("ProjectKeyword").equals("Any")) {
							btnProject.setText("None");
						}else{
							btnProject.setText(data.getStringExtra("ProjectKeyword"));
						}
						
						FormLoad();
						SaveData();
						scrollView.post(new Runnable() {
						    @Override
						    public void run() {
						    	scrollView.scrollTo((int)x, (int)y);
						    }
						});
						// A new project clears the street after both saves above. The object in
						// memory keeps the old street until onResume's FormLoad snapshots the
						// None.
						btnStreet.setText("None");
					}
				}
			}
		} else if (resultCode==RESULT_CANCELED) {
			// A cancelled picker still rebinds and snapshots, so the form and scroll position come
			// back as they were.
			if (requestCode == 1) {
				FormLoad();
				SaveData();
				scrollView.post(new Runnable() {
				    @Override
				    public void run() {
				    	scrollView.scrollTo((int)x, (int)y);
				    }
				});
			}
		}
		
		// Resolves the picked content Uri to a file path through the MediaStore DATA column,
		// because ShrinkBitmap and getImageOrientation both work on paths.
		if (requestCode==3 && resultCode == RESULT_OK) {
			Uri selectedImage = data.getData(); 
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			// Get the cursor
			Cursor cursor = getContentResolver().query(selectedImage,filePathColumn, null, null, null);
			if (cursor == null) return;
			// Move to first row
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = columnIndex < 0 ? null : cursor.getString(columnIndex);
			cursor.close();
			// A provider without a file path (a cloud or document app) gives no picture to add.
			if (picturePath == null) return;
			File f=new File(picturePath); 
			try {
				// Shrinks toward 435 by 340 pixels before encoding. Only ActivityNotFoundException
				// is caught, so any other failure here propagates.
				Bitmap thePic = ShrinkBitmap(f.getAbsolutePath(),435,340); 
				addImageToGallery(thePic);
				SaveData();
				RefreshGallery();
				scrollView.fullScroll(View.FOCUS_UP);
			}catch(ActivityNotFoundException  aNFE) {
			}			
		}
		
		// Reads back the fixed file that OpenCamera asked the camera app to write.
		if (requestCode == 4 && resultCode==RESULT_OK ) {
			File f=new File(Environment.getExternalStorageDirectory()+File.separator + "img.jpg");
			
			try {
				Bitmap thePic = ShrinkBitmap(f.getAbsolutePath(),435,340);
				addImageToGallery(thePic);
				SaveData();
				RefreshGallery();
				scrollView.fullScroll(View.FOCUS_UP);
			} catch(ActivityNotFoundException  aNFE) {
			}
		}
		
		// The cropper returns its result as a bitmap in the data extra, because cropCapturedImage
		// asks for return-data.
		if (requestCode == 5 && resultCode == RESULT_OK ) {
			Bitmap thePic = (Bitmap) data.getExtras().getParcelable("data");
			addImageToGallery(thePic);
			SaveData();
			RefreshGallery();
		}
		
		// Result of the zoom viewer. On Delete, the row ids and both photo lists lose the entry at
		// the returned position; in every case the gallery selection then moves to that position.
		if (requestCode == 6) {
			if (data.getExtras().containsKey("SelectedPosition") && data.getExtras().containsKey("Command")) {
				if (data.getStringExtra("Command").equals("Delete")) {
					// SelectedPosition arrives as a string; a non-numeric value throws
					// NumberFormatException here.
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
				// A position at or past the gallery count is clamped to the last item before
				// selecting.
				if (Integer.valueOf(data.getStringExtra("SelectedPosition")) >= gallery.getCount()) {
					gallery.setSelection(gallery.getCount() - 1);
				}else{
					gallery.setSelection(Integer.valueOf(data.getStringExtra("SelectedPosition")));
				}
			}
		}
		
		
		// Only a success that carries SelectedCountry changes txtCountry. A success without that
		// extra does nothing, and any other result just rebinds and restores the scroll.
		if (requestCode == 7) {
			if (resultCode == RESULT_OK) {
				if (data.getExtras().containsKey("SelectedCountry")) {
					Toast.makeText(getApplicationContext(), "SelectedCountry: "+ data.getStringExtra("SelectedCountry"), Toast.LENGTH_SHORT).show();
					txtCountry.setText(data.getStringExtra("SelectedCountry"));
					FormLoad();
					SaveData();
					scrollView.post(new Runnable() {
					    @Override
					    public void run() {
					    	scrollView.scrollTo((int)x, (int)y);
					    }
					});
				}
			}else{
				FormLoad();
				SaveData();
				scrollView.post(new Runnable() {
				    @Override
				    public void run() {
				    	scrollView.scrollTo((int)x, (int)y);
				    }
				});
			}
		}
	}

	/**
	 * Encodes each photo twice through BitMapToString, once in full and once as a 200-wide,
	 * 150-high thumbnail, and passes both strings to the two sqldb add calls. GetImageDataFromDB
	 * later reads them back into the parallel lists.
	 */
	public void addImageToGallery(Bitmap  thePic) {
		String pic = BitMapToString(thePic);
		String pic_small = BitMapToString(getResizedBitmap(thePic, 150, 200));
		OpenDB();
		db.addPropertyImage(pic);
		db.addPropertyImageSmall(pic_small);
		db.close();
	}

	/**
	 * Stretches to exactly newWidth by newHeight with independent factors, so the aspect ratio
	 * survives only when the source already has it. A 400 by 300 picture asked for 200 by 150
	 * scales by 0.5 both ways; a 300 by 300 one scales by 0.667 and 0.5 and comes out squashed.
	 * The parameter order is height, then width.
	 */
	public static Bitmap getResizedBitmap(Bitmap image, int newHeight, int newWidth) {
		int width = image.getWidth();
		int height = image.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, width, height, matrix, false);
		return resizedBitmap;
	}
	
	/**
	 * Notifies the adapter, then counts thumbnail rows to decide whether the add-photo row stays.
	 * The thumbnail list itself is not reloaded here; the next GetImageDataFromDB refills it.
	 */
	private void RefreshGallery() {
		PropertyImageAdapter.notifyDataSetChanged();
		OpenDB();
		Cursor dt = db.getAllPropertyImageSmall();    
		// Up to nine rows keep the add-photo row; at ten or more it is hidden and a toast reports
		// the limit.
		if (dt.getCount() < 10) {
			LayoutAddPhoto.setVisibility(View.VISIBLE);
		}else{
			LayoutAddPhoto.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), "Exceed 10 pictures.", Toast.LENGTH_SHORT).show();
		}
		gallery.refreshDrawableState();
		dt.close();
		db.close();
	}
	
	/**
	 * Refills the four photo lists in place from two sqldb cursors: thumbnails with their ids
	 * first, then full pictures with theirs, each in cursor order. One gallery position indexes
	 * all four lists, so the code relies on both cursors returning the same photos in the same
	 * order.
	 */
	private void GetImageDataFromDB(){
		OpenDB();
		imagedata.clear(); imagedata_smallsize.clear();
		imagedata_id.clear();imagedata_smallsize_id.clear();
		String id, data;
		Cursor dt = db.getAllPropertyImageSmall();    
		if (dt.getCount() > 0 && dt!=null && dt.moveToFirst()) {
			do {
				id = dt.getString(dt.getColumnIndex("id"));
				data = dt.getString(dt.getColumnIndex("Img"));
				imagedata_smallsize.add(data);
				imagedata_smallsize_id.add(id);
			}while(dt.moveToNext());
		}
		dt.close();
		Cursor _dt = db.getAllPropertyImage();
		if (_dt.getCount() > 0 && _dt!=null && _dt.moveToFirst()) {
			do {
				id = _dt.getString(dt.getColumnIndex("id"));
				data = _dt.getString(dt.getColumnIndex("Img"));
				imagedata.add(data);
				imagedata_id.add(id);
			}while(_dt.moveToNext());
			
		}
		_dt.close();
		db.close();
	}
	
	/**
	 * Reloads the lists, binds a Property_ImageAdapter over the thumbnail list, selects the first
	 * item, aligns the strip, and makes a tap open the zoom viewer at that position.
	 */
	private void CreateGallery() {
		GetImageDataFromDB();

		PropertyImageAdapter = new Property_ImageAdapter(this, imagedata_smallsize);
		gallery.setAdapter(PropertyImageAdapter);
		gallery.setSelection(0);

		alignGalleryToLeft(gallery);       
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ShowImageZoom(position);
				scrollView.fullScroll(View.FOCUS_UP);
			}
		});
		scrollView.fullScroll(View.FOCUS_UP);
	}
	
	/**
	 * Reloads the lists, then passes the full-size pictures, the tapped position and the Edit
	 * command through static fields of Imagezoom_ViewPager before starting it as request 6.
	 */
	private void ShowImageZoom(int SelectedPosition) {
		GetImageDataFromDB();
		Imagezoom_ViewPager.Command = "Edit";
		Imagezoom_ViewPager.imagecollection = imagedata;
		Imagezoom_ViewPager.SelectedPosition = SelectedPosition;
		Intent i = new Intent(this, Imagezoom_ViewPager.class);
		startActivityForResult(i,6);
		overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
		scrollView.fullScroll(View.FOCUS_UP);
	}
	
	/**
	 * Two-pass decode: the first pass reads only the dimensions and the second decodes at a
	 * reduced sample size, after which the bitmap is turned by the EXIF angle. For a 3264 by 2448
	 * photo, heightRatio = ceil(2448/340) = 8 and widthRatio = ceil(3264/435) = 8, so inSampleSize
	 * is 8 and the decode is 408 by 306. The decoder rounds a non-power-of-two size down, so a
	 * ratio of 6 decodes at a quarter. A picture already within 435 by 340 has both ratios at 1
	 * and decodes at full size.
	 */
	private Bitmap ShrinkBitmap(String file, int width, int height) {
		BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
		bmpFactoryOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file, bmpFactoryOptions);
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
		Bitmap bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions); 
        Matrix matrix = new Matrix(); 
        // Rotation comes after the shrink, so the limits apply to the stored orientation: a
        // portrait shot stored landscape is sized as landscape and only then turned 90 degrees.
        matrix.postRotate(getImageOrientation(file)); 
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,  
                        bitmap.getWidth(), bitmap.getHeight(),  
                        matrix, true); 
	      return rotatedBitmap;
	}
	 /**
	  * Maps the EXIF orientation tag to 90, 180 or 270 degrees for postRotate. Normal, missing,
	  * flipped or transposed orientations give 0, and so does a file that cannot be read.
	  */
	 public static int getImageOrientation(String imagePath) {
		 int rotate = 0;
		 try {
		        File imageFile = new File(imagePath);
		        ExifInterface exif = new ExifInterface(
		                imageFile.getAbsolutePath());
		        int orientation = exif.getAttributeInt(
		                ExifInterface.TAG_ORIENTATION,
		                ExifInterface.ORIENTATION_NORMAL);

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
	 * Starts an external crop activity for a 4:3 area of 453 by 340 pixels and asks for the bitmap
	 * back inline; onActivityResult picks it up as request 5.
	 */
	public void cropCapturedImage(Uri picUri){  
        //call the standard crop action intent
	    Intent cropIntent = new Intent("com.android.camera.action.CROP");  
        //indicate image type and Uri
	    cropIntent.setDataAndType(picUri, "image/*");
        //set crop properties
	    cropIntent.putExtra("crop", "true");
        //indicate aspect of desired crop
	    cropIntent.putExtra("aspectX", 4);
	    cropIntent.putExtra("aspectY", 3);
        //indicate output X and Y
	    cropIntent.putExtra("outputX", 453);
	    cropIntent.putExtra("outputY", 340);
        //retrieve data on return
	    cropIntent.putExtra("return-data", true);
        //start the activity - we handle returning in onActivityResult
	    startActivityForResult(cropIntent, 5);  
        
	} 
	
	/**
	 * JPEG at quality 60, then Base64 with the DEFAULT flag, which breaks the text into lines;
	 * StringToBitMap decodes with the same flag.
	 */
	public String BitMapToString(Bitmap bitmap){
	       ByteArrayOutputStream baos = new ByteArrayOutputStream();
	       bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
	       byte [] b = baos.toByteArray();
	       String result = Base64.encodeToString(b, Base64.DEFAULT);
	       return result;
	  }
	
	 /**
	  * Returns null when the text is not valid Base64 or the decoded bytes are not an image.
	  */
	 public Bitmap StringToBitMap(String image){
		  Bitmap bitmap = null;
		  try {
		           byte[] encodeByte=Base64.decode(image, Base64.DEFAULT);
		           bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
		       }catch(Exception e) {
		           e.getMessage();
		      }
		      return bitmap;
		 }
	 
	 
	 
	 /**
	  * Puts a date three months after today into txtValidity, formatted as a two-digit day, the
	  * full month name, a comma and a four-digit year.
	  */
	 private void SetDate(){
			Calendar c = Calendar.getInstance();
			int yy = c.get(Calendar.YEAR);
			int mm = c.get(Calendar.MONTH);
			int dd = c.get(Calendar.DAY_OF_MONTH);
			Validity = dd + "/" + (mm + 3) + "/" + yy;
			Time chosenDate = new Time();
			// Time takes a zero-based month, as Calendar does, so mm + 3 lands three calendar
			// months ahead.
			chosenDate.set(dd, mm+3, yy);
		    long dtDob = chosenDate.toMillis(true);
		    txtValidity.setText((String) DateFormat.format("dd MMMM, yyyy", dtDob));
		 }
			
	 private void OpenWebService() {
			ws = new DownloadxmlfromWebService();
	 }
	 
	 /**
	  * Wires every tap target. Street, project and country first record the scroll offsets into x
	  * and y; the others hide the keyboard and open their dialog. The two save buttons share the
	  * same validation and confirmation, and the two reset buttons share one dialog.
	  */
	 public void SetEventonControls() {
		 ImgPowerLeads.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ShowPowerLeadDialog(); 
			   }	
		});
		
		 ImgSavedas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowSavedasDialog(); 
		   }	
		});
		 
		// The picker opens first; the toast about the ten-picture cap appears only when no
		// full-size pictures are loaded.
		btnAddPhoto.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				ShowUploadDialog();
				if (imagedata.size()==0) {
					Toast.makeText(getApplicationContext(), "Maximum 10 pictures are allow to upload per listing.", Toast.LENGTH_SHORT).show();
				}				
			}
		});
		
		btnReset.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				ShowResetDialog();	
			}
		});
		
		// CheckNoEmptyData runs before the confirmation, so a missing field is reported without
		// asking whether to upload.
		btnSaveButt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				if (CheckNoEmptyData()) {
					ShowUploadListingDialog();
				}				
			}
		});
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ShowBackDialog();		
			}
		});
		
		btnSaveImg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				if (CheckNoEmptyData()) {
					ShowUploadListingDialog();
				}	
			}
		});
		
		btnResetImg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				ShowResetDialog();	
			}
		});
		
		// Reopens the transaction type picker, whose callback relabels the price and shows or
		// hides the sale-only rows.
		btnTType.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View v) {
				 HideKeyboard();
				ShowTType(); 
			 }	
		});
		
		btnStreet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Recorded before leaving the screen because FormLoad on return rebuilds the
				// gallery, which scrolls to the top.
				x  = scrollView.getScrollX();
			    y = scrollView.getScrollY();					 
				HideKeyboard();
				ShowCaveatChoiceList("Street");			 
			}
		});
		
		btnProject.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				x  = scrollView.getScrollX();
			    y = scrollView.getScrollY();				 					 
				HideKeyboard();
				ShowCaveatChoiceList("Project");			 
			}
		});

		layoutCountry.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				x  = scrollView.getScrollX();
			    y = scrollView.getScrollY();				 				
				HideKeyboard();
				ShowCountrySearchList();				
			}
		});
		
		LayoutType.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				ShowPropertyTypeChoice();
			}
		});
		
		LayoutTeure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				ShowTenure();
			}
		});
		
		LayoutLevel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				ShowLevelChoice();
			}
		});
		
		LayoutLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				ShowLayout();
			}
		});
		
				LayoutFacing.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						Showfacing();
					}
				});
				
				LayoutFacilities.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						ShowFacilities();
					}
				});
				
				LayoutDistrict.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						ShowDistrict();
					}
				});
				
				LayoutSector.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						ShowSector();
					}
				});
				
				LayoutContactNo.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						ShowContactNo();
					}
				});
				
				LayoutSavedas.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						ShowSavedAs();
					}
				});
				
				LayoutAmenties.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						ShowAmenties();
					}
				});
				
				LayoutFacing.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						Showfacing();
					}
				});
				
				LayoutDescription.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						ShowDescription();
					}
				});
				
				LayoutFurnishing.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						ShowFurnishing();
					}
				});
				
				LayoutAircon.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						ShowAircon();
					}
				});
				
				LayoutBalcony.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						ShowBalcony();
					}
				});
				
				LayoutFlooringBed.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						ShowFlooringBed();
					}
				});
				
				LayoutFlooringHD.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						ShowFlooringHD();
					}
				});
				
				LayoutLOU.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						ShowLOC();
					}
				});
				
				LayoutReno.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						ShowReno();
					}
				});
				
				LayoutUpgrade.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						HideKeyboard();
						ShowUpgrade();
					}
				});
				
		// Apart from FormLoad, this listener is what shows or hides the extra-features section.
		chkMoreOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							LinearMoreOpt.setVisibility(View.VISIBLE);
						}else{
							LinearMoreOpt.setVisibility(View.GONE);
						}
						HideKeyboard();
					}
		});					 
		
		// Consumes only the Done action, hiding the keyboard; any other action returns false and
		// keeps its default handling.
		txtAgeofFlat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				        @Override
				        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				            boolean handled = false;
				            if (actionId == EditorInfo.IME_ACTION_DONE) {	
				            	HideKeyboard();
				                handled = true;
				            }
				            return handled;
				        }
				    });
		
		// One-way mirror: typing square metres fills square feet, while editing square feet leaves
		// metres alone, so the two fields cannot trigger each other. Empty or unparsable input,
		// such as a lone dot, clears square feet.
		txtFlrAreaSQM.addTextChangedListener(new TextWatcher(){
		        public void afterTextChanged(Editable s) {}
		        public void beforeTextChanged(CharSequence s, int start,
		            int count, int after) {}
		        public void onTextChanged(CharSequence s, int start, 
		            int before, int count){
	            if(s.length() > 0) {
	            	if(!s.equals("")) {
	            		try
	            		{
	            			double sqMDouble = Double.parseDouble(s.toString());
	            			// One square metre is 10.764 square feet, so 50 gives about 538.2. The
	            			// double's string form is written unrounded, so extra decimals can
	            			// appear.
	            			txtFlrAreaSQFT.setText(String.valueOf(sqMDouble * 10.764));
	            		}
	            		catch(Exception ex)
	            		{
	            			txtFlrAreaSQFT.setText("");
	            		}
	            	}
	            	else {
	            		txtFlrAreaSQFT.setText("");
	            	}
	            }
	            else {
            		txtFlrAreaSQFT.setText("");
	            }
		        }        
		    });
	 }
	 
	 /**
	  * Sale shows the VPrice row and furnishing. Any other type hides both rows, clears the hidden
	  * VPrice value and relabels the price as rental.
	  */
	 private void SwitchTransactionType(){
		 if (btnTType.getText().equals("Sale")) {	
				lblPrice.setText("Asking Price* (SGD)");
				LayoutVPrice.setVisibility(View.VISIBLE);
				LayoutFurnishing.setVisibility(View.VISIBLE);
			}else{
				lblPrice.setText("Rental Price* (SGD)");
				txtVPrice.setText("");
				LayoutVPrice.setVisibility(View.GONE);
				LayoutFurnishing.setVisibility(View.GONE);
			}
	 }
	 
	 /**
	  * The result comes back as request 7 with the choice in SelectedCountry.
	  */
	 private void ShowCountrySearchList(){
			Intent i = new Intent(this, CountryChoiceList.class);
			startActivityForResult(i,7);
			overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
		 }
		
	 /**
	  * Passes its inputs through static fields of CaveatChoiceList: the list type, the current
	  * street and project with None sent as Any, and a parent name. A street search carries both
	  * keys and the parent name AptCondo-Street. A project search carries only the project key and
	  * leaves PostParentName null, while StreetKey keeps whatever an earlier call set.
	  */
	 private void ShowCaveatChoiceList(String Type) {
			CaveatChoiceList.ListType = Type;		
			CaveatChoiceList.PostParentName = null;
			if (Type.equals("Street")) {
				if (!btnStreet.getText().equals("None")) {
					CaveatChoiceList.StreetKey = btnStreet.getText().toString();
				} else {
					CaveatChoiceList.StreetKey = "Any";
				}	
				if (!btnProject.getText().equals("None")) {
					CaveatChoiceList.ProjectKey = btnProject.getText().toString();
				}else{
					CaveatChoiceList.ProjectKey = "Any";
				}
				CaveatChoiceList.PostParentName = "AptCondo-Street";
			} else {
				if (!btnProject.getText().equals("None")) {
					CaveatChoiceList.ProjectKey = btnProject.getText().toString();
				}else{
					CaveatChoiceList.ProjectKey = "Any";
				}	
			}
			Intent i = new Intent(this, CaveatChoiceList.class);
			startActivityForResult(i,1);
			overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
		}
		
	 /**
	  * Offers the 28 districts. The district and sector arrays are parallel, index for index, so
	  * picking one sets both indices to the same position and fills both texts: row 2 gives 03 and
	  * Sector(14-16).
	  */
	 public void ShowDistrict() {
			final ArrayList<String> ListItem = new ArrayList<String>();
			
			String [] title= {"01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19",
					"20","21","22","23","24","25","26","27","28"};
			// The label at each index belongs to the district at the same index, so both arrays
			// here and in ShowSector must keep equal length and order.
			final String [] Sector= {"Sector(01-06)","Sector(07-08)","Sector(14-16)","Sector(09-10)",
					"Sector(11-13)","Sector(17)","Sector(18-19)","Sector(20-21)","Sector(22-23)","Sector(24-27)","Sector(28-30)",
					"Sector(31-33)","Sector(34-37)","Sector(38-41)","Sector(42-45)","Sector(46-48)","Sector(49-50,81)",
					"Sector(51-52)","Sector(53-55)","Sector(56-57)","Sector(58-59)","Sector(60-64)","Sector(65-68)",
					"Sector(69-71)","Sector(72-74)","Sector(77-78)","Sector(75-76)","Sector(79-80,82-83)"};
			
			List<String[]> rowList = new ArrayList<String[]>();
			
			for ( int i = 0 ; i < title.length ; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}

			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("District");
		    builder.setSingleChoiceItems(items, SelectedDistrictIndex, new DialogInterface.OnClickListener() {        
		        @Override
		        public void onClick(DialogInterface dialog, int item) 
		        {    
					if (items[item] != "") {
						SelectedDistrictIndex = item;	
						SelectedSectorIndex = item;	
						txtSector.setText(Sector[item]);
						txtDistrict.setText(items[item].toString());
					}		           
					dialog.dismiss();
		         }
		    });        
		    AlertDialog alert = builder.create();
		    alert.show();			
		}
		 
	 /**
	  * Mirror of ShowDistrict with sector labels as rows; picking Sector(22-23) at row 8 also sets
	  * the district to 09.
	  */
	 public void ShowSector() {
			final ArrayList<String> ListItem = new ArrayList<String>();
			
			final String [] title= {"Sector(01-06)","Sector(07-08)","Sector(14-16)","Sector(09-10)",
					"Sector(11-13)","Sector(17)","Sector(18-19)","Sector(20-21)","Sector(22-23)","Sector(24-27)","Sector(28-30)",
					"Sector(31-33)","Sector(34-37)","Sector(38-41)","Sector(42-45)","Sector(46-48)","Sector(49-50,81)",
					"Sector(51-52)","Sector(53-55)","Sector(56-57)","Sector(58-59)","Sector(60-64)","Sector(65-68)",
					"Sector(69-71)","Sector(72-74)","Sector(77-78)","Sector(75-76)","Sector(79-80,82-83)"};
			
			final String [] District= {"01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19",
					"20","21","22","23","24","25","26","27","28"};
			
			List<String[]> rowList = new ArrayList<String[]>();		
			
			for ( int i = 0 ; i < title.length ; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}
			
			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Sector");
		    builder.setSingleChoiceItems(items, SelectedSectorIndex, new DialogInterface.OnClickListener() {        
		        @Override
		        public void onClick(DialogInterface dialog, int item) 
		        {    
					if (items[item] != "") {
						SelectedDistrictIndex = item;	
						SelectedSectorIndex = item;	
						txtDistrict.setText(District[item]);
						txtSector.setText(items[item].toString());
					}			           
					dialog.dismiss();
		         }
		    });        
		    AlertDialog alert = builder.create();
		    alert.show();
		}	
	 
	 /**
	  * Row 0 is None, which CheckNoEmptyData rejects. SelectedTypeIndex is therefore one more than
	  * the position in title: Condominium is index 2.
	  */
	 public void ShowPropertyTypeChoice() {
			final ArrayList<String> ListItem = new ArrayList<String>();
			
			String [] title= {"Apartment","Condominium","Townhouse","Penthouse","Studio","Others"};
			List<String[]> rowList = new ArrayList<String[]>();
			
			ListItem.add("None");
			rowList.add(new String[] { "None", "True" });
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}

			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Type");
		    builder.setSingleChoiceItems(items, SelectedTypeIndex, new DialogInterface.OnClickListener() {        
		        @Override
		        public void onClick(DialogInterface dialog, int item) 
		        {    
					if (items[item] != "") {
						if (item == 0) {
							items[item]="None";
						}
						SelectedTypeIndex = item;				
						txtType.setText(items[item].toString());
					}		           
					dialog.dismiss();
		         }
		    });        
		    AlertDialog alert = builder.create();
		    alert.show();			
		}
	
	 /**
	  * Row 0 is None, then 99, 999, FH and Others; None blocks saving through CheckNoEmptyData.
	  */
	 public void ShowTenure() {
			final ArrayList<String> ListItem = new ArrayList<String>();
			
			String [] title= {"99","999","FH","Others"};
			List<String[]> rowList = new ArrayList<String[]>();
			
			ListItem.add("None");
			rowList.add(new String[] { "None", "True" });
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}

			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Tenure");
		    builder.setSingleChoiceItems(items, SelectedTenureIndex, new DialogInterface.OnClickListener() {        
		        @Override
		        public void onClick(DialogInterface dialog, int item) 
		        {    
					if (items[item] != "") {
						if (item == 0) {
							items[item]="None";
						}
						SelectedTenureIndex = item;	
						txtTenure.setText(items[item].toString());
					}		           
					dialog.dismiss();
		         }
		    });        
		    AlertDialog alert = builder.create();
		    alert.show();			
		}
	 
	 /**
	  * None, Walk or Maisonette at indices 0 to 2; no validation looks at this field.
	  */
	 public void ShowLayout() {
			final ArrayList<String> ListItem = new ArrayList<String>();
			
			String [] title= {"Walk","Maisonette"};
			List<String[]> rowList = new ArrayList<String[]>();
			
			ListItem.add("None");
			rowList.add(new String[] { "None", "True" });
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}

			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Layout");
		    builder.setSingleChoiceItems(items, SelectedLayoutIndex, new DialogInterface.OnClickListener() {        
		        @Override
		        public void onClick(DialogInterface dialog, int item) 
		        {    
					if (items[item] != "") {
						if (item == 0) {
							items[item]="None";
						}
						SelectedLayoutIndex = item;	
						txtLayout.setText(items[item].toString());
					}		           
					dialog.dismiss();
		         }
		    });        
		    AlertDialog alert = builder.create();
		    alert.show();	
		}
	
	 /**
	  * Row 0 is always the session's contact number. Row 1, the pager number, appears only when
	  * that number is not empty, so index 1 is a valid pick only while a pager number is set.
	  */
	 public void ShowContactNo() {
			final ArrayList<String> ListItem = new ArrayList<String>();
			ListItem.add(session.getContactNo());
			if (!session.getPagerNo().equals("")) {
				ListItem.add(session.getPagerNo());
			}
			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Contact No");
		    builder.setSingleChoiceItems(items, SelectedContactIndex, new DialogInterface.OnClickListener() {        
		        @Override
		        public void onClick(DialogInterface dialog, int item) 
		        {    
					if (items[item] != "") {
						SelectedContactIndex = item;	
						txtContactNo.setText(items[item].toString());
					}		           
					dialog.dismiss();
		         }
		    });        
		    AlertDialog alert = builder.create();
		    alert.show();	
		}
	 
	 /**
	  * Open Listing is index 0 and Internal Listing index 1; ShowData applies the same index test
	  * on every load.
	  */
	 public void ShowSavedAs() {
			final ArrayList<String> ListItem = new ArrayList<String>();
			
			String [] title= {"Internal Listing"};
			List<String[]> rowList = new ArrayList<String[]>();
			
			ListItem.add("Open Listing");
			rowList.add(new String[] { "Open Listing", "True" });
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}

			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Saved As");
		    builder.setSingleChoiceItems(items, SelectedSavedasIndex, new DialogInterface.OnClickListener() {        
		        @Override
		        public void onClick(DialogInterface dialog, int item) 
		        {    
					if (items[item] != "") {
						if (item == 0) {
							items[item]="Open Listing";
						}
						SelectedSavedasIndex = item;	
						txtSavedas.setText(items[item].toString());
						
						// Internal Listing clears and locks both boxes, as ShowData does; Open
						// Listing ticks both, so the boxes change at once.
						if (SelectedSavedasIndex==1) {
							chkCobroke.setChecked(false);
							chkCobroke.setEnabled(false);
							chkNationPropety.setChecked(false);
							chkNationPropety.setEnabled(false);
						} else {
							chkCobroke.setEnabled(true);
							chkCobroke.setChecked(true);
							chkNationPropety.setChecked(true);
							chkNationPropety.setEnabled(true);
						}
					}		           
					dialog.dismiss();
		         }
		    });        
		    AlertDialog alert = builder.create();
		    alert.show();	
		}	 
	 
	 /**
	  * None, then HIGH, MID, LOW and GROUND at indices 1 to 4.
	  */
	 public void ShowLevelChoice()
	 {
			final ArrayList<String> ListItem = new ArrayList<String>();
			
			String [] title= {"HIGH","MID","LOW","GROUND"};
			List<String[]> rowList = new ArrayList<String[]>();
				
			ListItem.add("None");
			rowList.add(new String[] { "None", "True" });
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}

			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Level");
		    builder.setSingleChoiceItems(items, SelectedLevelIndex, new DialogInterface.OnClickListener() {        
		        @Override
		        public void onClick(DialogInterface dialog, int item) 
		        {    
					if (items[item] != "") {
						if (item == 0) {
							items[item]="None";
						}
						SelectedLevelIndex = item;	
						txtLevel.setText(items[item].toString());
					}		           
					dialog.dismiss();
		         }
		    });        
		    AlertDialog alert = builder.create();
		    alert.show();	
	 }
	 /**
	  * Multi-choice dialog whose tick flags live in the static _AmentiesSelections. Each tap
	  * changes a flag at once; only OK, All and None rebuild txtAmenties from the flags.
	  */
	 public void ShowAmenties() {
			final ArrayList<String> ListItem = new ArrayList<String>();
			String [] title= {"MRT Station","Market","Food Center", "School", "Shops"};
							
			List<String[]> rowList = new ArrayList<String[]>();
			
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}
			
			// Appends a second copy of every label, so rowList has 10 rows for 5 labels. The
			// dialog shows only items, so rows 5 to 9 are never ticked and the label builders see
			// each name once.
			for (int i = 0; i < ListItem.size(); i++) {
				rowList.add(new String[] { ListItem.get(i),"False" });
			}
			
			// Sized from rowList, giving 10 flags; an array restored by ShowData is kept as it is.
			if (_AmentiesSelections == null) {
				_AmentiesSelections = new boolean[rowList.size()];
			}
			
			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Amenties");
			builder.setMultiChoiceItems(items, _AmentiesSelections,
					new DialogInterface.OnMultiChoiceClickListener() {
						public void onClick(DialogInterface dialog, int which,
								boolean isChecked) {
							System.out.println(which);
							// which is the shown row, 0 to 4 here, and its flag follows the tick.
							if (isChecked) {
								rowList.get(which)[1] = "True";
								_AmentiesSelections[which] = true;
							} else {
								rowList.get(which)[1] = "False";
								_AmentiesSelections[which] = false;
							}
						}
					});
			
			// Ticks every shown row in the list view and in the flags, then builds the label; with
			// all five ticked it reads MRT Station,Market,Food Center,School,Shops.
			builder.setNeutralButton("All", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					ListView list = ((AlertDialog) dialog).getListView();
					for (int i = 0; i < list.getCount(); i++) {
						list.setItemChecked(i, true);
						rowList.get(i)[1] = "True";
						_AmentiesSelections[i] = true;
					}	
					String FinalTemp = "";			
					for (int i = 0; i < rowList.size(); i++) {
						if (_AmentiesSelections[i]) {
							String Temp =  rowList.get(i)[0].toString();
							FinalTemp = FinalTemp + Temp;
							FinalTemp = FinalTemp + ",";
						}
					}
					if (FinalTemp.length() >0) {
						FinalTemp = FinalTemp.substring(0, FinalTemp.length()-1);
					}
					Amenties = FinalTemp;
					
					if (Amenties == "") {
						Amenties = "None";
					}
					txtAmenties.setText(Amenties);
				}
			});		 
	        // Clears every flag, including the never-used second half, and shows None.
	        builder.setNegativeButton("None", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	Amenties = "";
					for (int i = 0; i < _AmentiesSelections.length; i++) {
						_AmentiesSelections[i] = false;
					}
					txtAmenties.setText("None");
	            }
	        });
	        
			// Joins the ticked labels in list order with commas and drops the trailing comma:
			// Market and School give Market,School; nothing ticked gives None.
			builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					String FinalTemp = "";			
					for (int i = 0; i < rowList.size(); i++) {
						if (_AmentiesSelections[i]) {
							String Temp =  rowList.get(i)[0].toString();
							FinalTemp = FinalTemp + Temp;
							FinalTemp = FinalTemp + ",";
						}
					}
					if (FinalTemp.length() >0) {
						FinalTemp = FinalTemp.substring(0, FinalTemp.length()-1);
					}
					Amenties = FinalTemp;
					
					if (Amenties == "") {
						Amenties = "None";
					}
					txtAmenties.setText(Amenties);
					System.out.println("Amenties : "+FinalTemp);
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
	 
	 /**
	  * Same pattern as ShowAmenties for six labels, with 12 flags in _FacingSelections and the
	  * result in txtFacing; ticking Windy and Corner gives Windy,Corner.
	  */
	 public void Showfacing() {
			final ArrayList<String> ListItem = new ArrayList<String>();
			String [] title= {"Seaview","Windy","Unblock", "Corner", "Central", "Lift"};
							
			List<String[]> rowList = new ArrayList<String[]>();
			
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}
			
			for (int i = 0; i < ListItem.size(); i++) {
				rowList.add(new String[] { ListItem.get(i),"False" });
			}
			
			if (_FacingSelections == null) {
				_FacingSelections = new boolean[rowList.size()];
			}
			
			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Facing");
			builder.setMultiChoiceItems(items, _FacingSelections,
					new DialogInterface.OnMultiChoiceClickListener() {
						public void onClick(DialogInterface dialog, int which,
								boolean isChecked) {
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
				@Override
				public void onClick(DialogInterface dialog, int id) {
					ListView list = ((AlertDialog) dialog).getListView();
					for (int i = 0; i < list.getCount(); i++) {
						list.setItemChecked(i, true);
						rowList.get(i)[1] = "True";
						_FacingSelections[i] = true;
					}	
					String FinalTemp = "";			
					for (int i = 0; i < rowList.size(); i++) {
						if (_FacingSelections[i]) {
							String Temp =  rowList.get(i)[0].toString();
							FinalTemp = FinalTemp + Temp;
							FinalTemp = FinalTemp + ",";
						}
					}
					if (FinalTemp.length() >0) {
						FinalTemp = FinalTemp.substring(0, FinalTemp.length()-1);
					}
					Facing = FinalTemp;
					
					if (Facing == "") {
						Facing = "None";
					}
					txtFacing.setText(Facing);
				}
			});		 
	        builder.setNegativeButton("None", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	Facing = "";
					for (int i = 0; i < _FacingSelections.length; i++) {
						_FacingSelections[i] = false;
					}
					txtFacing.setText("None");
	            }
	        });
	        
			builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					String FinalTemp = "";			
					for (int i = 0; i < rowList.size(); i++) {
						if (_FacingSelections[i]) {
							String Temp =  rowList.get(i)[0].toString();
							FinalTemp = FinalTemp + Temp;
							FinalTemp = FinalTemp + ",";
						}
					}
					if (FinalTemp.length() >0) {
						FinalTemp = FinalTemp.substring(0, FinalTemp.length()-1);
					}
					Facing = FinalTemp;
					
					if (Facing == "") {
						Facing = "None";
					}
					txtFacing.setText(Facing);
					System.out.println("Facing : "+FinalTemp);
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}

		/**
		 * Same pattern for five facilities, with 10 flags in _FacilitiesSelections and the result
		 * in txtFacilities; Pool and BBQ give Pool,BBQ.
		 */
		public void ShowFacilities() {
			final ArrayList<String> ListItem = new ArrayList<String>();
			String [] title= {"Pool","Basement","Security","BBQ","Play Ground"};
							
			List<String[]> rowList = new ArrayList<String[]>();
			
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}
			
			for (int i = 0; i < ListItem.size(); i++) {
				rowList.add(new String[] { ListItem.get(i),"False" });
			}
			
			if (_FacilitiesSelections == null) {
				_FacilitiesSelections = new boolean[rowList.size()];
			}
			
			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Facilities");
			builder.setMultiChoiceItems(items, _FacilitiesSelections,
					new DialogInterface.OnMultiChoiceClickListener() {
						public void onClick(DialogInterface dialog, int which,
								boolean isChecked) {
							System.out.println(which);
							if (isChecked) {
								rowList.get(which)[1] = "True";
								_FacilitiesSelections[which] = true;
							} else {
								rowList.get(which)[1] = "False";
								_FacilitiesSelections[which] = false;
							}
						}
					});
			
			builder.setNeutralButton("All", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					ListView list = ((AlertDialog) dialog).getListView();
					for (int i = 0; i < list.getCount(); i++) {
						list.setItemChecked(i, true);
						rowList.get(i)[1] = "True";
						_FacilitiesSelections[i] = true;
					}	
					String FinalTemp = "";			
					for (int i = 0; i < rowList.size(); i++) {
						if (_FacilitiesSelections[i]) {
							String Temp =  rowList.get(i)[0].toString();
							FinalTemp = FinalTemp + Temp;
							FinalTemp = FinalTemp + ",";
						}
					}
					if (FinalTemp.length() >0) {
						FinalTemp = FinalTemp.substring(0, FinalTemp.length()-1);
					}
					Facilites = FinalTemp;
					
					if (Facilites == "") {
						Facilites = "None";
					}
					txtFacilities.setText(Facilites);
				}
			});		 
	        builder.setNegativeButton("None", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	Facilites = "";
					for (int i = 0; i < _FacilitiesSelections.length; i++) {
						_FacilitiesSelections[i] = false;
					}
					txtFacilities.setText("None");
	            }
	        });
	        
			builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					String FinalTemp = "";			
					for (int i = 0; i < rowList.size(); i++) {
						if (_FacilitiesSelections[i]) {
							String Temp =  rowList.get(i)[0].toString();
							FinalTemp = FinalTemp + Temp;
							FinalTemp = FinalTemp + ",";
						}
					}
					if (FinalTemp.length() >0) {
						FinalTemp = FinalTemp.substring(0, FinalTemp.length()-1);
					}
					Facilites = FinalTemp;
					
					if (Facilites == "") {
						Facilites = "None";
					}
					txtFacilities.setText(Facilites);
					System.out.println("Facilities : "+FinalTemp);
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}

		/**
		 * Same pattern for ten description tags, with 20 flags in _DescriptionSelections and the
		 * result in txtDescription; New and Urgent give New,Urgent.
		 */
		public void ShowDescription() {
			final ArrayList<String> ListItem = new ArrayList<String>();
			String [] title= {"New","Renovated","Bare","Cash","Urgent","Open House","Rare",
					"Positive","Auction","Bank"};
										
			List<String[]> rowList = new ArrayList<String[]>();
			
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}
			
			for (int i = 0; i < ListItem.size(); i++) {
				rowList.add(new String[] { ListItem.get(i),"False" });
			}
			
			if (_DescriptionSelections == null) {
				_DescriptionSelections = new boolean[rowList.size()];
			}
			
			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Description");
			builder.setMultiChoiceItems(items, _DescriptionSelections,
					new DialogInterface.OnMultiChoiceClickListener() {
						public void onClick(DialogInterface dialog, int which,
								boolean isChecked) {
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
				@Override
				public void onClick(DialogInterface dialog, int id) {
					ListView list = ((AlertDialog) dialog).getListView();
					for (int i = 0; i < list.getCount(); i++) {
						list.setItemChecked(i, true);
						rowList.get(i)[1] = "True";
						_DescriptionSelections[i] = true;
					}	
					String FinalTemp = "";			
					for (int i = 0; i < rowList.size(); i++) {
						if (_DescriptionSelections[i]) {
							String Temp =  rowList.get(i)[0].toString();
							FinalTemp = FinalTemp + Temp;
							FinalTemp = FinalTemp + ",";
						}
					}
					if (FinalTemp.length() >0) {
						FinalTemp = FinalTemp.substring(0, FinalTemp.length()-1);
					}
					Description = FinalTemp;
					
					if (Description == "") {
						Description = "None";
					}
					txtDescription.setText(Description);
				}
			});		 
	        builder.setNegativeButton("None", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	Description = "";
					for (int i = 0; i < _DescriptionSelections.length; i++) {
						_DescriptionSelections[i] = false;
					}
					txtDescription.setText("None");
	            }
	        });
	        
			builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					String FinalTemp = "";			
					for (int i = 0; i < rowList.size(); i++) {
						if (_DescriptionSelections[i]) {
							String Temp =  rowList.get(i)[0].toString();
							FinalTemp = FinalTemp + Temp;
							FinalTemp = FinalTemp + ",";
						}
					}
					if (FinalTemp.length() >0) {
						FinalTemp = FinalTemp.substring(0, FinalTemp.length()-1);
					}
					Description = FinalTemp;
					
					if (Description == "") {
						Description = "None";
					}
					txtDescription.setText(Description);
					System.out.println("Description : "+FinalTemp);
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}

		/**
		 * None, Full or Partial. SwitchTransactionType hides the whole row for any type but Sale.
		 */
		public void ShowFurnishing() {
			 final ArrayList<String> ListItem = new ArrayList<String>();
			
			String [] title= {"Full","Partial"};
			List<String[]> rowList = new ArrayList<String[]>();
			
			ListItem.add("None");
			rowList.add(new String[] { "None", "True" });
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}

			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Furnishing");
		    builder.setSingleChoiceItems(items, SelectedFurnishingIndex, new DialogInterface.OnClickListener() {        
		        @Override
		        public void onClick(DialogInterface dialog, int item) 
		        {    
					if (items[item] != "") {
						if (item == 0) {
							items[item]="None";
						}
						SelectedFurnishingIndex = item;	
						txtFurnishing.setText(items[item].toString());
					}		           
					dialog.dismiss();
		         }
		    });        
		    AlertDialog alert = builder.create();
		    alert.show();	
		}

		/**
		 * Sale at index 0 and Rent at index 1. SwitchTransactionType and the price message in
		 * CheckNoEmptyData test btnTType's text, not this index.
		 */
		public void ShowTType() {
			final ArrayList<String> ListItem = new ArrayList<String>();
			
			String [] title= {"Rent"};
			List<String[]> rowList = new ArrayList<String[]>();
			
			ListItem.add("Sale");
			rowList.add(new String[] { "Sale", "True" });
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}

			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Transaction Type");
		    builder.setSingleChoiceItems(items, SelectedTTypeIndex, new DialogInterface.OnClickListener() {        
		        @Override
		        public void onClick(DialogInterface dialog, int item) 
		        {    
					if (items[item] != "") {
						SelectedTTypeIndex = item;	
						btnTType.setText(items[item].toString());
					}		           
					dialog.dismiss();
					// Runs after every tap, even when the same type is picked again; re-picking
					// Sale keeps VPrice.
					SwitchTransactionType();
		         }
		    });        
		    AlertDialog alert = builder.create();
		    alert.show();	
		}

		/**
		 * Number dialog for the air-con count, prefilled with the current count unless it reads
		 * None. Each button hides the keyboard through the dialog's own EditText token, because
		 * the dialog has its own window.
		 */
		public void ShowAircon() {
			final EditText txtNoAircon = new EditText(this);  
			if (!txtAircon.getText().equals("None")) {
				txtNoAircon.setText(txtAircon.getText());
			} 
			txtNoAircon.setHint("None");
			txtNoAircon.setInputType(InputType.TYPE_CLASS_NUMBER);
			new AlertDialog.Builder(this).setTitle("Air-Conditioner").setMessage("Enter Number of Air-Con.").setView(txtNoAircon)                      
			.setPositiveButton("Set", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					String no = txtNoAircon.getText().toString();
					// Zero and empty both become None; any other digits are shown as typed, so 02
					// stays 02.
					if (no.equals("0")||no.equals("")) {
						txtAircon.setText("None");
					}				
					else {
						txtAircon.setText(no);
					}	
					InputMethodManager imm = (InputMethodManager) getSystemService(
						      INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(txtNoAircon.getWindowToken(), 0);
				}  	
			})
			.setNeutralButton("None", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					txtAircon.setText("None");
					InputMethodManager imm = (InputMethodManager) getSystemService(
						      INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(txtNoAircon.getWindowToken(), 0);
				 }
			})
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					InputMethodManager imm = (InputMethodManager) getSystemService(
						      INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(txtNoAircon.getWindowToken(), 0);
				}
			}).show();			
		}	
		
		/**
		 * None, Hall or Utility; row 0 already reads None, so nothing is rewritten.
		 */
		public void ShowBalcony() {
			 final ArrayList<String> ListItem = new ArrayList<String>();
			
			String [] title= {"Hall","Utility"};
			List<String[]> rowList = new ArrayList<String[]>();
			
			ListItem.add("None");
			rowList.add(new String[] { "None", "True" });
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}

			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Balcony");
		    builder.setSingleChoiceItems(items, SelectedBalconyIndex, new DialogInterface.OnClickListener() {        
		        @Override
		        public void onClick(DialogInterface dialog, int item) 
		        {    
					if (items[item] != "") {
						SelectedBalconyIndex = item;	
						txtBalcony.setText(items[item].toString());
					}		           
					dialog.dismiss();
		         }
		    });        
		    AlertDialog alert = builder.create();
		    alert.show();	
		}
		
		/**
		 * None followed by 14 materials, with Broken Marble at index 1. ShowFlooringHD offers the
		 * same list but keeps its own index.
		 */
		public void ShowFlooringBed() {
			 final ArrayList<String> ListItem = new ArrayList<String>();
			
			String [] title= {"Broken Marble","Carpet","Cement","Ceramic","Granite","Marble","Mosaic",
					"Others","Parquet","Rubber Tiles","Timer Strip","Slate","Terrazzo","Vynil"};
			List<String[]> rowList = new ArrayList<String[]>();
			
			ListItem.add("None");
			rowList.add(new String[] { "None", "True" });
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}

			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Flooring Bedrooms");
		    builder.setSingleChoiceItems(items, SelectedFlooringBedIndex, new DialogInterface.OnClickListener() {        
		        @Override
		        public void onClick(DialogInterface dialog, int item) 
		        {    
					if (items[item] != "") {
						SelectedFlooringBedIndex = item;	
						txtFlooringBed.setText(items[item].toString());
					}		           
					dialog.dismiss();
		         }
		    });        
		    AlertDialog alert = builder.create();
		    alert.show();	
		}
		
		/**
		 * Same list as ShowFlooringBed, stored in SelectedFlooringHDIndex and txtFlooringHD.
		 */
		public void ShowFlooringHD() {
			 final ArrayList<String> ListItem = new ArrayList<String>();
			
			String [] title= {"Broken Marble","Carpet","Cement","Ceramic","Granite","Marble","Mosaic",
					"Others","Parquet","Rubber Tiles","Timer Strip","Slate","Terrazzo","Vynil"};
			List<String[]> rowList = new ArrayList<String[]>();
			
			ListItem.add("None");
			rowList.add(new String[] { "None", "True" });
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}

			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Flooring Hall & Dining");
		    builder.setSingleChoiceItems(items, SelectedFlooringHDIndex, new DialogInterface.OnClickListener() {        
		        @Override
		        public void onClick(DialogInterface dialog, int item) 
		        {    
					if (items[item] != "") {
						SelectedFlooringHDIndex = item;	
						txtFlooringHD.setText(items[item].toString());
					}		           
					dialog.dismiss();
		         }
		    });        
		    AlertDialog alert = builder.create();
		    alert.show();	
		}
		
		/**
		 * Corner is row 0 and so is the pre-checked row on a new form; this picker has no None
		 * row.
		 */
		public void ShowLOC() {
			 final ArrayList<String> ListItem = new ArrayList<String>();
			
			String [] title= {"Corridor","Door to Door","Walk up","High Floor","Near MRT"};
			List<String[]> rowList = new ArrayList<String[]>();
			
			ListItem.add("Corner");
			rowList.add(new String[] { "Corner", "True" });
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}

			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Location of Unit");
		    builder.setSingleChoiceItems(items, SelectedLOCIndex, new DialogInterface.OnClickListener() {        
		        @Override
		        public void onClick(DialogInterface dialog, int item) 
		        {    
					if (items[item] != "") {
						SelectedLOCIndex = item;	
						txtLOU.setText(items[item].toString());
					}		           
					dialog.dismiss();
		         }
		    });        
		    AlertDialog alert = builder.create();
		    alert.show();	
		}
		
		/**
		 * Bare at index 0, Furnish at index 1.
		 */
		public void ShowReno() {
			 final ArrayList<String> ListItem = new ArrayList<String>();
			
			String [] title= {"Furnish"};
			List<String[]> rowList = new ArrayList<String[]>();
			
			ListItem.add("Bare");
			rowList.add(new String[] { "Bare", "True" });
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}

			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Renovations");
		    builder.setSingleChoiceItems(items, SelectedRenoIndex, new DialogInterface.OnClickListener() {        
		        @Override
		        public void onClick(DialogInterface dialog, int item) 
		        {    
					if (items[item] != "") {
						SelectedRenoIndex = item;	
						txtReno.setText(items[item].toString());
					}		           
					dialog.dismiss();
		         }
		    });        
		    AlertDialog alert = builder.create();
		    alert.show();	
		}
		
		/**
		 * None, Interim Upgrading or Main Upgrading at indices 0 to 2.
		 */
		public void ShowUpgrade() {
			 final ArrayList<String> ListItem = new ArrayList<String>();
			
			String [] title= {"Interim Upgrading","Main Upgrading"};
			List<String[]> rowList = new ArrayList<String[]>();
			
			ListItem.add("None");
			rowList.add(new String[] { "None", "True" });
			for ( int i = 0 ; i < title.length; i++) {
				ListItem.add(title[i].toString());
				rowList.add(new String[] { title[i].toString(), "False" });
			}

			final String items[] = ListItem.toArray(new String[ListItem.size()]);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Upgrading Program");
		    builder.setSingleChoiceItems(items, SelectedUpgradeIndex, new DialogInterface.OnClickListener() {        
		        @Override
		        public void onClick(DialogInterface dialog, int item) 
		        {    
					if (items[item] != "") {
						if (item == 0) {
							items[item]="None";
						}
						SelectedUpgradeIndex = item;	
						txtUpgrade.setText(items[item].toString());
					}		           
					dialog.dismiss();
		         }
		    });        
		    AlertDialog alert = builder.create();
		    alert.show();	
		}
		
		@Override
		@SuppressWarnings("deprecation")
	    protected Dialog onCreateDialog(int id) {

	        DatePickerDialog dialog = new DatePickerDialog(this,
	            new DatePickerDialog.OnDateSetListener() {
	                @Override
	                public void onDateSet(DatePicker view, int year, int monthOfYear,
	                        int dayOfMonth) {
	                	Time chosenDate = new Time();
						chosenDate.set(dayOfMonth, monthOfYear, year);
					    chosenDate.toMillis(true);
	                }
	            },
	            0, 0, 0);
	        return dialog;
	    }

	    @Override
	    protected void onPrepareDialog(int id, Dialog dialog) {
	        String[] separated = null;
	        if (separated.length > 1){
	            DatePickerDialog dlg = (DatePickerDialog)dialog;
	            int year = Integer.parseInt(separated[2]);
	            int month = Integer.parseInt(separated[1]) - 1;
	            int day = Integer.parseInt(separated[0]);

	            if (id == 1) {
	            	dlg.setTitle("Contract Date From");
	            }else{
	            	dlg.setTitle("Contract Date To");
	            }
	            dlg.updateDate(year, month, day);
	        }
	    }
	    
	    /**
	     * Hides the soft keyboard through each editable field's window token and clears focus from
	     * all of them, so no field keeps the cursor once a picker opens.
	     */
	    private void HideKeyboard(){
	    	InputMethodManager imm = (InputMethodManager) getSystemService(
				      INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(txtPrice.getWindowToken(), 0);
						imm.hideSoftInputFromWindow(txtVPrice.getWindowToken(), 0);
						imm.hideSoftInputFromWindow(txtRRate.getWindowToken(), 0);
						imm.hideSoftInputFromWindow(txtPostal.getWindowToken(), 0);
						imm.hideSoftInputFromWindow(txtBlock.getWindowToken(), 0);
						imm.hideSoftInputFromWindow(txtUnitNo.getWindowToken(), 0);
						imm.hideSoftInputFromWindow(txtNoRoom.getWindowToken(), 0);
						imm.hideSoftInputFromWindow(txtFlrAreaSQFT.getWindowToken(), 0);
						imm.hideSoftInputFromWindow(txtFlrAreaSQM.getWindowToken(), 0);						
						imm.hideSoftInputFromWindow(txtMFee.getWindowToken(), 0);
						imm.hideSoftInputFromWindow(txtAgeofFlat.getWindowToken(), 0);
						imm.hideSoftInputFromWindow(txtRemark.getWindowToken(), 0);
						txtPrice.clearFocus();
						txtVPrice.clearFocus();
						txtRRate.clearFocus();
						txtPostal.clearFocus();
						txtBlock.clearFocus();
						txtUnitNo.clearFocus();
						txtNoRoom.clearFocus();
						txtFlrAreaSQFT.clearFocus();
						txtFlrAreaSQM.clearFocus();
						txtMFee.clearFocus();
						txtAgeofFlat.clearFocus();
						txtRemark.clearFocus();
	    }
	    
	    /**
	     * Shows a message-only progress dialog and starts a thread that sleeps for the given
	     * seconds, 5 when posting; the thread does not touch the dialog.
	     */
	    private void runProgressDialog(final int seconds,String Title) {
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
	    
	    /**
	     * Revalidates, shows the progress dialog, repacks the form and gives it to a new
	     * DownloadxmlfromWebService with the PostListingAptCondo command. Any exception is printed
	     * and swallowed.
	     */
	    public void SendSaveDataToUploadListing() {
	    	try{
	    		// A failed check shows its message and nothing else happens.
	    		if (CheckNoEmptyData()) {
	    			runProgressDialog(5, "Post Listing...");
	    			// Repacked right before sending, so edits made since the last snapshot are
	    			// included.
	    			SaveData();	
	        		OpenWebService();
	        		DownloadxmlfromWebService.con = getApplicationContext();
	        		ws.Command = "PostListingAptCondo";
	        		ws.MLSPostAptCondo = MLSPostAptCondo;
	        		ws.execute(new String[]{""});
	    		}   		
	    	}catch (Exception e) {
	    		System.out.println("Your Err from CaveatMainMenu: " + e.toString());
	    	}
	    }	    
	    
	    /**
	     * Checks run in form order and stop at the first missing field, which is scrolled into
	     * view with a single message. District and sector fail only when both read "None". Floor
	     * area passes when either unit is filled.
	     */
	    private boolean CheckNoEmptyData() {
			boolean returntype = false;			
			if (txtPrice.getText().toString().equals("")) {
				scrollView.post(new Runnable() {				
					@Override
					public void run() {
						scrollView.smoothScrollTo(0, getRelativeTop(txtPrice));
					}
				});
				// Only the exact text Rent gets the rental message; Sale and any other text ask
				// for the asking price.
				if (btnTType.getText().equals("Rent")) {
					ShowDialog("Please enter Rental Price", "POWERmobile", this);
				} else {
					ShowDialog("Please enter Asking Price", "POWERmobile", this);
				}
			}
			else 
				if (txtDistrict.getText().toString().equals("None") && txtSector.getText().toString().equals("None") ) {
				scrollView.post(new Runnable() {				
					@Override
					public void run() {
						scrollView.smoothScrollTo(0, getRelativeTop(txtDistrict));
					}
				});
				ShowDialog("Please select District or Sector", "POWERmobile", this);
			}
			else if (txtType.getText().toString().equals("None")) {
				scrollView.post(new Runnable() {				
					@Override
					public void run() {
						scrollView.smoothScrollTo(0, getRelativeTop(txtType));
					}
				});
				ShowDialog("Please select Type", "POWERmobile", this);
			}
			else  if (txtTenure.getText().toString().equals("None")) {
				scrollView.post(new Runnable() {				
					@Override
					public void run() {
						scrollView.smoothScrollTo(0, getRelativeTop(txtTenure));
					}
				});
				ShowDialog("Please select Tenure", "POWERmobile", this);
			}
			else  if (txtNoRoom.getText().toString().equals("")) {
				scrollView.post(new Runnable() {				
					@Override
					public void run() {
						scrollView.smoothScrollTo(0, getRelativeTop(txtNoRoom));
					}
				});
				ShowDialog("Please enter No. of Rooms", "POWERmobile", this);
			}			
			else if (txtFlrAreaSQFT.getText().toString().equals("")&&txtFlrAreaSQM.getText().toString().equals("")) {
				scrollView.post(new Runnable() {				
					@Override
					public void run() {
						scrollView.smoothScrollTo(0, getRelativeTop(txtFlrAreaSQFT));
					}
				});
				ShowDialog("Please enter Floor Area", "POWERmobile", this);
			}
			else{
				returntype = true;
			}
			return returntype;
		}
 
	    /**
	     * Adds the getTop of the view and of each ancestor up to the one whose parent is the root,
	     * subtracting 50 for each level below it. A field at top 20 inside a block at top 300 that
	     * sits directly under the root gives 20 + 300 - 50 = 270, the target for smoothScrollTo.
	     */
	    private int getRelativeTop(View myView) {
			if (myView.getParent() == myView.getRootView())
				return myView.getTop();
			else
				return myView.getTop() + getRelativeTop((View) myView.getParent())-50;
		}
	    
	    /**
	     * Calls the sqldb delete-all methods for full and small images, then relaunches the same
	     * intent and finishes this instance. The new instance's onCreate zeroes the statics and,
	     * with no saved state, starts from the blank layout.
	     */
	    private void Reset() {
	    	OpenDB();
			db.deleteAllPropertyImage();
			db.deleteAllPropertyImageSmall();
			db.close();
			HideKeyboard();
			// Reuses the launching intent so the restarted screen gets the same extras; the
			// transition overrides turn off the usual animation around the restart.
			Intent intent = getIntent();
			overridePendingTransition(0, 0);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			overridePendingTransition(0, 0);
			startActivity(intent);
			finish();
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		}
	    
	    
	    /**
	     * Routes Back through the same confirmation as the back button, so the screen never closes
	     * without it.
	     */
	    @Override 
	    public void onBackPressed() {
	    	  ShowBackDialog();
	    }
	    
	    /**
	     * Builds a one-button alert on the given activity; tapping OK only dismisses it.
	     */
	    private void ShowDialog(String Message,String Title,Activity MainAct) {
	    	AlertDialog alertDialog = new AlertDialog.Builder(MainAct).create();
		   	alertDialog.setMessage(Message);
		   	alertDialog.setTitle(Title);
		   	alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		   		public void onClick(DialogInterface dialog, int which) {
		       }
		  });
		  alertDialog.show();
	 }
	    
	    /**
	     * Yes calls Reset; No only dismisses.
	     */
	    private void ShowResetDialog() {
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		    alertbox.setMessage("Reset ?");
		    alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface arg0, int arg1) {
		        	Reset();
		        }
		    });
		    alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface arg0, int arg1) {
		        }
		    });
		    alertbox.show();
		}
	    
	    /**
	     * Yes calls SendSaveDataToUploadListing, which validates once more before sending.
	     */
	    private void ShowUploadListingDialog() {
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		    alertbox.setMessage("Confirm Upload Listing ?");
		    alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface arg0, int arg1) {
		        	SendSaveDataToUploadListing();	
		        }
		    });
		    alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface arg0, int arg1) {
		        }
		    });
		    alertbox.show();
		}
	    
	    /**
	     * Yes calls Back; No dismisses and leaves the form as it is.
	     */
	    private void ShowBackDialog() {
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		    alertbox.setMessage("Back to menu ?");
		    alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface arg0, int arg1) {
		            Back();
		        }
		    });
		    alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface arg0, int arg1) {
		        }
		    });
		    alertbox.show();
		}
		
		/**
		 * Makes the same sqldb delete-all calls as Reset, then finishes without restarting; this
		 * method does not touch the session snapshot.
		 */
		private void Back() {
			OpenDB();
			db.deleteAllPropertyImage();
			db.deleteAllPropertyImageSmall();
			db.close();
			finish();
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		}
		
		/**
		 * Information alert built on MainAct, the instance that last ran FormLoad.
		 */
		private void ShowPowerLeadDialog() {
			AlertDialog alertDialog = new AlertDialog.Builder(MainAct).create();
		   	alertDialog.setMessage("POWERLeads is our new service which is currently on trial. With POWERLeads you "
		         	+ "will be able to receive emails from direct buyer, seller, or agent who wants to co-broke "
		         	+ "with you. POWERLeads will help you to keep track your listing performance and your client list.");
		   	alertDialog.setTitle("For your information :");
		   	alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		   		public void onClick(DialogInterface dialog, int which) {	
		       }
		  });
		  alertDialog.show();
		 }
		
		  /**
		   * Information alert about the Saved As choice, built on MainAct like the one above.
		   */
		  private void ShowSavedasDialog() {
			AlertDialog alertDialog = new AlertDialog.Builder(MainAct).create();
		   	alertDialog.setMessage("Open Listing means All Listing will be searchable in the system " + 
		   							"as decribe under Saved As option.");
		   	alertDialog.setTitle("For your information :");
		   	alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		   		public void onClick(DialogInterface dialog, int which) {	
		       }
		  });
		  alertDialog.show();
		 }
		
		/**
		 * Reads a two-element reply: the count text at index 0 and the service flag text at index
		 * 1. An empty array changes nothing. Boolean.valueOf is true only for true in any letter
		 * case, so {3, true} shows the row with chkPLeads enabled and labelled Balance Left : 3,
		 * {0, TRUE} shows it disabled, and {5, yes} hides it. A count that is not an integer
		 * throws NumberFormatException.
		 */
		public void CheckPowerLeads(String[] powerleads) {
			String PowerLeadsCount = "";
			String PowerLeadsService = "";
			
			if (powerleads.length > 0) {
				PowerLeadsCount = powerleads[0].toString();
				PowerLeadsService = powerleads[1].toString();	
				
				if (Boolean.valueOf(PowerLeadsService)) {
					LayoutPowerLeads.setVisibility(View.VISIBLE);
					if (Integer.valueOf(PowerLeadsCount) > 0) {
						chkPLeads.setEnabled(true);
					}else{
						chkPLeads.setEnabled(false);
					}
					chkPLeads.setText("Balance Left : "+PowerLeadsCount);
				} else{
					LayoutPowerLeads.setVisibility(View.GONE);	
				}
			}
		}
}
