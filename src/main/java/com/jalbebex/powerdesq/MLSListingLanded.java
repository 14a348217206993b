/*
 * Runs the form for one landed-property listing: the user fills typed fields, single- and
 * multi-choice dialogs and checkboxes, attaches photos, and uploads the listing through
 * DownloadxmlfromWebService. The form state makes a round trip on every resume. FormLoad rebinds
 * the views and ends by snapshotting them into an MLSListingLanded_Object, stored as JSON in
 * UserSessionManager; onResume then reads that JSON back and ShowData writes it into the views,
 * and onPause snapshots again. Choice indices and multi-choice tick arrays live in static fields
 * that SaveData and ShowData copy along with the text they belong to. Photos are kept as Base64
 * JPEG strings in two sqldb tables, full size and thumbnail, and pickers return through
 * onActivityResult by request code.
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

public class MLSListingLanded extends Activity {
	
	/**
	 * btnSaveButt and btnSaveImg run the same validate-and-confirm step, and btnReset and
	 * btnResetImg open the same reset prompt; SetEventonControls wires both pairs to the same
	 * handlers.
	 */
	Button btnSaveButt, btnReset,btnBack;
	Button btnStreet,btnTType,btnAddPhoto;
	ImageButton btnResetImg,btnSaveImg;

	/**
	 * Reassigned by OpenDB before each group of image-table calls, so it always refers to the most
	 * recently opened helper.
	 */
	sqldb db;
	/**
	 * Each Selected...Index is the row last chosen in its single-choice dialog and is passed back
	 * as that dialog's preselected row. They are static, so they outlive this instance; onCreate
	 * zeroes them and ShowData reloads them from the draft, which keeps each index in step with
	 * the text shown beside its row.
	 */
	static int SelectedTTypeIndex = 0;
	static int SelectedDistrictIndex = 0;
	static int SelectedSectorIndex = 0;
	static int SelectedTenureIndex = 0;
	static int SelectedStoreyeIndex = 0;
	static int SelectedTypeIndex = 0;
	static int SelectedContactIndex = 0;
	static int SelectedSavedasIndex = 0;
	static int SelectedFurnishingIndex = 0;
	static int SelectedMainDoorOIndex = 0;
	static int SelectedRenoIndex = 0;
	static int SelectedBalconyIndex = 0;
	static int SelectedFlooringBedIndex = 0;
	static int SelectedFlooringHDIndex = 0;

    /**
     * Set to the current instance by every FormLoad and used as the context of the two information
     * dialogs.
     */
    static Activity MainAct;
    UserSessionManager session;

	/**
	 * Replaced with a fresh instance by OpenWebService on every FormLoad and before each upload,
	 * so each request is sent on its own object.
	 */
	DownloadxmlfromWebService ws;
	
	TextView lblTType,lblPrice,lblVPrice,lblRRate,lblCountry,lblPostal,lblHNo,lblDistrict,lblSector,lblStreet,lblLandArea,lblBIArea,lblType,lblTenure,lblNoRoom,lblNOS,lblAgeofFlat;
	TextView txtTitle,txtTenure,txtCountry,txtDistrict,lblValidity,txtValidity,lblContactNo,txtContactNo,lblRemark,lblBIAreaSQFT,lblBIAreaSQM,lblLAreaSQFT,lblLAreaSQM,txtNOS,txtSector;
	TextView lblSavedas,txtSavedas,txtType,lblReno,txtReno,txtRemark,lblPowerLeads,lblListingOption,lblAddPhoto;
	
	TextView lblMDO,txtMDO,lblFurnishing,txtFurnishing,lblAmenties,lblFacing,lblAircon,txtAircon,lblFacilities,lblBalcony,txtBalcony,lblFlooringHD,txtFlooringHD,lblFlooringBed,txtFlooringBed,lblDescription;
	TextView txtAmenties,txtFacing,txtFacilities,txtDescription;
	TextView lblBasicInfo,lblFeature;

	CheckBox chkMoreOption,chkAttBath,chkBIKit,chkBIStudy,chkBIWar,chkGazebo, chkJacuzzi, chkLandGarden,chkBasement,chkPond,
	chkStore, chkSPool, chkTCourt,chkCobroke,chkNationPropety;
	
	RelativeLayout LayoutSavedas,LayoutAmenties,layoutCountry,LayoutDistrict,LayoutSector,LayoutTeure,LayoutType,LayoutNOS,LayoutFacing,LayoutFacilities,LayoutContactNo,LayoutDescription,LayoutFurnishing,LayoutAircon,LayoutBalcony,LayoutFlooringBed,LayoutFlooringHD,LayoutMDO,LayoutReno;
	/**
	 * LinearMoreOpt is the block chkMoreOption shows and hides; LayoutVPrice holds the valuation
	 * price, shown only for Sale; LayoutAddPhoto is hidden once ten thumbnails are stored.
	 */
	LinearLayout LinearMoreOpt,LayoutVPrice,LayoutAddPhoto;
	ScrollView scrollView;
	EditText txtPrice,txtVPrice,txtRRate,txtPostal,txtHNo,txtAgeofFlat, txtLAreaSQFT,txtLAreaSQM,txtBIAreaSQM,txtBIAreaSQFT,txtNoRoom;
	
	String CaveatDistrict = "";
	/**
	 * Hold the comma-joined text last produced by the matching multi-choice dialog; SaveData
	 * stores the text views, not these fields.
	 */
	String Amenties = "";
	String Facing = "";
	String Facilites = "";
	String Description = "";
	/**
	 * Built by SetDate from today's day, month plus three and year.
	 */
	String Validity = "";	
	/**
	 * Tick state of each multi-choice dialog, static like the indices. Null means no dialog has
	 * opened and nothing was restored, in which case the dialog allocates a fresh all-false array;
	 * ShowData replaces them with the arrays kept in the draft.
	 */
	protected static boolean[] _FacingSelections;
	protected static boolean[] _FacilitiesSelections;
	protected static boolean[] _DescriptionSelections;
	protected static boolean[] _AmentiesSelections;
	/**
	 * Information icons beside the POWERLeads and Saved As rows; each opens a read-only
	 * explanation dialog.
	 */
	ImageView ImgPowerLeads,ImgSavedas;
	
	/**
	 * Horizontal strip of thumbnails, backed by PropertyImageAdapter over imagedata_smallsize.
	 */
	private Gallery gallery;
	/**
	 * The four image lists are filled together by GetImageDataFromDB, one entry per database row,
	 * so position i in an id list names the row whose Base64 JPEG sits at position i in the
	 * matching data list. The adapter holds imagedata_smallsize itself, which is why
	 * GetImageDataFromDB clears and refills the lists in place instead of assigning new ones.
	 */
	ArrayList<String> imagedata_id = new ArrayList<String>();
	ArrayList<String> imagedata_smallsize_id = new ArrayList<String>();
	ArrayList<String> imagedata = new ArrayList<String>();
	ArrayList<String> imagedata_smallsize = new ArrayList<String>();
	/**
	 * Recreated by each CreateGallery; RefreshGallery notifies it after the photo list changes.
	 */
	Property_ImageAdapter PropertyImageAdapter;
	
	/**
	 * Draft of the whole form. SaveData rebuilds it from the views, ShowData copies it back into
	 * them, and Gson turns it to and from the JSON held in the session.
	 */
	MLSListingLanded_Object MLSPostLanded;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// remove title
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		// Set only after the title feature is requested, since window features cannot be requested
		// once content has been added.
		setContentView(R.layout.activity_mls_listing_landed);
		// The transaction-type dialog opens on every creation so Sale or Rent is chosen first. Its
		// click handler touches btnTType, which the FormLoad in onResume binds before the user can
		// tap a row.
		ShowTType();
		// Null here marks a fresh form, so the coming FormLoad fills in the session contact
		// number. The resets below drop indices and tick arrays left in the statics by an earlier
		// instance of this screen.
		MLSPostLanded = null;
		SelectedTTypeIndex = 0;
		SelectedDistrictIndex = 0;
		SelectedSectorIndex = 0;
		SelectedTenureIndex = 0;
		SelectedStoreyeIndex = 0;
		SelectedTypeIndex = 0;
		SelectedContactIndex = 0;
		SelectedSavedasIndex = 0;
		SelectedFurnishingIndex = 0;
		SelectedMainDoorOIndex = 0;
		SelectedRenoIndex = 0;
		SelectedBalconyIndex = 0;
		SelectedFlooringBedIndex = 0;
		SelectedFlooringHDIndex = 0;
		_FacingSelections = null;
		_FacilitiesSelections = null;
		_DescriptionSelections = null;
		_AmentiesSelections = null;	
		// Recreated while another screen was open (a rotation, or memory reclaimed): the views are
		// bound and given back what onPause saved before a result arrives, so neither the result nor
		// the FormLoad in onResume snapshots the new empty views over it.
		if (savedInstanceState != null)
		{
			// Read before FormLoad, because FormLoad ends by snapshotting the newly inflated,
			// empty views into this same session slot. A separate manager is needed because the
			// session field is assigned only inside FormLoad.
			String json = new UserSessionManager(getApplicationContext()).getMLSPostLanded();
			FormLoad();
			// ShowData needs a non-null object here, which holds once an earlier onPause has
			// stored a draft; Gson gives null for a null or empty string.
			MLSPostLanded = new Gson().fromJson(json, MLSListingLanded_Object.class);
			ShowData();
		}
				
		try{	
			
			// Asks the service for POWERLeads information for landed listings. Any exception while
			// building or starting the request is swallowed, leaving the POWERLeads row as the
			// layout defines it.
			OpenWebService();
			ws.PowerleadCommand = "Landed";
			ws.Command = "GetPowerleadsInfo";
			ws.execute(new String[] { "" });			
		}catch(Exception e)
		{
			
		}
	}
	
	/**
	 * Static handles on the POWERLeads row and its checkbox, rebound by every FormLoad;
	 * CheckPowerLeads shows or hides the row and enables or disables the box.
	 */
	public static LinearLayout LayoutPowerLeads;
	public static CheckBox chkPLeads;
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The image lists are reloaded first so the snapshot taken inside FormLoad carries the
		// current photo ids.
		GetImageDataFromDB();
		// FormLoad writes the current views to the session before the lines below read it back.
		// Because onActivityResult runs before onResume, a street or country it set on the views
		// is part of that snapshot and survives the restore.
		FormLoad();

		Gson gson = new Gson();
		// Reads back exactly what FormLoad just stored, so views, indices and tick arrays are all
		// set from one snapshot.
		String json = session.getMLSPostLanded();
		MLSPostLanded = gson.fromJson(json, MLSListingLanded_Object.class);
		ShowData();
	}
	
	private void OpenDB() {
		// Each call opens a new helper; the image methods close it once their queries finish.
		db = new sqldb(this);
	}
	
	private void FormLoad()
	{
		// The three fonts are read from assets on every FormLoad, which runs on each resume and
		// again after several picker results.
		Typeface typeFace=Typeface.createFromAsset(getAssets(),"font/Roboto-Light.ttf");  
		Typeface typeFaceRegular=Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Regular.ttf");  
		Typeface typeFaceBold=Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Bold.ttf");		
		MainAct = this;
		// Assigned here, so anything that runs before the first FormLoad has to create its own
		// UserSessionManager.
		session = new UserSessionManager(getApplicationContext());
		scrollView = (ScrollView)findViewById(R.id.scrollView);
		LinearMoreOpt = (LinearLayout)findViewById(R.id.LinearMoreOption);
		LayoutPowerLeads = (LinearLayout)findViewById(R.id.LayoutPowerLeads);	
		LayoutVPrice = (LinearLayout)findViewById(R.id.LayoutVPrice);
		
		layoutCountry = (RelativeLayout)findViewById(R.id.layoutCountry);
		LayoutType = (RelativeLayout)findViewById(R.id.LayoutType);
		LayoutDistrict = (RelativeLayout)findViewById(R.id.LayoutDistrict);
		LayoutSector = (RelativeLayout)findViewById(R.id.LayoutSector);
		LayoutTeure = (RelativeLayout)findViewById(R.id.LayoutTenure);
		LayoutMDO = (RelativeLayout)findViewById(R.id.LayoutMDO);
		LayoutFacilities = (RelativeLayout)findViewById(R.id.LayoutFacilities);
		LayoutContactNo = (RelativeLayout)findViewById(R.id.LayoutContactNo);
		LayoutSavedas = (RelativeLayout)findViewById(R.id.LayoutSavedas);
		LayoutAmenties = (RelativeLayout)findViewById(R.id.LayoutAmenties);
		LayoutFacing = (RelativeLayout)findViewById(R.id.LayoutFacing);
		LayoutDescription = (RelativeLayout)findViewById(R.id.LayoutDescription);
		LayoutFurnishing = (RelativeLayout)findViewById(R.id.LayoutFurnishing);
		LayoutAircon = (RelativeLayout)findViewById(R.id.LayoutAircon);
		LayoutNOS = (RelativeLayout)findViewById(R.id.LayoutNOS);
		LayoutReno = (RelativeLayout)findViewById(R.id.LayoutReno);
		LayoutBalcony = (RelativeLayout)findViewById(R.id.LayoutBalcony);
		LayoutFlooringBed = (RelativeLayout)findViewById(R.id.LayoutFlooringBed);
		LayoutFlooringHD = (RelativeLayout)findViewById(R.id.LayoutFlooringHD);
		LayoutAddPhoto = (LinearLayout)findViewById(R.id.LayoutAddPhoto);
		
		txtTitle  = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setTypeface(typeFaceBold);
        txtTitle.setText("Landed");
        txtTitle.setTextSize(23);
        
        //Save Button
        btnSaveButt  = (Button) findViewById(R.id.btnSaveButt);
        btnReset  = (Button) findViewById(R.id.btnReset);    
        btnBack  = (Button) findViewById(R.id.btnBack); 
        btnSaveImg  = (ImageButton) findViewById(R.id.btnSaveImg);
        btnResetImg  = (ImageButton) findViewById(R.id.btnResetImg);
        
        ImgSavedas  = (ImageView) findViewById(R.id.ImgSavedas);
        ImgPowerLeads  = (ImageView) findViewById(R.id.ImgPowerLeads);
        
        chkMoreOption  = (CheckBox) findViewById(R.id.chkMoreOption);
        chkMoreOption.setTypeface(typeFaceRegular);
        chkMoreOption.setTextSize(18); 
        
        chkPLeads  = (CheckBox) findViewById(R.id.chkPLeads);
        chkPLeads.setTypeface(typeFaceRegular);
        chkPLeads.setTextSize(18); 
        
        chkCobroke  = (CheckBox) findViewById(R.id.chkcobroke);
        chkCobroke.setTypeface(typeFaceRegular);
        chkCobroke.setTextSize(18); 
        
        chkNationPropety  = (CheckBox) findViewById(R.id.chknationproperty);
        chkNationPropety.setTypeface(typeFaceRegular);
        chkNationPropety.setTextSize(18); 
        
        chkAttBath  = (CheckBox) findViewById(R.id.chkAttBath);
        chkAttBath.setTypeface(typeFaceRegular);
        chkAttBath.setTextSize(18); 
        
        chkGazebo  = (CheckBox) findViewById(R.id.chkGazebo);
        chkGazebo.setTypeface(typeFaceRegular);
        chkGazebo.setTextSize(18); 
        
        chkJacuzzi  = (CheckBox) findViewById(R.id.chkJacuzzi);
        chkJacuzzi.setTypeface(typeFaceRegular);
        chkJacuzzi.setTextSize(18); 
        
        chkLandGarden  = (CheckBox) findViewById(R.id.chkLandGarden);
        chkLandGarden.setTypeface(typeFaceRegular);
        chkLandGarden.setTextSize(18); 
        
        chkBasement  = (CheckBox) findViewById(R.id.chkBasement);
        chkBasement.setTypeface(typeFaceRegular);
        chkBasement.setTextSize(18); 
        
        chkPond  = (CheckBox) findViewById(R.id.chkPond);
        chkPond.setTypeface(typeFaceRegular);
        chkPond.setTextSize(18); 
        
        chkStore  = (CheckBox) findViewById(R.id.chkStore);
        chkStore.setTypeface(typeFaceRegular);
        chkStore.setTextSize(18); 
        
        chkSPool  = (CheckBox) findViewById(R.id.chkSPool);
        chkSPool.setTypeface(typeFaceRegular);
        chkSPool.setTextSize(18); 
        
        chkTCourt  = (CheckBox) findViewById(R.id.chkTCourt);
        chkTCourt.setTypeface(typeFaceRegular);
        chkTCourt.setTextSize(18);         
        
        chkBIKit  = (CheckBox) findViewById(R.id.chkBIKit);
        chkBIKit.setTypeface(typeFaceRegular);
        chkBIKit.setTextSize(18); 
        
        chkBIStudy  = (CheckBox) findViewById(R.id.chkBIStudy);
        chkBIStudy.setTypeface(typeFaceRegular);
        chkBIStudy.setTextSize(18);         
        
        chkBIWar  = (CheckBox) findViewById(R.id.chkBIWar);
        chkBIWar.setTypeface(typeFaceRegular);
        chkBIWar.setTextSize(18); 
        
        lblBasicInfo = (TextView) findViewById(R.id.lblBasicInfo);
        lblBasicInfo.setTypeface(typeFaceBold);        
        lblBasicInfo.setTextSize(20); 
        
        lblFeature = (TextView) findViewById(R.id.lblFeature);
        lblFeature.setTypeface(typeFaceBold);        
        lblFeature.setTextSize(20); 
        
        lblCountry = (TextView) findViewById(R.id.lblCountry);
        lblCountry.setTypeface(typeFaceBold);       
        lblCountry.setTextSize(18); 
        
        lblDistrict = (TextView) findViewById(R.id.lblDistrict);
        lblDistrict.setTypeface(typeFaceBold);        
        lblDistrict.setTextSize(18); 
        
        lblSector = (TextView) findViewById(R.id.lblSector);
        lblSector.setTypeface(typeFaceBold);        
        lblSector.setTextSize(18); 
        
        lblNoRoom = (TextView) findViewById(R.id.lblNoRoom);
        lblNoRoom.setTypeface(typeFaceBold);        
        lblNoRoom.setTextSize(18); 
        
        lblTType = (TextView) findViewById(R.id.lblTType);
        lblTType.setTypeface(typeFaceBold);        
        lblTType.setTextSize(20); 
        
        lblStreet = (TextView) findViewById(R.id.lblStreet);
        lblStreet.setTypeface(typeFaceBold);        
        lblStreet.setTextSize(20); 
        
        lblLandArea = (TextView) findViewById(R.id.lblLandArea);
        lblLandArea.setTypeface(typeFaceBold);       
        lblLandArea.setTextSize(20); 
        
        lblBIArea = (TextView) findViewById(R.id.lblBIArea);
        lblBIArea.setTypeface(typeFaceBold);        
        lblBIArea.setTextSize(20); 
        
        lblType = (TextView) findViewById(R.id.lblType);
        lblType.setTypeface(typeFaceBold);        
        lblType.setTextSize(18); 
        
        lblTenure = (TextView) findViewById(R.id.lblTenure);
        lblTenure.setTypeface(typeFaceBold);       
        lblTenure.setTextSize(18);        
        
        lblBIAreaSQM = (TextView) findViewById(R.id.lblBIAreaSQM);
        lblBIAreaSQM.setTypeface(typeFaceBold);        
        lblBIAreaSQM.setTextSize(18); 
        
        lblLAreaSQM = (TextView) findViewById(R.id.lblLAreaSQM);
        lblLAreaSQM.setTypeface(typeFaceBold);             
        lblLAreaSQM.setTextSize(18); 
        
        lblLAreaSQFT = (TextView) findViewById(R.id.lblLAreaSQFT);
        lblLAreaSQFT.setTypeface(typeFaceBold);       
        lblLAreaSQFT.setTextSize(18); 
        
        lblBIAreaSQFT = (TextView) findViewById(R.id.lblBIAreaSQFT);
        lblBIAreaSQFT.setTypeface(typeFaceBold);        
        lblBIAreaSQFT.setTextSize(18); 
        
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
        
        lblNOS = (TextView) findViewById(R.id.lblNOS);
        lblNOS.setTypeface(typeFaceBold);        
        lblNOS.setTextSize(18);
        
        lblPostal = (TextView) findViewById(R.id.lblPostal);
        lblPostal.setTypeface(typeFaceBold);        
        lblPostal.setTextSize(18);        
        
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
        
        lblFacilities = (TextView) findViewById(R.id.lblFacilities);
        lblFacilities.setTypeface(typeFaceBold);        
        lblFacilities.setTextSize(18); 
        
        lblDescription = (TextView) findViewById(R.id.lblDescription);
        lblDescription.setTypeface(typeFaceBold);        
        lblDescription.setTextSize(18); 
        
        lblFurnishing = (TextView) findViewById(R.id.lblFurnishing);
        lblFurnishing.setTypeface(typeFaceBold);  
        lblFurnishing.setTextSize(18);           
        
        lblBalcony = (TextView) findViewById(R.id.lblBalcony);
        lblBalcony.setTypeface(typeFaceBold);        
        lblBalcony.setTextSize(18); 
        
        lblFlooringHD = (TextView) findViewById(R.id.lblFlooringHD);
        lblFlooringHD.setTypeface(typeFaceBold);        
        lblFlooringHD.setTextSize(18); 
        
        lblFlooringBed = (TextView) findViewById(R.id.lblFlooringBed);
        lblFlooringBed.setTypeface(typeFaceBold);        
        lblFlooringBed.setTextSize(18); 
        
        lblMDO = (TextView) findViewById(R.id.lblMDO);
        lblMDO.setTypeface(typeFaceBold);        
        lblMDO.setTextSize(18);         
        
        lblAircon = (TextView) findViewById(R.id.lblAirCon);
        lblAircon.setTypeface(typeFaceBold);        
        lblAircon.setTextSize(18); 
        
        lblReno = (TextView) findViewById(R.id.lblReno);
        lblReno.setTypeface(typeFaceBold);        
        lblReno.setTextSize(18);         
        
        lblPrice = (TextView) findViewById(R.id.lblPrice);
        lblPrice.setTypeface(typeFaceBold);        
        lblPrice.setTextSize(20);  
        
        lblVPrice = (TextView) findViewById(R.id.lblVPrice);
        lblVPrice.setTypeface(typeFaceBold);        
        lblVPrice.setTextSize(20);    
        
        lblRRate = (TextView) findViewById(R.id.lblRRate);
        lblRRate.setTypeface(typeFaceBold);        
        lblRRate.setTextSize(20);   
        
        btnStreet = (Button) findViewById(R.id.btnStreet);
        btnStreet.setTypeface(typeFaceRegular);        
        btnStreet.setTextSize(20);   
        
        btnTType = (Button) findViewById(R.id.btnTType);
        btnTType.setTypeface(typeFaceRegular);        
        btnTType.setTextSize(20);   
        
        txtAgeofFlat = (EditText) findViewById(R.id.txtAgeofFlat);
        txtAgeofFlat.setTypeface(typeFaceRegular);        
        txtAgeofFlat.setTextSize(20);   
        
        txtNOS = (TextView) findViewById(R.id.txtNOS);
        txtNOS.setTypeface(typeFaceRegular);        
        txtNOS.setTextSize(20);        
        
        txtPostal = (EditText) findViewById(R.id.txtPostal);
        txtPostal.setTypeface(typeFaceRegular);        
        txtPostal.setTextSize(20);           
        
        txtType = (TextView) findViewById(R.id.txtType);
        txtType.setTypeface(typeFaceRegular);        
        txtType.setTextSize(20); 
        
        txtTenure= (TextView) findViewById(R.id.txtTenure);
        txtTenure.setTypeface(typeFaceRegular);        
        txtTenure.setTextSize(20);         
        
        txtBIAreaSQM = (EditText) findViewById(R.id.txtBIAreaSQM);
        txtBIAreaSQM.setTypeface(typeFaceRegular);        
        txtBIAreaSQM.setTextSize(20);
        
        txtBIAreaSQFT = (EditText) findViewById(R.id.txtBIAreaSQFT);
        txtBIAreaSQFT.setTypeface(typeFaceRegular);        
        txtBIAreaSQFT.setTextSize(20);         

        txtLAreaSQFT = (EditText) findViewById(R.id.txtLAreaSQFT);
        txtLAreaSQFT.setTypeface(typeFaceRegular);        
        txtLAreaSQFT.setTextSize(20);         
         
        txtLAreaSQM = (EditText) findViewById(R.id.txtLAreaSQM);
        txtLAreaSQM.setTypeface(typeFaceRegular);        
        txtLAreaSQM.setTextSize(20);  
        
        txtPrice = (EditText) findViewById(R.id.txtPrice);
        txtPrice.setTypeface(typeFaceRegular);        
        txtPrice.setTextSize(20);     
        // The number input class gives a digits-only keyboard for the price, valuation price and
        // rental rate.
        txtPrice.setInputType(InputType.TYPE_CLASS_NUMBER);

        txtVPrice = (EditText) findViewById(R.id.txtVPrice);
        txtVPrice.setTypeface(typeFaceRegular);        
        txtVPrice.setTextSize(20);      
        txtVPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        
        txtRRate = (EditText) findViewById(R.id.txtRRate);
        txtRRate.setTypeface(typeFaceRegular);        
        txtRRate.setTextSize(20); 
        txtRRate.setInputType(InputType.TYPE_CLASS_NUMBER);
        
        txtRemark = (EditText) findViewById(R.id.txtRemark);
        txtRemark.setTypeface(typeFaceRegular);        
        txtRemark.setTextSize(20); 
        
        txtValidity  = (TextView) findViewById(R.id.txtValidity);
        txtValidity.setTypeface(typeFaceRegular);        
        txtValidity.setTextSize(20);         
        
        txtContactNo  = (TextView) findViewById(R.id.txtContactNo);
        txtContactNo.setTypeface(typeFaceRegular);        
        txtContactNo.setTextSize(20);         
		// Defaults the contact of a new form to the session number. Later runs keep the number
		// shown, so the snapshot below keeps a pager number the user picked.
		if (MLSPostLanded == null) txtContactNo.setText(session.getContactNo());		
        
        txtSavedas  = (TextView) findViewById(R.id.txtSaveas);
        txtSavedas.setTypeface(typeFaceRegular);        
        txtSavedas.setTextSize(20);   
        
        txtCountry  = (TextView) findViewById(R.id.txtCountry);
        txtCountry.setTypeface(typeFaceRegular);        
        txtCountry.setTextSize(20); 
        
        txtDistrict  = (TextView) findViewById(R.id.txtDistrict);
        txtDistrict.setTypeface(typeFaceRegular);        
        txtDistrict.setTextSize(20);       
        
        txtSector = (TextView) findViewById(R.id.txtSector);
        txtSector.setTypeface(typeFaceRegular);        
        txtSector.setTextSize(20);
        
        txtNoRoom = (EditText) findViewById(R.id.txtNoRoom);
        txtNoRoom.setTypeface(typeFaceRegular);        
        txtNoRoom.setTextSize(20);
        
        lblHNo = (TextView) findViewById(R.id.lblHNo);
        lblHNo.setTypeface(typeFaceBold);        
        lblHNo.setTextSize(18);
        
        txtHNo = (EditText) findViewById(R.id.txtHNo);
        txtHNo.setTypeface(typeFaceRegular);        
        txtHNo.setTextSize(20);        
        
        txtAmenties = (TextView) findViewById(R.id.txtAmenties);
        txtAmenties.setTypeface(typeFaceRegular);        
        txtAmenties.setTextSize(20); 
        
        txtFacing = (TextView) findViewById(R.id.txtFacing);
        txtFacing.setTypeface(typeFaceRegular);        
        txtFacing.setTextSize(20);         
        
        txtFacilities = (TextView) findViewById(R.id.txtFacilities);
        txtFacilities.setTypeface(typeFaceRegular);        
        txtFacilities.setTextSize(20);        
        
        txtDescription = (TextView) findViewById(R.id.txtDescription);
        txtDescription.setTypeface(typeFaceRegular);        
        txtDescription.setTextSize(20);     
        
        txtFurnishing = (TextView) findViewById(R.id.txtFurnishing);
        txtFurnishing.setTypeface(typeFaceRegular);        
        txtFurnishing.setTextSize(20); 
        
        txtBalcony = (TextView) findViewById(R.id.txtBalcony);
        txtBalcony.setTypeface(typeFaceRegular);        
        txtBalcony.setTextSize(20); 
        
        txtFlooringHD = (TextView) findViewById(R.id.txtFlooringHD);
        txtFlooringHD.setTypeface(typeFaceRegular);        
        txtFlooringHD.setTextSize(20);         
        
        txtFlooringBed = (TextView) findViewById(R.id.txtFlooringBed);
        txtFlooringBed.setTypeface(typeFaceRegular);        
        txtFlooringBed.setTextSize(20);        
        
        txtMDO = (TextView) findViewById(R.id.txtMDO);
        txtMDO.setTypeface(typeFaceRegular);        
        txtMDO.setTextSize(20);     
        
        txtAircon = (TextView) findViewById(R.id.txtAirCon);
        txtAircon.setTypeface(typeFaceRegular);        
        txtAircon.setTextSize(20);   
        
        txtReno = (TextView) findViewById(R.id.txtReno);
        txtReno.setTypeface(typeFaceRegular);        
        txtReno.setTextSize(20);     
        
        btnAddPhoto = (Button) findViewById(R.id.btnAddPhoto);
        btnAddPhoto.setTypeface(typeFaceBold);        
        btnAddPhoto.setTextSize(30);         
        
        btnSaveButt.setTypeface(typeFace);       
        btnReset.setTypeface(typeFace);           
        btnSaveButt.setTextSize(20);  
        btnReset.setTextSize(20); 
                
        // Every row and button listener is attached here, after all the views above are bound,
        // since the handlers read those fields.
        SetEventonControls();
        
        // Collapsed here and set again below from the checkbox, because the checked-change
        // listener fires only on a change and would not run for a box whose state stays the same.
        LinearMoreOpt.setVisibility(View.GONE);
		
		// A fresh service object for later requests, plus the static application context the
		// service class reads.
		OpenWebService();
		DownloadxmlfromWebService.con = getApplicationContext();
		
        // Runs before the snapshot below, so the validity written into the draft is recomputed
        // from today's date on every load and ShowData then shows that new value.
        SetDate();		
		// CreateGallery reloads the image lists from the database before the snapshot, so the
		// draft's id lists match the tables at this moment.
		gallery = (Gallery) findViewById(R.id.Propertyimagegallery);
		CreateGallery();
		// Writes the views as they stand into the session. On a fresh form this replaces any draft
		// left by an earlier instance with the new, mostly empty views, which is how Reset ends on
		// a blank form.
		SaveMLSListingLanded();
		// The block's visibility follows the checkbox as it stands after binding, whatever the
		// listener last did.
		if (chkMoreOption.isChecked()==true)
		{
			LinearMoreOpt.setVisibility(View.VISIBLE); 
		}
		else
		{
			LinearMoreOpt.setVisibility(View.GONE);
		}
		
		HideKeyboard();
	}
	
	/**
	 * Snapshot of the views into MLSPostLanded and then into the session as JSON; FormLoad and
	 * onPause both depend on it to keep the draft.
	 */
	private void SaveMLSListingLanded()
	{
		SaveData();
		Gson gson = new Gson();
		String json = new String(gson.toJson(MLSPostLanded));
		session.createMLSPostLandedSession(json);
	}
	
	private void SaveData()
	{		
		// Arguments are positional and must follow the constructor order of
		// MLSListingLanded_Object. The image id lists are passed as the live lists, the static
		// indices travel with the text they select, and each multi-choice field is stored as its
		// displayed text plus its tick array rather than the helper strings such as Amenties.
		MLSPostLanded = new MLSListingLanded_Object(imagedata_id,imagedata_smallsize_id,btnTType.getText().toString(),SelectedTTypeIndex,txtPrice.getText().toString(),txtVPrice.getText().toString(),txtRRate.getText().toString(),txtCountry.getText().toString(),txtPostal.getText().toString(),txtHNo.getText().toString(),
				txtDistrict.getText().toString(), SelectedDistrictIndex,txtSector.getText().toString(), SelectedSectorIndex,btnStreet.getText().toString(),txtType.getText().toString(),SelectedTypeIndex,
				txtTenure.getText().toString(),SelectedTenureIndex,txtNoRoom.getText().toString(),txtNOS.getText().toString(),SelectedStoreyeIndex,txtAgeofFlat.getText().toString(),txtLAreaSQM.getText().toString(),txtLAreaSQFT.getText().toString(),txtBIAreaSQM.getText().toString(),txtBIAreaSQFT.getText().toString(),txtValidity.getText().toString(),txtContactNo.getText().toString(),SelectedContactIndex,txtRemark.getText().toString(),txtSavedas.getText().toString(),SelectedSavedasIndex,chkNationPropety.isChecked(),
				chkCobroke.isChecked(),chkPLeads.isChecked(),chkMoreOption.isChecked(),txtAmenties.getText().toString(), _AmentiesSelections, txtFacing.getText().toString(),_FacingSelections,txtFacilities.getText().toString(),_FacilitiesSelections,txtDescription.getText().toString(),_DescriptionSelections,
				txtBalcony.getText().toString(), SelectedBalconyIndex, txtFurnishing.getText().toString(),SelectedFurnishingIndex,txtFlooringBed.getText().toString(),SelectedFlooringBedIndex,txtFlooringHD.getText().toString(),SelectedFlooringHDIndex
				,txtAircon.getText().toString(),txtMDO.getText().toString(),SelectedMainDoorOIndex,txtReno.getText().toString(),SelectedRenoIndex,chkAttBath.isChecked(),chkBIKit.isChecked(),chkBIStudy.isChecked(),chkBIWar.isChecked(),chkGazebo.isChecked(),chkJacuzzi.isChecked(),
				chkLandGarden.isChecked(),chkBasement.isChecked(),chkPond.isChecked(),chkStore.isChecked(),chkSPool.isChecked(),chkTCourt.isChecked());
	}
	
	private void ShowData()
	{
		// The id lists are replaced by the draft's lists, while the data lists and the gallery
		// keep what GetImageDataFromDB loaded from the tables.
		imagedata_id  = MLSPostLanded.getimagedata_id();
		imagedata_smallsize_id  = MLSPostLanded.getimagedata_smallsize_id();
		btnTType.setText(MLSPostLanded.getTType());
		SelectedTTypeIndex = MLSPostLanded.getTTypeSelIndex();
		txtPrice.setText(MLSPostLanded.getPrice());
		txtVPrice.setText(MLSPostLanded.getVPrice());
		txtRRate.setText(MLSPostLanded.getRPrice());
		txtCountry.setText(MLSPostLanded.getCountry());
		txtPostal.setText(MLSPostLanded.getPostalCode());
		txtHNo.setText(MLSPostLanded.getHNo());
		txtDistrict.setText(MLSPostLanded.getDistrict());
		SelectedDistrictIndex = MLSPostLanded.getDistrictSelIndex();
		txtSector.setText(MLSPostLanded.getSector());
		SelectedSectorIndex = MLSPostLanded.getSectorSelIndex();
		btnStreet.setText(MLSPostLanded.getStreet());
		txtType.setText(MLSPostLanded.getType());	
		SelectedTypeIndex = MLSPostLanded.getTypeSelIndex();
		txtTenure.setText(MLSPostLanded.getTenure());	
		SelectedTenureIndex = MLSPostLanded.getTenureSelIndex();
		txtNoRoom.setText(MLSPostLanded.getNoRoom());	
		txtNOS.setText(MLSPostLanded.getNoStorey());	
		SelectedStoreyeIndex = MLSPostLanded.getNoStoreySelIndex();
		txtAgeofFlat.setText(MLSPostLanded.getAgeofFlat());	
		txtLAreaSQM.setText(MLSPostLanded.getLAreasqm());
		txtLAreaSQFT.setText(MLSPostLanded.getLAreasqft());
		txtBIAreaSQM.setText(MLSPostLanded.getBIAreasqm());
		txtBIAreaSQFT.setText(MLSPostLanded.getBIAreasqft());
		// The stored validity is the one the last FormLoad computed, since SetDate runs before the
		// snapshot.
		txtValidity.setText(MLSPostLanded.getValidity());
		// Overrides the session default written by FormLoad with the draft's number, which may be
		// the pager number chosen in ShowContactNo.
		txtContactNo.setText(MLSPostLanded.getContact());
		SelectedContactIndex = MLSPostLanded.getContactSelIndex();
		txtRemark.setText(MLSPostLanded.getRemark());
		txtSavedas.setText(MLSPostLanded.getSavedas());
		SelectedSavedasIndex = MLSPostLanded.getSavedasSelIndex();	
		chkNationPropety.setChecked(MLSPostLanded.getNationProperty());
		
		chkCobroke.setChecked(MLSPostLanded.getCoBrokeSys());	
		chkPLeads.setChecked(MLSPostLanded.getPowerLead());	
		// Restoring this box fires its listener when the value changes, which opens or collapses
		// the extra-options block.
		chkMoreOption.setChecked(MLSPostLanded.getAddFacilities());	
				
		txtAmenties.setText(MLSPostLanded.getAmenties());
		// Each tick array comes from the draft, so the next opening of its dialog starts from the
		// restored ticks.
		_AmentiesSelections = MLSPostLanded.getAmentiesSelIndex();
		
		txtFacing.setText(MLSPostLanded.getFacing());
		_FacingSelections = MLSPostLanded.getFacingSelIndex();
		
		txtFacilities.setText(MLSPostLanded.getFacilities());
		_FacilitiesSelections = MLSPostLanded.getFacilitiesSelIndex();
		
		txtDescription.setText(MLSPostLanded.getDescription());
		_DescriptionSelections = MLSPostLanded.getDescriptionSelIndex();
		
		txtBalcony.setText(MLSPostLanded.getBalcony());
		SelectedBalconyIndex = MLSPostLanded.getBalconySelIndex();
		
		txtFurnishing.setText(MLSPostLanded.getFurnishing());
		SelectedFurnishingIndex = MLSPostLanded.getFurnishingSelIndex();				
		
		txtFlooringBed.setText(MLSPostLanded.getFlooringBed());
		SelectedFlooringBedIndex = MLSPostLanded.getFlooringBedSelIndex();
		
		txtFlooringHD.setText(MLSPostLanded.getFlooringHD());
		SelectedFlooringHDIndex = MLSPostLanded.getFlooringHDSelIndex();	
		
		txtAircon.setText(MLSPostLanded.getAirCon());
		
		txtMDO.setText(MLSPostLanded.getMainDoorOientation());
		SelectedMainDoorOIndex = MLSPostLanded.getMainDoorOientationSelIndex();
		
		txtReno.setText(MLSPostLanded.getReno());
		SelectedRenoIndex = MLSPostLanded.getRenoSelIndex();
		
		chkAttBath.setChecked(MLSPostLanded.getAttBath());	
		chkBIKit.setChecked(MLSPostLanded.getBIKit());	
		chkBIStudy.setChecked(MLSPostLanded.getBIStudy());	
		chkBIWar.setChecked(MLSPostLanded.getBIWar());
		
		chkGazebo.setChecked(MLSPostLanded.getGazebo());	
		chkJacuzzi.setChecked(MLSPostLanded.getJacuzzi());	
		chkLandGarden.setChecked(MLSPostLanded.getLandGarden());	
		chkBasement.setChecked(MLSPostLanded.getBasement());
		
		chkPond.setChecked(MLSPostLanded.getPond());	
		chkStore.setChecked(MLSPostLanded.getStore());	
		chkSPool.setChecked(MLSPostLanded.getSPool());	
		chkTCourt.setChecked(MLSPostLanded.getTCourt());
		// Internal Listing (index 1) clears and locks both boxes. Any other choice re-enables
		// both with their stored ticks; picking Open Listing ticks both, and a new form starts
		// with both ticked.
		if (SelectedSavedasIndex == 1)
		{
			chkCobroke.setChecked(false);
			chkCobroke.setEnabled(false);
			chkNationPropety.setChecked(false);
			chkNationPropety.setEnabled(false);
		}
		else
		{
			chkCobroke.setEnabled(true);
			chkCobroke.setChecked(MLSPostLanded.getCoBrokeSys());
			chkNationPropety.setChecked(MLSPostLanded.getNationProperty());
			chkNationPropety.setEnabled(true);
		}
	}
	
	/**
	 * Filled just before the street and country pickers open, then read back in their result
	 * branches to scroll to where the user was.
	 */
	public static float x, y; // an x and y coordinate holder to save scroll position

	/**
	 * Shown by runProgressDialog while an upload is being sent.
	 */
	public static ProgressDialog UploadProgressDialog;

	@Override
	protected void onPause()
	{
		super.onPause();
		// Saves the draft whenever another screen covers this one, so picker results and
		// recreation can put the form back.
		SaveMLSListingLanded();
	}

	/**
	 * Pulls the gallery left with a negative margin so the first thumbnail sits near the left edge
	 * instead of the centre. With a 720-pixel display, galleryWidth is 620, correctSpacing 620 -
	 * 108 = 512, and the margin becomes -512. The first branch runs only when the width minus 100
	 * is at most 108: a 150-pixel display gives 50/2 - 54 = -29, so the margin is +29.
	 */
	private void alignGalleryToLeft(Gallery gallery) {
		int galleryWidth = this.getWindowManager().getDefaultDisplay().getWidth() - 100;
		int imageWidth = 108;
		int spacing = 0;

		int leftMargin = 0;
		int correctSpacing = galleryWidth - imageWidth;

		if (galleryWidth <= imageWidth) {
			leftMargin = (galleryWidth / 2) - (imageWidth / 2) - spacing;
		} else {
			leftMargin = correctSpacing + spacing;
		}

		// setting margins
		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) gallery.getLayoutParams();

		mlp.setMargins(-leftMargin, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
	}

	/**
	 * Row 0 opens the camera and row 1 the picture chooser; dismissing the list opens neither.
	 */
	private void ShowUploadDialog()
	{
		String[] option = new String[]{"Camera","Gallery"};
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(MLSListingLanded.this,android.R.layout.select_dialog_item,option);
		AlertDialog.Builder builder = new AlertDialog.Builder(MLSListingLanded.this);
		builder.setTitle("Complete action using");
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which)
			{
				if(which==0)
					OpenCamera();
				if(which==1)
					OpenGallery();
			}
		});

		final AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void OpenGallery() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "Select Picture"),3);
		overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
	}

	private void OpenCamera()
	{
		// The camera writes the full-size photo to img.jpg at the root of external storage. Branch
		// 4 of onActivityResult reads the same path, and each new capture overwrites the previous
		// file.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile((new File(Environment.getExternalStorageDirectory() + File.separator + "img.jpg"))));
		// The photo is read back from that file rather than from the returned intent.
		startActivityForResult(intent, 4);
		overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes: 1 street picker, 3 picture chooser, 4 camera, 5 crop, 6 photo zoom, 7
		// country picker. The street branches run on both OK and cancel, so the form is reloaded
		// and the scroll position restored either way.
		if (resultCode == RESULT_OK) {
			if (requestCode  == 1)
			{
				if (data.getExtras().containsKey("StreetKeyword"))
				{
					// The picker's Any means no street and is shown as None, which
					// CheckNoEmptyData rejects and ShowCaveatChoiceList turns back into Any.
					if (data.getStringExtra("StreetKeyword").equals("Any"))
					{
						btnStreet.setText("None");
					}
					else
					{
						btnStreet.setText(data.getStringExtra("StreetKeyword"));
					}
					// FormLoad snapshots the views, new street included, into the session, so the
					// restore in the following onResume keeps it. The scroll is posted so it runs
					// after the reloaded layout has been measured.
					FormLoad();
					SaveData();
					scrollView.post(new Runnable() {
						public void run() { scrollView.scrollTo((int) x, (int) y);}
					});
				}
			}
		}
		else if (resultCode == RESULT_CANCELED) {
			// Cancelling still reloads and snapshots the form and returns to the scroll position
			// saved before the picker opened.
			if (requestCode == 1) {
				FormLoad();
				SaveData();
				scrollView.post(new Runnable() {
					public void run() { scrollView.scrollTo((int) x, (int) y); }
				});
			}
		}

		if (requestCode == 3 && resultCode == RESULT_OK) {
			Uri selectedImage = data.getData();
			// Looks up the file path behind the returned URI in the MediaStore data column.
			String[] filePathColumn = {MediaStore.Images.Media.DATA};
			Cursor cursor = this.getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			// A null cursor means the URI could not be queried, and the picture is dropped without
			// a message.
			if (cursor == null) return;
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			// A missing column gives index -1 and so a null path.
			String picturePath = columnIndex < 0 ? null : cursor.getString(columnIndex);
			cursor.close();
			// A provider without a file path (a cloud or document app) gives no picture to add.
			if (picturePath == null) return;
			File file = new File(picturePath);
			try {
				// Decodes the file at roughly 435 by 340 and stores full-size and thumbnail
				// strings in the tables. The in-memory lists are refilled by GetImageDataFromDB in
				// the onResume that follows this result.
				Bitmap thePic = ShrinkBitmap(file.getAbsolutePath(), 435, 340);
				addImageToGallery(thePic);
				// SaveData refreshes MLSPostLanded; the session copy is updated by the snapshot in
				// the next FormLoad.
				SaveData();
				RefreshGallery();
				scrollView.fullScroll(ScrollView.FOCUS_UP);
			} catch (ActivityNotFoundException anfe) {
			}
			;
		}

		if (requestCode == 4 && resultCode == RESULT_OK) {
			// Reads back the file the camera was told to write in OpenCamera.
			File file = new File(Environment.getExternalStorageDirectory() + File.separator + "img.jpg");
			try {
				Bitmap thePic = ShrinkBitmap(file.getAbsolutePath(), 435, 340);
				addImageToGallery(thePic);
				SaveData();
				RefreshGallery();
				scrollView.fullScroll(ScrollView.FOCUS_UP);
			} catch (ActivityNotFoundException anfe) {
			}
			;
		}

		if (requestCode == 5 && resultCode == RESULT_OK) {
			Bundle extras = data.getExtras();
			// The crop activity returns its result as a bitmap under the data extra, because
			// cropCapturedImage asks for return-data.
			Bitmap thePic = extras.getParcelable("data");
			addImageToGallery(thePic);
			SaveData();
			RefreshGallery();
		}

		if (requestCode == 6)
		{
			// The zoom screen reports the position it ended on and a command; only Delete changes
			// stored data, and every reply moves the gallery selection.
			if (data.getExtras().containsKey("SelectedPosition") && data.getExtras().containsKey("Command"))
			{
				if (data.getStringExtra("Command").equals("Delete"))
				{
					// The position indexes the lists that ShowImageZoom reloaded just before
					// opening the zoom screen, so the full-size and thumbnail rows at that
					// position are deleted together.
					int index = Integer.valueOf(data.getStringExtra("SelectedPosition"));
					OpenDB();
					db.deletePropertyImageByID(String.valueOf(imagedata_id.get(index)));
					db.deletePropertyImageSmallByID(String.valueOf(imagedata_smallsize_id.get(index)));
					// Removing by index keeps the full-size id list and both data lists aligned;
					// later positions shift down by one.
					imagedata_id.remove(index);
					imagedata.remove(index);
					imagedata_smallsize.remove(index);
					SaveData();
					RefreshGallery();
				}

				// Clamps the selection after a delete: with three photos and position 2 removed,
				// the count drops to 2, so the selection moves to 1.
				if (Integer.valueOf(data.getStringExtra("SelectedPosition"))>=gallery.getCount())
				{
					gallery.setSelection(gallery.getCount() - 1);
				}
				else
				{
					gallery.setSelection(Integer.valueOf(data.getStringExtra("SelectedPosition")));
				}
			}
		}

		// Country picker reply; unlike the street branch, every result other than OK counts as a
		// cancel.
		if (requestCode  == 7)
		{
			if (resultCode == RESULT_OK) {
				// The toast echoes the chosen country before it is written to the form.
				if (data.getExtras().containsKey("SelectedCountry")) {
				      Toast.makeText(getApplicationContext(),"SelectedCountry: " + data.getStringExtra("SelectedCountry"),Toast.LENGTH_SHORT).show();
						txtCountry.setText(data.getStringExtra("SelectedCountry"));
						// Same reload, snapshot and scroll restore as the street result.
						FormLoad();
						SaveData();
						scrollView.post(new Runnable() {
							public void run() {
								scrollView.scrollTo((int) x, (int) y);
							}
						});
				 }
			}	
			else {
				// A cancelled or failed pick leaves the country as it was and restores the form
				// and scroll position.
				FormLoad();
				SaveData();
				scrollView.post(new Runnable() {
					public void run() { scrollView.scrollTo((int) x, (int) y); }
				});
			}
		}
	}

	/**
	 * Stores two Base64 JPEG strings per photo: the bitmap as given and a thumbnail 200 wide and
	 * 150 high. Rows are only added to the tables; the in-memory lists stay unchanged until
	 * GetImageDataFromDB runs.
	 */
	public void addImageToGallery(Bitmap thePic) {
		String pic = BitMapToString(thePic);
		// Height is passed before width, so 150 is the thumbnail height and 200 its width.
		String pic_small = BitMapToString(getResizedBitmap(thePic, 150, 200));
		OpenDB();
		db.addPropertyImage(pic);
		db.addPropertyImageSmall(pic_small);
		db.close();
	}

	/**
	 * Scales each axis on its own, so the aspect ratio is not kept. A 435 by 340 bitmap resized to
	 * height 150 and width 200 uses factors 200/435, about 0.46, across and 150/340, about 0.44,
	 * down.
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
		Bitmap resizedBitmap = Bitmap.createBitmap(
				image, 0, 0, width, height, matrix, false);
		return resizedBitmap;
	}

	/**
	 * Counts thumbnail rows in the database rather than the in-memory list. Below 10 the add-photo
	 * row stays visible; at 10 or more it is hidden and a toast reports the limit.
	 */
	private void RefreshGallery()
	{
		PropertyImageAdapter.notifyDataSetChanged();
		OpenDB();
		Cursor dt = db.getAllPropertyImageSmall();
		if (dt.getCount()<10)
		{
			LayoutAddPhoto.setVisibility(View.VISIBLE);
		}
		else
		{
			LayoutAddPhoto.setVisibility(View.GONE);
			Toast toast = Toast.makeText(MLSListingLanded.this.getApplicationContext(), "Exceed 10 pictures.", Toast.LENGTH_SHORT);
			toast.show();
		}
		gallery.refreshDrawableState();
		dt.close();
		db.close();
	}

	/**
	 * Rebuilds all four lists from the two tables, reading the id and Img columns of each row in
	 * cursor order. The two tables are read separately, so thumbnail and full-size positions line
	 * up only while both tables list their rows in the same order.
	 */
	private void GetImageDataFromDB()
	{
		OpenDB();
		// Cleared in place so the adapter, which holds imagedata_smallsize, sees the reloaded
		// list.
		imagedata.clear();
		imagedata_smallsize.clear();
		imagedata_id.clear();
		imagedata_smallsize_id.clear();

		// Thumbnails first, then full-size images; an empty table leaves its two lists empty.
		Cursor dt = db.getAllPropertyImageSmall();
		if (dt.getCount()> 0  && dt != null)
		{
			if (dt.moveToFirst()) {
				do {
					String id = dt.getString(dt.getColumnIndex("id"));
					String data = dt.getString(dt.getColumnIndex("Img"));
					imagedata_smallsize.add(data);
					imagedata_smallsize_id.add(id);
				} while (dt.moveToNext());
			}
		}
		dt.close();
		Cursor _dt = db.getAllPropertyImage();
		if (_dt.getCount()> 0  && _dt != null)
		{
			if (_dt.moveToFirst()) {
				do {
					String id = _dt.getString(_dt.getColumnIndex("id"));
					String data = _dt.getString(_dt.getColumnIndex("Img"));
					imagedata.add(data);
					imagedata_id.add(id);
				} while (_dt.moveToNext());
			}
		}
		_dt.close();
		db.close();
	}

	/**
	 * Builds a new adapter over the thumbnail list on each FormLoad, aligns the strip to the left,
	 * and opens the zoom screen for a tapped thumbnail.
	 */
	private void CreateGallery() {
		GetImageDataFromDB();
		PropertyImageAdapter = new Property_ImageAdapter(this, imagedata_smallsize);
		gallery.setAdapter(PropertyImageAdapter);
		gallery.setSelection(0);
		alignGalleryToLeft(gallery);

		// A tap passes the thumbnail position, which matches the full-size position while both
		// tables keep the same order.
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ShowImageZoom(position);
				scrollView.fullScroll(ScrollView.FOCUS_UP);
			}
		});
		scrollView.fullScroll(ScrollView.FOCUS_UP);
	}

	/**
	 * Hands data to the zoom screen through its static fields before starting it: the full-size
	 * strings, the tapped position and the Edit command. Its reply arrives as request 6.
	 */
	private void ShowImageZoom(int SelectedPosition)
	{
		GetImageDataFromDB();
		// These static fields must be set before startActivityForResult, since the zoom screen is
		// given nothing else.
		Imagezoom_ViewPager.Command = "Edit";
		Imagezoom_ViewPager.imagecollection = imagedata;
		Imagezoom_ViewPager.SelectedPosition = SelectedPosition;

		Intent i = new Intent(this, Imagezoom_ViewPager.class);
		this.startActivityForResult(i, 6);
		overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
		scrollView.fullScroll(ScrollView.FOCUS_UP);
	}

	/**
	 * Asks a crop activity for a 4:3 crop scaled to 453 by 340 and returned inline in the result;
	 * the reply comes back as request 5.
	 */
	public void cropCapturedImage(Uri picUri){
		//call the standard crop action intent (the user device may not support it)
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

		cropIntent.putExtra("return-data", true);

		//start the activity - we handle returning in onActivityResult
		startActivityForResult(cropIntent, 5);
	}

	/**
	 * Decode and sample down a bitmap from a file to the requested width and
	 * height, rotated according to its EXIF orientation.
	 */

	private Bitmap ShrinkBitmap(String file, int width, int height) {
		BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
		// The first decode with inJustDecodeBounds only fills outWidth and outHeight; the bitmap
		// it returns is null.
		bmpFactoryOptions.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions);

		// Example: a 3000 by 2000 photo gives heightRatio ceil(2000/340) = 6 and widthRatio
		// ceil(3000/435) = 7, so inSampleSize becomes 7, the larger of the two ratios.
		int heightRatio = (int) Math.ceil(bmpFactoryOptions.outHeight
				/ (float) height);
		int widthRatio = (int) Math.ceil(bmpFactoryOptions.outWidth
				/ (float) width);

		// A photo already within 435 by 340 has both ratios at 1 and keeps the default sample size
		// of one.
		if (heightRatio > 1 || widthRatio > 1) {
			if (heightRatio > widthRatio) {
				bmpFactoryOptions.inSampleSize = heightRatio;
			} else {
				bmpFactoryOptions.inSampleSize = widthRatio;
			}
		}

		// The second decode reads the pixels at the chosen sample size.
		bmpFactoryOptions.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions);

		//check the rotation of the image and display it properly
		Matrix matrix = new Matrix();
		// Rotates by the EXIF angle from getImageOrientation; an angle of 0 leaves the pixels
		// unturned.
		matrix.postRotate(getImageOrientation(file));
		bitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);

		return bitmap;

	}

	/**
	 * Maps the three EXIF rotation values to 270, 180 and 90 degrees. Normal, any flip or
	 * transpose value, a missing tag and an unreadable file all give 0, the last after printing
	 * the stack trace.
	 */
	public static int getImageOrientation(String imagePath){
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
	 * Compresses to JPEG at quality 60 and encodes with Base64 DEFAULT, which inserts line breaks;
	 * StringToBitMap decodes with the same flag.
	 */
	public String  BitMapToString(Bitmap bitmap){
	    ByteArrayOutputStream baos=new ByteArrayOutputStream();
	    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
	    byte [] b=baos.toByteArray();
	    String temp=Base64.encodeToString(b, Base64.DEFAULT);
	    return temp;
	}

	/**
	 * Returns null when the text is not valid Base64; bytes that decode to no image also give
	 * null, from BitmapFactory.
	 */
	public Bitmap StringToBitMap(String image){
	    Bitmap bitmap=null;
	    try{
	        byte [] encodeByte=Base64.decode(image,Base64.DEFAULT);
	        bitmap=BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
	    }
	    catch(Exception e){
	        e.getMessage();
	        return null;
	    }
	    return bitmap;
	}

	/**
	 * Puts a date three months after today into txtValidity, for example the 15th of March becomes
	 * 15 June. Calendar and Time both count months from 0, so mm + 3 is passed straight to Time;
	 * the Validity string is built from the same three numbers.
	 */
	private void SetDate()
	{
		Calendar c = Calendar.getInstance();
		int yy = c.get(Calendar.YEAR);
		int mm = c.get(Calendar.MONTH);
		int dd = c.get(Calendar.DAY_OF_MONTH);
		Validity = String.valueOf(dd) + "/" + String.valueOf(mm+3) + "/" + String.valueOf(yy);
		Time chosenDate = new Time();
		chosenDate.set(dd, mm+3, yy);
		// toMillis turns the day, month and year into a timestamp that DateFormat renders as day,
		// full month name and year.
		long dtDob = chosenDate.toMillis(true);
		txtValidity.setText(
				DateFormat.format("dd MMMM, yyyy", dtDob));
	}
		
	/**
	 * A fresh service object per call; callers set its command fields after this.
	 */
	private void OpenWebService()
	{
		ws = new DownloadxmlfromWebService();
	}
	
	
	
	/**
	 * Wires every tappable row to its dialog or picker. Most handlers hide the keyboard first; the
	 * street and country rows also record the scroll position so their result branches can return
	 * to it.
	 */
	public void SetEventonControls()
	{

		ImgPowerLeads.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				ShowPowerLeadDialog();
			}
		});	

		ImgSavedas.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				ShowSavedasDialog();
			}
		});	

		btnAddPhoto.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ShowUploadDialog();
				// The upload-limit hint appears only while no full-size photo is loaded; the
				// source chooser opens in either case.
				if (imagedata.size()==0)
				{
					Toast toast = Toast.makeText(MLSListingLanded.this.getApplicationContext(), "Maximum 10 pictures are allow to upload per listing.", Toast.LENGTH_SHORT);
					toast.show();
				}
			}

		});
		
		btnReset.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				ShowResetDialog();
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
	            // Both save buttons validate before asking for confirmation, and the upload itself
	            // validates again after Yes.
	            if (CheckNoEmptyData()==true)
	            {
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
		
		btnSaveButt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
	            if (CheckNoEmptyData()==true)
	            {
	            	ShowUploadListingDialog();
	            }
			}

		});				
		
		btnTType.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				ShowTType();
			}

		});	
		
		btnStreet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				x = scrollView.getScrollX();
				y = scrollView.getScrollY();
				HideKeyboard();
				// Street is the only list type this form requests from the picker.
				ShowCaveatChoiceList("Street");
			}

		});			
		
		layoutCountry.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				x = scrollView.getScrollX();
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
		
		LayoutNOS.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				ShowNoStorey();
			}

		});		

		LayoutFacing.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				Showfacing();
			}

		});			
		
		LayoutMDO.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				ShowMainDoorOrientation();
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
		
		// This second listener for the facing row replaces the one set above; both open the same
		// dialog.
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

		LayoutReno.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				ShowReno();
			}

		});	
		
		// Shows or hides the extra-options block whenever the box changes, including changes made
		// by ShowData.
		chkMoreOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked==true)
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
		
		
		// Done on the age field closes the keyboard and consumes the action; other actions fall
		// through to the default handling.
		txtAgeofFlat.setOnEditorActionListener(new TextView.OnEditorActionListener() {		
	        @Override	
	        public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {	
	        	boolean handled = false;	
	            if (arg1 == EditorInfo.IME_ACTION_DONE) {	
	            	HideKeyboard();
	                handled = true;	
	            }	
	        return handled;	
	        }	
	    });	
			
		// square metres to square feet
		txtLAreaSQM.addTextChangedListener(new TextWatcher() {
		    @Override
		    public void afterTextChanged(Editable s) {}
		 
		    @Override
		    public void beforeTextChanged(CharSequence s, int start,
		            int count, int after) {
		    }
		    @Override
		    public void onTextChanged(CharSequence s, int start,
		            int before, int count) {
		        // Converts at 10.764 square feet per square metre on each change: 100 gives about
		        // 1076.4. Text that does not parse, such as a lone point, and an empty field both
		        // clear the square-feet box. The square-feet box has no watcher, so typing there
		        // is not converted back.
		        if(s.length() > 0)
		        {
		        	if (!s.equals(""))
		        	{
		        		try
		        		{
		        			
			        		double sqMDouble = Double.parseDouble(s.toString());  
			        		txtLAreaSQFT.setText(String.valueOf(10.764 * sqMDouble));
		        		}
		        		catch(Exception ex)
		        		{
		        			txtLAreaSQFT.setText("");
		        		}
		        	}
		        	else
		        	{
		        		txtLAreaSQFT.setText("");
		        	}
		        }
		        else
		        {
		        	txtLAreaSQFT.setText("");
		        }
		    }
		});	
		
		// Same conversion for the built-in area: 50 square metres gives about 538.2 square feet,
		// and unparsable or empty text clears the square-feet box.
		txtBIAreaSQM.addTextChangedListener(new TextWatcher() {
		    @Override
		    public void afterTextChanged(Editable s) {}
		 
		    @Override
		    public void beforeTextChanged(CharSequence s, int start,
		            int count, int after) {
		    }
		    @Override
		    public void onTextChanged(CharSequence s, int start,
		            int before, int count) {
		        if(s.length() > 0)
		        {
		        	if (!s.equals(""))
		        	{
		        		try
		        		{
		        			
			        		double sqMDouble = Double.parseDouble(s.toString());  
			        		txtBIAreaSQFT.setText(String.valueOf(10.764 * sqMDouble));
		        		}
		        		catch(Exception ex)
		        		{
		        			txtBIAreaSQFT.setText("");
		        		}
		        	}
		        	else
		        	{
		        		txtBIAreaSQFT.setText("");
		        	}
		        }
		        else
		        {
		        	txtBIAreaSQFT.setText("");
		        }
		    }
		});		
	}

	/**
	 * Sale shows the valuation-price and furnishing rows and keeps the valuation price typed. Rent
	 * hides both rows and clears the hidden valuation price, so a rent listing sends none.
	 */
	private void SwitchTransactionType()
	{
		if (btnTType.getText().equals("Sale"))
		{	
			lblPrice.setText("Asking Price* (SGD)");
			LayoutVPrice.setVisibility(View.VISIBLE);
			LayoutFurnishing.setVisibility(View.VISIBLE);
		}	
		else
		{
			lblPrice.setText("Rental Price* (SGD)");
			txtVPrice.setText("");
			LayoutVPrice.setVisibility(View.GONE);
			LayoutFurnishing.setVisibility(View.GONE);
		}
	}
		
	/**
	 * The chosen country comes back as request 7.
	 */
	private void ShowCountrySearchList()
	{
		Intent i = new Intent(this, CountryChoiceList.class);
		this.startActivityForResult(i,7);
		overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
	}
	/**
	 * Sets up the picker through its static fields before starting it: the list type, no parent
	 * name, and the current street as the search key, with None sent as Any. The reply arrives as
	 * request 1.
	 */
	private void ShowCaveatChoiceList(String Type)
	{	
		
		CaveatChoiceList.ListType = Type;
		CaveatChoiceList.PostParentName = null; //For Add Mode
		if (!btnStreet.getText().equals("None"))
		{
			CaveatChoiceList.StreetKey = btnStreet.getText().toString();
			
		}
		else
		{
			CaveatChoiceList.StreetKey = "Any";
		}

		Intent i = new Intent(this, CaveatChoiceList.class);
		this.startActivityForResult(i,1);
		overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
	}

	/**
	 * District and sector arrays are parallel, 28 entries each: picking the district at index i
	 * sets the sector at the same index and stores i in both indices, so the two rows always
	 * agree. For example, district 03 at index 2 brings Sector(14-16).
	 */
	public void ShowDistrict()
	{
		ArrayList<String> ListItem  = new ArrayList();	
		
	  	   final String[] title = {"01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28"};
	  	   final String[] Sector = {"Sector(01-06)","Sector(07-08)","Sector(14-16)","Sector(09-10)","Sector(11-13)","Sector(17)","Sector(18-19)","Sector(20-21)","Sector(22-23)","Sector(24-27)","Sector(28-30)","Sector(31-33)","Sector(34-37)","Sector(38-41)","Sector(42-45)","Sector(46-48)","Sector(49-50,81)","Sector(51-52)","Sector(53-55)","Sector(56-57)","Sector(58-59)","Sector(60-64)","Sector(65-68)","Sector(69-71)","Sector(72-74)","Sector(77-78)","Sector(75-76)","Sector(79-80,82-83)"};
	  	   List<String[]> rowList = new ArrayList<String[]>();  	  
	  	   
	  	   for (int i=0; i < title.length; i++)
	  	   {
	  		 ListItem.add(title[i].toString());
	  		 rowList.add(new String[] { title[i].toString(),"False"});
	  	   }
	  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
	  	   												 
  	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	        builder.setTitle("District");
  	        builder.setSingleChoiceItems(items, SelectedDistrictIndex, new DialogInterface.OnClickListener() {
  	        	public void onClick(DialogInterface dialog, int item) {
  	        	 if (items[item] != "")
  	              {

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
	 * Mirror of ShowDistrict over the same parallel arrays: choosing Sector(09-10) at index 3 sets
	 * district 04.
	 */
	public void ShowSector()
	{
		ArrayList<String> ListItem  = new ArrayList();	
		
	  	   final String[] title = {"Sector(01-06)","Sector(07-08)","Sector(14-16)","Sector(09-10)","Sector(11-13)","Sector(17)","Sector(18-19)","Sector(20-21)","Sector(22-23)","Sector(24-27)","Sector(28-30)","Sector(31-33)","Sector(34-37)","Sector(38-41)","Sector(42-45)","Sector(46-48)","Sector(49-50,81)","Sector(51-52)","Sector(53-55)","Sector(56-57)","Sector(58-59)","Sector(60-64)","Sector(65-68)","Sector(69-71)","Sector(72-74)","Sector(77-78)","Sector(75-76)","Sector(79-80,82-83)"};
	  	   final String[] District = {"01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28"};
	  	   List<String[]> rowList = new ArrayList<String[]>();  	  
	  	   
	  	   for (int i=0; i < title.length; i++)
	  	   {
	  		 ListItem.add(title[i].toString());
	  		 rowList.add(new String[] { title[i].toString(),"False"});
	  	   }
	  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
	  	   												 
  	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	        builder.setTitle("Sector");
  	        builder.setSingleChoiceItems(items, SelectedSectorIndex, new DialogInterface.OnClickListener() {
  	        	public void onClick(DialogInterface dialog, int item) {
  	        	 if (items[item] != "")
  	              {  	        		 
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
	 * Row 0 is None, which CheckNoEmptyData rejects, so SelectedTypeIndex 0 means no type chosen;
	 * real types start at index 1.
	 */
	public void ShowPropertyTypeChoice()
	{
		ArrayList<String> ListItem  = new ArrayList();	
		
	  	   final String[] title = {"Bungalow","Inter Terrance","Semi Detached", "Terrance", "Others"};
	  	   List<String[]> rowList = new ArrayList<String[]>();  	  
	  	    ListItem.add("None");
		  	rowList.add(new String[] {"None","True"});
	  	   for (int i=0; i < title.length; i++)
	  	   {
	  		 ListItem.add(title[i].toString());
	  		 rowList.add(new String[] { title[i].toString(),"False"});
	  	   }
	  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
	  	   												 
  	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	        builder.setTitle("Type");
  	        builder.setSingleChoiceItems(items, SelectedTypeIndex, new DialogInterface.OnClickListener() {
  	        	public void onClick(DialogInterface dialog, int item) {
  	        	 if (items[item] != "")
  	              {   
  	        		if (item==0) items[item] = "None";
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
	 * Row 0 is None, rejected on save; storeys run from 1 to 4 in half steps at indices 1 to 7.
	 */
	public void ShowNoStorey()
	{
		ArrayList<String> ListItem  = new ArrayList();	
		
	  	   final String[] title = {"1","1.5","2","2.5","3","3.5","4"};
	  	   List<String[]> rowList = new ArrayList<String[]>();  	  
	  	    ListItem.add("None");
		  	rowList.add(new String[] {"None","True"});
	  	   for (int i=0; i < title.length; i++)
	  	   {
	  		 ListItem.add(title[i].toString());
	  		 rowList.add(new String[] { title[i].toString(),"False"});
	  	   }
	  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
	  	   												 
  	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	        builder.setTitle("Storey");
  	        builder.setSingleChoiceItems(items, SelectedStoreyeIndex, new DialogInterface.OnClickListener() {
  	        	public void onClick(DialogInterface dialog, int item) {
  	        	 if (items[item] != "")
  	              {  	        		 
  	        		if (item==0) items[item] = "None";
  	        		SelectedStoreyeIndex = item;
  	        		txtNOS.setText(items[item].toString());          		 
  	              }   
  	        	dialog.dismiss();
  	        	}
  	        });
  	        AlertDialog alert = builder.create();
  	        alert.show();		 
	}		
	
	/**
	 * Row 0 is None, rejected on save, then 99, 999, FH and Others at indices 1 to 4.
	 */
	public void ShowTenure()
	{
		ArrayList<String> ListItem  = new ArrayList();	
		
	  	   final String[] title = {"99","999","FH","Others"};
	  	   List<String[]> rowList = new ArrayList<String[]>();  	  
	  	    ListItem.add("None");
		  	rowList.add(new String[] {"None","True"});
	  	   for (int i=0; i < title.length; i++)
	  	   {
	  		 ListItem.add(title[i].toString());
	  		 rowList.add(new String[] { title[i].toString(),"False"});
	  	   }
	  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
	  	   												 
  	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	        builder.setTitle("Tenure");
  	        builder.setSingleChoiceItems(items, SelectedTenureIndex, new DialogInterface.OnClickListener() {
  	        	public void onClick(DialogInterface dialog, int item) {
  	        	 if (items[item] != "")
  	              {  	        		 
  	        		if (item==0) items[item] = "None";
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
	 * Lists the session contact number at index 0 and, when set, the pager number at index 1. The
	 * stored index preselects the row; with no pager number only index 0 exists.
	 */
	public void ShowContactNo()
	{
		ArrayList<String> ListItem  = new ArrayList();	
		
		ListItem.add(session.getContactNo());
		if (session.getPagerNo().equals(""))
		{}
		else
		{
			ListItem.add(session.getPagerNo());
		}

  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
	  	   												 
  	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	        builder.setTitle("Contact No");
  	        builder.setSingleChoiceItems(items, SelectedContactIndex, new DialogInterface.OnClickListener() {
  	        	public void onClick(DialogInterface dialog, int item) {
  	        	 if (items[item] != "")
  	              {  	        		 
  	        		SelectedContactIndex = item;
  	        		// The chosen number becomes the form's contact and is kept by the next
  	        		// snapshot, since FormLoad only fills the default on a fresh form.
  	        		txtContactNo.setText(items[item].toString());          		 
  	              }   
  	        	dialog.dismiss();
  	        	}
  	        });
  	        AlertDialog alert = builder.create();
  	        alert.show();		 
	}
	
	/**
	 * Index 0 is Open Listing and index 1 is Internal Listing. Internal Listing clears and locks the
	 * checkboxes as ShowData does; Open Listing ticks both.
	 */
	public void ShowSavedAs()
	{
		ArrayList<String> ListItem  = new ArrayList();	
		
		final String[] title = {"Internal Listing"};
		List<String[]> rowList = new ArrayList<String[]>();  	  
	  	    ListItem.add("Open Listing");
		  	rowList.add(new String[] {"Open Listing","True"});
	  	   for (int i=0; i < title.length; i++)
	  	   {
	  		 ListItem.add(title[i].toString());
	  		 rowList.add(new String[] { title[i].toString(),"False"});
	  	   }
		   final String[] items = ListItem.toArray(new String[ListItem.size()]);
	  	   												 
  	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	        builder.setTitle("Saved As");
  	        builder.setSingleChoiceItems(items, SelectedSavedasIndex, new DialogInterface.OnClickListener() {
  	        	public void onClick(DialogInterface dialog, int item) {
  	        	 if (items[item] != "")
  	              {  	        		 
  	        		if (item==0) items[item] = "Open Listing";
  	        		SelectedSavedasIndex = item;
  	        		txtSavedas.setText(items[item].toString()); 
  	        		if (SelectedSavedasIndex == 1)
  	        		{
  	        			chkCobroke.setChecked(false);
  	        			chkCobroke.setEnabled(false);
  	        			chkNationPropety.setChecked(false);
  	        			chkNationPropety.setEnabled(false);
  	        		}
  	        		else
  	        		{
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
	 * Multi-choice over five amenities. Each tick is written to the static array at once, so
	 * closing the dialog by back or outside keeps the ticks while the text keeps its previous
	 * value. OK and All join the ticked labels with commas, for example Market and School give
	 * Market,School; with nothing ticked the text becomes None.
	 */
	public void ShowAmenties()
	{
				
		ArrayList<String> ListItem  = new ArrayList();	
		
  	   final String[] title = {"MRT Station","Market","Food Center","School","Shops"};
  	   final List<String[]> rowList = new ArrayList<String[]>();  	  
  	   
  	   
  	   for (int i=0; i < title.length; i++)
  	   {
  		 ListItem.add(title[i].toString());
  		 rowList.add(new String[] { title[i].toString(),"False"});
  	   }

  	   // rowList gets a second copy of each label, so it, and a newly made tick array, have twice
  	   // as many entries as the dialog has rows; only the first half can be ticked from the
  	   // dialog.
  	   for (int i=0; i < ListItem.size(); i++)
  	   {
  		 rowList.add(new String[] { ListItem.get(i),"False"});
  	   }
  	   
  	   // Made only once and kept across openings, so earlier ticks, or those restored by ShowData,
  	   // are preselected.
  	   if (_AmentiesSelections == null)
  		   _AmentiesSelections = new boolean[rowList.size()];
  	   
  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
  	   
  	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	   builder.setTitle("Amenties");
  	   
  	   builder.setMultiChoiceItems(items,_AmentiesSelections, new  DialogInterface.OnMultiChoiceClickListener(){

  		public void onClick(DialogInterface dialog, int which, boolean isChecked) {
  			System.out.println(which);  
  			if(isChecked){
  				rowList.get(which)[1] = "True";
  				_AmentiesSelections[which] = true;
  			} else {
  				rowList.get(which)[1] = "False";
  				_AmentiesSelections[which] = false;
  			}				
  		}
  	   });	 

  	   // All ticks every row shown in the list and its flag, then joins the labels as OK does.
  	   builder.setNeutralButton("All", new DialogInterface.OnClickListener() { 
  	       public void onClick(DialogInterface dialog, int id) { 
  	    	   
  	    	     ListView list = ((AlertDialog)dialog).getListView(); 
  	    	   for( int i = 0; i < list.getCount(); i++ ){
  	    		   list.setItemChecked(i, true); 
  	    		   rowList.get(i)[1] = "True";
  	    			_AmentiesSelections[i] = true;	   
  	    	   }
  	    	 String FinalTemp = "";
   	    	for (int i=0; i < rowList.size(); i++)
   	    	{
   	    		if (_AmentiesSelections[i]==true)
   	    		{
   	    			String Temp = rowList.get(i)[0].toString();
   	    			FinalTemp = FinalTemp +  Temp;
   	    			FinalTemp = FinalTemp + ",";
   	    		}
   	    	}
   	    	if (FinalTemp.length() > 0)
   	    	{
	   	    	FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
   	    	}
	   		Amenties = FinalTemp;
	   		// When nothing was ticked FinalTemp is still the same empty literal it started as, so
	   		// this reference comparison is true and None is shown.
	   		if (Amenties == "") Amenties = "None";
  	    	txtAmenties.setText(Amenties);
  	    	   
  	       }

  	   })
  	   .setNegativeButton("None", new DialogInterface.OnClickListener() {
  	       // None clears every flag and shows None; the helper string is left empty.
  	       public void onClick(DialogInterface dialog, int which) {
  	    	   Amenties = "";	   	    	  
  	    	   for (int i=0; i < _AmentiesSelections.length; i++)
  	    	   {
  	    		 _AmentiesSelections[i] = false;
  	    	   }  	
  	    	   txtAmenties.setText("None");
  	       }
  	   })
  	   .setPositiveButton("OK", new DialogInterface.OnClickListener() {
  		    // Joins the ticked labels in list order and drops the trailing comma, so one tick
  		    // gives just its label.
  		    public void onClick(DialogInterface dialog, int which) {
  		    	String FinalTemp = "";
  		    	for (int i=0; i < rowList.size(); i++)
  		    	{
  		    		if (_AmentiesSelections[i]==true)
  		    		{
  		    			String Temp = rowList.get(i)[0].toString();
  		    			FinalTemp = FinalTemp +  Temp;
  		    			FinalTemp = FinalTemp + ",";
  		    		}
  		    	}
  		    	if (FinalTemp.length() > 0)
  		    	{
  		    		FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
  		    	}
  		    	Amenties = FinalTemp;
  		    	if (Amenties == "") Amenties = "None";
  		    	txtAmenties.setText(Amenties);
  		    	System.out.println("Amenties : " + FinalTemp);
  		    }
  		});
  	   AlertDialog alert = builder.create();
  	   alert.show();	
	}

	/**
	 * Same multi-choice pattern as ShowAmenties over six facing labels, kept in _FacingSelections
	 * and shown joined in txtFacing.
	 */
	public void Showfacing()
	{
				
		ArrayList<String> ListItem  = new ArrayList();	
		
  	   final String[] title = {"Seaview","Windy","Unblock","Corner","Central","Lift"};
  	   final List<String[]> rowList = new ArrayList<String[]>();  	  
  	   
  	   
  	   for (int i=0; i < title.length; i++)
  	   {
  		 ListItem.add(title[i].toString());
  		 rowList.add(new String[] { title[i].toString(),"False"});
  	   }
  	   for (int i=0; i < ListItem.size(); i++)
  	   {
  		 rowList.add(new String[] { ListItem.get(i),"False"});
  	   }
  	   
  	   // As with amenities, the tick array is made once, sized from rowList, and kept across
  	   // openings.
  	   if (_FacingSelections == null)
  		   _FacingSelections = new boolean[rowList.size()];
  	   
  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
  	   
  	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	   builder.setTitle("Facing");
  	   
  	   builder.setMultiChoiceItems(items,_FacingSelections, new  DialogInterface.OnMultiChoiceClickListener(){

  		public void onClick(DialogInterface dialog, int which, boolean isChecked) {
  			System.out.println(which);  
  			if(isChecked){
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
  	    	   for( int i = 0; i < list.getCount(); i++ ){
  	    		   list.setItemChecked(i, true); 
  	    		   rowList.get(i)[1] = "True";
  	    		  _FacingSelections[i] = true;	   
  	    	   }
  	    	 String FinalTemp = "";
   	    	for (int i=0; i < rowList.size(); i++)
   	    	{
   	    		if (_FacingSelections[i]==true)
   	    		{
   	    			String Temp = rowList.get(i)[0].toString();
   	    			FinalTemp = FinalTemp +  Temp;
   	    			FinalTemp = FinalTemp + ",";
   	    		}
   	    	}
   	    	if (FinalTemp.length() > 0)
   	    	{
	   	    	FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
   	    	}
   	    	Facing = FinalTemp;
   	    	if (Facing == "") Facing = "None";
   	    	txtFacing.setText(Facing);
  	    	   
  	       }

  	   })
  	   .setNegativeButton("None", new DialogInterface.OnClickListener() {
  	       public void onClick(DialogInterface dialog, int which) {
  	    	   Facing = "";	   	    	  
  	    	   for (int i=0; i < _FacingSelections.length; i++)
  	    	   {
  	    		 _FacingSelections[i] = false;
  	    	   }
  	    	 txtFacing.setText("None");

  	       }
  	   })
  	   .setPositiveButton("OK", new DialogInterface.OnClickListener() {
  		    public void onClick(DialogInterface dialog, int which) {
  		    	String FinalTemp = "";

  		    	for (int i=0; i < rowList.size(); i++)
  		    	{
  		    		if (_FacingSelections[i]==true)
  		    		{
  		    			String Temp = rowList.get(i)[0].toString();
  		    			FinalTemp = FinalTemp +  Temp;
  		    			FinalTemp = FinalTemp + ",";
  		    		}
  		    	}
  		    	if (FinalTemp.length() > 0)
  		    	{
  		    		FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
  		    	}
  		    	Facing = FinalTemp;
  		    	if (Facing == "") Facing = "None";
  		    	txtFacing.setText(Facing);
  		    	System.out.println("Facing : " + FinalTemp);

  		    }
  		});
  	   AlertDialog alert = builder.create();
  	   alert.show();	
	}

	/**
	 * Same multi-choice pattern over five facility labels, kept in _FacilitiesSelections and shown
	 * joined in txtFacilities.
	 */
	public void ShowFacilities()
	{
				
		ArrayList<String> ListItem  = new ArrayList();	
		
  	   final String[] title = {"Pool","Basement","Security","BBQ","Play Ground"};
  	   final List<String[]> rowList = new ArrayList<String[]>();  	  
  	   
  	   
  	   for (int i=0; i < title.length; i++)
  	   {
  		 ListItem.add(title[i].toString());
  		 rowList.add(new String[] { title[i].toString(),"False"});
  	   }
  	   for (int i=0; i < ListItem.size(); i++)
  	   {
  		 rowList.add(new String[] { ListItem.get(i),"False"});
  	   }
  	   
  	   if (_FacilitiesSelections == null)
  		   _FacilitiesSelections = new boolean[rowList.size()];
  	   
  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
  	   
  	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	   builder.setTitle("Facilities");
  	   
  	   builder.setMultiChoiceItems(items,_FacilitiesSelections, new  DialogInterface.OnMultiChoiceClickListener(){

  		public void onClick(DialogInterface dialog, int which, boolean isChecked) {
  			System.out.println(which);  
  			if(isChecked){
  				rowList.get(which)[1] = "True";
  				_FacilitiesSelections[which] = true;
  			} else {
  				rowList.get(which)[1] = "False";
  				_FacilitiesSelections[which] = false;
  			}				
  		}
  	   });	 

  	   builder.setNeutralButton("All", new DialogInterface.OnClickListener() { 
  	       public void onClick(DialogInterface dialog, int id) { 
  	    	   
  	    	     ListView list = ((AlertDialog)dialog).getListView(); 
  	    	   for( int i = 0; i < list.getCount(); i++ ){
  	    		   list.setItemChecked(i, true); 
  	    		   rowList.get(i)[1] = "True";
  	    		  _FacilitiesSelections[i] = true;	   
  	    	   }
  	    	 String FinalTemp = "";
   	    	for (int i=0; i < rowList.size(); i++)
   	    	{
   	    		if (_FacilitiesSelections[i]==true)
   	    		{
   	    			String Temp = rowList.get(i)[0].toString();
   	    			FinalTemp = FinalTemp +  Temp;
   	    			FinalTemp = FinalTemp + ",";
   	    		}
   	    	}
   	    	if (FinalTemp.length() > 0)
   	    	{
	   	    	FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
   	    	}
   	    	Facilites = FinalTemp;
   	    	if (Facilites == "") Facilites = "None";
   	    	txtFacilities.setText(Facilites);
  	    	   
  	       }

  	   })
  	   .setNegativeButton("None", new DialogInterface.OnClickListener() {
  	       public void onClick(DialogInterface dialog, int which) {
  	    	   Facilites = "";	   	    	  
  	    	   for (int i=0; i < _FacilitiesSelections.length; i++)
  	    	   {
  	    		 _FacilitiesSelections[i] = false;
  	    	   }
  	    	 txtFacilities.setText("None");

  	       }
  	   })
  	   .setPositiveButton("OK", new DialogInterface.OnClickListener() {
  		    public void onClick(DialogInterface dialog, int which) {
  		    	String FinalTemp = "";

  		    	for (int i=0; i < rowList.size(); i++)
  		    	{
  		    		if (_FacilitiesSelections[i]==true)
  		    		{
  		    			String Temp = rowList.get(i)[0].toString();
  		    			FinalTemp = FinalTemp +  Temp;
  		    			FinalTemp = FinalTemp + ",";
  		    		}
  		    	}
  		    	if (FinalTemp.length() > 0)
  		    	{
  		    		FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
  		    	}
  		    	Facilites = FinalTemp;
  		    	if (Facilites == "") Facilites = "None";
  		    	txtFacilities.setText(Facilites);
  		    	System.out.println("Facilities : " + FinalTemp);

  		    }
  		});
  	   AlertDialog alert = builder.create();
  	   alert.show();	
	}
		
	/**
	 * Same multi-choice pattern over ten description tags, kept in _DescriptionSelections and
	 * shown joined in txtDescription.
	 */
	public void ShowDescription()
	{
				
		ArrayList<String> ListItem  = new ArrayList();	
		
  	   final String[] title = {"New","Renovated","Bare","Cash","Urgent","Open House","Rare","Positive","Auction","Bank"};
  	   final List<String[]> rowList = new ArrayList<String[]>();  	  
  	   
  	   
  	   for (int i=0; i < title.length; i++)
  	   {
  		 ListItem.add(title[i].toString());
  		 rowList.add(new String[] { title[i].toString(),"False"});
  	   }
  	   for (int i=0; i < ListItem.size(); i++)
  	   {
  		 rowList.add(new String[] { ListItem.get(i),"False"});
  	   }
  	   
  	   if (_DescriptionSelections == null)
  		   _DescriptionSelections = new boolean[rowList.size()];
  	   
  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
  	   
  	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	   builder.setTitle("Description");
  	   
  	   builder.setMultiChoiceItems(items,_DescriptionSelections, new  DialogInterface.OnMultiChoiceClickListener(){

  		public void onClick(DialogInterface dialog, int which, boolean isChecked) {
  			System.out.println(which);  
  			if(isChecked){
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
  	    	   for( int i = 0; i < list.getCount(); i++ ){
  	    		   list.setItemChecked(i, true); 
  	    		   rowList.get(i)[1] = "True";
  	    			_DescriptionSelections[i] = true;	   
  	    	   }
  	    	 String FinalTemp = "";
   	    	for (int i=0; i < rowList.size(); i++)
   	    	{
   	    		if (_DescriptionSelections[i]==true)
   	    		{
   	    			String Temp = rowList.get(i)[0].toString();
   	    			FinalTemp = FinalTemp +  Temp;
   	    			FinalTemp = FinalTemp + ",";
   	    		}
   	    	}
   	    	if (FinalTemp.length() > 0)
   	    	{
	   	    	FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
   	    	}
   	    	Description = FinalTemp;
   	    	if (Description == "") Description = "None";
   	    	txtDescription.setText(Description);
  	    	   
  	       }

  	   })
  	   .setNegativeButton("None", new DialogInterface.OnClickListener() {
  	       public void onClick(DialogInterface dialog, int which) {
  	    	   Description = "";	   	    	  
  	    	   for (int i=0; i < _DescriptionSelections.length; i++)
  	    	   {
  	    		 _DescriptionSelections[i] = false;
  	    	   }
  	    	 txtDescription.setText("None");

  	       }
  	   })
  	   .setPositiveButton("OK", new DialogInterface.OnClickListener() {
  		    public void onClick(DialogInterface dialog, int which) {
  		    	String FinalTemp = "";

  		    	for (int i=0; i < rowList.size(); i++)
  		    	{
  		    		if (_DescriptionSelections[i]==true)
  		    		{
  		    			String Temp = rowList.get(i)[0].toString();
  		    			FinalTemp = FinalTemp +  Temp;
  		    			FinalTemp = FinalTemp + ",";
  		    		}
  		    	}
  		    	if (FinalTemp.length() > 0)
  		    	{
  		    		FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
  		    	}
  		    	Description = FinalTemp;
  		    	if (Description == "") Description = "None";
  		    	txtDescription.setText(Description);
  		    	System.out.println("Description : " + FinalTemp);

  		    }
  		});
  	   AlertDialog alert = builder.create();
  	   alert.show();	
	}
	
	/**
	 * None at index 0, then eight compass directions; this choice is not checked on save.
	 */
	public void ShowMainDoorOrientation()
	{
				
		ArrayList<String> ListItem  = new ArrayList();	
		
  	   final String[] title = {"East","North","North East","North West","South","South East","South West","West"};
  	   List<String[]> rowList = new ArrayList<String[]>();  	  
  	    ListItem.add("None");
	  	rowList.add(new String[] {"None","True"});
  	   
  	   for (int i=0; i < title.length; i++)
  	   {
  		 ListItem.add(title[i].toString());
  		 rowList.add(new String[] { title[i].toString(),"False"});
  	   }

  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
  	   
  	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	   builder.setTitle("Main Door Orientation");
  	   builder.setSingleChoiceItems(items, SelectedMainDoorOIndex, new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface dialog, int item) {
	        	 if (items[item] != "")
	              {  	        		 
	        		if (item==0) items[item] = "None";
	        		SelectedMainDoorOIndex = item;
	        		txtMDO.setText(items[item].toString());          		 
	              }   
	        	dialog.dismiss();
	        	}
	        });
	        AlertDialog alert = builder.create();
	        alert.show();		 
	}	
	
	
	/**
	 * None, Full and Partial. SwitchTransactionType hides this row for Rent, but the chosen value
	 * stays in the draft.
	 */
	public void ShowFurnishing()
	{
				
		ArrayList<String> ListItem  = new ArrayList();	
		
  	   final String[] title = {"Full","Partial"};
  	   List<String[]> rowList = new ArrayList<String[]>();  	  
  	    ListItem.add("None");
	  	rowList.add(new String[] {"None","True"});
  	   
  	   for (int i=0; i < title.length; i++)
  	   {
  		 ListItem.add(title[i].toString());
  		 rowList.add(new String[] { title[i].toString(),"False"});
  	   }

  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
  	   
  	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	   builder.setTitle("Furnishing");
  	   builder.setSingleChoiceItems(items, SelectedFurnishingIndex, new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface dialog, int item) {
	        	 if (items[item] != "")
	              {  	        		 
	        		if (item==0) items[item] = "None";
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
	 * Sale is index 0 and Rent index 1; the choice sets the button text that the price label,
	 * sale-only rows and validation messages read.
	 */
	public void ShowTType()
	{
				
		ArrayList<String> ListItem  = new ArrayList();	
		
  	   final String[] title = {"Rent"};
  	   List<String[]> rowList = new ArrayList<String[]>();  	  
  	    ListItem.add("Sale");
	  	rowList.add(new String[] {"Sale","True"});
  	   
  	   for (int i=0; i < title.length; i++)
  	   {
  		 ListItem.add(title[i].toString());
  		 rowList.add(new String[] { title[i].toString(),"False"});
  	   }

  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
  	   
  	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	   builder.setTitle("Transaction Type");
  	   builder.setSingleChoiceItems(items, SelectedTTypeIndex, new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface dialog, int item) {
	        	 if (items[item] != "")
	              {  	        		 

	        		SelectedTTypeIndex = item;
	        		btnTType.setText(items[item].toString());          		 
	              }   
	        	dialog.dismiss();
	        	
	        	// Runs after every tap, relabelling the price and toggling the sale-only rows from
	        	// the new button text.
	        	SwitchTransactionType();
	        	}
	        });
	        AlertDialog alert = builder.create();
	        alert.show();		 
	}	
	/**
	 * Edits the air-con count in a digits-only box, prefilled unless the row shows None. Set maps
	 * 0 or an empty box to None, so a count of zero is never shown as a number; each button also
	 * hides the keyboard raised for the box.
	 */
	public void ShowAircon()
	{
		final EditText txtNoAircon = new EditText(this);	
		if (!txtAircon.getText().equals("None"))
		{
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
	            if (no.equals("0") || no.equals(""))
	            {
	            	txtAircon.setText("None");
	            }
	            else
	            {
		            txtAircon.setText(no);
	            }
	            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(txtNoAircon.getWindowToken(), 0);
	        }
	    }).setNeutralButton("None", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int whichButton) {
			            txtAircon.setText("None");
			            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			            imm.hideSoftInputFromWindow(txtNoAircon.getWindowToken(), 0);
		        }
	    })
	    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int whichButton) {
	        	InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(txtNoAircon.getWindowToken(), 0);
	        }
	    }).show(); 
	}
	
	
	/**
	 * None, Hall and Utility, stored as index and text.
	 */
	public void ShowBalcony()
	{
				
		ArrayList<String> ListItem  = new ArrayList();	
		
  	   final String[] title = {"Hall","Utility"};
  	   List<String[]> rowList = new ArrayList<String[]>();  	  
  	    ListItem.add("None");
	  	rowList.add(new String[] {"None","True"});
  	   
  	   for (int i=0; i < title.length; i++)
  	   {
  		 ListItem.add(title[i].toString());
  		 rowList.add(new String[] { title[i].toString(),"False"});
  	   }

  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
  	   
  	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	   builder.setTitle("Balcony");
  	   builder.setSingleChoiceItems(items, SelectedBalconyIndex, new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface dialog, int item) {
	        	 if (items[item] != "")
	              {  	        		 
	        		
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
	 * None plus fourteen materials; the bedroom and hall-and-dining lists match but keep separate
	 * indices.
	 */
	public void ShowFlooringBed()
	{
				
		ArrayList<String> ListItem  = new ArrayList();	
		
  	   final String[] title = {"Broken Marble","Carpet","Cement","Ceramic","Granite","Marble","Mosaic","Others","Parquet","Rubber Tiles","Timer Strip","Slate","Terrazzo","Vynil"};
  	   List<String[]> rowList = new ArrayList<String[]>();  	  
  	    ListItem.add("None");
	  	rowList.add(new String[] {"None","True"});
  	   
  	   for (int i=0; i < title.length; i++)
  	   {
  		 ListItem.add(title[i].toString());
  		 rowList.add(new String[] { title[i].toString(),"False"});
  	   }

  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
  	   
  	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	   builder.setTitle("Flooring Bedrooms");
  	   builder.setSingleChoiceItems(items, SelectedFlooringBedIndex, new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface dialog, int item) {
	        	 if (items[item] != "")
	              {  	        		 
	        		
	        		SelectedFlooringBedIndex = item;
	        		txtFlooringBed.setText(items[item].toString());          		 
	              }   
	        	dialog.dismiss();
	        	}
	        });
	        AlertDialog alert = builder.create();
	        alert.show();		 
	}	
	
	public void ShowFlooringHD()
	{
				
		ArrayList<String> ListItem  = new ArrayList();	
		
  	   final String[] title = {"Broken Marble","Carpet","Cement","Ceramic","Granite","Marble","Mosaic","Others","Parquet","Rubber Tiles","Timer Strip","Slate","Terrazzo","Vynil"};
  	   List<String[]> rowList = new ArrayList<String[]>();  	  
  	    ListItem.add("None");
	  	rowList.add(new String[] {"None","True"});
  	   
  	   for (int i=0; i < title.length; i++)
  	   {
  		 ListItem.add(title[i].toString());
  		 rowList.add(new String[] { title[i].toString(),"False"});
  	   }

  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
  	   
  	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	   builder.setTitle("Flooring Hall & Dining");
  	   builder.setSingleChoiceItems(items, SelectedFlooringHDIndex, new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface dialog, int item) {
	        	 if (items[item] != "")
	              {  	        		 
	        		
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
	 * Index 0 is Bare and 1 is Furnish; this list has no None row.
	 */
	public void ShowReno()
	{
				
		ArrayList<String> ListItem  = new ArrayList();	
		
  	   final String[] title = {"Furnish"};
  	   List<String[]> rowList = new ArrayList<String[]>();  	  
  	    ListItem.add("Bare");
	  	rowList.add(new String[] {"Bare","True"});
  	   
  	   for (int i=0; i < title.length; i++)
  	   {
  		 ListItem.add(title[i].toString());
  		 rowList.add(new String[] { title[i].toString(),"False"});
  	   }

  	   final String[] items = ListItem.toArray(new String[ListItem.size()]);
  	   
  	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
  	   builder.setTitle("Renovations");
  	   builder.setSingleChoiceItems(items, SelectedRenoIndex, new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface dialog, int item) {
	        	 if (items[item] != "")
	              {  	        		 
	        		
	        		SelectedRenoIndex = item;
	        		txtReno.setText(items[item].toString());          		 
	              }   
	        	dialog.dismiss();
	        	}
	        });
	        AlertDialog alert = builder.create();
	        alert.show();		 
	}			
	
	private DatePickerDialog.OnDateSetListener mDateSetListener =
	        new DatePickerDialog.OnDateSetListener() {
	            public void onDateSet(DatePicker view, int year, 
	                                  int monthOfYear, int dayOfMonth) {
	     
	              Time chosenDate = new Time();
	              
	              chosenDate.set(dayOfMonth, monthOfYear, year);
	              chosenDate.toMillis(true);
	      
	        }
	    };
	 	/**
	 	 * Every dialog id gets a date picker opened at year, month and day zero.
	 	 */
	 	@Override
	    @SuppressWarnings("deprecation")
	    protected Dialog onCreateDialog(int id) {
	        return new DatePickerDialog(this, 
	                    mDateSetListener, 0, 0, 0);
	    }

	    @Override
	    @SuppressWarnings("deprecation")
	    protected void onPrepareDialog(int id, Dialog dialog) {
	        String[] separated = null;
	        if (separated.length>1)
	        {
	            DatePickerDialog dlg = (DatePickerDialog)dialog;
	            
	            int year = Integer.parseInt(separated[2]);
	            int month = Integer.parseInt(separated[1])-1;
	            int day = Integer.parseInt(separated[0]);
	            
	            if (id == 1)
	            {
	                dlg.setTitle("Contract Date From");
	            }
	            else
	            {
	                dlg.setTitle("Contract Date To");
	            }
	            dlg.updateDate(year, month, day);
	        }
	    }

	
	/**
	 * Hides the soft keyboard using the window tokens of five text fields and clears focus from
	 * those same five.
	 */
	private void HideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(txtPrice.getWindowToken(), 0);
	    imm.hideSoftInputFromWindow(txtVPrice.getWindowToken(), 0);
	    imm.hideSoftInputFromWindow(txtPostal.getWindowToken(), 0);
	    imm.hideSoftInputFromWindow(txtAgeofFlat.getWindowToken(), 0);
	    imm.hideSoftInputFromWindow(txtRemark.getWindowToken(), 0);	  
		txtVPrice.clearFocus();
		txtPostal.clearFocus();
		txtAgeofFlat.clearFocus();
		txtPrice.clearFocus();	
		txtRemark.clearFocus();
	}
	
	/**
	 * Shows a progress dialog kept in UploadProgressDialog. The started thread only sleeps for the
	 * given seconds; nothing in this method dismisses the dialog.
	 */
	private void runProgressDialog(final int seconds , final String Title)
	{
		UploadProgressDialog = ProgressDialog.show(this, "",Title);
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
	 * Validates again, shows the progress dialog, rebuilds the draft from the views and sends it
	 * with command PostListingLanded on a fresh service object. Exceptions are printed to the
	 * console rather than shown to the user.
	 */
	public void SendSaveDataToUploadListing()
	{
		try
		{
	    	if (CheckNoEmptyData()==true)
	    	{
				runProgressDialog(5,"Post Listing...");				
				SaveData();		
				OpenWebService();
				DownloadxmlfromWebService.con = getApplicationContext();	
				ws.Command = "PostListingLanded";	
				// The service receives the object SaveData built one step earlier, so the upload
				// reflects the views at this moment.
				ws.MLSPostLanded = MLSPostLanded;
				ws.execute(new String[] { "" });
	    	}
		}
		catch(Exception ex)
		{
			System.out.println("Your Err from CaveatMainMenu: " + ex.toString());
		}
	}
		
	
	/**
	 * Checks required fields in form order and stops at the first gap: price, district or sector,
	 * street, type, tenure, storeys, land area and built-in area. For a gap it scrolls to the
	 * field after layout and shows a message; it returns true only when every check passes.
	 */
	private boolean CheckNoEmptyData()
	{
		boolean rst = false;
		if (txtPrice.getText().toString().equals(""))
		{
			scrollView.post(new Runnable() {
				 public void run() {
				scrollView.smoothScrollTo(0, getRelativeTop(txtPrice)); }});
			// The message follows the transaction type: Rent asks for a rental price, anything
			// else for an asking price.
			if (btnTType.getText().equals("Rent"))
			{
				ShowDialog("Please enter Rental Price","POWERmobile",MLSListingLanded.this);	
			}
			else
			{
				ShowDialog("Please enter Asking Price","POWERmobile",MLSListingLanded.this);
			}
			
		}
		else if (txtDistrict.getText().toString().equals("None") && txtSector.getText().toString().equals("None"))
		{

			// Reached only when both read None; their dialogs set them together, so this means
			// neither was picked.
			scrollView.post(new Runnable() {
				 public void run() {
				scrollView.smoothScrollTo(0, getRelativeTop(txtDistrict)); }});
			
			ShowDialog("Please select District or Sector","POWERmobile",MLSListingLanded.this);	
		}		
		else if (btnStreet.getText().toString().equals("None"))
		{
			scrollView.post(new Runnable() {
				 public void run() {
				scrollView.smoothScrollTo(0, getRelativeTop(btnStreet)); }});
			
			ShowDialog("Please select Street","POWERmobile",MLSListingLanded.this);	
		}	
		else if (txtType.getText().toString().equals("None"))
		{
			scrollView.post(new Runnable() {
				 public void run() {
				scrollView.smoothScrollTo(0, getRelativeTop(txtType)); }});
			
			ShowDialog("Please select Type","POWERmobile",MLSListingLanded.this);	
		}	
		else if (txtTenure.getText().toString().equals("None"))
		{
			scrollView.post(new Runnable() {
				 public void run() {
				scrollView.smoothScrollTo(0, getRelativeTop(txtTenure)); }});
					
			ShowDialog("Please select Tenure","POWERmobile",MLSListingLanded.this);	
		}	
		else if (txtNOS.getText().toString().equals("None"))
		{
			scrollView.post(new Runnable() {
				 public void run() {
				scrollView.smoothScrollTo(0, getRelativeTop(txtNOS)); }});					
			
			ShowDialog("Please enter No. of Storey","POWERmobile",MLSListingLanded.this);	
		}	
		else if (txtLAreaSQFT.getText().toString().equals("") && txtLAreaSQM.getText().toString().equals(""))
		{
			// Reached only when both units of the land area are empty; filling either one passes.
			scrollView.post(new Runnable() {
				 public void run() {
				scrollView.smoothScrollTo(0, getRelativeTop(txtLAreaSQFT)); }});
			
			ShowDialog("Please enter Land Area","POWERmobile",MLSListingLanded.this);	
		}
		else if (txtBIAreaSQFT.getText().toString().equals("") && txtBIAreaSQM.getText().toString().equals(""))
		{
			
			scrollView.post(new Runnable() {
				 public void run() {
				scrollView.smoothScrollTo(0, getRelativeTop(txtBIAreaSQFT)); }});
				
			ShowDialog("Please enter Build-In Area","POWERmobile",MLSListingLanded.this);	
		}		
		else
		{
			rst = true;
		}
		return rst;	
	}
	/**
	 * Sums each view's top along the parent chain up to the root, subtracting 50 for every level
	 * above the first, so the scroll lands a little above the field. Example: a field at top 30
	 * inside a block at top 400 whose parent is the root gives 30 + 400 - 50 = 380.
	 */
	private int getRelativeTop(View myView) {
	    if (myView.getParent() == myView.getRootView())
	        return myView.getTop();
	    else
	        return myView.getTop() + getRelativeTop((View) myView.getParent())-50;
	}
	
	/**
	 * Deletes all stored photos, then restarts this screen with its own intent and finishes this
	 * instance. The new instance starts with zeroed statics and a null draft, and its first
	 * FormLoad overwrites the stored draft with its empty views.
	 */
	private void Reset() {	
		OpenDB();
		db.deleteAllPropertyImage();	
		db.deleteAllPropertyImageSmall();
		db.close();
		HideKeyboard();
		Intent intent = getIntent();
		overridePendingTransition(0, 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		overridePendingTransition(0, 0);
		startActivity(intent);
		finish();
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
		
	/**
	 * Back always asks for confirmation before leaving.
	 */
	@Override
	public void onBackPressed() {
		ShowBackDialog();
	}
	
	/**
	 * OK-only message box on the given activity, used by CheckNoEmptyData; OK just closes it.
	 */
	private void ShowDialog(String Message,String Title, Activity MainAct)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(MainAct).create();
		 //Setting Dialog Message
		 alertDialog.setMessage(Message);
		 //Setting Dialog Title
		 alertDialog.setTitle(Title);
		 
		 alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				  
				  
				} });
 
		 alertDialog.show();  //Showing Alert Message
	}
	
	private void ShowResetDialog()
	{	    
		 AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		  alertbox.setMessage("Reset ?");

		  // Yes runs Reset; No only closes the prompt.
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
	
	private void ShowUploadListingDialog()
	{	    
		 AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		  alertbox.setMessage("Confirm Upload Listing ?");

		  // Yes hands over to SendSaveDataToUploadListing, which checks the form again before
		  // sending.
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
	
	
	private void ShowBackDialog()
	{	    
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
	 * Deletes all stored photos before finishing, so leaving discards the attached pictures; the
	 * session draft is not touched here.
	 */
	private void Back() {
		OpenDB();
		db.deleteAllPropertyImage();		
		db.deleteAllPropertyImageSmall();
		db.close();
		finish();
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
	

	private void ShowPowerLeadDialog()
	{
		// Uses MainAct, the instance the last FormLoad set, as the dialog context.
		AlertDialog alertDialog = new AlertDialog.Builder(MainAct).create();
		 //Setting Dialog Message
		 alertDialog.setMessage("POWERLeads is our new service which is currently on trial. With POWERLeads you will be able to receive emails from direct buyer, seller, or agent who wants to co-broke with you. POWERLeads will help you to keep track your listing performance and your client list.");
		 //Setting Dialog Title
		 alertDialog.setTitle("For your information :");
		 
		 alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				  
				  
				} });
		 
		 alertDialog.show();  //Showing Alert Message
	}	
	
	private void ShowSavedasDialog()
	{
		// Same pattern as the POWERLeads note, explaining the Saved As option; OK only closes it.
		AlertDialog alertDialog = new AlertDialog.Builder(MainAct).create();
		 //Setting Dialog Message
		 alertDialog.setMessage("Open Listing means All Listing will be searchable in the system as decribe under Saved As option.");
		 //Setting Dialog Title
		 alertDialog.setTitle("For your information :");
		 
		 alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				  
				  
				} });
		 
		 alertDialog.show();  //Showing Alert Message
	}
	

	/**
	 * Expects the balance count at index 0 and a true/false service flag at index 1; an empty
	 * array changes nothing.
	 */
	public void CheckPowerLeads(String[] powerleads) {
		if (powerleads.length > 0)
		{
			String PowerLeadsCount = powerleads[0].toString();
			String PowerLeadsService = powerleads[1].toString();
			
			// Boolean.valueOf is true only for the text true, in any letter case; any other text
			// hides the row.
			if (Boolean.valueOf(PowerLeadsService)==true)
			{
				LayoutPowerLeads.setVisibility(View.VISIBLE);
				// A positive balance enables the box and 0 disables it; a count that is not a
				// number throws NumberFormatException here.
				if (Integer.valueOf(PowerLeadsCount)>0)
				{
					chkPLeads.setEnabled(true);
				}
				else
				{
					chkPLeads.setEnabled(false);
				}
				// The label shows the raw count text, so a balance of 3 reads Balance Left : 3.
				chkPLeads.setText("Balance Left : " + PowerLeadsCount);
			}
			else
			{
				LayoutPowerLeads.setVisibility(View.GONE);
			}		
		}
	}
}
