/*
 * Drives a two-tab property search screen, Sale and Rent, whose controls come in parallel sets,
 * with the Rent set carrying a "2" suffix. Tab changes set CurTab, the choice dialogs write
 * location, district and bedroom picks into fields or text boxes, and CheckData then reads the
 * current tab's widgets into shared string fields. Find, SaveFind and the menu actions copy those
 * fields into static fields of DownloadxmlfromWebService, set its Command and call execute on a
 * freshly created instance. Saved finds, settings and accounts go through sqldb, recent finds
 * through textdb, and several dialogs and the TabHost are held in static fields.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainMenu extends Activity {

	TextView lblUsername, lblMin, lblMax, lblBedrooms;
	TextView lblMin2, lblMax2, lblBedrooms2;
	TextView txtUsername,txtTitle;
	TextView txtMessage, txtEmail;
	EditText txtKeywords, txtMinPrice, txtMaxPrice, txtBedRooms;
	EditText txtKeywords2, txtMinPrice2, txtMaxPrice2, txtBedRooms2;
	Button btnBack, btnFind, btnMore, btnReset, btnClear;
	Button btnFind2, btnMore2, btnReset2, btnSend;
	RadioButton rdoHDB, rdoApt, rdoLand, rdoCommerical, rdoAll, rdoRoom;
	RadioButton rdoHDB2, rdoApt2, rdoLand2, rdoCommerical2, rdoAll2, rdoRoom2;
	CheckBox chkUpdate, chkUpdate2;
	ImageButton btnSave;
	QuickAction mQuickAction;
	Dialog dialog;
	View v;
	UserSessionManager session;
	sqldb db;
	DownloadxmlfromWebService ws;
	public static AlertDialog UpdateInProgressDialog;
	public static ProgressDialog FindProgressDialog;
	/**
	 * Checked flags for the location and district dialogs; each array is allocated on first use
	 * and then kept, so ticks survive reopening a dialog and are shared by both tabs.
	 */
	protected boolean[] _LocationSelections, _DistrictSelections;
	ScrollView scrollView;

	/**
	 * Search values filled by CheckData, with RentOrSales set by Find and SaveFind, then copied
	 * into the web service's static fields; CheckData turns an empty price box into "0".
	 */
	String RentOrSales = "";
	String SearchCreteria = "";
	String SearchType = "";
	String LocationOrDistrict = "";
	/**
	 * Comma-joined picks from the choice dialogs, one string per tab: the plain name for Sale, the
	 * "2" name for Rent; CheckData copies the current tab's string into LocationOrDistrict.
	 */
	String LocationOrProject = "", LocationOrProject2 = "";
	String PriceFrom = "0";
	String PriceTo = "0";
	String NoOfBedRooms = "";
	boolean Update = false;
	/**
	 * Holds "Sale" or "Rent"; onTabChanged maps tab id "SALE" to "Sale" and any other id to
	 * "Rent", and most methods choose between the two control sets by this value.
	 */
	String CurTab = "Sale";
	static Activity MainAct;
	/**
	 * Only "logout" and "cdo" are acted on, in the Not Now button of ShowUpdateDialog.
	 */
	String ButtonCommand = "";
	
	/**
	 * Detaches btnMore from its layout; this can run only once, because afterwards getParent()
	 * returns null and the removeView call would throw.
	 */
	private void HideFunction() {
		ViewGroup parent = (ViewGroup) btnMore.getParent();
		parent.removeView(btnMore);
	}

	@Override
	protected void onResume() {		
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content;
		// calling it later throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_menu_revise_design_2);
		// Created empty here; CreateQuickActionMenu fills it and attaches the click listener later
		// in onCreate.
		mQuickAction = new QuickAction(this);
		
		// Static reference to the most recently created instance of this screen.
		MainAct = this;
		session = new UserSessionManager(getApplicationContext());
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"font/Roboto-Light.ttf");
		Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Regular.ttf");

		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Bold.ttf");
		
		scrollView = (ScrollView) findViewById(R.id.scrollView);

		txtTitle = (TextView) findViewById(R.id.txtTitle);
		
		// Assigned to a static field, which getCurrentTabHost returns.
		tabHost = (TabHost) findViewById(android.R.id.tabhost);

		btnBack = (Button) findViewById(R.id.btnBack);
		btnFind = (Button) findViewById(R.id.btnFind);
		btnReset = (Button) findViewById(R.id.btnReset);
		btnSave = (ImageButton) findViewById(R.id.btnSave);
		btnMore = (Button) findViewById(R.id.btnMore);
		btnFind2 = (Button) findViewById(R.id.btnFind2);
		btnReset2 = (Button) findViewById(R.id.btnReset2);
		btnMore2 = (Button) findViewById(R.id.btnMore2);

		rdoHDB = (RadioButton) findViewById(R.id.rdoHDB);
		rdoApt = (RadioButton) findViewById(R.id.rdoApt);
		rdoLand = (RadioButton) findViewById(R.id.rdoLand);
		rdoRoom = (RadioButton) findViewById(R.id.rdoRoom);
		// The Room type is hidden on the Sale tab; CheckData tests only rdoRoom2, and only while
		// the Rent tab is current.
		rdoRoom.setVisibility(RadioButton.INVISIBLE);
		rdoCommerical = (RadioButton) findViewById(R.id.rdoCommerical);
		rdoAll = (RadioButton) findViewById(R.id.rdoAll);
		// "All" is the starting type on both tabs, so a first search with no other type chosen
		// sends an empty SearchType.
		rdoAll.setChecked(true);
		txtKeywords = (EditText) findViewById(R.id.txtKeywords);
		txtKeywords.setInputType(InputType.TYPE_CLASS_TEXT);
		txtKeywords.setImeOptions(EditorInfo.IME_ACTION_DONE);
		txtMinPrice = (EditText) findViewById(R.id.txtMinPrice);
		txtMinPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
		txtMinPrice.setImeOptions(EditorInfo.IME_ACTION_DONE);
		lblMin = (TextView) findViewById(R.id.lblminprice);
		txtMaxPrice = (EditText) findViewById(R.id.txtMaxPrice);
		txtMaxPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
		txtMaxPrice.setImeOptions(EditorInfo.IME_ACTION_DONE);
		lblMax = (TextView) findViewById(R.id.lblmaxprice);
		txtBedRooms = (EditText) findViewById(R.id.txtBedRooms);
		// Not focusable, so a tap reaches the click listener that opens ShowBedRoomsChoice instead
		// of the keyboard; the text is only ever set from that dialog.
		txtBedRooms.setFocusable(false);
		lblBedrooms = (TextView) findViewById(R.id.lblbedrooms);
		chkUpdate = (CheckBox) findViewById(R.id.chkUpdate);

		rdoHDB2 = (RadioButton) findViewById(R.id.rdoHDB2);
		rdoApt2 = (RadioButton) findViewById(R.id.rdoApt2);
		rdoLand2 = (RadioButton) findViewById(R.id.rdoLand2);
		rdoRoom2 = (RadioButton) findViewById(R.id.rdoRoom2);
		rdoCommerical2 = (RadioButton) findViewById(R.id.rdoCommerical2);
		rdoAll2 = (RadioButton) findViewById(R.id.rdoAll2);
		rdoAll2.setChecked(true);
		txtKeywords2 = (EditText) findViewById(R.id.txtKeywords2);
		txtKeywords2.setInputType(InputType.TYPE_CLASS_TEXT);
		txtKeywords2.setImeOptions(EditorInfo.IME_ACTION_DONE);
		txtMinPrice2 = (EditText) findViewById(R.id.txtMinPrice2);
		txtMinPrice2.setInputType(InputType.TYPE_CLASS_NUMBER);
		txtMinPrice2.setImeOptions(EditorInfo.IME_ACTION_DONE);
		lblMin2 = (TextView) findViewById(R.id.lblminprice2);
		txtMaxPrice2 = (EditText) findViewById(R.id.txtMaxPrice2);
		txtMaxPrice2.setInputType(InputType.TYPE_CLASS_NUMBER);
		txtMaxPrice2.setImeOptions(EditorInfo.IME_ACTION_DONE);
		lblMax2 = (TextView) findViewById(R.id.lblmaxprice2);
		txtBedRooms2 = (EditText) findViewById(R.id.txtBedRooms2);
		txtBedRooms2.setFocusable(false);
		lblBedrooms2 = (TextView) findViewById(R.id.lblbedrooms2);
		chkUpdate2 = (CheckBox) findViewById(R.id.chkUpdate2);
		// The "Any" hints show only while a box is empty; CheckData sends empty price boxes as "0"
		// and empty bedroom boxes as "".
		txtMinPrice.setHint("Any");
		txtMaxPrice.setHint("Any");
		txtMinPrice2.setHint("Any");
		txtMaxPrice2.setHint("Any");
		txtBedRooms.setHint("Any");
		txtBedRooms2.setHint("Any");

		TabHostSetup();
		SetEventonTab();
		SetEventonControls1();
		SetEventonControls2();
		// Opendb is also called again before most later db uses, each time replacing db with a new
		// sqldb.
		Opendb();

		// Neither keyword box keeps focus once the form is built.
		txtKeywords.clearFocus();
		txtKeywords2.clearFocus();

		CreateQuickActionMenu();
		// The feedback dialog is built once here and reused by every ShowFeedBack call.
		CreateFeedBackDialog();

		txtTitle.setTypeface(typeFaceBold);
		txtTitle.setText("MLS+FSBO");
		txtTitle.setTextSize(23);
		
		btnBack.setTypeface(typeFace);
		btnFind.setTypeface(typeFace);
		btnMore.setTypeface(typeFace);
		btnReset.setTypeface(typeFace);
		btnFind2.setTypeface(typeFace);
		btnMore2.setTypeface(typeFace);
		btnReset2.setTypeface(typeFace);

		btnBack.setTextSize(20);
		btnFind.setTextSize(20);
		btnMore.setTextSize(20);
		btnReset.setTextSize(20);
		btnFind2.setTextSize(20);
		btnMore2.setTextSize(20);
		btnReset2.setTextSize(20);
		
		rdoAll.setTypeface(typeFaceBold);
		rdoAll.setTextSize(18);
		
		rdoHDB.setTypeface(typeFaceBold);
		rdoHDB.setTextSize(18);
		
		rdoApt.setTypeface(typeFaceBold);
		rdoApt.setTextSize(18);
		
		rdoCommerical.setTypeface(typeFaceBold);
		rdoCommerical.setTextSize(18);
		
		rdoLand.setTypeface(typeFaceBold);
		rdoLand.setTextSize(18);

		lblMin.setTypeface(typeFaceBold);
		lblMin.setTextSize(18);

		lblMax.setTypeface(typeFaceBold);
		lblMax.setTextSize(18);

		lblBedrooms.setTypeface(typeFaceBold);
		lblBedrooms.setTextSize(18);

		chkUpdate.setTypeface(typeFaceRegular);
		chkUpdate.setTextSize(18);

		txtKeywords.setTypeface(typeFaceRegular);
		txtKeywords.setTextSize(20);
		
		txtMinPrice.setTypeface(typeFaceRegular);
		txtMinPrice.setTextSize(20);
		
		txtMaxPrice.setTypeface(typeFaceRegular);
		txtMaxPrice.setTextSize(20);
		
		txtBedRooms.setTypeface(typeFaceRegular);
		txtBedRooms.setTextSize(20);
		

		rdoAll2.setTypeface(typeFaceBold);
		rdoAll2.setTextSize(18);
		
		rdoHDB2.setTypeface(typeFaceBold);
		rdoHDB2.setTextSize(18);
		
		rdoApt2.setTypeface(typeFaceBold);
		rdoApt2.setTextSize(18);
		
		rdoCommerical2.setTypeface(typeFaceBold);
		rdoCommerical2.setTextSize(18);
		
		rdoLand2.setTypeface(typeFaceBold);
		rdoLand2.setTextSize(18);
		
		rdoRoom.setTypeface(typeFaceBold);
		rdoRoom.setTextSize(18);
		
		rdoRoom2.setTypeface(typeFaceBold);
		rdoRoom2.setTextSize(18);

		lblMin2.setTypeface(typeFaceBold);
		lblMin2.setTextSize(18);

		lblMax2.setTypeface(typeFaceBold);
		lblMax2.setTextSize(18);

		lblBedrooms2.setTypeface(typeFaceBold);
		lblBedrooms2.setTextSize(18);

		chkUpdate2.setTypeface(typeFaceRegular);
		chkUpdate2.setTextSize(18);

		txtKeywords2.setTypeface(typeFaceRegular);
		txtKeywords2.setTextSize(20);
		
		txtMinPrice2.setTypeface(typeFaceRegular);
		txtMinPrice2.setTextSize(20);
		
		txtMaxPrice2.setTypeface(typeFaceRegular);
		txtMaxPrice2.setTextSize(20);
		
		txtBedRooms2.setTypeface(typeFaceRegular);
		txtBedRooms2.setTextSize(20);
		
	}

	/**
	 * getLine1Number needs the phone-state permission and can return null or an empty string on
	 * devices that do not expose the number; whatever it returns lands in the static CurrentPhno.
	 * The dialog is built once, and the send button and both text fields are looked up inside its
	 * view, so ShowFeedBack can fill and clear them later.
	 */
	private void CreateFeedBackDialog() {

		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String number = tm.getLine1Number();
		DownloadxmlfromWebService.CurrentPhno = number;

		dialog = new Dialog(this);
		dialog.setContentView(R.layout.activity_feedback);
		dialog.setTitle("Feedback");

		btnSend = (Button) dialog.findViewById(R.id.btnSend);
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"font/Roboto-Light.ttf");
		btnSend.setTypeface(typeFace);
		btnSend.setTextSize(20);

		txtEmail = (TextView) dialog.findViewById(R.id.txtEmail);
		txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);

	}

	/**
	 * Each call replaces ws with a new DownloadxmlfromWebService; callers then set Command and
	 * call execute once, so every request runs on its own instance.
	 */
	private void OpenWebService() {
		ws = new DownloadxmlfromWebService();
	}

	/**
	 * Bound to the application context rather than the activity.
	 */
	private void Opendb() {
		db = new sqldb(getApplicationContext());

	}

	/**
	 * Five items are built, but only OpenAction and OpenSaveFindAction are handed to mQuickAction;
	 * the listener dispatches on the position index it receives.
	 */
	private void CreateQuickActionMenu() {
		ActionItem OpenAction = new ActionItem();
		OpenAction.setTitle("Saved Listing");
		OpenAction.setIcon(getResources().getDrawable(R.drawable.open));
		ActionItem OpenSaveFindAction = new ActionItem();
		OpenSaveFindAction.setTitle("Saved Find");
		OpenSaveFindAction.setIcon(getResources().getDrawable(
				R.drawable.opensavefindblack));
		ActionItem HistoryAction = new ActionItem();
		HistoryAction.setTitle("Recent");
		HistoryAction.setIcon(getResources().getDrawable(R.drawable.history));
		ActionItem FeedBackAction = new ActionItem();
		FeedBackAction.setTitle("FeedBack");
		FeedBackAction.setIcon(getResources().getDrawable(
				R.drawable.feedbackblack));
		ActionItem SettingAction = new ActionItem();
		SettingAction.setTitle("Settings");
		SettingAction.setIcon(getResources().getDrawable(
				R.drawable.setting));
		mQuickAction.addActionItem(OpenAction);
		mQuickAction.addActionItem(OpenSaveFindAction);	

		// setup the action item click listener
		mQuickAction
				.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					@Override
					public void onItemClick(int pos) {
						if (pos == 0) {// Open Saved Listing
							ShowFolderList();
						} else if (pos == 1) {// Saved Find
							// FindMode must be set before ShowRecentFindList, which branches on
							// it: "Recent Find" opens the Recentfindlist screen, any other value
							// downloads the saved finds.
							Recentfindlist.FindMode = "Saved Find";
							ShowRecentFindList();
						} else if (pos == 2) {// Recent Find
							Recentfindlist.FindMode = "Recent Find";
							ShowRecentFindList();
						} else if (pos == 3) {// FeedBack
							ShowFeedBack();
						}else if (pos == 4) {// Settings
							ShowSetting();
						}
					}

				});

	}

	/**
	 * A fresh service instance runs the DownloadProject command; an exception while starting it is
	 * only printed, so the caller gets no signal of failure.
	 */
	public void ConnectServerAndDownloadProjectData() {
		try {

			OpenWebService();
			ws.Command = "DownloadProject";
			ws.execute("");

		} catch (Exception ex) {
			System.out.println("Your Err from MainMenu: " + ex.toString());
		}
	}

	/**
	 * Needs CheckData to have run first so the fields are current; the Update flag is stored as
	 * "true" or "false", and the time stamp uses the device's default date-time style.
	 */
	private void SaveRecentFind() {

		textdb RecentFind = new textdb();
		String mydate = DateFormat.getDateTimeInstance().format(
				Calendar.getInstance().getTime());
		RecentFind.AddRecendFind(session.getMemberID(), SearchCreteria,
				RentOrSales, SearchType, LocationOrDistrict, NoOfBedRooms,
				PriceFrom, PriceTo, String.valueOf(Update), mydate);
	}

	/**
	 * Requires CheckData to have filled the fields: it records the find as recent, then copies
	 * every criterion into the static fields and starts SearchNormalListing. Any exception stops
	 * the search and is only printed; the spinner opened by Find is not closed here.
	 */
	public void SendFindDataToDownloadListing() {
		try {

			SaveRecentFind();
			OpenWebService();

			DownloadxmlfromWebService.con = getApplicationContext();
			DownloadxmlfromWebService.ListingMode = "New";
			DownloadxmlfromWebService.SearchCreteria = SearchCreteria;
			DownloadxmlfromWebService.RentOrSales = RentOrSales;
			DownloadxmlfromWebService.SearchType = SearchType;
			// LocationOrDistrict holds location names or district numbers, depending on which
			// dialog was confirmed last.
			DownloadxmlfromWebService.LocationOrProject = LocationOrDistrict;
			DownloadxmlfromWebService.NoOfBedRooms = NoOfBedRooms;
			DownloadxmlfromWebService.PriceFrom = PriceFrom;
			DownloadxmlfromWebService.PriceTo = PriceTo;
			DownloadxmlfromWebService.Update = Update;

			ws.Command = "SearchNormalListing";
			ws.execute("");
		} catch (Exception ex) {
			System.out.println("Your Err from MainMenu: " + ex.toString());
		}
	}

	/**
	 * Reads the current tab's widgets into the search fields; the type buttons are tested in the
	 * order HDB, Apt, Landed, Room, Commercial, All, and the first checked one wins.
	 */
	private void CheckData() {

		// The order of these tests decides precedence. Only the current tab's type buttons count.
		boolean Sale = CurTab.equals("Sale");
		if (Sale ? rdoHDB.isChecked() : rdoHDB2.isChecked()) {
			SearchType = "HDB";
		} else if (Sale ? rdoApt.isChecked() : rdoApt2.isChecked()) {
			SearchType = "AptCondo";

		} else if (Sale ? rdoLand.isChecked() : rdoLand2.isChecked()) {
			SearchType = "Landed";
		}else if(rdoRoom2.isChecked() && CurTab.equals("Rent")){
			SearchType = "Room";
		}

		else if (Sale ? rdoCommerical.isChecked() : rdoCommerical2.isChecked()) {
			SearchType = "Commerical";
		} else if (rdoAll.isChecked()) {
			SearchType = "";
			LocationOrProject = "";
		} else if (rdoAll2.isChecked()) {
			SearchType = "";
			LocationOrProject2 = "";
		}

		// Either tab's update box sets the flag, not only the current tab's.
		if (chkUpdate.isChecked() || chkUpdate2.isChecked()) {
			Update = true;
		} else {
			Update = false;
		}

		System.out.println("CurrentTab is :" + CurTab);

		if (CurTab.equals("Sale")) {
			if (txtKeywords.getText().toString().trim().equals("")) {
				SearchCreteria = "";
			} else {
				SearchCreteria = txtKeywords.getText().toString().trim();
			}

			// An empty box is sent as "0"; any other text is sent trimmed and unparsed, e.g. "
			// 500000 " becomes "500000".
			if (txtMinPrice.getText().toString().trim().equals("")) {
				PriceFrom = "0";
			} else {
				PriceFrom = txtMinPrice.getText().toString().trim();
			}

			if (txtMaxPrice.getText().toString().trim().equals("")) {
				PriceTo = "0";
			} else {
				PriceTo = txtMaxPrice.getText().toString().trim();
			}

			// The box holds labels written by ShowBedRoomsChoice: "5+ Bed Rooms" becomes "6", an
			// empty box becomes "", and any other label is cut to its first character, e.g. "3 Bed
			// Rooms" gives "3", so only single-digit counts survive.
			if (txtBedRooms.getText().toString().trim().equals("5+ Bed Rooms")) {
				NoOfBedRooms = "6";
			} else if (txtBedRooms.getText().toString().trim().equals("")  ||  txtBedRooms.getText().toString().trim().isEmpty()) {
				NoOfBedRooms = "";
			} else {
				NoOfBedRooms = txtBedRooms.getText().toString().trim();
				NoOfBedRooms = NoOfBedRooms.substring(0, 1);
			}
			// The Sale tab uses the plain location string; the Rent branch below uses
			// LocationOrProject2.
			LocationOrDistrict = LocationOrProject;
		} else {
			if (txtKeywords2.getText().toString().trim().equals("")) {
				SearchCreteria = "";
			} else {
				SearchCreteria = txtKeywords2.getText().toString().trim();
			}

			if (txtMinPrice2.getText().toString().trim().equals("")) {
				PriceFrom = "0";
			} else {
				PriceFrom = txtMinPrice2.getText().toString().trim();
			}

			if (txtMaxPrice2.getText().toString().trim().equals("")) {
				PriceTo = "0";
			} else {
				PriceTo = txtMaxPrice2.getText().toString().trim();
			}

			if (txtBedRooms2.getText().toString().trim()
					.equals("5+ Bed Rooms")) {
				NoOfBedRooms = "6";
			} else if (txtBedRooms2.getText().toString().trim().equals("Any") ||  txtBedRooms2.getText().toString().trim().isEmpty()) {
				NoOfBedRooms = "";
			} else {
				NoOfBedRooms = txtBedRooms2.getText().toString().trim();
				System.out.println("NB Room" + NoOfBedRooms);
				NoOfBedRooms = NoOfBedRooms.substring(0, 1);
			}
			LocationOrDistrict = LocationOrProject2;
		}
		System.out.println("Loation1 :" + LocationOrProject);
		System.out.println("Loation2 :" + LocationOrProject2);
		System.out.println("LoationOrDis :" + LocationOrDistrict);
	}

	/**
	 * Relaunches this screen with its own intent and the no-animation flag, then finishes the
	 * current instance, so every instance field, widget and selection array starts again from the
	 * onCreate defaults. Static values such as the saved bedroom indices on
	 * DownloadxmlfromWebService are left as they were.
	 */
	private void Reset() {
		Intent intent = getIntent();
		overridePendingTransition(0, 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		overridePendingTransition(0, 0);
		startActivity(intent);
		finish();

		// Applies a slide animation to the finish that closes the old instance.
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	/**
	 * The ids passed to onTabChanged are the tags given in TabHostSetup, "SALE" and "RENT".
	 */
	private void SetEventonTab() {
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				CurTab = tabId.toString();
				if (CurTab.equals("SALE")) {
					CurTab = "Sale";
				} else {
					CurTab = "Rent";
				}
				System.out.println("Current tab is " + CurTab.toString());
				// Every tab switch returns the form to the top and closes the keyboard.
				scrollView.fullScroll(ScrollView.FOCUS_UP);
				HideKeyboard();
			}
		});

	}

	/**
	 * Hides the soft keyboard through each typed box's window token; the bedroom boxes are not
	 * focusable and are skipped.
	 */
	private void HideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(txtKeywords.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtMinPrice.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtMaxPrice.getWindowToken(), 0);

		imm.hideSoftInputFromWindow(txtKeywords2.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtMinPrice2.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtMaxPrice2.getWindowToken(), 0);
	}

	/**
	 * Resets the paging statics, reads the form through CheckData, and stores the find locally
	 * under an id one above the current maximum, e.g. a maximum of 6 gives "7", before sending it
	 * to the server. The toast appears straight away, without waiting for any server reply.
	 */
	private void SaveFind() {

		DownloadxmlfromWebService.NewSearch = true;
		DownloadxmlfromWebService.PropertyListingCount = "0";
		DownloadxmlfromWebService.ListingStartIndex = 1;
		DownloadxmlfromWebService.CurSelPropertyListPageindex = 1;
		DownloadxmlfromWebService.CurrentselectedListingPage = "";
		DownloadxmlfromWebService.PageResult = "";
		// RentOrSales follows the current tab.
		RentOrSales = CurTab;

		CheckData();
		Opendb();
		String mydate = DateFormat.getDateTimeInstance().format(
				Calendar.getInstance().getTime());

		db.addSaveFind(String.valueOf(db.getMaxSaveFindID() + 1),
				session.getMemberID(), SearchCreteria, RentOrSales, SearchType,
				LocationOrDistrict, NoOfBedRooms, PriceFrom, PriceTo,
				String.valueOf(Update), mydate);
		// UpdateToServer reads getMaxSaveFindID after the insert, so the id it sends is the one
		// just written, provided addSaveFind stored the row.
		UpdateToServer();
		Toast.makeText(getApplicationContext(),
				"Successfully Saved. Go to More>Open Saved Find> to view saved.",
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Relies on SaveFind having just run CheckData; it only copies the fields as they stand into
	 * the statics and starts the SaveFind command on a new instance.
	 */
	private void UpdateToServer() {

		Opendb();
		OpenWebService();

		DownloadxmlfromWebService.con = getApplicationContext();
		DownloadxmlfromWebService.FindID = String.valueOf(db.getMaxSaveFindID());
		DownloadxmlfromWebService.SearchCreteria = SearchCreteria;
		DownloadxmlfromWebService.RentOrSales = RentOrSales;
		DownloadxmlfromWebService.SearchType = SearchType;
		DownloadxmlfromWebService.LocationOrProject = LocationOrDistrict;
		DownloadxmlfromWebService.NoOfBedRooms = NoOfBedRooms;
		DownloadxmlfromWebService.PriceFrom = PriceFrom;
		DownloadxmlfromWebService.PriceTo = PriceTo;
		DownloadxmlfromWebService.Update = Update;

		ws.Command = "SaveFind";
		ws.execute("");

	}

	/**
	 * Starts a new search from page 1 with empty page results and NewSearch set, then reads the
	 * form and shows the spinner. CheckData must come before SendFindDataToDownloadListing, which
	 * copies the fields as they stand; that method calls OpenWebService again, so the instance
	 * made here is replaced before execute runs.
	 */
	public void Find() {
		OpenWebService();

		DownloadxmlfromWebService.PropertyListingCount = "0";
		DownloadxmlfromWebService.ListingStartIndex = 1;
		DownloadxmlfromWebService.CurSelPropertyListPageindex = 1;
		DownloadxmlfromWebService.CurrentselectedListingPage = "";
		DownloadxmlfromWebService.PageResult = "";
		DownloadxmlfromWebService.NewSearch = true;
		RentOrSales = CurTab;
		CheckData();
		runProgressDialog(5, "Finding...");
		SendFindDataToDownloadListing();
	}

	private void GetSizesOfDevice() {
		// Determine screen size
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated
		int height = display.getHeight(); // deprecated
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		int densityDpi = dm.densityDpi;

		// The mask keeps only the screen-size class bits of screenLayout, which the switch
		// compares against the size constants.
		int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		switch (screenSize) {
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			break;
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:

			break;
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			break;
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			break;
		default:
			break;
		}
	}

	/**
	 * Listeners for the Sale tab; each type button's handler unchecks the other Sale type buttons
	 * itself before opening its chooser.
	 */
	public void SetEventonControls1() {

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
			}
		});

		btnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShowResetAlert();
			}
		});

		btnReset2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShowResetAlert();
			}
		});

		btnMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GetSizesOfDevice();
				// Shows the menu anchored at the tapped button.
				mQuickAction.show(v);
				mQuickAction.setAnimStyle(3);
			}
		});

		btnFind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Find();
			}
		});

		rdoHDB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				rdoApt.setChecked(false);
				rdoLand.setChecked(false);
				rdoRoom.setChecked(false);
				rdoCommerical.setChecked(false);

				rdoAll.setChecked(false);

				// HDB opens the location list, while Apt, Landed and Commercial open the district
				// list.
				ShowLocationOrProjectChoice("Location");
			}

		});

		rdoApt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				rdoHDB.setChecked(false);
				rdoLand.setChecked(false);
				rdoRoom.setChecked(false);
				rdoCommerical.setChecked(false);

				rdoAll.setChecked(false);

				ShowDistrictChoice();
			}

		});

		rdoLand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				rdoHDB.setChecked(false);
				rdoApt.setChecked(false);
				rdoRoom.setChecked(false);
				rdoCommerical.setChecked(false);

				rdoAll.setChecked(false);
				ShowDistrictChoice();
			}

		});

		rdoCommerical.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				rdoHDB.setChecked(false);
				rdoApt.setChecked(false);
				rdoLand.setChecked(false);
				rdoRoom.setChecked(false);

				rdoAll.setChecked(false);
				ShowDistrictChoice();
			}

		});

		rdoAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				rdoHDB.setChecked(false);
				rdoApt.setChecked(false);
				rdoLand.setChecked(false);
				rdoRoom.setChecked(false);
				rdoCommerical.setChecked(false);
				// Choosing All clears the Sale location string, so an earlier pick is not sent
				// with the search.
				LocationOrProject = "";
			}

		});

		txtMinPrice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}

		});

		txtMaxPrice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}

		});

		txtBedRooms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The dialog writes to whichever bedroom box belongs to the current tab.
				ShowBedRoomsChoice("1");
			}

		});

	}

	/**
	 * Listeners for the Rent tab plus the save button, which saves whichever tab is current when
	 * it is tapped.
	 */
	public void SetEventonControls2() {
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				SaveFind();
			}
		});

		btnFind2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Find();
			}
		});

		rdoHDB2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				rdoApt2.setChecked(false);
				rdoLand2.setChecked(false);
				rdoRoom2.setChecked(false);
				rdoCommerical2.setChecked(false);

				rdoAll2.setChecked(false);

				ShowLocationOrProjectChoice("Location");

			}

		});

		rdoApt2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				rdoHDB2.setChecked(false);
				rdoLand2.setChecked(false);
				rdoRoom2.setChecked(false);
				rdoCommerical2.setChecked(false);

				rdoAll2.setChecked(false);

				ShowDistrictChoice();
			}

		});

		rdoLand2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				rdoHDB2.setChecked(false);
				rdoApt2.setChecked(false);
				rdoRoom2.setChecked(false);
				rdoCommerical2.setChecked(false);

				rdoAll2.setChecked(false);
				ShowDistrictChoice();
			}

		});
		
		rdoRoom2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				rdoHDB2.setChecked(false);
				rdoApt2.setChecked(false);
				rdoLand2.setChecked(false);
				rdoCommerical2.setChecked(false);
				rdoAll2.setChecked(false);
				// Room clears the Rent location string and opens no chooser.
				LocationOrProject2 = "";
			}

		});

		rdoCommerical2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				rdoHDB2.setChecked(false);
				rdoApt2.setChecked(false);
				rdoLand2.setChecked(false);
				rdoRoom2.setChecked(false);

				rdoAll2.setChecked(false);
				ShowDistrictChoice();
			}

		});

		rdoAll2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				rdoHDB2.setChecked(false);
				rdoApt2.setChecked(false);
				rdoLand2.setChecked(false);
				rdoCommerical2.setChecked(false);
				rdoRoom2.setChecked(false);
				LocationOrProject2 = "";
			}

		});

		txtMinPrice2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}

		});

		txtMaxPrice2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}

		});

		txtBedRooms2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShowBedRoomsChoice("2");
			}
		});

		btnMore2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GetSizesOfDevice();
				mQuickAction.show(v);
				mQuickAction.setAnimStyle(3);
			}
		});
	}

	/**
	 * Static, so getCurrentTabHost can return it; reassigned on each onCreate.
	 */
	static TabHost tabHost;
	TabHost.TabSpec spec1;
	TabHost.TabSpec spec2;

	/**
	 * setup() is required before adding tabs when the TabHost is looked up by id instead of being
	 * hosted by a TabActivity. The tags "SALE" and "RENT" become the tab ids that onTabChanged
	 * receives.
	 */
	public void TabHostSetup() {

		tabHost.setup();

		spec1 = tabHost.newTabSpec("SALE");
		spec2 = tabHost.newTabSpec("RENT");

		spec1 = setupTab(new TextView(this), "SALE");
		spec2 = setupTab(new TextView(this), "RENT");

		spec1.setContent(R.id.tab1);
		spec2.setContent(R.id.tab2);

		// Visiting tab 1 and then tab 0 leaves SALE selected; the change listener is attached
		// later in onCreate, so CurTab is not touched here and keeps its starting value "Sale".
		tabHost.setCurrentTab(1);
		tabHost.setCurrentTab(0);
	}

	/**
	 * Returns the host of the most recently created MainMenu, or null if none has been created
	 * yet.
	 */
	public static TabHost getCurrentTabHost() {
		return tabHost;
	}

	/**
	 * Adds one tab whose indicator comes from createTabView and whose content factory returns the
	 * given view; the tag doubles as the tab id, and the returned spec has already been added.
	 */
	private TabHost.TabSpec setupTab(final View view, final String tag) {

		View tabview = createTabView(tabHost.getContext(), tag);

		TabHost.TabSpec setContent = tabHost.newTabSpec(tag).setIndicator(tabview)
				.setContent(new TabHost.TabContentFactory() {
					@Override
					public View createTabContent(String tag) {
						return view;
					}
				});

		tabHost.addTab(setContent);

		return setContent;

	}

	/**
	 * Inflates the indicator layout with no parent and styles its label in the bold condensed font
	 * at size 18.
	 */
	private static View createTabView(final Context context, final String text) {
		View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg,
				null);
		TextView tv = (TextView) view.findViewById(R.id.tabsText);
		Typeface typeFaceBold = Typeface.createFromAsset(context.getAssets(),
				"font/RobotoCondensed-Bold.ttf");
		tv.setTextSize(18);
		tv.setTypeface(typeFaceBold);
		tv.setText(text);
		return view;
	}

	/**
	 * Empties the local folder and folder-item tables before starting GetAllSaveFolder, and sets
	 * FolderList.ChoiceMode to "Open". The request runs on a local instance, not the ws field, and
	 * the spinner stays up until something dismisses FindProgressDialog.
	 */
	private void ShowFolderList() {

		runProgressDialog(5, "Loading...");

		Opendb();
		db.deleteAllSaveFolder();
		db.deleteAllSaveFolderItem();
		FolderList.ChoiceMode = "Open";

		DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
		ws.Command = "GetAllSaveFolder";
		ws.execute("");

	}

	/**
	 * "Recent Find" opens the Recentfindlist screen for a result; any other mode empties the local
	 * saved-find table and starts GetAllSaveFind behind a spinner.
	 */
	private void ShowRecentFindList() {

		if (Recentfindlist.FindMode.equals("Recent Find")) {

			Intent intent = new Intent(getApplicationContext(),
					Recentfindlist.class);
			startActivityForResult(intent, 0);
		} else {
			
			runProgressDialog(5, "Loading...");
			Opendb();
			db.deleteAllSaveFind();
			DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
			ws.Command = "GetAllSaveFind";
			ws.execute("");
		}

	}
	
	/**
	 * A new dialog is built on each call, and the local variable shadows the feedback dialog
	 * field. The checkbox starts ticked when GetRemmeberMe() on the settings loaded into the
	 * static lstSetting is above 0.
	 */
	private void ShowSetting(){
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.activity_setting);
		dialog.setTitle("Setting");

		Button btnApply = (Button) dialog.findViewById(R.id.btnApply);
		TextView lblUsername = (TextView) dialog.findViewById(R.id.lblUsername);
		TextView txtUsername = (TextView) dialog.findViewById(R.id.txtUsername);
		
		Typeface typeFace = Typeface.createFromAsset(getAssets(),"font/Roboto-Light.ttf");
		Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Regular.ttf");
		btnApply.setTypeface(typeFace);
		btnApply.setTextSize(20);
		
		lblUsername.setTypeface(typeFaceRegular);
		lblUsername.setTextSize(20);
		
		txtUsername.setTypeface(typeFaceRegular);
		txtUsername.setText(session.getUserName());
		txtUsername.setTextSize(20);
		
		final CheckBox chkRemLogInInfo = (CheckBox) dialog.findViewById(R.id.chkRLoginInfo);
		chkRemLogInInfo.setTypeface(typeFace);
		
		OpenWebService();
		Opendb();
		
		DownloadxmlfromWebService.lstSetting = db.getAllSetting();
		if(DownloadxmlfromWebService.lstSetting.GetRemmeberMe() > 0){
			chkRemLogInInfo.setChecked(true);			
		}
		
		btnApply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Opendb();
				// When ticked, the credentials are stored only if getUserNameAndPassword returns
				// an empty string, so repeated Apply taps add no second account; when unticked,
				// every stored account is deleted.
				if(chkRemLogInInfo.isChecked()){
					db.updateSetting(true);
					String account = db.getUserNameAndPassword();
					if(account.length() < 1){
						db.addAccount(session.getUserName(), session.getPassword());
					}
				}
				else{
					db.updateSetting(false);
					db.deleteAllAccount();
				}
			
				dialog.dismiss();				
			}
		});

		dialog.show();
	}

	/**
	 * Reuses the dialog built by CreateFeedBackDialog and attaches a new Send listener on each
	 * call, replacing the previous one. The email is checked before the message; an empty one gets
	 * a hint and the dialog stays open. Otherwise the email goes into the session, the message
	 * into the static Message field, SendFeedback starts, and the toast shows before any reply
	 * arrives.
	 */
	private void ShowFeedBack() {

		txtEmail.setText(session.getEmail());
		btnSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (txtEmail.getText().toString().trim().equals("")) {
					txtEmail.setHint("Please enter your email");
				} else if (txtMessage.getText().toString().trim().equals("")) {
					txtMessage.setHint("Please enter message");
				} else {
					OpenWebService();
					session.setEmail(txtEmail.getText().toString().trim());
					DownloadxmlfromWebService.Message = txtMessage.getText()
							.toString().trim();
					ws.Command = "SendFeedback";
					ws.execute("");
					Toast.makeText(getApplicationContext(),
							"Sending feedback successfully.",
							Toast.LENGTH_SHORT).show();
					txtEmail.setText("");
					txtMessage.setText("");
					dialog.dismiss();

				}
			}
		});
		dialog.show();
	}

	// Location , Project

	public void ShowLocationOrProjectChoice(String choiceType) {
		// choiceType is compared with ==, so callers must pass the literals "Location" or
		// "Project"; any other value leaves the list empty, and the dialog then offers only "Any".
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		ArrayList<String> ListItem = new ArrayList<String>();
		OpenWebService();
		final List<String[]> rowList = new ArrayList<String[]>();

		if (choiceType == "Location") {
			builder.setTitle("Location");
			// ListItem refers to the static list itself, so the "Any" added below when it is empty
			// goes into that shared list.
			ListItem = DownloadxmlfromWebService.lstLocation;
		} else if (choiceType == "Project") {
			builder.setTitle("Project");
			ListItem = DownloadxmlfromWebService.lstProject;
		}

		if (ListItem.size() < 1) {
			ListItem.add("Any");
		}

		for (int i = 0; i < ListItem.size(); i++) {
			String[] Temp = { ListItem.get(i), "False" };// name, selected flag
			rowList.add(Temp);
		}

		// Allocated only once, sized to the first list shown; later Location and Project lists on
		// both tabs all share this array.
		if (_LocationSelections == null) {
			_LocationSelections = new boolean[rowList.size()];
		}

		final String[] items = ListItem.toArray((new String[ListItem.size()]));
		int Selectedindex = 0;
		if (CurTab == "Sale") {
			Selectedindex = DownloadxmlfromWebService.CurSelLocaitonindex_sale;
		} else {
			Selectedindex = DownloadxmlfromWebService.CurSelLocaitonindex_rent;
		}

		builder.setMultiChoiceItems(items, _LocationSelections,
				new DialogInterface.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which,
							boolean isChecked) {

						System.out.println(which);
						if (isChecked) {
							rowList.get(which)[1] = "True";
							_LocationSelections[which] = true;

						} else {
							rowList.get(which)[1] = "False";
							_LocationSelections[which] = false;
						}

					}

				});

		// "Any Location" clears the current tab's location string and unticks every entry.
		builder.setNegativeButton("Any Location",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(CurTab.equals("Sale"))
						{
							LocationOrProject = "";
						}
						else
						{
							LocationOrProject2 = "";
						}
						for (int i = 0; i < _LocationSelections.length; i++) {
							_LocationSelections[i] = false;
						}
					}
				});

		// Joins the ticked names in list order, e.g. ticks on A and C of A, B, C give "A,C," and
		// the trailing comma is cut to "A,C"; with nothing ticked the string stays empty.
		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						String FinalTemp = "";
						for (int i = 0; i < rowList.size(); i++) {
							if (_LocationSelections[i]) {
								FinalTemp += rowList.get(i)[0].toString();
								FinalTemp = FinalTemp + ",";
							}
						}
								
						if(FinalTemp.length() > 0)
						{
							FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
						}
						
						if(CurTab.equals("Sale"))
						{
							LocationOrProject = FinalTemp;
						}
						else
						{
							LocationOrProject2 = FinalTemp;
						}
						
						System.out.println("FinalTemp : " + FinalTemp);

					}
				});
		
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Builds 28 labels, D01 to D28, each followed by a region name; confirming the dialog reduces
	 * every ticked label to its two-digit number.
	 */
	public void ShowDistrictChoice() {
		
		ArrayList<String> ListItem = new ArrayList<String>();		
		final List<String[]> rowList = new ArrayList<String[]>();
		String District = "D";

		for (int i = 1; i < 29; i++) {
						
			// Zero padding keeps every label as "D" plus two digits, which the substring(1,3) at
			// OK depends on, e.g. i = 5 gives "D05".
			if(i<10){
				District += "0" + i;	
			}else{
				District += i;
			}
		
			switch (i) {

			case 1:			
				District +=" City - Business District.";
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
			// Resets the prefix for the next number.
			District = "D";
		}
		
		for (int i = 0; i < ListItem.size(); i++) {
			String[] Temp = { ListItem.get(i), "False" };// name, selected flag
			rowList.add(Temp);
		}

		// Allocated once with 28 flags and shared by both tabs.
		if (_DistrictSelections == null) {
			_DistrictSelections = new boolean[rowList.size()];
		}

		
		final String[] items = ListItem.toArray((new String[ListItem.size()]));
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("District");
		int Selectedindex = 0;
		if (CurTab == "Sale") {
			Selectedindex = DownloadxmlfromWebService.CurSelDistrictindex_sale;
		} else {
			Selectedindex = DownloadxmlfromWebService.CurSelDistrictindex_rent;
		}

		builder.setMultiChoiceItems(items, _DistrictSelections,
				new DialogInterface.OnMultiChoiceClickListener() {
					@Override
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

		builder.setNegativeButton("Any District",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(CurTab.equals("Sale"))
						{
							LocationOrProject = "";
						}
						else
						{
							LocationOrProject2 = "";
						}
						for (int i = 0; i < _DistrictSelections.length; i++) {
							_DistrictSelections[i] = false;
						}
					}
				});

		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						// For example, ticking "D05 South West." and "D12 Central." gives "05,12".
						String FinalTemp = "";
						for (int i = 0; i < rowList.size(); i++) {
							if (_DistrictSelections[i]) {
								String Temp = rowList.get(i)[0].toString();
								// two-digit district number after the leading "D"
								FinalTemp += Temp.substring(1,3);
								FinalTemp = FinalTemp + ",";
							}
						}
								
						if(FinalTemp.length() > 0)
						{
							FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
						}
						
						if(CurTab.equals("Sale"))
						{
							LocationOrProject = FinalTemp;
						}
						else
						{
							LocationOrProject2 = FinalTemp;
						}
						
						System.out.println("FinalTemp : " + FinalTemp);

					}
				});
		
		AlertDialog alert = builder.create();
		alert.show();
		
	}
	
	// Bed Rooms
	public void ShowBedRoomsChoice(String Tabno) {
		// Offers seven choices, indexes 0 to 6: Any, 1 to 5 Bed Rooms, then 5+ Bed Rooms. The last
		// index picked on each tab is kept in static fields on DownloadxmlfromWebService and
		// preselected the next time; the pick is written into the current tab's bedroom box, where
		// CheckData converts it.
		OpenWebService();
		ArrayList<String> ListItem = new ArrayList<String>();

		final List<String[]> rowList = new ArrayList<String[]>();
		ListItem.add("Any");
		rowList.add(new String[] { "Any", "True" });
		for (int i = 0; i < 5; i++) {
			ListItem.add((i + 1) + " Bed Rooms");
			rowList.add(new String[] { (i + 1) + " Bed Rooms", "False" });
		}

		ListItem.add("5+ Bed Rooms");
		rowList.add(new String[] { "5+ Bed Rooms", "False" });
		
		final String[] items = ListItem.toArray((new String[ListItem.size()]));
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Bad Rooms");
		int Selectedindex = 0;
		if (CurTab == "Sale") {
			Selectedindex = DownloadxmlfromWebService.CurSelBedRoomindex_sale;
		} else {
			Selectedindex = DownloadxmlfromWebService.CurSelBedRoomindex_rent;
		}
		builder.setSingleChoiceItems(items, Selectedindex,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						// items is rebuilt on each call, so the empty label written for Any lasts
						// only for this dialog.
						if (items[item] != "") {
							// "Any" leaves the field empty
							if (item == 0) {
								items[item] = "";
							}
							if (CurTab == "Sale") {
								DownloadxmlfromWebService.CurSelBedRoomindex_sale = item;
								txtBedRooms.setText(items[item].toString());
							} else {
								DownloadxmlfromWebService.CurSelBedRoomindex_rent = item;
								txtBedRooms2.setText(items[item].toString());
							}
						}
						dialog.dismiss();
					}

				});

		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Held in the static UpdateInProgressDialog; nothing here dismisses it.
	 */
	public void ShowUpdateInProgressDialog() {

		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Updating ...");

		UpdateInProgressDialog = alertbox.create();

		UpdateInProgressDialog.show();

	}


	/**
	 * Shows a modal spinner with no title in the static FindProgressDialog. The thread only sleeps
	 * seconds * 1000 ms, e.g. 5 gives 5000, and touches no view, so the spinner stays until
	 * something dismisses FindProgressDialog.
	 */
	private void runProgressDialog(final int seconds, String Title) {
		

		FindProgressDialog = ProgressDialog.show(MainMenu.this, "", Title);

		new Thread(new Runnable() {

			@Override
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
	 * Yes restarts the screen through Reset; No only closes the alert.
	 */
	public void ShowResetAlert() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Reset find ?");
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

	/**
	 * Yes finishes this screen with a slide animation.
	 */
	public void ShowAlert() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Sign out ?");
		alertbox.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						finish();
						overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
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

	/**
	 * OK shows the updating dialog, deletes every local project and then starts the download, so
	 * the local project list stays empty until the download refills it. Not Now acts only on the
	 * ButtonCommand values below.
	 */
	public void ShowUpdateDialog() {

		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setTitle("New project data found");
		alertbox.setMessage("Update ?");

		alertbox.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				ShowUpdateInProgressDialog();
				db.deleteAllProject();
				ConnectServerAndDownloadProjectData();
			}
		});

		alertbox.setNegativeButton("Not Now ",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						OpenWebService();
						System.out.println("Update found"
								+ DownloadxmlfromWebService.updatefound);
						// Compared with ==, so ButtonCommand must hold these exact literals.
						if (ButtonCommand == "logout") {
							ShowAlert();
						} else if (ButtonCommand == "cdo") {
							ShowLocationOrProjectChoice("Project");
						}
					}
				});

		alertbox.show();

	}

	/**
	 * Drops every comma, e.g. "1,250,000" splits into "1", "250" and "000" and rejoins as
	 * "1250000"; an empty input gives "".
	 */
	private String GetNonDeliPriceData(String Data) {
		String result = "";
		String[] results = Data.split(",");
		for (int i = 0; i < results.length; i++) {
			result = result + results[i];
		}
		return result;
	}

}
