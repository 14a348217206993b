/*
 * Runs a form for entering a commercial property listing and posts it through
 * DownloadxmlfromWebService. The form's whole state is kept as a JSON snapshot of
 * MLSListingCommerical_Object in UserSessionManager: FormLoad binds and styles the views, wires
 * listeners and writes the on-screen values to that snapshot, SaveData builds the object from the
 * views, and ShowData pushes a saved object back into them. onResume runs FormLoad and then
 * ShowData, and onPause saves again. Each picker screen's result re-runs FormLoad so its new value
 * is in the snapshot before onResume restores it. Choice indexes and multi-select tick arrays are
 * static fields shared by the dialogs, SaveData and ShowData, so onCreate clears them for each new
 * form. Photos are stored as Base64 JPEG text in two database tables, full size and thumbnail, and
 * their row ids are kept in lists aligned by position with the image lists.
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

/**
 * Activity holding the commercial listing form. Results from other screens come back through
 * onActivityResult, keyed by request code: 1 street list, 3 picture picker, 4 camera, 5 crop, 6
 * zoom viewer, 7 country list.
 */
public class MLSListingCommerical extends Activity {

	/**
	 * Created again on every FormLoad. It supplies the user's contact and pager numbers and stores
	 * the form snapshot as a JSON string.
	 */
	UserSessionManager session;
	/**
	 * Snapshot of the whole form. SaveData rebuilds it from the views and ShowData reads it back.
	 * onCreate sets it to null so that the first FormLoad can tell it is working on a new form.
	 */
	MLSListingCommerical_Object MLSPostCommrical;
	/**
	 * Static reference to the latest instance, set in FormLoad. The two information dialogs use it
	 * as their context, and onActivityResult reads RESULT_OK through it.
	 */
	static Activity MainAct;

	ScrollView scrollView;
	LinearLayout LinearMoreOpt;
	CheckBox chkMoreOption, chkCobroke, chkLoading;
	/**
	 * Public and static, so it is reachable without an instance. CheckPowerLeads enables it only
	 * while the PowerLeads balance is above zero.
	 */
	public static CheckBox chkPLeads;
	Button btnSaveButt, btnReset, btnBack, btnTType, btnStreet, btnAddPhoto;
	ImageButton btnSaveImg, btnResetImg;
	RelativeLayout layoutCountry, LayoutType, LayoutTeure, LayoutContactNo,
			LayoutSavedas, LayoutAmenties, LayoutMDO, LayoutFacilities,
			LayoutFacing, LayoutFurnishing, LayoutDescription, LayoutDistrict,
			LayoutSector, LayoutAircon, LayoutReno, LayoutSColumn;
	LinearLayout LayoutAddPhoto, LayoutVPrice;
	/**
	 * Public and static like chkPLeads. CheckPowerLeads shows this row only when the PowerLeads
	 * service flag is true.
	 */
	public static LinearLayout LayoutPowerLeads;
	ImageView ImgPowerLeads, ImgSavedas;
	TextView txtCountry, txtType, txtTenure, txtValidity, txtSavedas,
			txtContactNo, txtSector, txtDistrict;
	EditText txtAgeofFlat, txtPostal, txtFlrAreaSQM, txtFlrAreaSQFT,
			txtLAreaSQFT, txtLAreaSQM, txtPrice, txtVPrice, txtRRate,
			txtBuilding, txtLevel, txtPTrade;
	TextView txtRemark, txtAmenties, txtFacing, txtFacilities,
			txtDescription, txtFurnishing, txtMDO, txtAircon, txtReno,
			txtSColumn;
	TextView lblAgeofFlat, lblBasicInfo, lblFeature, lblFlrArea, lblFlrAreaSQM,
			lblFlrAreaSQFT, lblLandArea, lblLAreaSQM, lblLAreaSQFT, lblLevel,
			lblBuilding, lblCountry, lblDescription, lblDistrict,
			lblContactNo, lblPowerLeads, lblPTrade, lblTenure, lblType, lblRRate,
			lblPostal, lblFacilities, lblFacing, lblFurnishing, lblMDO,
			lblAmenties, lblValidity, lblAddPhoto, lblRemark, lblVPrice,
			lblAircon, lblReno, lblSColumn, lblPrice;
	
	private Gallery gallery;
	TextView txtTitle,lblTType,lblStreet,lblSavedas,lblListingOption,lblSector;
	
	Property_ImageAdapter PropertyImageAdapter;
	
	sqldb db;
	DownloadxmlfromWebService ws;
	
	/**
	 * Selected rows of the single-choice dialogs, each used as the preselected row when its dialog
	 * opens again. Because they are static they outlive the activity instance, so onCreate zeroes
	 * them. SaveData copies them into the snapshot and ShowData restores them.
	 */
	static int SelectedTTypeIndex=0,SelectedDistrictIndex=0
			,SelectedSectorIndex=0,SelectedTenureIndex=0
			,SelectedTypeIndex=0,SelectedContactIndex=0
			,SelectedSavedasIndex=0,SelectedFurnishingIndex=0,SelectedMainDoorOIndex=0,SelectedRenoIndex=0,SelectedSColumnIndex=0;
	
	/**
	 * Tick state of the amenities, facing, facilities and description dialogs. Each array stays
	 * null until its dialog first opens or ShowData restores a saved one.
	 */
	protected static boolean[] _FacingSelections,_FacilitiesSelections,_DescriptionSelections,_AmentiesSelections;
	
	/**
	 * Set by runProgressDialog while a listing is being posted. It is public and static, so it is
	 * reachable without an instance.
	 */
	public static ProgressDialog UploadProgressDialog;
	
	/**
	 * Scroll position recorded before the street or country screen opens. It is restored after the
	 * result because FormLoad's gallery setup scrolls the form back to the top.
	 */
	public static float x = 0, y = 0;
	
	/**
	 * Comma-joined texts built by the multi-select dialogs, plus the date string from SetDate.
	 * SaveData reads the views, not these fields.
	 */
	String CaveatDistrict = "", Amenties = "", Facing = "", Facilites = "",
			Description = "", Validity = "";
	
	/**
	 * Database row ids of the full-size and thumbnail images. Entry n matches entry n of imagedata
	 * and imagedata_smallsize, and a deletion removes position n.
	 */
	ArrayList<String> imagedata_id=new ArrayList<String>(),imagedata_smallsize_id=new ArrayList<String>();
	/**
	 * Base64 JPEG strings of the stored photos. imagedata_smallsize is the list object
	 * CreateGallery hands to the gallery adapter.
	 */
	ArrayList<String> imagedata = new ArrayList<String>(),imagedata_smallsize=new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so the no-title request comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mls_listing_commerical);
		
		// Opens the Sale/Rent picker at once, so the transaction type is chosen first. That choice
		// also decides which price and furnishing rows SwitchTransactionType shows.
		ShowTType();
		
		// Drops any earlier snapshot reference and the static dialog state left by a previous
		// form. This lets FormLoad fill the default contact number and lets the dialogs start from
		// row 0.
		MLSPostCommrical=null;
		SelectedTTypeIndex=0;SelectedDistrictIndex=0
		;SelectedSectorIndex=0;SelectedTenureIndex=0
		;SelectedTypeIndex=0;SelectedContactIndex=0
		;SelectedSavedasIndex=0;SelectedFurnishingIndex=0;SelectedMainDoorOIndex=0;SelectedRenoIndex=0;SelectedSColumnIndex=0;
		_FacingSelections=null;
		_FacilitiesSelections=null;
		_DescriptionSelections=null;
		_AmentiesSelections=null;
		// Recreated while another screen was open (a rotation, or memory reclaimed): the views are
		// bound and given back what onPause saved before a result arrives, so neither the result nor
		// the FormLoad in onResume snapshots the new empty views over it.
		if (savedInstanceState != null) {
			// The saved JSON is read before FormLoad runs, because FormLoad writes the current
			// views into the same session slot.
			String json = new UserSessionManager(getApplicationContext()).getMLSPostCommerical();
			FormLoad();
			MLSPostCommrical = new Gson().fromJson(json, MLSListingCommerical_Object.class);
			ShowData();
		}
		
		// Asks the web service for the PowerLeads information of commercial listings. Any
		// exception while starting the request is ignored, and the PowerLeads row then stays as
		// the layout defines it.
		try {
			OpenWebService();
			ws.PowerleadCommand="Commerical";
			ws.Command="GetPowerleadsInfo";
			ws.execute("");
		} catch (Exception e) {

		}
	}

	/**
	 * Creates a new database helper. Each caller uses db right after this call.
	 */
	private void OpenDB() {
		db = new sqldb(this);
	}
	
	/**
	 * FormLoad must run before the session is read. It creates the session object and saves the
	 * widgets' current contents into it, so the JSON read below mirrors what is on screen. On
	 * first start that is the default form; a recreated form got its saved values in onCreate.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the four image lists from the database first, so photos added or deleted while
		// another screen was open are picked up.
		GetImageDataFromDB();
		FormLoad();
		
		// Parses the snapshot FormLoad has just written, or the one restored in onCreate, and then
		// pushes it into the views.
		Gson gson = new Gson();
		String json = session.getMLSPostCommerical();
		MLSPostCommrical = gson.fromJson(json,
				MLSListingCommerical_Object.class);
		
		ShowData();
	}

	private void FormLoad() {
		// Loads the three fonts from assets on every call. Labels get the bold face, inputs and
		// pickers the regular one, and the save and reset buttons the light one.
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"font/Roboto-Light.ttf");
		Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Regular.ttf");
		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Bold.ttf");
		
		// This method runs on every onResume and after each street or country result. Every
		// lookup, style and listener below is therefore applied again to the same views.
		MainAct = this;
		// A new session manager is made each time, and both the snapshot write at the end and the
		// later reads go through it.
		session = new UserSessionManager(getApplicationContext());
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		LinearMoreOpt = (LinearLayout) findViewById(R.id.LinearMoreOption);
		LayoutPowerLeads = (LinearLayout) findViewById(R.id.LayoutPowerLeads);
		LayoutVPrice = (LinearLayout) findViewById(R.id.LayoutVPrice);

		layoutCountry = (RelativeLayout) findViewById(R.id.layoutCountry);
		LayoutType = (RelativeLayout) findViewById(R.id.LayoutType);
		LayoutDistrict = (RelativeLayout) findViewById(R.id.LayoutDistrict);
		LayoutSector = (RelativeLayout) findViewById(R.id.LayoutSector);
		LayoutTeure = (RelativeLayout) findViewById(R.id.LayoutTenure);
		LayoutMDO = (RelativeLayout) findViewById(R.id.LayoutMDO);
		LayoutFacilities = (RelativeLayout) findViewById(R.id.LayoutFacilities);
		LayoutContactNo = (RelativeLayout) findViewById(R.id.LayoutContactNo);
		LayoutSavedas = (RelativeLayout) findViewById(R.id.LayoutSavedas);
		LayoutAmenties = (RelativeLayout) findViewById(R.id.LayoutAmenties);
		LayoutFacing = (RelativeLayout) findViewById(R.id.LayoutFacing);
		LayoutDescription = (RelativeLayout) findViewById(R.id.LayoutDescription);
		LayoutFurnishing = (RelativeLayout) findViewById(R.id.LayoutFurnishing);
		LayoutAircon = (RelativeLayout) findViewById(R.id.LayoutAircon);
		LayoutReno = (RelativeLayout) findViewById(R.id.LayoutReno);
		LayoutSColumn = (RelativeLayout) findViewById(R.id.LayoutSColumn);

		LayoutAddPhoto = (LinearLayout) findViewById(R.id.LayoutAddPhoto);
		
		
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeFaceBold);
		txtTitle.setText("Commerical");
		txtTitle.setTextSize(23);

		btnSaveButt = (Button) findViewById(R.id.btnSaveButt);
		btnReset = (Button) findViewById(R.id.btnReset);
		btnBack = (Button) findViewById(R.id.btnBack);
		btnSaveImg=(ImageButton) findViewById(R.id.btnSaveImg);
		btnResetImg=(ImageButton) findViewById(R.id.btnResetImg);
		ImgSavedas = (ImageView) findViewById(R.id.ImgSavedas);
		ImgPowerLeads = (ImageView) findViewById(R.id.ImgPowerLeads);

		chkMoreOption = (CheckBox) findViewById(R.id.chkMoreOption);
		chkMoreOption.setTypeface(typeFaceRegular);
		chkMoreOption.setTextSize(18);
		chkPLeads = (CheckBox) findViewById(R.id.chkPLeads);
		chkPLeads.setTypeface(typeFaceRegular);
		chkPLeads.setTextSize(18);
		chkCobroke = (CheckBox) findViewById(R.id.chkcobroke);
		chkCobroke.setTypeface(typeFaceRegular);
		chkCobroke.setTextSize(18);
		chkLoading = (CheckBox) findViewById(R.id.chkLoading);
		chkLoading.setTypeface(typeFaceRegular);
		chkLoading.setTextSize(18);
		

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
		lblBuilding = (TextView) findViewById(R.id.lblBuilding);
		lblBuilding.setTypeface(typeFaceBold);
		lblBuilding.setTextSize(18);
		lblTType = (TextView) findViewById(R.id.lblTType);
		lblTType.setTypeface(typeFaceBold);
		lblTType.setTextSize(20);
		lblStreet = (TextView) findViewById(R.id.lblStreet);
		lblStreet.setTypeface(typeFaceBold);
		lblStreet.setTextSize(20);
		lblLandArea = (TextView) findViewById(R.id.lblLandArea);
		lblLandArea.setTypeface(typeFaceBold);
		lblLandArea.setTextSize(20);
		lblFlrArea = (TextView) findViewById(R.id.lblFlrArea);
		lblFlrArea.setTypeface(typeFaceBold);
		lblFlrArea.setTextSize(20);
		lblType = (TextView) findViewById(R.id.lblType);
		lblType.setTypeface(typeFaceBold);
		lblType.setTextSize(18);
		lblTenure = (TextView) findViewById(R.id.lblTenure);
		lblTenure.setTypeface(typeFaceBold);
		lblTenure.setTextSize(18);
		lblFlrAreaSQM = (TextView) findViewById(R.id.lblFlrAreaSQM);
		lblFlrAreaSQM.setTypeface(typeFaceBold);
		lblFlrAreaSQM.setTextSize(18);
		lblLAreaSQM = (TextView) findViewById(R.id.lblLAreaSQM);
		lblLAreaSQM.setTypeface(typeFaceBold);
		lblLAreaSQM.setTextSize(18);
		lblLAreaSQFT = (TextView) findViewById(R.id.lblLAreaSQFT);
		lblLAreaSQFT.setTypeface(typeFaceBold);
		lblLAreaSQFT.setTextSize(18);
		lblFlrAreaSQFT = (TextView) findViewById(R.id.lblFlrAreaSQFT);
		lblFlrAreaSQFT.setTypeface(typeFaceBold);
		lblFlrAreaSQFT.setTextSize(18);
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
		lblMDO = (TextView) findViewById(R.id.lblMDO);
		lblMDO.setTypeface(typeFaceBold);
		lblMDO.setTextSize(18);
		lblPTrade = (TextView) findViewById(R.id.lblPTrade);
		lblPTrade.setTypeface(typeFaceBold);
		lblPTrade.setTextSize(18);
		lblAircon = (TextView) findViewById(R.id.lblAirCon);
		lblAircon.setTypeface(typeFaceBold);
		lblAircon.setTextSize(18);
		lblReno = (TextView) findViewById(R.id.lblReno);
		lblReno.setTypeface(typeFaceBold);
		lblReno.setTextSize(18);
		lblSColumn = (TextView) findViewById(R.id.lblSColumn);
		lblSColumn.setTypeface(typeFaceBold);
		lblSColumn.setTextSize(18);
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
		txtPostal = (EditText) findViewById(R.id.txtPostal);
		txtPostal.setTypeface(typeFaceRegular);
		txtPostal.setTextSize(20);
		txtType = (TextView) findViewById(R.id.txtType);
		txtType.setTypeface(typeFaceRegular);
		txtType.setTextSize(20);
		txtTenure = (TextView) findViewById(R.id.txtTenure);
		txtTenure.setTypeface(typeFaceRegular);
		txtTenure.setTextSize(20);
		txtFlrAreaSQM = (EditText) findViewById(R.id.txtFlrAreaSQM);
		txtFlrAreaSQM.setTypeface(typeFaceRegular);
		txtFlrAreaSQM.setTextSize(20);
		txtFlrAreaSQFT = (EditText) findViewById(R.id.txtFlrAreaSQFT);
		txtFlrAreaSQFT.setTypeface(typeFaceRegular);
		txtFlrAreaSQFT.setTextSize(20);
		txtLAreaSQFT = (EditText) findViewById(R.id.txtLAreaSQFT);
		txtLAreaSQFT.setTypeface(typeFaceRegular);
		txtLAreaSQFT.setTextSize(20);
		txtLAreaSQM = (EditText) findViewById(R.id.txtLAreaSQM);
		txtLAreaSQM.setTypeface(typeFaceRegular);
		txtLAreaSQM.setTextSize(20);
		txtPrice = (EditText) findViewById(R.id.txtPrice);
		txtPrice.setTypeface(typeFaceRegular);
		txtPrice.setTextSize(20);
		// The price, valuation price and rental rate fields use a numeric keyboard without a
		// decimal point.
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
		txtValidity = (TextView) findViewById(R.id.txtValidity);
		txtValidity.setTypeface(typeFaceRegular);
		txtValidity.setTextSize(20);
		txtContactNo = (TextView) findViewById(R.id.txtContactNo);
		txtContactNo.setTypeface(typeFaceRegular);
		txtContactNo.setTextSize(20);
		// Default contact number of a new form. Later runs keep the number shown, so the snapshot
		// saved below keeps a pager number the user picked.
		if (MLSPostCommrical == null) txtContactNo.setText(session.getContactNo());
		txtSavedas = (TextView) findViewById(R.id.txtSaveas);
		txtSavedas.setTypeface(typeFaceRegular);
		txtSavedas.setTextSize(20);
		txtCountry = (TextView) findViewById(R.id.txtCountry);
		txtCountry.setTypeface(typeFaceRegular);
		txtCountry.setTextSize(20);
		txtDistrict = (TextView) findViewById(R.id.txtDistrict);
		txtDistrict.setTypeface(typeFaceRegular);
		txtDistrict.setTextSize(20);
		txtSector = (TextView) findViewById(R.id.txtSector);
		txtSector.setTypeface(typeFaceRegular);
		txtSector.setTextSize(20);
		txtBuilding = (EditText) findViewById(R.id.txtBuilding);
		txtBuilding.setTypeface(typeFaceRegular);
		txtBuilding.setTextSize(20);
		lblLevel = (TextView) findViewById(R.id.lblLevel);
		lblLevel.setTypeface(typeFaceBold);
		lblLevel.setTextSize(18);
		txtLevel = (EditText) findViewById(R.id.txtLevel);
		txtLevel.setTypeface(typeFaceRegular);
		txtLevel.setTextSize(20);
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
		txtMDO = (TextView) findViewById(R.id.txtMDO);
		txtMDO.setTypeface(typeFaceRegular);
		txtMDO.setTextSize(20);
		txtPTrade = (EditText) findViewById(R.id.txtPTrade);
		txtPTrade.setTypeface(typeFaceRegular);
		txtPTrade.setTextSize(20);
		txtAircon = (TextView) findViewById(R.id.txtAirCon);
		txtAircon.setTypeface(typeFaceRegular);
		txtAircon.setTextSize(20);
		txtReno = (TextView) findViewById(R.id.txtReno);
		txtReno.setTypeface(typeFaceRegular);
		txtReno.setTextSize(20);
		txtSColumn = (TextView) findViewById(R.id.txtSColumn);
		txtSColumn.setTypeface(typeFaceRegular);
		txtSColumn.setTextSize(20);

		btnAddPhoto = (Button) findViewById(R.id.btnAddPhoto);
		btnAddPhoto.setTypeface(typeFaceBold);
		btnAddPhoto.setTextSize(30);

		btnSaveButt.setTypeface(typeFace);
		btnReset.setTypeface(typeFace);
		btnSaveButt.setTextSize(20);
		btnReset.setTextSize(20);
		// Listeners are attached only after every view above is bound, because their handlers read
		// those fields.
		SetEventonControls();
		// The extra-options block starts hidden and is matched to chkMoreOption's tick at the end
		// of this method. Later changes, including ShowData's setChecked, go through the checkbox
		// listener.
		LinearMoreOpt.setVisibility(View.GONE);

		// A fresh service object is created, and the application context is stored in its static
		// field for the calls this form makes.
		OpenWebService();
		DownloadxmlfromWebService.con = getApplicationContext();
		// Writes today plus three months into the validity text on every run. The snapshot taken
		// below stores that value, so ShowData shows it again.
		SetDate();
		
		gallery=(Gallery) findViewById(R.id.Propertyimagegallery);
		// Builds the gallery from the image tables, which also refills the image lists.
		CreateGallery();
		
		// Writes the views into the session before anything is restored. This is how a value set
		// by a picker result survives the ShowData that onResume runs next.
		SaveMLSListingCommerical();
		
		if (chkMoreOption.isChecked() == true) {
			LinearMoreOpt.setVisibility(View.VISIBLE);
		} else {
			LinearMoreOpt.setVisibility(View.GONE);
		}
		
		HideKeyboard();
	}

	private void SaveMLSListingCommerical() {
		// SaveData must run first, because it builds the object that Gson turns into the JSON kept
		// in the session.
		SaveData();
		Gson gson = new Gson();
		String json = new String(gson.toJson(MLSPostCommrical));
		session.createMLSPostCommericalSession(json);
	}

	private void SaveData() {

		// Arguments follow the constructor's order, and each dialog text is paired with its static
		// row index where one exists. Values come straight from the widgets, the image id lists
		// and the static tick arrays, so whatever is on screen at this moment is captured.
		MLSPostCommrical = new MLSListingCommerical_Object(

		imagedata_id,imagedata_smallsize_id,
				this.btnTType.getText().toString(), this.SelectedTTypeIndex,
				this.txtPrice.getText().toString(),
				this.txtVPrice.getText().toString(),
				this.txtRRate.getText().toString()
				,
				this.txtCountry.getText().toString(),
				this.txtPostal.getText().toString(),
				this.txtLevel.getText().toString(),
				this.txtDistrict.getText().toString(),
				this.SelectedDistrictIndex,

				this.txtSector.getText().toString(),
				this.SelectedSectorIndex,
				this.txtBuilding.getText().toString()
				,
				this.btnStreet.getText().toString(),
				this.txtType.getText().toString(), this.SelectedTypeIndex
				,
				this.txtTenure.getText().toString(), this.SelectedTenureIndex,

				this.txtAgeofFlat.getText().toString()
				,
				this.txtLAreaSQM.getText().toString(),
				this.txtLAreaSQFT.getText().toString(),

				this.txtFlrAreaSQM.getText().toString(),
				this.txtFlrAreaSQFT.getText().toString()
				,
				this.txtValidity.getText().toString()
				,
				this.txtContactNo.getText().toString(),
				this.SelectedContactIndex,
				this.txtRemark.getText().toString()
				,
				this.txtSavedas.getText().toString(), this.SelectedSavedasIndex

				,
				this.chkCobroke.isChecked(), this.chkPLeads.isChecked()

				,
				this.chkMoreOption.isChecked()
				,
				this.txtAmenties.getText().toString(),
				this._AmentiesSelections,
				this.txtFacing.getText().toString(),
				this._FacingSelections
				,
				this.txtFacilities.getText().toString(),
				this._FacilitiesSelections,
				this.txtDescription.getText().toString(),
				this._DescriptionSelections
				,
				this.txtFurnishing.getText().toString(),
				this.SelectedFurnishingIndex,
				this.txtAircon.getText().toString()
				,
				this.txtMDO.getText().toString(), this.SelectedMainDoorOIndex,
				this.txtPTrade.getText().toString()
				,
				this.txtReno.getText().toString(), this.SelectedRenoIndex,
				this.txtSColumn.getText().toString(),
				this.SelectedSColumnIndex
				, this.chkLoading.isChecked()

		);
	}
	
	private void ShowData() {
		// Takes the image id lists from the snapshot, replacing the ones GetImageDataFromDB just
		// filled.
		imagedata_id=MLSPostCommrical.getimagedata_id();
		imagedata_smallsize_id=MLSPostCommrical.getimagedata_smallsize_id();
		
		// Only the button text is restored here; SwitchTransactionType is not run, so the price
		// label and row visibility stay as the layout or the last ShowTType choice left them.
		btnTType.setText(MLSPostCommrical.getTType());
		SelectedTTypeIndex=MLSPostCommrical.getTTypeSelIndex();
		
		txtPrice.setText(MLSPostCommrical.getPrice());
		txtVPrice.setText(MLSPostCommrical.getVPrice());
		txtRRate.setText(MLSPostCommrical.getRPrice());
		
		txtCountry.setText(MLSPostCommrical.getCountry());
		txtPostal.setText(MLSPostCommrical.getPostalCode());
		txtLevel.setText(MLSPostCommrical.getLevel());
		txtDistrict.setText(MLSPostCommrical.getDistrict());
		SelectedDistrictIndex=MLSPostCommrical.getDistrictSelIndex();
		txtSector.setText(MLSPostCommrical.getSector());
		SelectedSectorIndex=MLSPostCommrical.getSectorSelIndex();
		txtBuilding.setText(MLSPostCommrical.getBuilding());
		
		btnStreet.setText(MLSPostCommrical.getStreet());
		txtType.setText(MLSPostCommrical.getType());
		SelectedTypeIndex=MLSPostCommrical.getTypeSelIndex();
		txtTenure.setText(MLSPostCommrical.getTenure());
		SelectedTenureIndex=MLSPostCommrical.getTenureSelIndex();
		txtAgeofFlat.setText(MLSPostCommrical.getAgeofFlat());
		// Setting an SQM field fires its watcher, which recomputes the matching SQFT field. The
		// saved SQFT value is set right after and replaces that result.
		txtLAreaSQM.setText(MLSPostCommrical.getLAreasqm());
		txtLAreaSQFT.setText(MLSPostCommrical.getLAreasqft());
		txtFlrAreaSQM.setText(MLSPostCommrical.getFlrAreasqm());
		txtFlrAreaSQFT.setText(MLSPostCommrical.getFlrAreasqft());
		
		txtValidity.setText(MLSPostCommrical.getValidity());
		txtContactNo.setText(MLSPostCommrical.getContact());
		SelectedContactIndex=MLSPostCommrical.getContactSelIndex();
		txtRemark.setText(MLSPostCommrical.getRemark());
		txtSavedas.setText(MLSPostCommrical.getSavedas());
		SelectedSavedasIndex=MLSPostCommrical.getSavedasSelIndex();

		chkCobroke.setChecked(MLSPostCommrical.getCoBrokeSys());
		// The saved PowerLeads tick is restored whether or not CheckPowerLeads has disabled the
		// box.
		chkPLeads.setChecked(MLSPostCommrical.getPowerLead());
		
		// When this changes the tick, the chkMoreOption listener shows or hides the extra-options
		// block to match.
		chkMoreOption.setChecked(MLSPostCommrical.getAddFacilities());
		
		txtAmenties.setText(MLSPostCommrical.getAmenties());
		_AmentiesSelections=MLSPostCommrical.getAmentiesSelIndex();
		txtFacing.setText(MLSPostCommrical.getFacing());
		_FacingSelections=MLSPostCommrical.getFacingSelIndex();
		txtFacilities.setText(MLSPostCommrical.getFacilities());
		_FacilitiesSelections=MLSPostCommrical.getFacilitiesSelIndex();
		txtDescription.setText(MLSPostCommrical.getDescription());
		_DescriptionSelections=MLSPostCommrical.getDescriptionSelIndex();
		
		txtFurnishing.setText(MLSPostCommrical.getFurnishing());
		SelectedFurnishingIndex=MLSPostCommrical.getFurnishingSelIndex();
		txtAircon.setText(MLSPostCommrical.getAirCon());
		txtMDO.setText(MLSPostCommrical.getMainDoorOientation());
		SelectedMainDoorOIndex=MLSPostCommrical.getMainDoorOientationSelIndex();
		txtPTrade.setText(MLSPostCommrical.getPTrade());
		txtReno.setText(MLSPostCommrical.getReno());
		SelectedRenoIndex=MLSPostCommrical.getRenoSelIndex();
		txtSColumn.setText(MLSPostCommrical.getStructuralColumn());
		SelectedSColumnIndex=MLSPostCommrical.getStructuralColumnSelIndex();
		
		chkLoading.setChecked(MLSPostCommrical.getLift());
		
		// Saved As row 1 is "Internal Listing", which unticks co-broke and locks it. Any other row
		// unlocks the box with its saved tick; ShowSavedAs ticks it when Open Listing is picked, and
		// a new form starts ticked.
		if (SelectedSavedasIndex == 1) {
			chkCobroke.setChecked(false);
			chkCobroke.setEnabled(false);
		} else {
			chkCobroke.setEnabled(true);
			chkCobroke.setChecked(MLSPostCommrical.getCoBrokeSys());
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Saves the form into the session whenever the screen leaves the foreground, including
		// when a picker, the camera or the zoom viewer opens.
		SaveMLSListingCommerical();
	}
	
	private void alignGalleryToLeft(Gallery gallery) {
		 
		// The display width minus 100 is compared with a fixed item width of 108. Example: a
		// 1080-wide display gives 980, so offset_x is 980 - 108 = 872 and the left margin becomes
		// -872. Only a display of 208 or less takes the first branch.
		int galleryWidth = getWindowManager().getDefaultDisplay().getWidth();
		galleryWidth  -=100; 
		int itemWidth = 108;
		int spacing = 0; //i dont use any spacing 
		 
		int offset_x;
	    if (galleryWidth <= itemWidth) { 
	        offset_x = galleryWidth / 2 - itemWidth / 2 - spacing; 
	    } else { 
	    offset_x = galleryWidth - itemWidth + 0;
	        
	    }         
	    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) gallery.getLayoutParams(); 
	    // A negative left margin shifts the gallery leftwards by offset_x pixels; the other
	    // margins are kept.
	    mlp.setMargins(-offset_x, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin); 

	}
	private void ShowUploadDialog() {
		final String[] option = new String[] { "Camera", "Gallery" };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_item, option);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Complete action using");
		// Row 0 of the chooser opens the camera and row 1 opens the picture picker.
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					OpenCamera();
				}
				if (which == 1) {
					OpenGallery();
				}
			}
		});
		final AlertDialog dialog = builder.create();

		dialog.show();
	}

	private void OpenGallery() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "Select Picture"),
				3);
		overridePendingTransition(R.anim.slide_right_to_left,
				R.anim.slide_left_to_right);
	}

	private void OpenCamera() {

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera is told to write its picture to img.jpg at the root of external storage.
		// Request code 4 reads the same path back, so the two must be changed together.
		intent.putExtra(
				android.provider.MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(Environment
						.getExternalStorageDirectory() + File.separator
						+ "img.jpg")));
		startActivityForResult(intent, 4);
		overridePendingTransition(R.anim.slide_right_to_left,
				R.anim.slide_left_to_right);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// For requests 1 (street) and 7 (country), FormLoad is re-run after the new text is set.
		// FormLoad snapshots the views into the session, and onResume, which follows this
		// callback, restores from that snapshot.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// The street list sends "Any" for no street. The form shows that as "None", which
				// CheckNoEmptyData rejects.
				if (intent.getExtras().containsKey("StreetKeyword")) {
					if (intent.getStringExtra("StreetKeyword").equals("Any")) {
						btnStreet.setText("None");
					} else {
						btnStreet.setText(intent
								.getStringExtra("StreetKeyword"));
					}
					FormLoad();
					// SaveData refreshes the object in memory; the session copy was already
					// written by the FormLoad just before it.
					SaveData();
					// The scroll is posted so it runs after layout. It returns the form to where
					// the street button was tapped, after the gallery setup had scrolled to the
					// top.
					scrollView.post(new Runnable() {
						@Override
						public void run() {
							scrollView.scrollTo((int) x, (int) y);
						}
					});
				}
				break;
			}
		} else if (resultCode == RESULT_CANCELED) {
			switch (requestCode) {
			case 1:
				// A cancelled street pick still rebinds the form and restores the scroll position.
				FormLoad();
				SaveData();
				scrollView.post(new Runnable() {
					@Override
					public void run() {
						scrollView.scrollTo((int) x, (int) y);
					}
				});

				break;
			}
		}
		
		// For a picked picture, the file path is looked up through the MediaStore data column of
		// the returned content Uri.
		if (requestCode == 3 && resultCode == MainAct.RESULT_OK) {
			Uri selectedImage = intent.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			// Without a cursor there is no path to read, so the result is dropped.
			if (cursor == null) return;
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			// A missing data column gives index -1, which is treated the same as a missing path.
			String picturePath = columnIndex < 0 ? null : cursor.getString(columnIndex);
			cursor.close();
			// A provider without a file path (a cloud or document app) gives no picture to add.
			if (picturePath == null) return;
			File file = new File(picturePath);
			Bitmap thePic;
			try {
				// The picture is shrunk toward 435 by 340 and turned upright, stored in both image
				// tables, and then the gallery is refreshed.
				thePic = ShrinkBitmap(file.getAbsolutePath(), 435, 340);
				this.addImageToGallery(thePic);
				// SaveData rebuilds the snapshot object. The image lists themselves are refilled
				// from the database on the next onResume.
				SaveData();
				RefreshGallery();
				scrollView.fullScroll(ScrollView.FOCUS_UP);
			} catch (ActivityNotFoundException e1) {
				
			}
		}
		if (requestCode == 4) {
			if (resultCode == MainAct.RESULT_OK) {
				// Reads back the file the camera was told to write in OpenCamera.
				File file = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "img.jpg");
				Bitmap thePic ;
				try {
					thePic = ShrinkBitmap(file.getAbsolutePath(), 435, 340);

					this.addImageToGallery(thePic);
					SaveData();
					RefreshGallery();
					scrollView.fullScroll(ScrollView.FOCUS_UP);
				} catch (ActivityNotFoundException e1) {

					
				}
			}
		}
		if (requestCode == 5) {
			if (resultCode == MainAct.RESULT_OK) {
				Bundle extras = intent.getExtras();
				// The crop result carries the cropped bitmap in the "data" extra, which
				// cropCapturedImage requested with return-data.
				Bitmap thePic = extras.getParcelable("data");
				this.addImageToGallery(thePic);
				SaveData();
				RefreshGallery();
			}
		}
		
		// The zoom viewer returns the position it was showing and a command. "Delete" removes the
		// photo at that position from both tables and from the lists.
		if (requestCode == 6 && intent.getExtras().containsKey("SelectedPosition") && intent.getExtras().containsKey("Command")) {
			
			if(intent.getStringExtra("Command").equals("Delete"))
			{
				// The position arrives as a string extra and is parsed to an int.
				int index=Integer.valueOf(intent.getStringExtra("SelectedPosition"));
				OpenDB();
				db.deletePropertyImageByID(String.valueOf(imagedata_id.get(index)));
				db.deletePropertyImageSmallByID(String.valueOf(imagedata_smallsize_id.get(index)));
				
				imagedata_id.remove(index);
				imagedata.remove(index);
				imagedata_smallsize.remove(index);
				SaveData();
				RefreshGallery();
			}
			
			// Keeps the gallery selection inside the item range. Example: with three photos,
			// deleting position 2 leaves two items, so the last one, position 1, is selected.
			if(Integer.valueOf(intent.getStringExtra("SelectedPosition"))>=gallery.getCount())
			{
				gallery.setSelection(gallery.getCount() - 1);	
			}
			else
			{
				gallery.setSelection(Integer.valueOf(intent.getStringExtra("SelectedPosition")));
			}
			
			
		}
		
		if (requestCode == 7) {
			if (resultCode == RESULT_OK) {
				// For the country result, a toast echoes the choice, and it is then written and
				// snapshotted the same way as the street result.
				if (intent.getExtras().containsKey("SelectedCountry")) {
					Toast.makeText(
							getApplicationContext(),
							"SelectedCountry: "
									+ intent.getStringExtra("SelectedCountry"),
							Toast.LENGTH_SHORT).show();
					txtCountry.setText(intent.getStringExtra("SelectedCountry"));
					FormLoad();
					SaveData();
					scrollView.post(new Runnable() {
						@Override
						public void run() {
							scrollView.scrollTo((int) x, (int) y);
						}
					});
				}
			} else {

				// Any other result code, including a cancel, still rebinds the form and restores
				// the scroll.
				FormLoad();
				SaveData();
				scrollView.post(new Runnable() {
					@Override
					public void run() {
						scrollView.scrollTo((int) x, (int) y);
					}
				});
			}
		}
	}

	public void addImageToGallery(Bitmap thePic) {
		// Stores two copies as Base64 JPEG text: the full bitmap, and a thumbnail 200 wide by 150
		// high. getResizedBitmap takes the height first.
		String pic = BitMapToString(thePic);
		String pic_small = BitMapToString(getResizedBitmap(thePic, 150, 200));
		
		OpenDB();
		db.addPropertyImage(pic);
		db.addPropertyImageSmall(pic_small);
		db.close();
	}

	public static Bitmap getResizedBitmap(Bitmap image, int newHeight,
			int newWidth) {
		// Each axis is scaled separately, so the aspect ratio is not kept. Example: a 435x340
		// image sized to height 150 and width 200 gets scaleWidth 200/435 ≈ 0.46 and scaleHeight
		// 150/340 ≈ 0.44.
		int width = image.getWidth();
		int height = image.getHeight();

		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		Matrix matrix = new Matrix();

		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, width, height,
				matrix, false);
		return resizedBitmap;
	}
	
	private void RefreshGallery() {
		// Tells the adapter its list changed, then counts the stored thumbnails. Below 10 the
		// add-photo row stays visible; at 10 or more it is hidden and a toast is shown.
		PropertyImageAdapter.notifyDataSetChanged();
		OpenDB();
		Cursor dt = db.getAllPropertyImageSmall();
		if (dt.getCount() < 10) {
			LayoutAddPhoto.setVisibility(View.VISIBLE);
		} else {
			LayoutAddPhoto.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(),
					"Exceed 10 pictures.", Toast.LENGTH_SHORT)
					.show();
		}
		gallery.refreshDrawableState();
		dt.close();
		db.close();
	}
	
	private void GetImageDataFromDB() {

		OpenDB();

		// The same list objects are cleared and refilled instead of being replaced. CreateGallery
		// passed imagedata_smallsize to the adapter, so that list keeps being the one it was
		// given.
		imagedata.clear();
		imagedata_smallsize.clear();
		imagedata_id.clear();
		imagedata_smallsize_id.clear();
		
		String id, data;
		
		// Thumbnail rows are read first. Each row's id and Img columns are appended to the
		// small-size lists in cursor order.
		Cursor dt = db.getAllPropertyImageSmall();
		if (dt.getCount() > 0 && dt != null) {
			if (dt.moveToFirst()) {
				do {
					id = dt.getString(dt.getColumnIndex("id"));
					data = dt.getString(dt.getColumnIndex("Img"));
					
					imagedata_smallsize.add(data);
					imagedata_smallsize_id.add(id);
				} while (dt.moveToNext());
			}
		}
		dt.close();

		// Full-size rows are read next into imagedata and imagedata_id. Position n of these lists
		// is paired with position n of the thumbnail lists throughout this class.
		Cursor _dt = db.getAllPropertyImage();
		if (_dt.getCount() > 0 && _dt != null) {
			if (_dt.moveToFirst()) {
				do {
					id = _dt.getString(dt.getColumnIndex("id"));
					data = _dt.getString(dt.getColumnIndex("Img"));
					
					imagedata.add(data);
					imagedata_id.add(id);
				} while (_dt.moveToNext());
			}
		}
		_dt.close();

		db.close();
	}
	
	private void CreateGallery() {
		GetImageDataFromDB();
		// The adapter shows the thumbnail strings; the full-size strings are used only by the zoom
		// viewer.
		PropertyImageAdapter = new Property_ImageAdapter(this,
				imagedata_smallsize);
		gallery.setAdapter(PropertyImageAdapter);
		gallery.setSelection(0);
		alignGalleryToLeft(gallery);

		// Tapping a thumbnail opens the zoom viewer at that position.
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ShowImageZoom(position);
				scrollView.fullScroll(ScrollView.FOCUS_UP);
			}
		});
		
		scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
	
	private void ShowImageZoom(int SelectedPosition) {

		// Reloads the lists so the viewer receives the current full-size images. They are handed
		// over through static fields on Imagezoom_ViewPager before it starts, and its answer comes
		// back as request 6.
		GetImageDataFromDB();

		Imagezoom_ViewPager.Command="Edit";
		
		Imagezoom_ViewPager.imagecollection=imagedata;
		Imagezoom_ViewPager.SelectedPosition = SelectedPosition;

		Intent i = new Intent(this, Imagezoom_ViewPager.class);
		startActivityForResult(i, 6);
		overridePendingTransition(R.anim.slide_right_to_left,
				R.anim.slide_left_to_right);
		
		scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
	
	public void cropCapturedImage(Uri picUri) {
		// Asks a crop activity for a 4:3 area, returned as a 453 by 340 bitmap in the result data.
		// Request code 5 handles the reply.
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(picUri, "image/*");
		cropIntent.putExtra("crop", "true");
		cropIntent.putExtra("aspectX", 4);
		cropIntent.putExtra("aspectY", 3);
		cropIntent.putExtra("outputX", 453);
		cropIntent.putExtra("outputY", 340);
		cropIntent.putExtra("return-data", true);
		startActivityForResult(cropIntent, 5);
	}
	
	private Bitmap ShrinkBitmap(String file, int width, int height) {
		BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
		// The first decode pass reads only the image size, not the pixels.
		bmpFactoryOptions.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(file, bmpFactoryOptions);

		// Both ratios are rounded up with ceil and the larger one becomes inSampleSize. Example: a
		// 4000x3000 file against 435x340 gives heightRatio ceil(8.82) = 9 and widthRatio
		// ceil(9.20) = 10, so 10 is requested. The decoder rounds that down to a power of two, 8,
		// giving 500x375.
		int heightRatio = (int) Math.ceil(bmpFactoryOptions.outHeight
				/ (float) height);
		int widthRatio = (int) Math.ceil(bmpFactoryOptions.outWidth
				/ (float) width);

		// A file already within 435 by 340 leaves inSampleSize at its default and is decoded at
		// full size.
		if (heightRatio > 1 || widthRatio > 1) {
			if (heightRatio > widthRatio) {
				bmpFactoryOptions.inSampleSize = heightRatio;
			} else {
				bmpFactoryOptions.inSampleSize = widthRatio;
			}
		}

		bmpFactoryOptions.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions);
		Bitmap rotatedBitmap = null;
		Matrix matrix = new Matrix();
		// Rotates by the EXIF angle so that camera shots come out upright; filtering is on for the
		// resampled copy.
		matrix.postRotate(getImageOrientation(file));
		rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);

		return rotatedBitmap;
	}
	
	public static int getImageOrientation(String imagePath) {
		int rotate = 0;
		try {
			File imageFile = new File(imagePath);

			ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			// Only the three rotation tags map to angles. A normal, flipped or missing tag, or a
			// read error, gives 0.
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
	
	public String BitMapToString(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Compresses to JPEG at quality 60. Base64.DEFAULT inserts line breaks, so the stored text
		// contains newlines.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);

		String result = Base64.encodeToString(baos.toByteArray(),
				Base64.DEFAULT);

		return result;
	}

	public Bitmap StringToBitMap(String image) {
		Bitmap bitmap = null;
		try {
			// Returns null when the text is not valid Base64. decodeByteArray can also give null
			// for bytes that are not an image.
			byte[] encodeByte = Base64.decode(image, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(encodeByte, 0,
					encodeByte.length);
		} catch (Exception e) {
			e.getMessage();
			return null;
		}
		return bitmap;
	}
	
	private void SetDate() {
		Calendar c = Calendar.getInstance();
		int yy = c.get(Calendar.YEAR);
		int mm = c.get(Calendar.MONTH);
		int dd = c.get(Calendar.DAY_OF_MONTH);
		// Validity is a day/month/year string built from the raw calendar fields, with 3 added to
		// the zero-based month index.
		Validity = dd + "/" + (mm + 3) + "/" + yy;

		Time chosenDate = new Time();
		// The same day, month plus three and year are turned into milliseconds and shown as "dd
		// MMMM, yyyy" in the validity field.
		chosenDate.set(dd, mm + 3, yy);
		long dtDob = chosenDate.toMillis(true);
		txtValidity.setText((String) DateFormat.format("dd MMMM, yyyy", dtDob));
	}
	
	private void OpenWebService() {
		ws = new DownloadxmlfromWebService();
	}

	public void SetEventonControls() {
		// The two info icons open fixed explanation dialogs for PowerLeads and Saved As.
		ImgPowerLeads.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ShowPowerLeadDialog();
			}

		});

		ImgSavedas.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ShowSavedasDialog();
			}

		});
		
		// Opens the camera/picker chooser. The toast about the 10-picture limit appears only while
		// no photo has been stored yet.
		btnAddPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowUploadDialog();
				if(imagedata.size()==0)
				{
					Toast.makeText(getApplicationContext(),
							"Maximum 10 pictures are allow to upload per listing.", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		btnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowResetDialog();
			}
		});
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowBackDialog();
			}
		});
		
		// Both save controls validate first and ask for confirmation only when validation passes.
		// The upload itself validates once more.
		btnSaveImg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				if(CheckNoEmptyData()){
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
				if(CheckNoEmptyData()){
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
				// The scroll position is kept before leaving for the street list, so the result
				// handler can scroll back there.
				x = scrollView.getScrollX();
				y = scrollView.getScrollY();
				HideKeyboard();
				ShowCaveatChoiceList("Street");
			}
		});
		layoutCountry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				x = scrollView.getScrollX();
				y = scrollView.getScrollY();
				HideKeyboard();
				ShowCountrySearchList();
			}
		});

		LayoutType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowPropertyTypeChoice();
			}
		});

		LayoutTeure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowTenure();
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
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowFacilities();
			}
		});

		LayoutDistrict.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowDistrict();
			}
		});
		LayoutSector.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowSector();
			}
		});

		LayoutContactNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HideKeyboard();
				ShowContactNo();
			}
		});

		LayoutSavedas.setOnClickListener(new View.OnClickListener() {
			@Override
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
		LayoutReno.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				ShowReno();
			}
		});
		LayoutSColumn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideKeyboard();
				ShowStructuralColumns();
			}
		});
		// Shows the extra-options block while the box is ticked. The tick is stored in the
		// snapshot through SaveData.
		chkMoreOption
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked == true) {
							LinearMoreOpt.setVisibility(View.VISIBLE);
						} else {
							LinearMoreOpt.setVisibility(View.GONE);
						}
						HideKeyboard();
					}
				});

		// Done on the keyboard for this field hides the keyboard and reports the action as
		// handled; other actions fall through to the default handling.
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
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Every edit of the land SQM field rewrites land SQFT at 10.764 square feet per
				// square metre, and nothing writes back the other way. Example: "100" gives about
				// 1076.4, printed by String.valueOf, so long decimal tails can appear. Text that
				// is not a number, such as ".", blanks the SQFT field.
				if (s.length() > 0) {
					if (s.equals("") == false) {
						try {
							Double sqMDouble = Double
									.parseDouble(s.toString());
							Double sqFTDouble = (sqMDouble) * 10.764;

							txtLAreaSQFT.setText(String.valueOf(sqFTDouble));
						} catch (Exception e) {
							txtLAreaSQFT.setText("");
						}
					} else {
						txtLAreaSQFT.setText("");
					}

				} else {
					txtLAreaSQFT.setText("");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		txtFlrAreaSQM.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Floor area uses the same conversion into txtFlrAreaSQFT, and an empty or
				// unparsable entry blanks it as well.
				if (s.length() > 0) {
					if (s.equals("") == false) {
						try {
							Double sqMDouble = Double
									.parseDouble(s.toString());
							Double sqFTDouble = (sqMDouble) * 10.764;

							txtFlrAreaSQFT.setText(String.valueOf(sqFTDouble));
						} catch (Exception e) {
							txtFlrAreaSQFT.setText("");
						}
					} else {
						txtFlrAreaSQFT.setText("");
					}

				} else {
					txtFlrAreaSQFT.setText("");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});


	}
	
	/**
	 * Sale shows the valuation price and furnishing rows. Any other type hides both rows, blanks
	 * the hidden valuation price and labels the price as rental.
	 */
	private void SwitchTransactionType() {
		// ShowTType writes exactly "Sale" or "Rent" into the button, so the dialog only ever
		// brings those two values here.
		if (btnTType.getText().equals("Sale")) {
			lblPrice.setText("Asking Price* (SGD)");
			LayoutVPrice.setVisibility(View.VISIBLE);
			LayoutFurnishing.setVisibility(View.VISIBLE);
		} else {
			lblPrice.setText("Rental Price* (SGD)");
			txtVPrice.setText("");
			LayoutVPrice.setVisibility(View.GONE);
			LayoutFurnishing.setVisibility(View.GONE);
		}
	}
	
	private void ShowCountrySearchList() {
		// The country list returns its choice with request code 7.
		Intent i = new Intent(this, CountryChoiceList.class);
		startActivityForResult(i, 7);
		overridePendingTransition(R.anim.slide_right_to_left,
				R.anim.slide_left_to_right);
	}

	private void ShowCaveatChoiceList(String Type) {

		// The settings are passed through static fields of CaveatChoiceList before it starts.
		// "None" on the form is sent as "Any", the reverse of the mapping applied to the result.
		CaveatChoiceList.ListType = Type;
		CaveatChoiceList.PostParentName = null;

		if (!btnStreet.getText().equals("None")) {
			CaveatChoiceList.StreetKey = btnStreet.getText().toString();
		} else {
			CaveatChoiceList.StreetKey = "Any";
		}

		Intent i = new Intent(this, CaveatChoiceList.class);
		startActivityForResult(i, 1);
		overridePendingTransition(R.anim.slide_right_to_left,
				R.anim.slide_left_to_right);
	}
	
	public void ShowDistrict() {
		final ArrayList<String> ListItem = new ArrayList<String>();
		// title and Sector are aligned by index, and ShowSector uses the same pairing the other
		// way round. Picking either dialog therefore sets both texts and both indexes. Example:
		// row 3 is district "03" with "Sector(14-16)".
		final String title[] = new String[] { "None", "01", "02", "03", "04",
				"05", "06", "07", "08", "09", "10", "11", "12", "13", "14",
				"15", "16", "17", "18", "19", "20", "21", "22", "23", "24",
				"25", "26", "27", "28" };

		final String Sector[] = new String[] { "None", "Sector(01-06)",
				"Sector(07-08)", "Sector(14-16)", "Sector(09-10)",
				"Sector(11-13)", "Sector(17)", "Sector(18-19)",
				"Sector(20-21)", "Sector(22-23)", "Sector(24-27)",
				"Sector(28-30)", "Sector(31-33)", "Sector(34-37)",
				"Sector(38-41)", "Sector(42-45)", "Sector(46-48)",
				"Sector(49-50,81)", "Sector(51-52)", "Sector(53-55)",
				"Sector(56-57)", "Sector(58-59)", "Sector(60-64)",
				"Sector(65-68)", "Sector(69-71)", "Sector(72-74)",
				"Sector(77-78)", "Sector(75-76)", "Sector(79-80,82-83)" };

		List<String[]> rowList = new ArrayList<String[]>();
		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("District");

		builder.setSingleChoiceItems(items, SelectedDistrictIndex,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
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
	
	public void ShowSector() {
		final ArrayList<String> ListItem = new ArrayList<String>();
		// Same rows as ShowDistrict with the columns swapped. Example: choosing "Sector(09-10)",
		// row 4, sets district "04".
		final String title[] = new String[] { "None", "Sector(01-06)",
				"Sector(07-08)", "Sector(14-16)", "Sector(09-10)",
				"Sector(11-13)", "Sector(17)", "Sector(18-19)",
				"Sector(20-21)", "Sector(22-23)", "Sector(24-27)",
				"Sector(28-30)", "Sector(31-33)", "Sector(34-37)",
				"Sector(38-41)", "Sector(42-45)", "Sector(46-48)",
				"Sector(49-50,81)", "Sector(51-52)", "Sector(53-55)",
				"Sector(56-57)", "Sector(58-59)", "Sector(60-64)",
				"Sector(65-68)", "Sector(69-71)", "Sector(72-74)",
				"Sector(77-78)", "Sector(75-76)", "Sector(79-80,82-83)" };

		final String District[] = new String[] { "None", "01", "02", "03",
				"04", "05", "06", "07", "08", "09", "10", "11", "12", "13",
				"14", "15", "16", "17", "18", "19", "20", "21", "22", "23",
				"24", "25", "26", "27", "28" };

		List<String[]> rowList = new ArrayList<String[]>();
		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Sector");
		builder.setSingleChoiceItems(items, SelectedSectorIndex,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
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
	
	public void ShowPropertyTypeChoice() {
		final ArrayList<String> ListItem = new ArrayList<String>();
		final String title[] = new String[] { 
				  "Office", "Shop", "Shop House",
				"Factory", "Warehouse", "Land", "F&B", "Restaurent", "COffee Shop", "Others"};
		List<String[]> rowList = new ArrayList<String[]>();

		// Row 0 is "None", so each title sits one row below its array index; for example "Shop" is
		// row 2. CheckNoEmptyData rejects "None".
		ListItem.add("None");
		rowList.add(new String[] { "None", "True" });

		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setTitle("Type");
		builder.setSingleChoiceItems(items, SelectedTypeIndex,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						if (items[item] != "") {

							if (item == 0) {
								items[item] = "None";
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
	
	public void ShowTenure() {
		final ArrayList<String> ListItem = new ArrayList<String>();
		final String title[] = new String[] { "99", "999", "FH", "Others" };
		List<String[]> rowList = new ArrayList<String[]>();

		// Row 0 "None" fails validation. "99" is row 1 and "FH" is row 3.
		ListItem.add("None");
		rowList.add(new String[] { "None", "True" });

		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setTitle("Tenure");
		builder.setSingleChoiceItems(items, SelectedTenureIndex,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						if (items[item] != "") {

							if (item == 0) {
								items[item] = "None";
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
	
	public void ShowContactNo() {
		final ArrayList<String> ListItem = new ArrayList<String>();

		// Row 0 is always the account's contact number. Row 1 exists only when a pager number is
		// stored, so a saved SelectedContactIndex of 1 relies on that number being present.
		ListItem.add(session.getContactNo());
		if (session.getPagerNo().equals("") == false) {
			ListItem.add(session.getPagerNo());
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Contact No");
		builder.setSingleChoiceItems(items, SelectedContactIndex,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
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
	
	public void ShowSavedAs() {
		final ArrayList<String> ListItem = new ArrayList<String>();
		final String title[] = new String[] { "Internal Listing" };
		List<String[]> rowList = new ArrayList<String[]>();

		// Row 0 is "Open Listing" and row 1 is "Internal Listing"; ShowData and the handler below
		// both key the co-broke box on index 1.
		ListItem.add("Open Listing");
		rowList.add(new String[] { "Open Listing", "True" });

		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setTitle("Saved As");

		builder.setSingleChoiceItems(items, SelectedSavedasIndex,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						if (items[item] != "") {
							if (item == 0) {
								items[item] = "Open Listing";
							}

							SelectedSavedasIndex = item;
							txtSavedas.setText(items[item].toString());

							// Internal Listing unticks and locks the box, as in ShowData, and
							// Open Listing ticks and unlocks it.
							if (SelectedSavedasIndex == 1) {
								chkCobroke.setChecked(false);
								chkCobroke.setEnabled(false);
							} else {
								chkCobroke.setEnabled(true);
								chkCobroke.setChecked(true);
							}
						}
						dialog.dismiss();
					}
				});

		AlertDialog alert = builder.create();

		alert.show();
	}
	public void ShowAmenties() {
		final ArrayList<String> ListItem = new ArrayList<String>();

		final String title[]=new String[]{
			"MRT Station",
			"Market",
			"Food Center",
			"School",
			"Shops"
		};

		List<String[]> rowList = new ArrayList<String[]>();

		// rowList receives the five labels in the first loop and the same five again in the
		// second, so it holds ten rows. The tick array created below is sized to rowList, while
		// the dialog shows only the five items.
		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		for (int i = 0; i < ListItem.size(); i++) {

			rowList.add(new String[] { ListItem.get(i), "False" });
		}

		// The array is created only once. After that, and after ShowData restores a saved array,
		// the previous ticks are shown again.
		if (_AmentiesSelections == null) {
			_AmentiesSelections = new boolean[rowList.size()];
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Amenties");
		builder.setMultiChoiceItems(items, _AmentiesSelections,
				new DialogInterface.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which,
							boolean isChecked) {
						System.out.println(which);
						// Each tap writes the tick into the static array that SaveData stores.
						if (isChecked) {
							rowList.get(which)[1] = "True";
							_AmentiesSelections[which] = true;
						} else {
							rowList.get(which)[1] = "False";
							_AmentiesSelections[which] = false;
						}
					}
				});

		// All ticks every visible row, then builds the text the same way OK does. Example: ticking
		// all five gives "MRT Station,Market,Food Center,School,Shops".
		builder.setNeutralButton("All", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				ListView list = ((AlertDialog) dialog).getListView();
				for (int i = 0; i < list.getCount(); i++) {
					list.setItemChecked(i, true);
					rowList.get(i)[1] = "True";
					_AmentiesSelections[i] = true;
				}

				String Temp;
				String FinalTemp = "";
				for (int i = 0; i < rowList.size(); i++) {
					if (_AmentiesSelections[i]) {
						Temp = rowList.get(i)[0].toString();
						FinalTemp = FinalTemp + Temp;
						FinalTemp = FinalTemp + ",";
					}
				}
				if (FinalTemp.length() > 0) {
					FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
				}
				Amenties = FinalTemp;
				if (Amenties == "") {
					Amenties = "None";
				}

				txtAmenties.setText(Amenties);
			}

		

		});

		// None clears every tick. The text shows "None" while Amenties is left empty.
		builder.setNegativeButton("None",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Amenties = "";
						for (int i = 0; i < _AmentiesSelections.length; i++) {
							_AmentiesSelections[i] = false;
						}
						txtAmenties.setText("None");
					}
				});

		// OK joins the ticked labels with commas in list order and drops the trailing comma.
		// Example: Market and School ticked gives "Market,School". With nothing ticked, FinalTemp
		// is still the empty literal, so the text shows "None".
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String Temp;
				String FinalTemp = "";
				for (int i = 0; i < rowList.size(); i++) {
					if (_AmentiesSelections[i]) {
						Temp = rowList.get(i)[0].toString();
						FinalTemp = FinalTemp + Temp;
						FinalTemp = FinalTemp + ",";
					}
				}
				if (FinalTemp.length() > 0) {
					FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
				}
				Amenties = FinalTemp;
				if (Amenties == "") {
					Amenties = "None";
				}

				txtAmenties.setText(Amenties);
				System.out.println("Amenties : " + FinalTemp);

			}
		});

		AlertDialog alert = builder.create();

		alert.show();
	}

	public void Showfacing() {
		final ArrayList<String> ListItem = new ArrayList<String>();

		final String title[]=new String[]{
			"Seaview",
			"Windy",
			"Unblock",
			"Corner",
			"Central",
			"Lift",
		};

		List<String[]> rowList = new ArrayList<String[]>();

		// Same structure as ShowAmenties over six labels. rowList holds twelve rows and the tick
		// array has twelve slots.
		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		for (int i = 0; i < ListItem.size(); i++) {

			rowList.add(new String[] { ListItem.get(i), "False" });
		}

		if (_FacingSelections == null) {
			_FacingSelections = new boolean[rowList.size()];
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Facing");
		builder.setMultiChoiceItems(items, _FacingSelections,
				new DialogInterface.OnMultiChoiceClickListener() {
					@Override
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

		// All ticks the six visible rows and shows them joined with commas.
		builder.setNeutralButton("All", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				ListView list = ((AlertDialog) dialog).getListView();
				for (int i = 0; i < list.getCount(); i++) {
					list.setItemChecked(i, true);
					rowList.get(i)[1] = "True";
					_FacingSelections[i] = true;
				}

				String Temp;
				String FinalTemp = "";
				for (int i = 0; i < rowList.size(); i++) {
					if (_FacingSelections[i]) {
						Temp = rowList.get(i)[0].toString();
						FinalTemp = FinalTemp + Temp;
						FinalTemp = FinalTemp + ",";
					}
				}
				if (FinalTemp.length() > 0) {
					FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
				}
				Facing = FinalTemp;
				if (Facing == "") {
					Facing = "None";
				}

				txtFacing.setText(Facing);
			}

		});

		builder.setNegativeButton("None",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Facing = "";
						for (int i = 0; i < _FacingSelections.length; i++) {
							_FacingSelections[i] = false;
						}
						txtFacing.setText("None");
					}
				});

		// Example: Seaview and Corner ticked gives "Seaview,Corner"; nothing ticked shows "None".
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String Temp;
				String FinalTemp = "";
				for (int i = 0; i < rowList.size(); i++) {
					if (_FacingSelections[i]) {
						Temp = rowList.get(i)[0].toString();
						FinalTemp = FinalTemp + Temp;
						FinalTemp = FinalTemp + ",";
					}
				}
				if (FinalTemp.length() > 0) {
					FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
				}
				Facing = FinalTemp;
				if (Facing == "") {
					Facing = "None";
				}

				txtFacing.setText(Facing);

				System.out.println("Facing : " + FinalTemp);

			}
		});

		AlertDialog alert = builder.create();

		alert.show();
	}

	public void ShowFacilities() {
		final ArrayList<String> ListItem = new ArrayList<String>();

		final String title[]=new String[]{
			"Pool",
			"Basement",
			"Security",
			"BBQ",
			"Play Ground"
		};

		List<String[]> rowList = new ArrayList<String[]>();

		// Same structure over five facility labels. rowList and the tick array hold ten entries.
		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		for (int i = 0; i < ListItem.size(); i++) {

			rowList.add(new String[] { ListItem.get(i), "False" });
		}

		if (_FacilitiesSelections == null) {
			_FacilitiesSelections = new boolean[rowList.size()];
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Facilities");
		builder.setMultiChoiceItems(items, _FacilitiesSelections,
				new DialogInterface.OnMultiChoiceClickListener() {
					@Override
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

				String Temp;
				String FinalTemp = "";
				for (int i = 0; i < rowList.size(); i++) {
					if (_FacilitiesSelections[i]) {
						Temp = rowList.get(i)[0].toString();
						FinalTemp = FinalTemp + Temp;
						FinalTemp = FinalTemp + ",";
					}
				}
				if (FinalTemp.length() > 0) {
					FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
				}
				Facilites = FinalTemp;
				if (Facilites == "") {
					Facilites = "None";
				}

				txtFacilities.setText(Facilites);
			}

		

		});

		builder.setNegativeButton("None",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Facilites = "";
						for (int i = 0; i < _FacilitiesSelections.length; i++) {
							_FacilitiesSelections[i] = false;
						}
						txtFacilities.setText("None");
					}
				});

		// Example: Pool and BBQ ticked gives "Pool,BBQ".
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String Temp;
				String FinalTemp = "";
				for (int i = 0; i < rowList.size(); i++) {
					if (_FacilitiesSelections[i]) {
						Temp = rowList.get(i)[0].toString();
						FinalTemp = FinalTemp + Temp;
						FinalTemp = FinalTemp + ",";
					}
				}
				if (FinalTemp.length() > 0) {
					FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
				}
				Facilites = FinalTemp;
				if (Facilites == "") {
					Facilites = "None";
				}

				txtFacilities.setText(Facilites);

				System.out.println("Facilities : " + FinalTemp);

			}
		});

		AlertDialog alert = builder.create();

		alert.show();
	}

	public void ShowDescription() {
		final ArrayList<String> ListItem = new ArrayList<String>();

		final String title[]=new String[]{
			"New",
			"Renovated",
			"Bare",
			"Cash",
			"Urgent",
			"Heavy Human Traffic",
			"Rare",
			"Positive",
			"Auction",
			"Bank",
			"Fitted",
			"Open House",
			"Carpet",
			"Aircon",
			"Ample Parking",
			"Easy Parking",
			"Free Parking",
		};

		List<String[]> rowList = new ArrayList<String[]>();

		// Same structure over seventeen description labels. rowList and the tick array hold
		// thirty-four entries.
		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		for (int i = 0; i < ListItem.size(); i++) {

			rowList.add(new String[] { ListItem.get(i), "False" });
		}

		if (_DescriptionSelections == null) {
			_DescriptionSelections = new boolean[rowList.size()];
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Description");
		builder.setMultiChoiceItems(items, _DescriptionSelections,
				new DialogInterface.OnMultiChoiceClickListener() {
					@Override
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

				String Temp;
				String FinalTemp = "";
				for (int i = 0; i < rowList.size(); i++) {
					if (_DescriptionSelections[i]) {
						Temp = rowList.get(i)[0].toString();
						FinalTemp = FinalTemp + Temp;
						FinalTemp = FinalTemp + ",";
					}
				}
				if (FinalTemp.length() > 0) {
					FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
				}
				Description = FinalTemp;
				if (Description == "") {
					Description = "None";
				}

				txtDescription.setText(Description);
			}

	

		});

		builder.setNegativeButton("None",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Description = "";
						for (int i = 0; i < _DescriptionSelections.length; i++) {
							_DescriptionSelections[i] = false;
						}
						txtDescription.setText("None");
					}
				});

		// Example: New and Urgent ticked gives "New,Urgent"; nothing ticked shows "None".
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String Temp;
				String FinalTemp = "";
				for (int i = 0; i < rowList.size(); i++) {
					if (_DescriptionSelections[i]) {
						Temp = rowList.get(i)[0].toString();
						FinalTemp = FinalTemp + Temp;
						FinalTemp = FinalTemp + ",";
					}
				}
				if (FinalTemp.length() > 0) {
					FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
				}
				Description = FinalTemp;
				if (Description == "") {
					Description = "None";
				}

				txtDescription.setText(Description);

				System.out.println("Description : " + FinalTemp);

			}
		});

		AlertDialog alert = builder.create();

		alert.show();
	}

	public void ShowMainDoorOrientation() {
		final ArrayList<String> ListItem = new ArrayList<String>();
		final String title[] = new String[] { "East", "North",
				"North East", "North West", "South", "South East",
				"South West", "West" };

		List<String[]> rowList = new ArrayList<String[]>();

		// Row 0 is "None" and "East" is row 1. This field is not checked by CheckNoEmptyData.
		ListItem.add("None");
		rowList.add(new String[] { "None", "True" });

		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setTitle("Main Door Orientation");

		builder.setSingleChoiceItems(items, SelectedMainDoorOIndex,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						if (items[item] != "") {

							if (item == 0) {
								items[item] = "None";
							}

							SelectedMainDoorOIndex = item;
							txtMDO.setText(items[item].toString());

						}
						dialog.dismiss();
					}
				});

		AlertDialog alert = builder.create();

		alert.show();
	}

	public void ShowFurnishing() {
		final ArrayList<String> ListItem = new ArrayList<String>();
		final String title[] = new String[] { "Full", "Partial" };

		List<String[]> rowList = new ArrayList<String[]>();

		// Row 0 is "None", then "Full" and "Partial". SwitchTransactionType hides this row for
		// Rent, but its value still goes into the snapshot.
		ListItem.add("None");
		rowList.add(new String[] { "None", "True" });

		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setTitle("Furnishing");

		builder.setSingleChoiceItems(items, SelectedFurnishingIndex,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						if (items[item] != "") {

							if (item == 0) {
								items[item] = "None";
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

	public void ShowTType() {
		final ArrayList<String> ListItem = new ArrayList<String>();
		final String title[] = new String[] { "Rent" };

		List<String[]> rowList = new ArrayList<String[]>();

		// Row 0 is "Sale" and row 1 is "Rent". SwitchTransactionType runs after every tap, even
		// when the same row is chosen again.
		ListItem.add("Sale");
		rowList.add(new String[] { "Sale", "True" });

		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setTitle("Transaction Type");

		builder.setSingleChoiceItems(items, SelectedTTypeIndex,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						if (items[item] != "") {
							SelectedTTypeIndex = item;
							btnTType.setText(items[item].toString());
						}
						dialog.dismiss();
						SwitchTransactionType();
					}
				});

		AlertDialog alert = builder.create();

		alert.show();
	}

	public void ShowAircon() {
		final EditText txtNoAircon = new EditText(this);
		// The input is prefilled with the current count unless the field shows "None".
		if (txtAircon.getText().equals("None") == false) {
			txtNoAircon.setText(txtAircon.getText());
		}
		txtNoAircon.setHint("None");
		txtNoAircon.setInputType(InputType.TYPE_CLASS_NUMBER);

		new AlertDialog.Builder(this)
				.setTitle("Air-Conditioner")
				.setMessage("Enter Number of Air-Con.")
				.setView(txtNoAircon)
				.setPositiveButton("Set",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								String no = txtNoAircon.getText().toString();
								// "0" or blank stores "None"; any other digits are stored as
								// typed, for example "3".
								if (no.equals("0") == true
										|| no.equals("") == true) {
									txtAircon.setText("None");
								} else {
									txtAircon.setText(no);
								}

								// The keyboard was opened for the dialog's own field, so it is
								// hidden through that field's window token.
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(
										txtNoAircon.getWindowToken(), 0);
							}
						})
				.setNeutralButton("None",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								txtAircon.setText("None");
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(
										txtNoAircon.getWindowToken(), 0);
							}
						})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(
										txtNoAircon.getWindowToken(), 0);
							}
						}).show();
	}

	public void ShowStructuralColumns() {
		final ArrayList<String> ListItem = new ArrayList<String>();
		final String title[] = new String[] { "Without Columns" };

		List<String[]> rowList = new ArrayList<String[]>();

		// Row 0 is "With Columns" and row 1 is "Without Columns".
		ListItem.add("With Columns");
		rowList.add(new String[] { "With Columns", "True" });

		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Structural Columns");
		builder.setSingleChoiceItems(items, SelectedSColumnIndex,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						if (items[item] != "") {
							SelectedSColumnIndex = item;
							txtSColumn.setText(items[item].toString());
						}
						dialog.dismiss();
					}
				});

		AlertDialog alert = builder.create();

		alert.show();
	}

	public void ShowReno() {
		final ArrayList<String> ListItem = new ArrayList<String>();
		final String title[] = new String[] { "Furnish" };

		List<String[]> rowList = new ArrayList<String[]>();

		// Row 0 is "Bare" and row 1 is "Furnish".
		ListItem.add("Bare");
		rowList.add(new String[] { "Bare", "True" });

		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Renovations");
		builder.setSingleChoiceItems(items, SelectedRenoIndex,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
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
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Every dialog id gets the same date picker, started at year 0, month 0, day 0. The
		// callback turns the chosen day into milliseconds that are held only in a local.
		DatePickerDialog _date = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker arg0, int year,
							int monthOfYear, int dayOfMonth) {
						Time chosenDate = new Time();
						chosenDate.set(dayOfMonth, monthOfYear, year);
						long dtDob = chosenDate.toMillis(true);
					}
				}, 0, 0, 0);
		return _date;
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		String[] separated = null;
		if (separated.length > 1) {
			DatePickerDialog dlg = (DatePickerDialog) dialog;
			// separated is read as day, month, year text. The month is turned into the picker's
			// zero-based index by subtracting 1.
			int year = Integer.parseInt(separated[2]);
			int month = Integer.parseInt(separated[1]) - 1;
			int day = Integer.parseInt(separated[0]);

			// Dialog id 1 is titled as the start date and any other id as the end date.
			if (id == 1) {
				dlg.setTitle("Contract Date From");
			} else {
				dlg.setTitle("Contract Date To");
			}
			dlg.updateDate(year, month, day);
		}
	}
	
	private void HideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// Hides the keyboard through the window tokens of five text fields and clears their focus.
		// Other inputs, such as the area fields, are not touched.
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
	
	private void runProgressDialog(int seconds, String Title) {

		// The dialog is kept in the static field. The background thread only sleeps for seconds ×
		// 1000 ms, which is 5000 ms for the posting call.
		UploadProgressDialog = ProgressDialog.show(this, "", Title);
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(seconds * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	public void SendSaveDataToUploadListing() {

		try {

			if (CheckNoEmptyData()) {

				// Show Progress Dialog

				runProgressDialog(5, "Post Listing...");

				// Takes the snapshot first, so the object handed to the service holds what is on
				// screen now.
				SaveData();

				// A fresh service object is made for each post and given the application context
				// and the listing object before execute.
				OpenWebService();
				DownloadxmlfromWebService.con = getApplicationContext();
				ws.Command = "PostListingCommerical";

				ws.MLSPostCommerical = MLSPostCommrical;

				ws.execute("");
			}

		} catch (Exception ex) {
			// Errors are only printed; no message reaches the user.
			System.out.println("Your Err from Post Commerical Listing: "
					+ ex.toString());
		}

	}
	
	private boolean CheckNoEmptyData() {
		boolean valid = false;

		// Checks run in a fixed order, price, street, type and then tenure, and stop at the first
		// failure. The failing field is scrolled into view and a single message is shown.
		if (txtPrice.getText().toString().equals("") == true) {
			scrollView.post(new Runnable() {
				@Override
				public void run() {
					scrollView.smoothScrollTo(0, getRelativeTop(txtPrice));
				}
			});

			// The missing-price message follows the transaction type: "Rent" asks for a rental
			// price and any other value asks for an asking price.
			if (btnTType.getText().equals("Rent") == true) {
				ShowDialog("Please enter Rental Price", "POWERmobile", this);
			} else {
				ShowDialog("Please enter Asking Price", "POWERmobile", this);
			}
		} else if (btnStreet.getText().toString().equals("None") == true) {
			scrollView.post(new Runnable() {
				@Override
				public void run() {
					scrollView.smoothScrollTo(0, getRelativeTop(btnStreet));
				}
			});
			ShowDialog("Please enter Street", "POWERmobile", this);
		} else if (txtType.getText().toString().equals("None") == true) {
			scrollView.post(new Runnable() {
				@Override
				public void run() {
					scrollView.smoothScrollTo(0, getRelativeTop(txtType));
				}
			});
			ShowDialog("Please select Type", "POWERmobile", this);
		} else if (txtTenure.getText().toString().equals("None") == true) {
			scrollView.post(new Runnable() {
				@Override
				public void run() {
					scrollView.smoothScrollTo(0, getRelativeTop(txtTenure));
				}
			});
			ShowDialog("Please select Tenure", "POWERmobile", this);

		}
		else {
			valid = true;
		}

		return valid;
	}
	
	private int getRelativeTop(View myView) {
		// Adds the tops of each ancestor up to the root and subtracts 50 for each step, which
		// leaves a margin above the field. Example: a view at top 20 inside a parent at top 300
		// whose parent is the root gives 20 + 300 - 50 = 270.
		if (myView.getParent() == myView.getRootView())
			return myView.getTop();
		else
			return myView.getTop()
					+ getRelativeTop((View) myView.getParent()) - 50;
	}
	
	private void Reset() {
		OpenDB();
		// Deletes every stored photo, then restarts the activity from its own intent and finishes
		// this instance. The new instance's onCreate clears the static dialog state, and its first
		// FormLoad overwrites the session snapshot.
		db.deleteAllPropertyImage();
		db.deleteAllPropertyImageSmall();
		db.close();
		HideKeyboard();
		Intent intent = getIntent();
		overridePendingTransition(0, 0);
		// The relaunch is made without animation.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		overridePendingTransition(0, 0);
		startActivity(intent);
		finish();
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}
	
	@Override
	public void onBackPressed() {
		// The back key asks for confirmation instead of closing at once.
		ShowBackDialog();
	}
	
	private void ShowDialog(String Message, String Title, Activity MainAct) {
		// Uses the given activity as the dialog context. The OK button only closes the dialog.
		AlertDialog alertDialog = new AlertDialog.Builder(MainAct).create();
		alertDialog.setMessage(Message);
		alertDialog.setTitle(Title);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		alertDialog.show();
	}
	
	private void ShowResetDialog() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

		alertbox.setMessage("Reset ?");
		alertbox.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						Reset();
					}
				});

		alertbox.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});
		alertbox.show();
	}
	
	private void ShowUploadListingDialog() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

		alertbox.setMessage("Confirm Upload Listing ?");
		alertbox.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						SendSaveDataToUploadListing();
					}
				});

		alertbox.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});
		alertbox.show();
	}

	private void ShowBackDialog() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

		alertbox.setMessage("Back to menu ?");
		alertbox.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						Back();
					}
				});

		alertbox.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});
		alertbox.show();
	}
	
	private void Back() {
		// Photos are deleted before leaving, so the next form starts without them. The session
		// snapshot is left in place until a new instance's FormLoad overwrites it.
		OpenDB();
		db.deleteAllPropertyImage();
		db.deleteAllPropertyImageSmall();
		db.close();
		finish();
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}
	
	private void ShowPowerLeadDialog() {

		// Informational only; OK closes the dialog and changes nothing on the form.
		AlertDialog alertDialog = new AlertDialog.Builder(MainAct).create();
		alertDialog
				.setMessage("POWERLeads is our new service which is currently on trial. With POWERLeads you will be able to receive emails from direct buyer, seller, or agent who wants to co-broke with you. POWERLeads will help you to keep track your listing performance and your client list.");
		alertDialog.setTitle("For your information :");
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		alertDialog.show();

	}

	private void ShowSavedasDialog() {

		AlertDialog alertDialog = new AlertDialog.Builder(MainAct).create();
		alertDialog
				.setMessage("Open Listing means All Listing will be searchable in the system as decribe under Saved As option.");
		alertDialog.setTitle("For your information :");
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		alertDialog.show();

	}
	
	public void CheckPowerLeads(String[] powerleads) {
		// Expects the balance count at index 0 and the service flag at index 1. Example: {"3",
		// "true"} shows the row, enables the box and labels it "Balance Left : 3", while {"0",
		// "true"} shows it disabled. A flag other than "true", in any letter case, hides the row.
		if (powerleads.length > 0) {

			String PowerLeadsCount = powerleads[0].toString();
			String PowerLeadsService = powerleads[1].toString();

			if (Boolean.valueOf(PowerLeadsService) == true) {
				LayoutPowerLeads.setVisibility(View.VISIBLE);
				if (Integer.valueOf(PowerLeadsCount) > 0) {

					chkPLeads.setEnabled(true);
				} else {
					chkPLeads.setEnabled(false);
				}
				chkPLeads.setText("Balance Left : " + PowerLeadsCount);
			} else {
				LayoutPowerLeads.setVisibility(View.GONE);
			}
		}
	}
}
