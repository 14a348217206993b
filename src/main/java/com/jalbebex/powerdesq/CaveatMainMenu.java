/*
 * Builds the private-caveat search screen: it styles and wires every filter control, collects the
 * user's choices and hands them to DownloadxmlfromWebService as a "SearchCaveatListing" command.
 * Filter state lives in two places: widget texts, which SendFindDataToDownloadListing reads back,
 * and static fields (selection indexes, district and property-type check arrays, sort direction,
 * scroll position), which outlast a single instance of the activity. Reset and LogoutCaveat both
 * clear that static state; Reset then restarts the activity from its own intent so the widgets
 * reload from the layout. A second panel, frmTimeLeft, swaps with the scroll view to show account
 * usage loaded through the same web-service object.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CaveatMainMenu extends Activity {
	/**
	 * Set to this instance in onCreate and passed to ShowDialog as the owner of alert dialogs;
	 * being static, it holds the most recently created instance.
	 */
	static Activity MainAct;
	/**
	 * Static indexes of the rows checked in the four single-choice dialogs; row 0 is the "Any" or
	 * "Include" row, so 0 means no narrowing, and Reset and LogoutCaveat put all four back to 0.
	 */
	static int SelectedTenureIndex = 0;
	static int SelectedCaveatTypeIndex = 0;
	static int SelectedEnBlocIndex = 0;
	static int SelectedNoStoreyIndex = 0;
	/**
	 * Check state for the district and property-type dialogs, created lazily on first open and set
	 * to null by Reset and LogoutCaveat so the next open starts with nothing checked.
	 */
	protected static boolean[] _DistrictSelections;
	protected static boolean[] _PropertyTypeSelections;
	/**
	 * Either "sqft" or "sqfm", set by the two unit radio buttons; SendFindDataToDownloadListing
	 * maps "sqft" to "PSF" and anything else to "PSM".
	 */
	String UOM;
	/**
	 * True means ascending order; filled from the "Sortin" extra that CaveatListSort returns, and
	 * turned into "DESC" or an empty sort mode for the search.
	 */
	public static boolean Sortasc;
	/**
	 * Scroll offsets saved just before the sort screen opens and restored in onActivityResult, so
	 * the form returns to where the user was.
	 */
	public static float x, y;
	ScrollView scrollView;
	Button btnFind,
			btnAbb,
			btnProject,
			btnStreet,
			btnDistrict,
			btnPropertyType,
			btnSortBy,
			btnReset,
			btnContinue,
			btnBack;

	CheckBox chkMoreOption;
	/**
	 * Comma-joined district codes such as "D01,D09", or "Any"; the search itself reads the button
	 * text rather than this field.
	 */
	String CaveatDistrict = "";
	String CaveatPropertyType = "";
	/**
	 * Date range kept as "day/month/year" strings with a one-based month, parsed by
	 * onPrepareDialog to preset the pickers.
	 */
	String ContractDate_From = "";
	String ContractDate_To = "";

	/**
	 * Replaced by a fresh instance through OpenWebService before most commands; its fields are set
	 * before CheckActiveAndRunCommand is called.
	 */
	DownloadxmlfromWebService ws;
	TextView lblProject,
			lblStreet,
			lblHNo,
			lblUnitNo,
			lblPostalN,
			lblPostalO,
			lblCDFrom,
			lblCDTo,
			lblTenure,
			lblCaveatType,
			lblENbloc,
			lblPropertyType,
			lblDistrict,
			lblSortBy,
			lblUOM,
			lblContractDate,
			lblPrice,
			lblFlrA,
			lblPriceFrom,
			lblPriceTo,
			lblFlrAFrom,
			lblFlrATo,
			lblLA,
			lblLAFrom,
			lblLATo,
			lblFlrR,
			lblFlrRFrom,
			lblFlrRTo,
			lblLR,
			lblLRFrom,
			lblLRTo,
			lblNoStorey,
			txtTenure,
			txtCaveatType,
			txtENbloc,
			txtCDFrom,
			txtCDTo,
			txtNoStorey;

	EditText txtHNo,
			txtUnitNo,
			txtPostalN,
			txtPostalO,
			txtPriceFrom,
			txtPriceTo,
			txtFlrAFrom,
			txtFlrATo,
			txtLAFrom,
			txtLATo,
			txtFlrRFrom,
			txtFlrRTo,
			txtLRFrom,
			txtLRTo;

	TextView txtTitle;
	ImageButton btnTimeLeft;
	UserSessionManager session;
	/**
	 * Account-usage panel that takes the scroll view's place when shown; static so other code can
	 * reach its views.
	 */
	public static FrameLayout frmTimeLeft;

	public static TextView txtTimePlan,
			txtUsage,
			txtTimeBal,
			txtLastLogon,
			txtPackage,
			txtDBDate,
			txtExpDate,
			txtMobTimeBal,
			lblDisTitle,
			lblDis,
			lblUsageSum,
			lblTimePlan,
			lblUsage,
			lblTimeBal,
			lblLastLogon,
			lblPackage,
			lblDBDate,
			lblExpDate,
			lblMobTimeBal;
	RadioButton rdoPSF, rdoPSM;
	LinearLayout LinearMoreOpt;
	RelativeLayout LayoutTenure, LayoutCaveatType, LayoutEnBloc,
			LayoutNoStorey, LayoutCDFrom, LayoutCDTo;
	/**
	 * Progress dialog opened by runProgressDialog; held in a static field so code outside this
	 * method can reach it, since nothing here dismisses it.
	 */
	public static ProgressDialog FindProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_caveat_main_menu);
		final Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"font/Roboto-Light.ttf");
		final Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Regular.ttf");
		final Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Bold.ttf");
		// Set before any dialog can be shown, because ShowDialog is given MainAct as its owner.
		MainAct = this;
		session = new UserSessionManager(getApplicationContext());
		// Set here because the setChecked call further down does not fire rdoPSF's click listener,
		// so UOM would otherwise stay unset until the user taps a unit.
		UOM = "sqft";
		frmTimeLeft = (FrameLayout) findViewById(R.id.framecaveataccount);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		LinearMoreOpt = (LinearLayout) findViewById(R.id.LinearMoreOption);

		LayoutTenure = (RelativeLayout) findViewById(R.id.LayoutTenure);
		LayoutCaveatType = (RelativeLayout) findViewById(R.id.LayoutCaveatType);
		LayoutEnBloc = (RelativeLayout) findViewById(R.id.LayoutENbloc);
		LayoutNoStorey = (RelativeLayout) findViewById(R.id.LayoutNoStorey);
		LayoutCDFrom = (RelativeLayout) findViewById(R.id.LayoutCDFrom);
		LayoutCDTo = (RelativeLayout) findViewById(R.id.LayoutCDTo);

		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeFaceBold);
		txtTitle.setText("Private Caveat");
		txtTitle.setTextSize(23);

		rdoPSF = (RadioButton) findViewById(R.id.rdoPSF);
		rdoPSF.setTypeface(typeFaceRegular);
		rdoPSF.setTextSize(16);

		rdoPSM = (RadioButton) findViewById(R.id.rdoPSM);
		rdoPSM.setTypeface(typeFaceRegular);
		rdoPSM.setTextSize(16);

		btnFind = (Button) findViewById(R.id.btnFind);
		btnAbb = (Button) findViewById(R.id.btnAbbList);
		btnReset = (Button) findViewById(R.id.btnReset);
		btnBack = (Button) findViewById(R.id.btnBack);
		btnTimeLeft = (ImageButton) findViewById(R.id.btnTimeLeft);
		chkMoreOption = (CheckBox) findViewById(R.id.chkMoreOption);
		chkMoreOption.setTypeface(typeFaceRegular);
		chkMoreOption.setTextSize(18);

		lblProject = (TextView) findViewById(R.id.lblProject);
		lblProject.setTypeface(typeFaceBold);
		lblProject.setTextSize(20);

		lblStreet = (TextView) findViewById(R.id.lblStreet);
		lblStreet.setTypeface(typeFaceBold);
		lblStreet.setTextSize(20);

		lblDistrict = (TextView) findViewById(R.id.lblDistrict);
		lblDistrict.setTypeface(typeFaceBold);
		lblDistrict.setTextSize(20);

		lblPropertyType = (TextView) findViewById(R.id.lblPropertyType);
		lblPropertyType.setTypeface(typeFaceBold);
		lblPropertyType.setTextSize(20);

		lblSortBy = (TextView) findViewById(R.id.lblSortBy);
		lblSortBy.setTypeface(typeFaceBold);
		lblSortBy.setTextSize(20);

		lblUOM = (TextView) findViewById(R.id.lblUOM);
		lblUOM.setTypeface(typeFaceBold);
		lblUOM.setTextSize(20);

		lblContractDate = (TextView) findViewById(R.id.lblContractDate);
		lblContractDate.setTypeface(typeFaceBold);
		lblContractDate.setTextSize(20);

		lblPrice = (TextView) findViewById(R.id.lblPrice);
		lblPrice.setTypeface(typeFaceBold);
		lblPrice.setTextSize(20);

		lblFlrA = (TextView) findViewById(R.id.lblFlrA);
		lblFlrA.setTypeface(typeFaceBold);
		lblFlrA.setTextSize(20);

		lblFlrR = (TextView) findViewById(R.id.lblFlrR);
		lblFlrR.setTypeface(typeFaceBold);
		lblFlrR.setTextSize(20);

		lblLA = (TextView) findViewById(R.id.lblLA);
		lblLA.setTypeface(typeFaceBold);
		lblLA.setTextSize(20);

		lblLR = (TextView) findViewById(R.id.lblLR);
		lblLR.setTypeface(typeFaceBold);
		lblLR.setTextSize(20);

		btnProject = (Button) findViewById(R.id.btnProject);
		btnProject.setTypeface(typeFaceRegular);
		btnProject.setTextSize(20);

		btnStreet = (Button) findViewById(R.id.btnStreet);
		btnStreet.setTypeface(typeFaceRegular);
		btnStreet.setTextSize(20);

		btnDistrict = (Button) findViewById(R.id.btnDistrict);
		btnDistrict.setTypeface(typeFaceRegular);
		btnDistrict.setTextSize(20);

		btnPropertyType = (Button) findViewById(R.id.btnPropertyType);
		btnPropertyType.setTypeface(typeFaceRegular);
		btnPropertyType.setTextSize(20);

		lblHNo = (TextView) findViewById(R.id.lblHNo);
		lblHNo.setTypeface(typeFaceBold);
		lblHNo.setTextSize(18);

		lblUnitNo = (TextView) findViewById(R.id.lblUnitNo);
		lblUnitNo.setTypeface(typeFaceBold);
		lblUnitNo.setTextSize(18);

		lblPostalN = (TextView) findViewById(R.id.lblPostalNew);
		lblPostalN.setTypeface(typeFaceBold);
		lblPostalN.setTextSize(18);

		lblPostalO = (TextView) findViewById(R.id.lblPostalOld);
		lblPostalO.setTypeface(typeFaceBold);
		lblPostalO.setTextSize(18);

		lblCDFrom = (TextView) findViewById(R.id.lblCDFrom);
		lblCDFrom.setTypeface(typeFaceBold);
		lblCDFrom.setTextSize(18);

		lblCDTo = (TextView) findViewById(R.id.lblCDTo);
		lblCDTo.setTypeface(typeFaceBold);
		lblCDTo.setTextSize(18);

		lblPriceFrom = (TextView) findViewById(R.id.lblPriceFrom);
		lblPriceFrom.setTypeface(typeFaceBold);
		lblPriceFrom.setTextSize(18);

		lblPriceTo = (TextView) findViewById(R.id.lblPriceTo);
		lblPriceTo.setTypeface(typeFaceBold);
		lblPriceTo.setTextSize(18);

		lblFlrAFrom = (TextView) findViewById(R.id.lblFlrAFrom);
		lblFlrAFrom.setTypeface(typeFaceBold);
		lblFlrAFrom.setTextSize(18);

		lblFlrATo = (TextView) findViewById(R.id.lblFlrATo);
		lblFlrATo.setTypeface(typeFaceBold);
		lblFlrATo.setTextSize(18);

		lblLAFrom = (TextView) findViewById(R.id.lblLAFrom);
		lblLAFrom.setTypeface(typeFaceBold);
		lblLAFrom.setTextSize(18);

		lblLATo = (TextView) findViewById(R.id.lblLATo);
		lblLATo.setTypeface(typeFaceBold);
		lblLATo.setTextSize(18);

		lblFlrRFrom = (TextView) findViewById(R.id.lblFlrRFrom);
		lblFlrRFrom.setTypeface(typeFaceBold);
		lblFlrRFrom.setTextSize(18);

		lblFlrRTo = (TextView) findViewById(R.id.lblFlrRTo);
		lblFlrRTo.setTypeface(typeFaceBold);
		lblFlrRTo.setTextSize(18);

		lblLRFrom = (TextView) findViewById(R.id.lblLRFrom);
		lblLRFrom.setTypeface(typeFaceBold);
		lblLRFrom.setTextSize(18);

		lblLRTo = (TextView) findViewById(R.id.lblLRTo);
		lblLRTo.setTypeface(typeFaceBold);
		lblLRTo.setTextSize(18);

		txtHNo = (EditText) findViewById(R.id.txtHNo);
		txtHNo.setTypeface(typeFaceRegular);
		txtHNo.setTextSize(20);

		txtUnitNo = (EditText) findViewById(R.id.txtUnitNo);
		txtUnitNo.setTypeface(typeFaceRegular);
		txtUnitNo.setTextSize(20);

		txtPostalN = (EditText) findViewById(R.id.txtPostalNew);
		txtPostalN.setTypeface(typeFaceRegular);
		txtPostalN.setTextSize(20);

		txtPostalO = (EditText) findViewById(R.id.txtPostalOld);
		txtPostalO.setTypeface(typeFaceRegular);
		txtPostalO.setTextSize(20);

		txtCDFrom = (TextView) findViewById(R.id.txtCDFrom);
		txtCDFrom.setTypeface(typeFaceRegular);
		txtCDFrom.setTextSize(18);

		txtCDTo = (TextView) findViewById(R.id.txtCDTo);
		txtCDTo.setTypeface(typeFaceRegular);
		txtCDTo.setTextSize(18);

		txtPriceFrom = (EditText) findViewById(R.id.txtPriceFrom);
		txtPriceFrom.setTypeface(typeFaceRegular);
		txtPriceFrom.setTextSize(20);

		txtPriceTo = (EditText) findViewById(R.id.txtPriceTo);
		txtPriceTo.setTypeface(typeFaceRegular);
		txtPriceTo.setTextSize(20);

		txtFlrAFrom = (EditText) findViewById(R.id.txtFlrAFrom);
		txtFlrAFrom.setTypeface(typeFaceRegular);
		txtFlrAFrom.setTextSize(20);

		txtFlrATo = (EditText) findViewById(R.id.txtFlrATo);
		txtFlrATo.setTypeface(typeFaceRegular);
		txtFlrATo.setTextSize(20);

		txtLAFrom = (EditText) findViewById(R.id.txtLAFrom);
		txtLAFrom.setTypeface(typeFaceRegular);
		txtLAFrom.setTextSize(20);

		txtLATo = (EditText) findViewById(R.id.txtLATo);
		txtLATo.setTypeface(typeFaceRegular);
		txtLATo.setTextSize(20);

		txtFlrRFrom = (EditText) findViewById(R.id.txtFlrRFrom);
		txtFlrRFrom.setTypeface(typeFaceRegular);
		txtFlrRFrom.setTextSize(20);

		txtFlrRTo = (EditText) findViewById(R.id.txtFlrRTo);
		txtFlrRTo.setTypeface(typeFaceRegular);
		txtFlrRTo.setTextSize(20);

		txtLRFrom = (EditText) findViewById(R.id.txtLRFrom);
		txtLRFrom.setTypeface(typeFaceRegular);
		txtLRFrom.setTextSize(20);

		txtLRTo = (EditText) findViewById(R.id.txtLRTo);
		txtLRTo.setTypeface(typeFaceRegular);
		txtLRTo.setTextSize(20);

		lblTenure = (TextView) findViewById(R.id.lblTenure);
		lblTenure.setTypeface(typeFaceBold);
		lblTenure.setTextSize(18);
		txtTenure = (TextView) findViewById(R.id.txtTenure);
		txtTenure.setTypeface(typeFaceRegular);
		txtTenure.setTextSize(20);

		lblCaveatType = (TextView) findViewById(R.id.lblCaveatType);
		lblCaveatType.setTypeface(typeFaceBold);
		lblCaveatType.setTextSize(18);
		txtCaveatType = (TextView) findViewById(R.id.txtCaveatType);
		txtCaveatType.setTypeface(typeFaceRegular);
		txtCaveatType.setTextSize(20);

		lblENbloc = (TextView) findViewById(R.id.lblENbloc);
		lblENbloc.setTypeface(typeFaceBold);
		lblENbloc.setTextSize(18);
		txtENbloc = (TextView) findViewById(R.id.txtEnBloc);
		txtENbloc.setTypeface(typeFaceRegular);
		txtENbloc.setText("Include");
		txtENbloc.setTextSize(20);

		lblNoStorey = (TextView) findViewById(R.id.lblNoStorey);
		lblNoStorey.setTypeface(typeFaceBold);
		lblNoStorey.setTextSize(18);
		txtNoStorey = (TextView) findViewById(R.id.txtNoStorey);
		txtNoStorey.setTypeface(typeFaceRegular);
		txtNoStorey.setTextSize(20);

		btnSortBy = (Button) findViewById(R.id.btnSortBy);
		btnSortBy.setTypeface(typeFaceRegular);
		btnSortBy.setTextSize(20);

		btnFind.setTypeface(typeFace);
		btnAbb.setTypeface(typeFace);
		btnReset.setTypeface(typeFace);
		btnFind.setTextSize(20);
		btnAbb.setTextSize(20);
		btnReset.setTextSize(20);

		btnContinue = (Button) findViewById(R.id.btnContinue);
		btnContinue.setTypeface(typeFaceRegular);
		btnContinue.setTextSize(22);

		lblDisTitle = (TextView) findViewById(R.id.lbl_Cav_DisTitle);
		lblDisTitle.setTypeface(typeFaceBold);
		lblDisTitle.setTextSize(13);
		lblDis = (TextView) findViewById(R.id.lbl_Cav_Dis);
		lblDis.setTypeface(typeFaceBold);
		lblDis.setTextSize(13);
		lblUsageSum = (TextView) findViewById(R.id.lbl_Cav_UsageSummary);
		lblUsageSum.setTypeface(typeFaceBold);
		lblUsageSum.setTextSize(13);
		lblTimePlan = (TextView) findViewById(R.id.lbl_Cav_TimePlan);
		lblTimePlan.setTypeface(typeFaceBold);
		lblTimePlan.setTextSize(13);
		lblUsage = (TextView) findViewById(R.id.lbl_Cav_Usage);
		lblUsage.setTypeface(typeFaceBold);
		lblUsage.setTextSize(13);
		lblTimeBal = (TextView) findViewById(R.id.lbl_Cav_TimeBal);
		lblTimeBal.setTypeface(typeFaceBold);
		lblTimeBal.setTextSize(13);
		lblLastLogon = (TextView) findViewById(R.id.lbl_Cav_LastLogon);
		lblLastLogon.setTypeface(typeFaceBold);
		lblLastLogon.setTextSize(13);
		lblPackage = (TextView) findViewById(R.id.lbl_Cav_Package);
		lblPackage.setTypeface(typeFaceBold);
		lblPackage.setTextSize(13);
		lblDBDate = (TextView) findViewById(R.id.lbl_Cav_dbBack);
		lblDBDate.setTypeface(typeFaceBold);
		lblDBDate.setTextSize(13);
		lblExpDate = (TextView) findViewById(R.id.lbl_Cav_Exp);
		lblExpDate.setTypeface(typeFaceBold);
		lblExpDate.setTextSize(13);
		lblMobTimeBal = (TextView) findViewById(R.id.lbl_Cav_MobTimeBal);
		lblMobTimeBal.setTypeface(typeFaceBold);
		lblMobTimeBal.setTextSize(13);

		txtTimePlan = (TextView) findViewById(R.id.txt_Cav_TimePlan);
		txtTimePlan.setTypeface(typeFaceBold);
		txtTimePlan.setTextSize(13);
		txtUsage = (TextView) findViewById(R.id.txt_Cav_Usage);
		txtUsage.setTypeface(typeFaceBold);
		txtUsage.setTextSize(13);
		txtTimeBal = (TextView) findViewById(R.id.txt_Cav_TimeBal);
		txtTimeBal.setTypeface(typeFaceBold);
		txtTimeBal.setTextSize(13);
		txtLastLogon = (TextView) findViewById(R.id.txt_Cav_LastLogon);
		txtLastLogon.setTypeface(typeFaceBold);
		txtLastLogon.setTextSize(13);
		txtPackage = (TextView) findViewById(R.id.txt_Cav_Package);
		txtPackage.setTypeface(typeFaceBold);
		txtPackage.setTextSize(13);
		txtDBDate = (TextView) findViewById(R.id.txt_Cav_dbBack);
		txtDBDate.setTypeface(typeFaceBold);
		txtDBDate.setTextSize(13);
		txtExpDate = (TextView) findViewById(R.id.txt_Cav_Exp);
		txtExpDate.setTypeface(typeFaceBold);
		txtExpDate.setTextSize(13);
		txtMobTimeBal = (TextView) findViewById(R.id.txt_Cav_MobTimeBal);
		txtMobTimeBal.setTypeface(typeFaceBold);
		txtMobTimeBal.setTextSize(13);

		// Listeners are attached before the defaults below, so the unit radio and the hidden
		// more-options block start in matching states.
		SetEventonControls();
		LinearMoreOpt.setVisibility(View.GONE);
		rdoPSF.setChecked(true);
		Sortasc = false;

		// The web service must exist before its fields are set and before CaveatAccount is read
		// two lines down.
		OpenWebService();
		ws.con = getApplicationContext();
		ws.CavSortBy = "Contract Date";
		ws.LogoutbySystem = false;
		SetDate();
		// An empty mobile time balance toggles the usage panel; whether that shows or hides it
		// depends on the panel's visibility in the layout.
		if (ws.CaveatAccount.getTimeBalMobile().equals("")) {
			HideOrShowTimeLeft();
		}
		// Stores the account for the session on every creation of the screen.
		SaveCaveatAccount();
	}

	/**
	 * Serialises ws.CaveatAccount to JSON with Gson and stores the string through
	 * UserSessionManager as the caveat login session.
	 */
	private void SaveCaveatAccount() {
		Gson gson = new Gson();
		String json = gson.toJson(ws.CaveatAccount);
		session.createCaveatLoginSession(json);
	}
	
	// Default contract date range: one year ago up to today
	private void SetDate() {
		// Calendar.MONTH is zero-based, so March gives 2; the string form stores mm + 1 (3), while
		// Time.set takes the zero-based month directly, and the "From" date is simply the same day
		// with the year minus one.
		Calendar c = Calendar.getInstance();
		int yy = c.get(Calendar.YEAR);
		int mm = c.get(Calendar.MONTH);
		int dd = c.get(Calendar.DAY_OF_MONTH);
		ContractDate_From = String.valueOf(dd) + "/" + String.valueOf(mm + 1)
				+ "/" + String.valueOf(yy - 1);
		ContractDate_To = String.valueOf(dd) + "/" + String.valueOf(mm + 1)
				+ "/" + String.valueOf(yy);

		Time chosenDate = new Time();
		chosenDate.set(dd, mm, yy - 1);
		long dtDob = chosenDate.toMillis(true);
		txtCDFrom.setText((String) DateFormat.format("dd MMMM, yyyy", dtDob));

		chosenDate.set(dd, mm, yy);
		dtDob = chosenDate.toMillis(true);
		txtCDTo.setText((String) DateFormat.format("dd MMMM, yyyy", dtDob));
	}

	/**
	 * Every command path calls this first, so each request runs against a newly built
	 * DownloadxmlfromWebService.
	 */
	private void OpenWebService() {
		ws = new DownloadxmlfromWebService();
	}

	/**
	 * Toggles on the panel's current visibility: GONE leads to ShowTimeLeft and its usage
	 * download, any other state leads to HideTimeLeft.
	 */
	public void HideOrShowTimeLeft() {
		if (frmTimeLeft.getVisibility() == View.GONE) {
			ShowTimeLeft();
		} else {
			HideTimeLeft();
		}
	}

	/**
	 * When the service has flagged a system logout, only the message is shown and the panel stays
	 * as it is; otherwise the form comes back and SetActive sends an empty command.
	 */
	private void HideTimeLeft() {
		if (ws.LogoutbySystem) {
			ShowDialog(
					"Multiple Login or Session time out. Please exit the caveat.",
					"POWERmobile", MainAct);
		} else {
			frmTimeLeft.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
			SetActive();
		}
	}

	/**
	 * Mirrors HideTimeLeft: on a normal session the form is hidden and ShowUsageSummary sends
	 * "GetMobileUsage" to fill the panel.
	 */
	private void ShowTimeLeft() {
		if (ws.LogoutbySystem) {
			ShowDialog(
					"Multiple Login or Session time out. Please exit the caveat.",
					"POWERmobile", MainAct);
		} else {
			frmTimeLeft.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.GONE);
			ShowUsageSummary();
		}
	}

	/**
	 * Wires every control on the form; most handlers call HideKeyboard first so the soft keyboard
	 * does not cover the dialog or screen that opens next.
	 */
	public void SetEventonControls() {
		btnFind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				HideKeyboard();
				// A search is refused once the service has marked the session as logged out by the
				// system.
				if (ws.LogoutbySystem) {
					ShowDialog(
							"Multiple Login or Session time out. Please exit the caveat.",
							"POWERmobile", MainAct);
				} else {
					// The progress dialog is shown before the request is built, so it covers the
					// whole search call.
					runProgressDialog(5, "Finding...");
					SendFindDataToDownloadListing();
				}
			}
		});

		btnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				HideKeyboard();
				scrollView.smoothScrollTo(0, 0);
				Reset();
			}
		});

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Logs out and clears static filter state before finishing, so returning to this
				// screen later starts with empty selections.
				LogoutCaveat();
				finish();
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
			}
		});

		btnTimeLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				HideOrShowTimeLeft();
			}
		});

		btnAbb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				HideKeyboard();
				ShowAbbList();
			}
		});

		btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Continue closes the usage panel and takes the same path as the toggle's hide
				// branch.
				HideTimeLeft();
			}
		});

		btnProject.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				HideKeyboard();
				ShowCaveatChoiceList("Project");
			}
		});

		btnStreet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				HideKeyboard();
				ShowCaveatChoiceList("Street");
			}
		});

		btnDistrict.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				HideKeyboard();
				ShowDistrictChoice();
			}
		});

		btnPropertyType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				HideKeyboard();
				ShowPropertyType();
			}
		});

		btnSortBy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				HideKeyboard();
				// Scroll position and the current sort label are recorded before leaving, so
				// onActivityResult can scroll back and the sort screen knows the current choice.
				x = scrollView.getScrollX();
				y = scrollView.getScrollY();
				ws.CavSortBy = btnSortBy.getText().toString();
				ShowSortChoiceList();
			}
		});

		txtCDFrom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				HideKeyboard();
				// Ids 1 and 2 choose the From and To pickers; onCreateDialog builds each one once
				// and onPrepareDialog sets its date every time it opens.
				showDialog(1);
			}
		});

		txtCDTo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				HideKeyboard();
				showDialog(2);
			}
		});
		LayoutTenure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				HideKeyboard();
				ShowTenureChoice();
			}
		});

		LayoutCaveatType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				HideKeyboard();
				ShowCaveatTypeChoice();
			}
		});

		LayoutEnBloc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				HideKeyboard();
				ShowEnBlocChoice();
			}
		});

		LayoutNoStorey.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				HideKeyboard();
				ShowNoStorey();
			}
		});

		chkMoreOption
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// The extra filters (price, areas, land and floor ranges) live in
						// LinearMoreOpt, which starts hidden and is shown only while this box is
						// checked.
						if (isChecked) {
							LinearMoreOpt.setVisibility(View.VISIBLE);
						} else {
							LinearMoreOpt.setVisibility(View.GONE);
						}
						HideKeyboard();
					}
				});

		rdoPSF.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				UOM = "sqft";
				lblFlrA.setText("Floor Area (Sq Ft)");
				lblLA.setText("Land Area (Sq Ft)");
				HideKeyboard();
			}
		});

		rdoPSM.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Only UOM and the floor-area and land-area labels change; numbers already typed
				// are left as entered.
				UOM = "sqfm";
				lblFlrA.setText("Floor Area (Sq M)");
				lblLA.setText("Land Area (Sq M)");
				HideKeyboard();
			}
		});

		txtHNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId,
					KeyEvent event) {
				boolean handled = false;
				// Only the keyboard's Done action is consumed; returning false for other actions
				// lets the system handle them.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					HideKeyboard();
					handled = true;
				}
				return handled;
			}
		});

	}

	/**
	 * Starts the abbreviation list through the application context, which needs
	 * FLAG_ACTIVITY_NEW_TASK because that context is not an activity.
	 */
	private void ShowAbbList() {
		HideKeyboard();
		Intent i = new Intent(CaveatMainMenu.this, CaveatAbbList.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getApplicationContext().startActivity(i);
		overridePendingTransition(R.anim.slide_right_to_left,
				R.anim.slide_left_to_right);
	}

	/**
	 * Request code 2 routes CaveatListSort's answer to the sort branch of onActivityResult;
	 * NewSearch is set on the current web-service object first.
	 */
	private void ShowSortChoiceList() {
		ws.NewSearch = true;
		Intent i = new Intent(CaveatMainMenu.this, CaveatListSort.class);
		startActivityForResult(i, 2);
		overridePendingTransition(R.anim.slide_right_to_left,
				R.anim.slide_left_to_right);
	}

	/**
	 * CaveatChoiceList receives its inputs through static fields set here before it starts: the
	 * list type ("Project" or "Street") and the current texts of both buttons, with PostParentName
	 * cleared; its reply comes back under request code 1.
	 */
	private void ShowCaveatChoiceList(String Type) {
		CaveatChoiceList.ListType = Type;
		CaveatChoiceList.PostParentName = null;
		CaveatChoiceList.ProjectKey = btnProject.getText().toString();
		CaveatChoiceList.StreetKey = btnStreet.getText().toString();
		Intent i = new Intent(CaveatMainMenu.this, CaveatChoiceList.class);
		startActivityForResult(i, 1);
		overridePendingTransition(R.anim.slide_right_to_left,
				R.anim.slide_left_to_right);
	}

	/**
	 * Builds the 28 district labels, opens a multi-choice dialog backed by the static
	 * _DistrictSelections, and on OK writes the joined three-character codes to the button.
	 */
	public void ShowDistrictChoice() {
		final ArrayList<String> ListItem = new ArrayList<String>();
		final List<String[]> rowList = new ArrayList<String[]>();
		String District = "D";

		// Districts D01 to D28
		for (int i = 1; i < 29; i++) {
			if (i < 10) {
				District = District + "0" + i;
			} else {
				District = District + i;
			}
			switch (i) {
			case 1:
				District += " City - Business District.";
				break;
			case 2:
				District += " City - Business District.";
				break;
			case 3:
				District += " Central South.";
				break;
			case 4:
				District += " South.";
				break;
			case 5:
				District += " South West.";
				break;
			case 6:
				District += " City - Business District.";
				break;
			case 7:
				District += " City.";
				break;
			case 8:
				District += " Central.";
				break;
			case 9:
				District += " Central - Orchard.";
				break;
			case 10:
				District += " Central - Near Orchard.";
				break;
			case 11:
				District += " Central - Near Orchard.";
				break;
			case 12:
				District += " Central.";
				break;
			case 13:
				District += " Central East.";
				break;
			case 14:
				District += " Central East.";
				break;
			case 15:
				District += " East Coast .";
				break;
			case 16:
				District += " Upper East Coast.";
				break;
			case 17:
				District += " Far East.";
				break;
			case 18:
				District += " Far East .";
				break;
			case 19:
				District += " North East.";
				break;
			case 20:
				District += " Central North.";
				break;
			case 21:
				District += " Central West.";
				break;
			case 22:
				District += " Far West.";
				break;
			case 23:
				District += " North West.";
				break;
			case 24:
				District += " Far North West.";
				break;
			case 25:
				District += " Far North.";
				break;
			case 26:
				District += " North.";
				break;
			case 27:
				District += " Far North.";
				break;
			case 28:
				District += " North East.";
				break;
			}
			ListItem.add(District);
			District = "D";
		}

		for (int i = 0; i < ListItem.size(); i++) {
			rowList.add(new String[] { ListItem.get(i), "False" });
		}

		// Created only once, so checks made in an earlier opening stay checked until Reset or
		// LogoutCaveat sets the array to null.
		if (_DistrictSelections == null) {
			_DistrictSelections = new boolean[rowList.size()];
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(CaveatMainMenu.this);
		builder.setTitle("District");
		// The dialog shows the same array that the listener updates, so the saved checks are what
		// the user sees on reopening.
		builder.setMultiChoiceItems(items, _DistrictSelections,
				new DialogInterface.OnMultiChoiceClickListener() {

					public void onClick(DialogInterface dialog, int which,
							boolean isChecked) {
						System.out.println(which);
						if (isChecked) {
							rowList.get(which)[1] = "True";
							_DistrictSelections[which] = true;
						} else {
							rowList.get(which)[1] = "False";
							_DistrictSelections[which] = false;
						}
					}
				});

		// Clears every check at once and labels the button "Any", which CheckEmptyData later sends
		// as an empty district.
		builder.setNegativeButton("Any",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						CaveatDistrict = "";
						for (int i = 0; i < _DistrictSelections.length; i++) {
							_DistrictSelections[i] = false;
						}
						btnDistrict.setText("Any");
					}
				});
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Keeps the first three characters of each checked label, which is its code;
				// checking D01 and D09 builds "D01,D09," and the trailing comma is then cut off,
				// while no checks leave "Any".
				String FinalTemp = "";
				for (int i = 0; i < rowList.size(); i++) {
					if (_DistrictSelections[i]) {
						String Temp = rowList.get(i)[0].toString();
						FinalTemp += Temp.substring(0, 3);
						FinalTemp += ",";
					}
				}
				if (FinalTemp.length() > 0) {
					FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
				}
				CaveatDistrict = FinalTemp;
				if (CaveatDistrict == "") {
					CaveatDistrict = "Any";
				}
				btnDistrict.setText(CaveatDistrict);
				System.out.println("FinalTemp : " + FinalTemp);

			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Single-choice tenure dialog with "Any" as row 0 followed by six tenure labels; the chosen
	 * text goes to txtTenure and its index to SelectedTenureIndex so the same row is checked next
	 * time.
	 */
	public void ShowTenureChoice() {
		final ArrayList<String> ListItem = new ArrayList<String>();
		final String[] title = { "Leasehold 30 years", "Leasehold 60 years",
				"Leasehold 99 years", "Leasehold 999 years", "Freehold",
				"Others" };
		final List<String[]> rowList = new ArrayList<String[]>();
		ListItem.add("Any");
		rowList.add(new String[] { "Any", "True" });
		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(CaveatMainMenu.this);
		builder.setTitle("Tenure");
		builder.setSingleChoiceItems(items, SelectedTenureIndex,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						if (items[item] != "") {
							if (item == 0) {
								items[item] = "Any";
							}
							SelectedTenureIndex = item;
							txtTenure.setText(items[item].toString());
						}
						// Each selection closes the dialog at once, so the list has no OK button.
						dialog.dismiss();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Same pattern as ShowTenureChoice with "Any", "Primary Sales" and "Secondary Sales"; the
	 * label text is what the search later sends.
	 */
	public void ShowCaveatTypeChoice() {
		final ArrayList<String> ListItem = new ArrayList<String>();
		final String[] title = { "Primary Sales", "Secondary Sales" };
		final List<String[]> rowList = new ArrayList<String[]>();
		ListItem.add("Any");
		rowList.add(new String[] { "Any", "True" });
		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(CaveatMainMenu.this);
		builder.setTitle("Caveat Type");
		builder.setSingleChoiceItems(items, SelectedCaveatTypeIndex,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						if (items[item] != "") {
							if (item == 0) {
								items[item] = "Any";
							}
							SelectedCaveatTypeIndex = item;
							txtCaveatType.setText(items[item].toString());
						}
						dialog.dismiss();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Row 0 here is "Include", the default set in onCreate; "Exclude" and "Only" narrow the
	 * en-bloc filter, and the label text is sent unchanged because CheckEmptyData only empties
	 * "Any".
	 */
	public void ShowEnBlocChoice() {
		final ArrayList<String> ListItem = new ArrayList<String>();
		final String[] title = { "Exclude", "Only" };
		final List<String[]> rowList = new ArrayList<String[]>();
		ListItem.add("Include");
		rowList.add(new String[] { "Include", "True" });
		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(CaveatMainMenu.this);
		builder.setTitle("EN Bloc.");
		builder.setSingleChoiceItems(items, SelectedEnBlocIndex,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						if (items[item] != "") {
							if (item == 0) {
								items[item] = "Include";
							}
							SelectedEnBlocIndex = item;
							txtENbloc.setText(items[item].toString());
						}
						dialog.dismiss();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Storey choice of "Any" or one to five; the digit string in txtNoStorey becomes CavNoStorey
	 * in the search.
	 */
	public void ShowNoStorey() {
		final ArrayList<String> ListItem = new ArrayList<String>();
		final String[] title = { "1", "2", "3", "4", "5" };
		final List<String[]> rowList = new ArrayList<String[]>();
		ListItem.add("Any");
		rowList.add(new String[] { "Any", "True" });
		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(CaveatMainMenu.this);
		builder.setTitle("No. Storey");
		builder.setSingleChoiceItems(items, SelectedNoStoreyIndex,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						if (items[item] != "") {
							if (item == 0) {
								items[item] = "Any";
							}
							SelectedNoStoreyIndex = item;
							txtNoStorey.setText(items[item].toString());
						}
						dialog.dismiss();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Multi-choice dialog over the property-type names, backed by the static
	 * _PropertyTypeSelections; OK joins the full names of checked rows with commas, for example
	 * "Bank,Hotel".
	 */
	public void ShowPropertyType() {
		final ArrayList<String> ListItem = new ArrayList<String>();
		final String[] title = { "Apartment/Condo", "Executive Condo", "SOHO",
				"Town House", "Detached", "Semi-detached", "Terrace",
				"Shophouse", "Shop - APT", "Shop in Building", "Office",
				"Office Building", "Commercial Complex", "Warehouse",
				"Factory", "Association Premises", "Bank", "Bowling",
				"Canteen", "Carpark", "Church", "Cinema", "Coldroom",
				"Entertainment Centre", "Heavy Vehicle Park", "Hospital",
				"Hotel", "Indian Temple", "Market", "Medical Centre",
				"Mixed Development Building", "Mosque", "Nursing Home",
				"Petrol Station", "Recreational Complex",
				"Religious Building", "Restaurant", "School", "Shop - Office",
				"Showroom", "Store", "Sub-Station", "Supermarket", "Temple",
				"Unclassified", "Vacant Land" };
		// Sorted in place before the lists are built, so row indexes and the saved check array
		// follow alphabetical order.
		Arrays.sort(title);
		final List<String[]> rowList = new ArrayList<String[]>();
		for (int i = 0; i < title.length; i++) {
			ListItem.add(title[i].toString());
			rowList.add(new String[] { title[i].toString(), "False" });
		}

		for (int i = 0; i < ListItem.size(); i++) {
			rowList.add(new String[] { ListItem.get(i), "False" });
		}

		if (_PropertyTypeSelections == null) {
			_PropertyTypeSelections = new boolean[rowList.size()];
		}

		final String[] items = ListItem.toArray(new String[ListItem.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(CaveatMainMenu.this);
		builder.setTitle("Property Type");
		builder.setMultiChoiceItems(items, _PropertyTypeSelections,
				new DialogInterface.OnMultiChoiceClickListener() {

					public void onClick(DialogInterface dialog, int which,
							boolean isChecked) {
						System.out.println(which);
						if (isChecked) {
							rowList.get(which)[1] = "True";
							_PropertyTypeSelections[which] = true;
						} else {
							rowList.get(which)[1] = "False";
							_PropertyTypeSelections[which] = false;
						}
					}
				});

		// Same as the district dialog's "Any": all checks cleared and the button shows "Any".
		builder.setNegativeButton("Any",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						CaveatPropertyType = "";
						for (int i = 0; i < _PropertyTypeSelections.length; i++) {
							_PropertyTypeSelections[i] = false;
						}
						btnPropertyType.setText("Any");
					}
				});
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String FinalTemp = "";
				for (int i = 0; i < rowList.size(); i++) {
					if (_PropertyTypeSelections[i]) {
						String Temp = rowList.get(i)[0].toString();
						FinalTemp += Temp;
						FinalTemp += ",";
					}
				}
				if (FinalTemp.length() > 0) {
					FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
				}
				CaveatPropertyType = FinalTemp;
				if (CaveatPropertyType == "") {
					CaveatPropertyType = "Any";
				}
				btnPropertyType.setText(CaveatPropertyType);
				System.out.println("FinalTemp : " + FinalTemp);

			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker arg0, int year, int monthOfYear,
					int dayOfMonth) {
				// The picker's month is zero-based, as Time.set expects, so the chosen day
				// converts straight to milliseconds.
				Time chosenDate = new Time();
				chosenDate.set(dayOfMonth, monthOfYear, year);
				long dtDob = chosenDate.toMillis(true);
				// Id 1 updates the From label and string, any other id the To side; the label uses
				// "dd MMMM, yyyy" while the stored string uses "dd/MM/yyyy" for onPrepareDialog.
				if (id == 1) {
					txtCDFrom.setText((String) DateFormat.format("dd MMMM, yyyy", dtDob));
					ContractDate_From = (String) DateFormat.format(
							"dd/MM/yyyy", dtDob);
				} else {
					txtCDTo.setText((String) DateFormat.format("dd MMMM, yyyy", dtDob));
					ContractDate_To = (String) DateFormat
							.format("dd/MM/yyyy", dtDob);
				}
			}
		}, 0, 0, 0);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		String[] separated = null;
		if (id == 1) {
			separated = ContractDate_From.split("/");
		} else if (id == 2) {
			separated = ContractDate_To.split("/");
		}
		if (separated.length > 1) {
			DatePickerDialog dlg = (DatePickerDialog) dialog;
			int year = Integer.parseInt(separated[2]);
			// The stored month is one-based, so 1 is subtracted for the zero-based picker: a
			// stored "3" opens on March.
			int month = Integer.parseInt(separated[1]) - 1;
			int day = Integer.parseInt(separated[0]);
			if (id == 1) {
				dlg.setTitle("Contract Date From");
			} else {
				dlg.setTitle("Contract Date To");
			}
			dlg.updateDate(year, month, day);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				if (data.getExtras().containsKey("ProjectKeyword")) {
					btnProject.setText(data.getStringExtra("ProjectKeyword"));
					// After a project or street is picked the form jumps back to the top, where
					// those buttons are.
					scrollView.fullScroll(ScrollView.FOCUS_UP);
				}
				if (data.getExtras().containsKey("StreetKeyword")) {
					btnStreet.setText(data.getStringExtra("StreetKeyword"));
					scrollView.fullScroll(ScrollView.FOCUS_UP);
				}

			}
			if (requestCode == 2) {
				if (data.getExtras().containsKey("Sort")) {
					btnSortBy.setText(data.getStringExtra("Sort"));
					// Boolean.valueOf yields true only for "true" in any letter case; any other
					// value, null included, gives descending order.
					Sortasc = Boolean.valueOf(data.getStringExtra("Sortin"));
					// Posted so the scroll runs after the view has laid out again, using the
					// position saved when the sort button was pressed.
					scrollView.post(new Runnable() {
						@Override
						public void run() {
							scrollView.scrollTo((int) x, (int) y);
						}
					});
				}
			}
		}
	}

	/**
	 * Hides the soft keyboard through each text field's window token and then clears focus from
	 * each field, so no field holds the cursor when a dialog or new screen opens.
	 */
	private void HideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(txtFlrAFrom.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtFlrATo.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtLAFrom.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtLATo.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtFlrRFrom.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtFlrRTo.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtLRFrom.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtLRTo.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtPriceFrom.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtPriceTo.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtNoStorey.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtPostalN.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtPostalO.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtHNo.getWindowToken(), 0);

		txtFlrAFrom.clearFocus();
		txtFlrATo.clearFocus();
		txtLAFrom.clearFocus();
		txtLATo.clearFocus();
		txtFlrRFrom.clearFocus();
		txtFlrRTo.clearFocus();
		txtLRFrom.clearFocus();
		txtLRTo.clearFocus();
		txtPriceFrom.clearFocus();
		txtPriceTo.clearFocus();
		txtNoStorey.clearFocus();
		txtPostalN.clearFocus();
		txtPostalO.clearFocus();
		txtHNo.clearFocus();
	}

	/**
	 * Shows a titled progress dialog on the UI thread and starts a background thread that only
	 * sleeps for the given number of seconds; the dialog itself is left in FindProgressDialog.
	 */
	private void runProgressDialog(int seconds, String Title) {
		FindProgressDialog = ProgressDialog.show(this, "", Title);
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

	/**
	 * Copies every filter from the form into a fresh web-service object and runs
	 * "SearchCaveatListing"; any exception is caught and printed, so the click handler never sees
	 * a failure.
	 */
	public void SendFindDataToDownloadListing() {
		try {
			OpenWebService();
			String _UOM = "";
			String _SortMode = "";
			if (UOM == "sqft") {
				_UOM = "PSF";
			} else {
				_UOM = "PSM";
			}

			// An empty sort mode is sent for ascending order and "DESC" otherwise.
			if (Sortasc == false) {
				_SortMode = "DESC";
			}

			ws.con = getApplicationContext();
			ws.NewSearch = true;
			// Each search starts from index 1 with NewSearch set and any earlier listing cleared
			// below, so results from an earlier search are not mixed in.
			ws.CavListingStartIndex = 1;
			// Each value passes through CheckEmptyData, so a button still showing "Any" is sent as
			// an empty string and other text is trimmed.
			ws.CavProjectName = CheckEmptyData(btnProject.getText().toString());
			ws.CavStreetName = CheckEmptyData(btnStreet.getText().toString());
			ws.CavDistrict = CheckEmptyData(btnDistrict.getText().toString());
			ws.CavPropertyType = CheckEmptyData(btnPropertyType.getText()
					.toString());
			ws.CavHNo = CheckEmptyData(txtHNo.getText().toString());
			ws.CavUNo = CheckEmptyData(txtUnitNo.getText().toString());
			ws.CavPostalN = CheckEmptyData(txtPostalN.getText().toString());
			ws.CavPostalO = CheckEmptyData(txtPostalO.getText().toString());
			ws.CavTenure = CheckEmptyData(txtTenure.getText().toString());
			ws.CavCaveatType = CheckEmptyData(txtCaveatType.getText()
					.toString());
			ws.CavPurType = CheckEmptyData("");
			ws.CavEnBoc = CheckEmptyData(txtENbloc.getText().toString());
			ws.CavNoStorey = CheckEmptyData(txtNoStorey.getText().toString());
			ws.CavEnBoc = CheckEmptyData(txtENbloc.getText().toString());
			ws.CavSortBy = CheckEmptyData(btnSortBy.getText().toString());
			// The dates sent are the display labels in "dd MMMM, yyyy" form, not the
			// slash-separated strings kept for the pickers.
			ws.CavCDFrom = CheckEmptyData(txtCDFrom.getText().toString());
			ws.CavCDTo = CheckEmptyData(txtCDTo.getText().toString());
			ws.CavCDFrom = CheckEmptyData(txtCDFrom.getText().toString());
			ws.CavPriceFrom = CheckEmptyData(txtPriceFrom.getText().toString());
			ws.CavPriceTo = CheckEmptyData(txtPriceTo.getText().toString());
			ws.CavFlrAFrom = CheckEmptyData(txtFlrAFrom.getText().toString());
			ws.CavFlrATo = CheckEmptyData(txtFlrATo.getText().toString());
			ws.CavLAFrom = CheckEmptyData(txtLAFrom.getText().toString());
			ws.CavLATo = CheckEmptyData(txtLATo.getText().toString());
			ws.CavFlrRFrom = CheckEmptyData(txtFlrRFrom.getText().toString());
			ws.CavFlrRTo = CheckEmptyData(txtFlrRTo.getText().toString());
			ws.CavLRFrom = CheckEmptyData(txtLRFrom.getText().toString());
			ws.CavLRTo = CheckEmptyData(txtLRTo.getText().toString());
			ws.CavUsername = ws.username;
			ws.CavUOM = _UOM;
			ws.CavSortMode = _SortMode;
			if (ws.lstCaveat != null) {
				ws.lstCaveat.clear();
			}
			ws.CaveatCommand = "SearchCaveatListing";
			ws.CheckActiveAndRunCommand();
		} catch (Exception ex) {
			System.out.println("Your Err from CaveatMainMenu: "
					+ ex.toString());
		}
	}

	/**
	 * Maps the exact text "Any" to an empty string and trims anything else: " Orchard " becomes
	 * "Orchard", while "any" in lower case is only trimmed.
	 */
	private String CheckEmptyData(String Data) {
		String result = "";
		if (!Data.equals("Any")) {
			result = Data.trim();
		}
		return result;
	}

	/**
	 * Clears the static filter state here and in CaveatListSort, then restarts this activity from
	 * its own intent, so the new instance starts from the layout's defaults.
	 */
	private void Reset() {
		HideKeyboard();
		CaveatListSort._SortRowList = null;
		CaveatListSort._SortSelections = null;
		_DistrictSelections = null;
		_PropertyTypeSelections = null;
		SelectedCaveatTypeIndex = 0;
		SelectedEnBlocIndex = 0;
		SelectedTenureIndex = 0;
		SelectedNoStoreyIndex = 0;
		Sortasc = false;
		Intent intent = getIntent();
		// Animations are turned off for the restart so the form appears to clear in place; the
		// slide set after finish applies to the closing instance.
		overridePendingTransition(0, 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		overridePendingTransition(0, 0);
		startActivity(intent);
		finish();
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}

	@Override
	public void onBackPressed() {
		LogoutCaveat();
		finish();
	}

	/**
	 * Shows a loading dialog and sends "GetMobileUsage" to fill the usage panel.
	 */
	private void ShowUsageSummary() {
		runProgressDialog(5, "Loading...");
		OpenWebService();
		ws.CaveatCommand = "GetMobileUsage";
		ws.CheckActiveAndRunCommand();
	}

	/**
	 * Checks the system-logout flag first; a normal session sends a command with an empty name
	 * through CheckActiveAndRunCommand.
	 */
	private void SetActive() {
		if (ws.LogoutbySystem) {
			ShowDialog(
					"Multiple Login or Session time out. Please exit the caveat.",
					"POWERmobile", MainAct);
		} else {
			runProgressDialog(5, "Loading...");
			OpenWebService();
			ws.CaveatCommand = "";
			ws.CheckActiveAndRunCommand();
		}
	}

	/**
	 * Fills the usage panel from CaveatAccount on a newly opened service object; the back-date
	 * value is shown with " Years" added, so 5 displays as "5 Years".
	 */
	public void ShowCaveatAccountData() {
		OpenWebService();
		lblUsageSum.setText("Usage Summary : " + ws.CaveatAccount.getUsername());
		txtTimePlan.setText(ws.CaveatAccount.getTimePlan());
		txtUsage.setText(ws.CaveatAccount.getUsageSumm());
		txtTimeBal.setText(ws.CaveatAccount.getTimeBal());
		txtLastLogon.setText(ws.CaveatAccount.getLastLog());
		txtPackage.setText(ws.CaveatAccount.getPackage());
		txtDBDate.setText(String.valueOf(ws.CaveatAccount.getbackdate())
				+ " Years");
		txtExpDate.setText(ws.CaveatAccount.getExp());
		txtMobTimeBal.setText(ws.CaveatAccount.getTimeBalMobile());
	}

	/**
	 * Clears the same static filter state as Reset; the server logout is sent only when the
	 * session was not already ended by the system, with this activity passed on as ws.MainAct.
	 */
	private void LogoutCaveat() {
		HideKeyboard();
		CaveatListSort._SortRowList = null;
		CaveatListSort._SortSelections = null;
		_DistrictSelections = null;
		_PropertyTypeSelections = null;
		SelectedCaveatTypeIndex = 0;
		SelectedEnBlocIndex = 0;
		SelectedTenureIndex = 0;
		SelectedNoStoreyIndex = 0;
		Sortasc = false;
		if (!ws.LogoutbySystem) {
			OpenWebService();
			ws.MainAct = this;
			ws.LogoutCaveat();
		}
	}

	/**
	 * Shows a simple titled alert owned by the given activity; the OK listener is empty, so
	 * pressing it just closes the dialog.
	 */
	private void ShowDialog(String Message, String Title, Activity MainAct) {
		AlertDialog alertDialog = new AlertDialog.Builder(MainAct).create();
		alertDialog.setMessage(Message);
		alertDialog.setTitle(Title);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		alertDialog.show();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putString("Project", btnProject.getText()
				.toString());
		savedInstanceState.putString("Street", btnStreet.getText().toString());
		savedInstanceState.putString("District", btnDistrict.getText()
				.toString());
		savedInstanceState.putString("PropertyType", btnPropertyType.getText()
				.toString());
		savedInstanceState.putString("SortBy", btnSortBy.getText().toString());
		savedInstanceState.putString("SelectedTenure", txtTenure.getText()
				.toString());
		savedInstanceState.putString("SelectedCaveatType", txtCaveatType
				.getText().toString());
		savedInstanceState.putString("SelectedEnBloc", txtENbloc.getText()
				.toString());
		savedInstanceState.putString("SelectedNoStorey", txtNoStorey.getText()
				.toString());
		savedInstanceState.putString("CDateFrom", txtCDFrom.getText()
				.toString());
		savedInstanceState.putString("CDateTo", txtCDTo.getText().toString());
		savedInstanceState.putString("ContractDate_From", ContractDate_From);
		savedInstanceState.putString("ContractDate_To", ContractDate_To);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// Puts the saved texts back after super has restored the view hierarchy, so the widgets
		// and the date strings agree again.
		super.onRestoreInstanceState(savedInstanceState);
		btnProject.setText(savedInstanceState.getString("Project"));
		btnStreet.setText(savedInstanceState.getString("Street"));
		btnDistrict.setText(savedInstanceState.getString("District"));
		btnPropertyType.setText(savedInstanceState.getString("PropertyType"));
		btnSortBy.setText(savedInstanceState.getString("SortBy"));
		txtTenure.setText(savedInstanceState.getString("SelectedTenure"));
		txtCaveatType.setText(savedInstanceState
				.getString("SelectedCaveatType"));
		txtENbloc.setText(savedInstanceState.getString("SelectedEnBloc"));
		txtNoStorey.setText(savedInstanceState.getString("SelectedNoStorey"));
		ContractDate_From = savedInstanceState.getString("ContractDate_From");
		ContractDate_To = savedInstanceState.getString("ContractDate_To");
		txtCDFrom.setText(savedInstanceState.getString("CDateFrom"));
		txtCDTo.setText(savedInstanceState.getString("CDateTo"));
		// super restored the unit radio; its click sets UOM and the area labels to match.
		if (rdoPSM.isChecked())
			rdoPSM.performClick();
	}
}
