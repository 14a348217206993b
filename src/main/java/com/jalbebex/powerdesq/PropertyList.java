/*
 * Shows a list of property listings and lets the user select, sort, page through, save, copy or
 * delete them. Almost all state is shared through static fields of DownloadxmlfromWebService. The
 * activity reads the current rows, mode, counts and sort slots from there, and writes a Command
 * plus its parameters there before each ws.execute call. ListingMode "Open" turns the screen into
 * a saved-folder view: the save and more buttons become delete and move, and scroll paging is off.
 * Otherwise, scrolling to the bottom requests 31 more rows, which loadMoreData appends, while
 * ShowData swaps in a whole new result set. Selection is kept as a flag on each
 * PropertyListing_Object and mirrored as IDs in lstSelectedProperty, which the save, copy and
 * delete actions use.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PropertyList extends Activity {

	static ProgressBar mProgress;
	/**
	 * Set to this activity in onCreate; being public static, it can be reached from any class.
	 */
	public static Activity plist;
	private Context ctx;
	public static ListView listViewProperty;
	/**
	 * True when a further load-more request may start. onScroll clears it before starting one and
	 * loadMoreData sets it back, so at most one such request is pending; being static, it outlives
	 * the activity instance.
	 */
	static boolean loadingMore = true;
	/**
	 * Toggled by SelectAll; true means the last press selected every row, false means it cleared
	 * them.
	 */
	boolean SelectCommand = false;
	public static TextView txtResult;
	sqldb db;
	Context con;
	View v1;
	public static PropertyListingAdapter adp;
	Dialog dialog;
	Button btnSort_;
	Button btnBack;
	/**
	 * Folder whose saved listings are reloaded after sorting or deleted in "Open" mode; it stays
	 * "0" until some other code assigns it.
	 */
	public static String CurrentSelectedFolderID = "0";
	public static ProgressDialog FindProgressDialog;
	DownloadxmlfromWebService ws;
	AlertDialog.Builder alertbox;
	String SelectedIndexFromList;
	public PropertyListing_Object CurrentSelectedProperty;
	ImageButton btnMore, btnSelect, btnSort, btnSave;
	CheckBox chkDate;
	CheckBox chkPrice;
	CheckBox chkType;
	TextView txtSortBy_;
	RadioButton rdoAcending;
	RadioButton rdoDescending;
	String CurrentSelectedPropertyID = "";
	/**
	 * 1-based index of the first row to request; copied from the service in onCreate and replaced
	 * by GetStartIndex when a page is picked.
	 */
	int ListingStartIndex = 1;
	/**
	 * After onCreate and ShowData this refers to the same list object as
	 * DownloadxmlfromWebService.lstProperty, not a copy.
	 */
	public static List<PropertyListing_Object> listProperty; 
	View footerView;
	
	/**
	 * IDs of the selected rows, rebuilt from the rows' flags by RefreshSelectedPropertyList after
	 * each selection change.
	 */
	ArrayList<String> lstSelectedProperty = new ArrayList<String>();
	/**
	 * Label of the last page picked, such as "32 - 62 results"; while empty,
	 * FindAndDownloadListing leaves the service's page label untouched.
	 */
	String CurrentselectedListingPage = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_property_list);
		
		con = getApplicationContext();
		// Every request path calls OpenDL first, so each command is sent through a new ws
		// instance.
		OpenDL();
		
		btnBack = (Button) findViewById(R.id.btnBack);
		btnSelect = (ImageButton) findViewById(R.id.btnSelectAll);
		btnSave = (ImageButton) findViewById(R.id.btnSave);
		
		btnSort = (ImageButton) findViewById(R.id.btnSort);
		btnMore = (ImageButton) findViewById(R.id.btnMore);

		// load font
		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Bold.ttf");
		txtResult = (TextView) findViewById(R.id.txt_NoOfResults);
		txtResult.setTypeface(typeFaceBold);

		// One builder serves every alert on this screen; each setter replaces the earlier value,
		// and anything not reset, such as a title or a negative button, carries over to the next
		// show.
		alertbox = new AlertDialog.Builder(this);
		
		listViewProperty = (ListView) findViewById(R.id.property_list);
		listViewProperty.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listViewProperty.setDividerHeight(3);
		
		
		plist = this;
		ctx = this;
		// Start index and rows come from the service's static state, filled by the search that led
		// to this screen.
		ListingStartIndex = DownloadxmlfromWebService.ListingStartIndex;
		listProperty = new ArrayList<PropertyListing_Object>(); 

		listProperty = DownloadxmlfromWebService.lstProperty;
		adp = new PropertyListingAdapter(ctx,
				R.layout.property_row_item, listProperty);
	
		System.out.println("inside Form Load");
		System.out.println("ws.RentOrSales : " + DownloadxmlfromWebService.RentOrSales);
		System.out.println("ws.PriceFrom : " + DownloadxmlfromWebService.PriceFrom);
		System.out.println("ws.PriceTo : " + DownloadxmlfromWebService.PriceTo);

		// Only search results page further, so the loading footer exists only outside "Open" mode;
		// there footerView and mProgress stay null.
		if (!DownloadxmlfromWebService.ListingMode.equals("Open")) {
					// footer with the progress bar shown while loading more listings
					LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
					footerView = inflater.inflate(R.layout.listfooter, null, false);
					mProgress = (ProgressBar) footerView
							.findViewById(R.id.urlprogress);
					// The footer is added before setAdapter below. Older ListView versions only
					// accept footers added before an adapter is set. It is not selectable, so a tap
					// or long press on it reaches no listing.
					listViewProperty.addFooterView(footerView, null, false);
		}
		
		listViewProperty.setAdapter(adp);

		// When returning to an earlier search rather than starting a new one, the saved results
		// text is restored; Back sets NewSearch to true so this is skipped next time.
		if (DownloadxmlfromWebService.NewSearch == false) {
			txtResult.setText(DownloadxmlfromWebService.PageResult);
		}
		DownloadxmlfromWebService.con = con;
		SetEventOnControl();
		SetEventOnListView();
		
		// Runs after SetEventOnControl, so btnMore already has its listener when it is removed
		// outside "Open" mode.
		ChangeFunction();
		
		// Closes the progress dialog the main menu may have left open; the null and isShowing
		// checks let this screen open without one.
		if (CaveatMainMenu.FindProgressDialog != null) {
			if (CaveatMainMenu.FindProgressDialog.isShowing()) {
				CaveatMainMenu.FindProgressDialog.dismiss();
			}
		}

	}
	
	/**
	 * In "Open" mode the save and more buttons keep their views but get delete and move icons; in
	 * any other mode the more button is taken out of its layout, leaving the options menu as the
	 * only way to the page picker.
	 */
	private void ChangeFunction() {
			
		if (DownloadxmlfromWebService.ListingMode.equals("Open")) {
			btnSave.setImageResource(R.drawable.deletewhite);
			btnMore.setImageResource(R.drawable.movewhite);
		} else {
			ViewGroup parent = (ViewGroup) btnMore.getParent();
			parent.removeView(btnMore);
			
		}
	}

	/**
	 * Keeps up to three ordered sort slots (First, Second, Third), each a flag plus a label, in
	 * the service. Checking fills the first free slot; unchecking clears the matching slot and
	 * shifts later ones down so the filled slots stay contiguous from First. Example: check Date,
	 * Price, Type in that order, then uncheck Price: Second is cleared, First and Third are set,
	 * so Type moves to Second and Third empties, giving "Date, Type". It ends by redrawing through
	 * CheckData.
	 */
	private void CheckSort(CheckBox chk, String Type) {

		if (chk.isChecked() == true) {

			// means u have checked on current CheckBox 
			if (DownloadxmlfromWebService.SortFirst == false) {
				DownloadxmlfromWebService.SortFirst = true;
				DownloadxmlfromWebService.SortFirstOne = Type;
			} else {
				if (DownloadxmlfromWebService.SortSecond == false) {
					DownloadxmlfromWebService.SortSecond = true;
					DownloadxmlfromWebService.SortSecondOne = Type;
				} else {
					if (DownloadxmlfromWebService.SortThird == false) {
						DownloadxmlfromWebService.SortThird = true;
						DownloadxmlfromWebService.SortThirdOne = Type;
					}
				}
			}

		} else {
			// means u have unchecked on current CheckBox

			if (DownloadxmlfromWebService.SortFirstOne.equals(Type)) {
				// first one must set to second
				DownloadxmlfromWebService.SortFirst = false;
				DownloadxmlfromWebService.SortFirstOne = "";

				// Both later slots filled: Second's label moves to First and Third's to Second,
				// and only Third is cleared, so SortSecond stays true.
				if (DownloadxmlfromWebService.SortSecond == true
						&& DownloadxmlfromWebService.SortThird == true) {
					// shift second to first and third to second

					DownloadxmlfromWebService.SortFirst = true;
					DownloadxmlfromWebService.SortFirstOne = DownloadxmlfromWebService.SortSecondOne;
					DownloadxmlfromWebService.SortSecondOne = DownloadxmlfromWebService.SortThirdOne;

					DownloadxmlfromWebService.SortThird = false;
					DownloadxmlfromWebService.SortThirdOne = "";

				} else if (DownloadxmlfromWebService.SortSecond == false
						&& DownloadxmlfromWebService.SortThird == true) {

					DownloadxmlfromWebService.SortFirst = true;
					DownloadxmlfromWebService.SortFirstOne = DownloadxmlfromWebService.SortThirdOne;

					DownloadxmlfromWebService.SortThird = false;
					DownloadxmlfromWebService.SortThirdOne = "";

				} else if (DownloadxmlfromWebService.SortSecond == true
						&& DownloadxmlfromWebService.SortThird == false) {

					DownloadxmlfromWebService.SortFirst = true;
					DownloadxmlfromWebService.SortFirstOne = DownloadxmlfromWebService.SortSecondOne;

					DownloadxmlfromWebService.SortSecond = false;
					DownloadxmlfromWebService.SortSecondOne = "";

				}

			} else if (DownloadxmlfromWebService.SortSecondOne.equals(Type)) {
				// second one must set to third
				DownloadxmlfromWebService.SortSecond = false;
				// Removing the middle slot: when First and Third are set, Third's label moves up
				// to Second.
				DownloadxmlfromWebService.SortSecondOne = "";

				if (DownloadxmlfromWebService.SortFirst == true
						&& DownloadxmlfromWebService.SortThird == true) {
					// shift third to second

					DownloadxmlfromWebService.SortSecond = true;
					DownloadxmlfromWebService.SortSecondOne = DownloadxmlfromWebService.SortThirdOne;

					DownloadxmlfromWebService.SortThird = false;
					DownloadxmlfromWebService.SortThirdOne = "";

				} else if (DownloadxmlfromWebService.SortFirst == false
						&& DownloadxmlfromWebService.SortThird == true) {

					DownloadxmlfromWebService.SortFirst = true;
					DownloadxmlfromWebService.SortFirstOne = DownloadxmlfromWebService.SortThirdOne;

					DownloadxmlfromWebService.SortThird = false;
					DownloadxmlfromWebService.SortThirdOne = "";

				}

			} else if (DownloadxmlfromWebService.SortThirdOne.equals(Type)) {
				// just remove from checklist
				DownloadxmlfromWebService.SortThird = false;
				// Third is the last slot, so nothing needs shifting.
				DownloadxmlfromWebService.SortThirdOne = "";

			}

		}

		// calling check data
		CheckData();

	}

	/**
	 * Builds the label from the filled slots in order, for example "Sort By : Asking Price, Type."
	 * or "Sort By : (Default)." when First is empty. It then copies the direction flags to the
	 * radio buttons and re-checks each box whose text names a slot.
	 */
	private void CheckData() {
		String SortBy = "Sort By : (Default)";
		// check first one 
		if (DownloadxmlfromWebService.SortFirst == true) {
			SortBy = "Sort By : ";
			SortBy = SortBy + DownloadxmlfromWebService.SortFirstOne;

			if (DownloadxmlfromWebService.SortSecond == true) {

				SortBy = SortBy + ", " + DownloadxmlfromWebService.SortSecondOne;
				if (DownloadxmlfromWebService.SortThird == true) {

					SortBy = SortBy + ", " + DownloadxmlfromWebService.SortThirdOne;

				}
			}

		}

		// showing sort by dialog 
		txtSortBy_.setText(SortBy + ".");

		// radio button
		rdoAcending.setChecked(DownloadxmlfromWebService.Acending);
		rdoDescending.setChecked(DownloadxmlfromWebService.Descending);
		// ====================

		// check all or not
		CheckCheckBox(chkDate, chkDate.getText().toString());
		CheckCheckBox(chkPrice, chkPrice.getText().toString());
		CheckCheckBox(chkType, chkType.getText().toString());

	}

	/**
	 * Turns the slot labels into a comma-separated column list for the service, for example First
	 * "Asking Price" and Second "Type" give "P.PriceAsk,P.Type"; a label matching none of the
	 * three adds nothing. A single direction covers all columns: SortMode is " DESC" when
	 * Descending is set and empty otherwise.
	 */
	private void SetSortDataToDownload(){
		
		String SortBy = "";
		// ===== set the order by item statement
		if (DownloadxmlfromWebService.SortFirstOne != "") {
			// got first one so flow on
			
			if (DownloadxmlfromWebService.SortFirstOne.equals("Last Posted Date")){
				
				SortBy = SortBy + "P.CreatedDate";
				
			}else if (DownloadxmlfromWebService.SortFirstOne.equals("Asking Price")){
				
				SortBy = SortBy + "P.PriceAsk";
				
			}else if (DownloadxmlfromWebService.SortFirstOne.equals("Type")){
				
				SortBy = SortBy + "P.Type";
				
			}
			
			if (DownloadxmlfromWebService.SortSecondOne != "") {
			
				//second one flow on
				if (DownloadxmlfromWebService.SortSecondOne.equals("Last Posted Date")){
					
					SortBy = SortBy + ",P.CreatedDate";
					
				}else if (DownloadxmlfromWebService.SortSecondOne.equals("Asking Price")){
					
					SortBy = SortBy + ",P.PriceAsk";
					
				}else if (DownloadxmlfromWebService.SortSecondOne.equals("Type")){
					
					SortBy = SortBy + ",P.Type";
					
				}
				
				
				if (DownloadxmlfromWebService.SortThirdOne != "") {
					
					//third one flow on
					if (DownloadxmlfromWebService.SortThirdOne.equals("Last Posted Date")){
						
						SortBy = SortBy + ",P.CreatedDate";
						
					}else if (DownloadxmlfromWebService.SortThirdOne.equals("Asking Price")){
						
						SortBy = SortBy + ",P.PriceAsk";
						
					}else if (DownloadxmlfromWebService.SortThirdOne.equals("Type")){
						
						SortBy = SortBy + ",P.Type";
						
					}
										
				
				}
				
			
			}
			
		}
		//=====
		String SortMode = "";
		// now check for sort method
		if (DownloadxmlfromWebService.Descending == true) {
		// means go for descending	
			
			SortMode = " DESC";
			
		}else{
		
			// is ascending
			
		}
		
		// now assume set to download
		DownloadxmlfromWebService.SortBy = SortBy;
		DownloadxmlfromWebService.SortMode = SortMode;
	}
		
	/**
	 * Only ever checks a box; a box whose label is in no slot keeps whatever state it already has.
	 */
	private void CheckCheckBox(CheckBox chk, String Type) {
		// value were got to first,second or third name
	
		System.out.println("@@@@@@ ");
		
		System.out.println("First one is " + DownloadxmlfromWebService.SortFirstOne);
		System.out.println("Second one is " + DownloadxmlfromWebService.SortSecondOne);
		System.out.println("Third one is " + DownloadxmlfromWebService.SortThirdOne);
		
		System.out.println("Type is " + Type);

		if (DownloadxmlfromWebService.SortFirstOne.equals(Type) == true 
				|| DownloadxmlfromWebService.SortSecondOne.equals(Type) == true 
				|| DownloadxmlfromWebService.SortThirdOne.equals(Type) == true) {
			// got value 
			chk.setChecked(true);

		} 

	}
	

	/**
	 * Builds a new dialog on each call and rebinds the sort fields to its views, since CheckData
	 * and CheckSort write through these fields.
	 */
	private void ShowSortSetting() {

		dialog = new Dialog(PropertyList.this);
		dialog.setContentView(R.layout.activity_sorted);
		dialog.setTitle("Sort Setting");

		// load font
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"font/Roboto-Light.ttf");

		btnSort_ = (Button) dialog.findViewById(R.id.btnSort);
		btnSort_.setTypeface(typeFace);
		btnSort_.setTextSize(20);

		// find other controller
		txtSortBy_ = (TextView) dialog.findViewById(R.id.txtSortBy);
		chkDate = (CheckBox) dialog.findViewById(R.id.chkdate);
		chkPrice = (CheckBox) dialog.findViewById(R.id.chkprice);
		chkType = (CheckBox) dialog.findViewById(R.id.chktype);
		rdoAcending = (RadioButton) dialog.findViewById(R.id.rdoac);
		rdoDescending = (RadioButton) dialog.findViewById(R.id.rdodesc);

		// Runs before the listeners below are attached, so restoring the checkboxes here does not
		// trigger CheckSort.
		CheckData();

		// add onclick
		chkDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// update the sort order with this checkbox
				CheckSort(chkDate, chkDate.getText().toString());

			}
		});
		// ======

		chkPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// update the sort order with this checkbox
				CheckSort(chkPrice, chkPrice.getText().toString());
				
			}
		});
		// ======

		chkType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// update the sort order with this checkbox
				CheckSort(chkType, chkType.getText().toString());
				
			}
		});
		// ======

		rdoAcending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				// Ascending and descending are kept as two separate flags; SetSortDataToDownload
				// reads only Descending.
				DownloadxmlfromWebService.Acending = rdoAcending.isChecked();
				
			}
		});
		// ======

		rdoDescending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				DownloadxmlfromWebService.Descending = rdoDescending.isChecked();
				
			}
		});
		// ======

		// set item for when click ok it will updated to inner Variable
		btnSort_.setOnClickListener(new View.OnClickListener() {

			// The order matters: the sort columns and the folder's key list are put in the service
			// before RefreshList starts the request that uses them.
			public void onClick(View v) {
				// on press on ok 
				dialog.dismiss();

				// now download
				SetSortDataToDownload();

				ArrayList<Folder_Object> lstFolderItem = new ArrayList<Folder_Object>();

				System.out.println("CurrentselectedFolderID" + CurrentSelectedFolderID);
				
				Opendb();
				// Reads the saved listings of CurrentSelectedFolderID from the local database;
				// SetPropPkeyString turns their keys into the service's comma list.
				lstFolderItem = db.getAllSaveListing(CurrentSelectedFolderID);

				SetPropPkeyString(lstFolderItem); 
				RefreshList();

			}
		});

		dialog.show();

	}

	private void SetEventOnListView() {

		// A long press toggles the row's selection, redraws, and rebuilds the ID list; returning
		// true consumes the press so the tap listener does not also open the detail view.
		listViewProperty.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int index, long arg3) {

				ChangeSelect(index, "select one", false);

				adp.notifyDataSetChanged();
				RefreshSelectedPropertyList();

				return true;
			}
		});

		// A tap stores the row's index and ID so ViewPropertyDetail can hand both to the service.
		listViewProperty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View v, int i,
					long id) {

				SelectedIndexFromList = String.valueOf(i);
				System.out.println("Selected Index: " + SelectedIndexFromList);
				
				// Items are looked up by position in listProperty. The footer row is only shown
				// while more rows can be loaded, and sends no clicks.
				CurrentSelectedProperty = listProperty.get(i);
				CurrentSelectedPropertyID = CurrentSelectedProperty.getID();
				
				System.out.println("Get ID from selectedproperty" + CurrentSelectedPropertyID);
				ViewPropertyDetail();
				
			}
		});

		/** Loads more listings when the list is scrolled to the bottom */
		listViewProperty.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// Scroll paging runs only for search results; saved folders are shown whole.
				if(!DownloadxmlfromWebService.ListingMode.equals("Open")){
					// what is the bottom iten that is visible
					int lastInScreen = firstVisibleItem + visibleItemCount;
				
					
						// Fewer than 31 rows means the first page was not full, so there is
						// nothing more to load and the footer is dropped.
						if (DownloadxmlfromWebService.lstProperty.size() >= 31) {

							if (!(lastInScreen == totalItemCount))
								return;
							if (loadingMore == true) {
								// Loads more only while fewer rows are held than
								// PropertyListingCount reports; once they are equal, every row is
								// loaded and the footer goes. The count must be numeric, or
								// Integer.valueOf throws.
								if (Integer.valueOf(DownloadxmlfromWebService.PropertyListingCount) != DownloadxmlfromWebService.lstProperty.size()) {

									// so now need to call load more
									// disable loading
									loadingMore = false;
									// loadMoreData hides it again.
									setProgressBarVisibility(View.VISIBLE);
									
									OpenDL();

									// The next request starts one page of 31 rows later, for
									// example 1, then 32, then 63.
									DownloadxmlfromWebService.ListingStartIndex += 31;
									
									ws.Command = "SearchNormalListing";
									// LoadingMoreData stays true until loadMoreData clears it.
									DownloadxmlfromWebService.LoadingMoreData = true;
									
									ws.execute("");

								} else {
									
								
									listViewProperty.removeFooterView(footerView);
								}

							}
					} else {
						// remove the more row
							listViewProperty.removeFooterView(footerView);
					}

				}
			}

		});

	}

	private void SetEventOnControl() {

		// In "Open" mode OpenFolderList opens the folder list and finishes this screen; Back then
		// resets the search state and finishes as well. In any other mode only Back acts.
		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// opening back to folder list 
				OpenFolderList();
				
				Back();

			}
		});
		
		btnMore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { 
				
				// In "Open" mode the move button copies the selection: it hands the IDs to
				// FolderList with ChoiceMode "Save", clears the local folder tables, then requests
				// all saved folders from the service.
				if(DownloadxmlfromWebService.ListingMode.equals("Open")){
					// copy the selected listings to another folder
					if (lstSelectedProperty.size() < 1){
						
						// no select alert
						NoSelectedListingAlert("Copy");
						
					}else{

						// means got data list so flow on
						
						FolderList.lstSelectedProperty = lstSelectedProperty;
						FolderList.ChoiceMode = "Save";
					
						// The dialog stays up until FindProgressDialog is dismissed elsewhere; the
						// timer thread in runProgressDialog does not close it.
						runProgressDialog(5, "", "Loading...");
						
						Opendb();
						db.deleteAllSaveFolder();
						db.deleteAllSaveFolderItem();
						
						OpenDL();
						ws.Command = "GetAllSaveFolder";
						ws.execute("");
						
					}
							
					
				}else{
					
					More();
					
				}

			}
		});

		btnSelect.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				SelectAll();

			}
		});

		btnSort.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				ShowSortSetting();

			}
		});

		btnSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
	
				// With no selection, only a hint is shown. In "Open" mode deletion goes through a
				// confirmation; otherwise the same save-to-folder sequence as the move button
				// runs.
				if (lstSelectedProperty.size() < 1){
			
					NoSelectedListingAlert("");
					
				}else{
				
					if(DownloadxmlfromWebService.ListingMode.equals("Open")){
						// mean we are trying to delete from the list

						ShowDeleteAlert();
						
					}else{
						// mean we are trying to save the item in the list
						
						FolderList.lstSelectedProperty = lstSelectedProperty;
						FolderList.ChoiceMode = "Save";

						runProgressDialog(5, "", "Loading...");						
						
						Opendb();
						db.deleteAllSaveFolder();
						db.deleteAllSaveFolderItem();
						
						OpenDL();
						ws.Command = "GetAllSaveFolder";
						ws.execute("");	
						
					}
									
				}
			}

		});

	}
	
	
	/**
	 * Passes the tapped row's ID and its index, as a string, to the service through static fields,
	 * then sends SearchNormalListingDetail behind a progress dialog.
	 */
	private void ViewPropertyDetail(){
		
		OpenDL();
		DownloadxmlfromWebService.con = con;
		
		DownloadxmlfromWebService.CurrentSelectedPropertyDetailID = CurrentSelectedPropertyID;
		
		DownloadxmlfromWebService.CurrentSelectedPropertyListingIndex = SelectedIndexFromList;
		
		ws.Command = "SearchNormalListingDetail";
	
		runProgressDialog(5, "", "Loading...");
		ws.execute("");
		

	}
	

	/**
	 * The stage "select one" flips the row's flag; any other stage sets it to forSelectALL, which
	 * is how SelectAll forces every row to one state.
	 */
	private void ChangeSelect(int index, String stage, boolean forSelectALL) {

		PropertyListing_Object property = listProperty.get(index);

		if (stage == "select one") {

			if (property.getSelect() == false) {
				property.setSelect(true);

			} else {
				property.setSelect(false);

			}

		} else {

			if (forSelectALL == true) {
				property.setSelect(true);

			} else {
				property.setSelect(false);

			}

		}

	}

	/**
	 * Appends each row now held in lstProperty to the adapter, hides the footer's progress bar,
	 * allows the next load, clears LoadingMoreData, and redraws. It touches views, so it must run
	 * on the UI thread.
	 */
	public void loadMoreData() {

		/*
		 * Now adding list = ws.listProperty; to adp which is in a collection
		 */
		for (int i = 0; i < DownloadxmlfromWebService.lstProperty.size(); i++) {
			adp.add(DownloadxmlfromWebService.lstProperty.get(i));

		}

		// Set LoadMore button to hide
		setProgressBarVisibility(View.GONE);
		loadingMore = true;
		DownloadxmlfromWebService.LoadingMoreData = false;
		adp.notifyDataSetChanged();

	}

	private void OpenDL() {

		ws = new DownloadxmlfromWebService();

	}

	private void Opendb() {

		db = new sqldb(this);

	}
	
	/**
	 * A plain toggle: the first press selects every row and the next clears them all, whatever the
	 * rows' states were before.
	 */
	private void SelectAll() {
		// toggle between select all and deselect all
		if (SelectCommand == false) {
			SelectCommand = true;
		} else {
			SelectCommand = false;
		}

		int totallist = DownloadxmlfromWebService.lstProperty.size();

		for (int j = 0; j < totallist; j++) {
			System.out.println("j is : " + j);
			ChangeSelect(j, "Select All", SelectCommand);

		}

		adp.notifyDataSetChanged();
		
		RefreshSelectedPropertyList();

	}
	
	
	/**
	 * Rebuilds the IDs in list order from the rows' flags; with rows 0 and 2 selected the result
	 * is [id0, id2].
	 */
	private void RefreshSelectedPropertyList(){
		
		lstSelectedProperty = null;
		lstSelectedProperty = new ArrayList<String>();
		int totallist = DownloadxmlfromWebService.lstProperty.size();

		for (int j = 0; j < totallist; j++) {
			
			PropertyListing_Object property = listProperty.get(j);
			
			if (property.getSelect() == true) {

				lstSelectedProperty.add(property.getID());

			}
			
		}

		for (int i = 0; i < lstSelectedProperty.size(); i++) {
			System.out.println("Select ID are : "
					+ lstSelectedProperty.get(i).toString());
		}
		
		
	}

	/**
	 * Opens the page picker built from PropertyListingCount.
	 */
	private void More() {

		CalculateRowNumberToShow(); // show how long to show page

	}

	private void Back() {

		// With NewSearch true, the next onCreate skips restoring PageResult.
		DownloadxmlfromWebService.NewSearch = true;
		DownloadxmlfromWebService.PropertyListingCount = "0";
		finish();
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}
	
	
	/**
	 * Both the page picker and RefreshList reload through here, behind a progress dialog.
	 */
	private void ChangePage() {
		runProgressDialog(5, "", "Loading...");
		FindAndDownloadListing();
	}

	/**
	 * Stores the dialog in the static FindProgressDialog, which ShowData dismisses. The background
	 * thread only sleeps for the given seconds and then ends without touching the dialog.
	 */
	private void runProgressDialog(final int seconds, String Title,
			String Message) {

		FindProgressDialog = ProgressDialog.show(PropertyList.this, Title,
				Message);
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
	 * Deletes each selected ID of the current folder from the local database while building a
	 * comma list, so IDs "12" and "15" give "12,15". It sends that list to the server in one
	 * DeleteFolderItemByItem request, then reloads the folder's remaining listings, or returns to
	 * the folder list if none are left.
	 */
	private void DeleteSelectedItemFromTheList(){
		
		// deleting from database also update to server 
		
			sqldb db = new sqldb(this);
			String PropPKeyString = "";
			
			PropPKeyString = "";
			  
		 for (int i = 0; i < lstSelectedProperty.size(); i++) {
			  
			  PropPKeyString = PropPKeyString + lstSelectedProperty.get(i).toString();
			  
			  // A comma goes between items only, never after the last one.
			  if (i+1 != lstSelectedProperty.size()){
				  PropPKeyString = PropPKeyString + ",";
			  }
			  
			  // delete in each record in database 
			  db.deleteSaveListingItem(CurrentSelectedFolderID, lstSelectedProperty.get(i).toString());
			  
		  }
		 
		 	UpdateToServer(CurrentSelectedFolderID,PropPKeyString);
		  
		ArrayList<Folder_Object> lstFolderItem = new ArrayList<Folder_Object>();
		
		lstFolderItem = db.getAllSaveListing(CurrentSelectedFolderID);

		
		if (lstFolderItem.size() > 0) {
			SetPropPkeyString(lstFolderItem); 
			RefreshList();

		} else {
			// mean no more item in the folder 
			OpenFolderList();

		}
		 } 
	
	
	// ==========
	private void SetPropPkeyString(ArrayList<Folder_Object> lstFolderItem) {

		// Joins the saved keys with commas, for example "7,9,11"; an empty list gives an empty
		// string, which is still stored in the service.
		String PropPKeyString = "";
		for (int i = 0; i < lstFolderItem.size(); i++) {

			PropPKeyString = PropPKeyString
					+ lstFolderItem.get(i).GetPropPKey();

			if (i + 1 != lstFolderItem.size()) {
				PropPKeyString = PropPKeyString + ",";
			}

		}

		DownloadxmlfromWebService.PropPKeyString = PropPKeyString;

	}
	
	private void OpenFolderList(){
		
		// Acts only in "Open" mode, where it opens FolderList with ChoiceMode "Open" and finishes
		// this screen; in other modes it does nothing.
		if (DownloadxmlfromWebService.ListingMode.equals("Open")){
			// go back to the folder list
			
			FolderList.ChoiceMode = "Open";
			
			Intent intent = new Intent(getApplicationContext(), FolderList.class);
			startActivityForResult(intent, 0);
			
			finish();
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			
		}
		
	}
	
	private void UpdateToServer(String _FolderID,String PropPKeyLongString){
		
		OpenDL();

		ws.Command = "DeleteFolderItemByItem";
		
		// The folder and key list travel to the service through static fields set just before
		// execute.
		DownloadxmlfromWebService.FolderID = _FolderID;
		DownloadxmlfromWebService.PropPKeyString = PropPKeyLongString;

		ws.execute("");
		
	}
	
	public int getProgressBarVisibility() {
        // mProgress exists only when onCreate built the footer, which it does only outside "Open"
        // mode; otherwise these two methods hit a null.
        return mProgress.getVisibility();
    }
	
	
	public void setProgressBarVisibility(int visible) {
        mProgress.setVisibility(visible);
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.property_listing_menu, menu);
		return true;
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean RetVal = true;
		// Handles More, Refresh and Back and reports them as consumed; any other item goes to the
		// superclass.
		switch (item.getItemId()) {

		case R.id.mnu_More:
			More();
			break;
		case R.id.mnu_Refresh:
			RefreshList();
			break;

		case R.id.mnu_Back:
			Back();
			break;

		default:
			RetVal = super.onOptionsItemSelected(item);
		}

		return RetVal;
	}
	
	
	/**
	 * Builds the page picker in 31-row pages, the rows one search request returns, capped at 300
	 * rows, with "Cancel" always at index 0. With a count of 75 it offers "1 - 31", "32 - 62" and
	 * "63 - 75 results". With 62 the last pass starts at 63, above 62, so nothing is added.
	 */
	public void CalculateRowNumberToShow() {

		ArrayList<String> ListItem = new ArrayList<String>();
		ListItem.add("Cancel");

		int NumofListing = Integer.valueOf(
				DownloadxmlfromWebService.PropertyListingCount).intValue();

		// For example, a count of 450 is capped at 300: 300 / 31 is 9, so there are nine full
		// pages, 1 - 31 up to 249 - 279, and a last entry "280 - 300 results".
		if (NumofListing > 300) {
			NumofListing = 300;
		}

		// Number of full pages; the loop runs one more time to add the remainder page.
		int result = NumofListing / 31;

		int listdata = 0;

		// A count of zero offers only "Cancel".
		if (NumofListing > 0) {
			listdata = 1;

			for (int i = 0; i <= result; i++) {

				if (i != result) {
					ListItem.add(listdata + " - " + ((listdata + 31) - 1)
							+ " results");

				} else {
					// skip an empty last page when the count is a multiple of 31
					if (listdata <= NumofListing) {
						ListItem.add(listdata + " - " + NumofListing
								+ " results");

					}
				}
				listdata = listdata + 31;

			}
		}

		ShowPageChoice(ListItem);

	}

	// show data
	public void ShowPageChoice(ArrayList<String> ListItem) {

		final String[] items = ListItem.toArray(new String[ListItem.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("More Listing");
		// The stored page index is preselected, so reopening the picker shows the last chosen
		// page. Index 0 is "Cancel", and picking it leaves the stored index as it was.
		builder.setSingleChoiceItems(items,
				DownloadxmlfromWebService.CurSelPropertyListPageindex,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {

						if (item != 0) {
							DownloadxmlfromWebService.CurSelPropertyListPageindex = item;
						}

						if (items[item] != "Cancel") {

							CurrentselectedListingPage = items[item]
									.toString();
							// The label's leading number becomes the start index before ChangePage
							// sends the request.
							GetStartIndex(items[item].toString());
							ChangePage();
						}
						dialog.dismiss();

					}
				});

		AlertDialog alert = builder.create();
		alert.show();

	}

	// add sub page split 
	public void GetStartIndex(String SelectedPage) {

		// Takes the number before " - ", so "32 - 62 results" gives 32; a label without a leading
		// number, such as "Cancel", makes parseInt throw NumberFormatException.
		ListingStartIndex = Integer.parseInt(SelectedPage.split(" - ")[0]);
		System.out.println("ListingStartIndex is : " + ListingStartIndex);

	}
	
	public void FindAndDownloadListing() {

		try {

			OpenDL();
			
			// Saved-folder mode needs no paging, so only search requests carry the page label and
			// start index.
			if (DownloadxmlfromWebService.ListingMode.equals("Open")){
			
				// just open the listing mode 
				ws.Command = "GetSaveListingData";
			
			}else{
				
				
			if (!CurrentselectedListingPage.isEmpty()) {
				DownloadxmlfromWebService.CurrentselectedListingPage = CurrentselectedListingPage;
			}

			DownloadxmlfromWebService.ListingStartIndex = ListingStartIndex;
			
			ws.Command = "SearchNormalListing";
			
			}
			
			ws.execute("");

		} catch (Exception ex) {

			// Any exception is only printed; no request is sent and nothing on screen changes.
			System.out.println("Your Err from Property List: " + ex.toString());

		}
	}
	
	public void ShowAlert() {

		// Shows "No data found..."; pressing OK closes this screen with the slide animation.
		alertbox.setMessage("No data found...");
		alertbox.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();

				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
			}
		});

		alertbox.show();

	}
	
	public void ShowDeleteAlert() {

		// With two rows selected the message reads "Delete : 2 listing ?"; Yes runs the deletion,
		// and No only closes the alert.
		String DeleteTxt = "Delete : " + lstSelectedProperty.size() + " listing ?";
		
		alertbox.setMessage(DeleteTxt);
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
				// ok update to server and delete from device 
				
				DeleteSelectedItemFromTheList();
				

			}
		});
		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			
			}
		});

		alertbox.show();

	}

	
	public void NoSelectedListingAlert(String AlertTitle) {

		// The title follows the mode and the argument: in "Open" mode an empty argument means
		// delete and any other value means copy; outside "Open" mode the title is always about
		// saving.
		if(DownloadxmlfromWebService.ListingMode.equals("Open")){

			// will check for this main title 
			if (AlertTitle.equals("")){
				alertbox.setTitle("Select at least one listing to delete...");
				
			}else{
				
				alertbox.setTitle("Select at least one listing to copy to other folder...");
				
			}
			

		}else{
		
			alertbox.setTitle("Select at least one listing to save...");
			
		}
		
		alertbox.setMessage("Tips: Press and hold the listing or press 'Select All' icon.");

		alertbox.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
		

			}
		});

		alertbox.show();

	}
	
	
	// after download 
	public void ShowData() {

		// this will show when got new list item
		OpenDL();

		System.out.println("list size is :" + DownloadxmlfromWebService.lstProperty.size());

		// When rows came back, listProperty is pointed at the new list and a new adapter replaces
		// the old one. An empty result leaves the previous rows on screen.
		if (DownloadxmlfromWebService.lstProperty.size() > 0) {
			// set adapter into view
			ArrayList<String> lstSelectedProperty_ = new ArrayList<String>();

			// Get this from webservice
			listProperty = DownloadxmlfromWebService.lstProperty;

			listViewProperty.setAdapter(adp = new PropertyListingAdapter(ctx,					
					R.layout.property_row_item, listProperty));

			
		} 
		// Requires runProgressDialog to have run first, since FindProgressDialog is null until
		// then.
		FindProgressDialog.dismiss();

		}
	
	

	// refresh: download again and show too
	public void RefreshList() {

		// Reloads through ChangePage, so the request reuses the start index and sort settings last
		// set.
		ChangePage();

	}

	@Override
	public void onBackPressed() {
		
		// In "Open" mode Back returns to the folder list; in any other mode it only closes this
		// screen with the slide animation.
		if(DownloadxmlfromWebService.ListingMode.equals("Open")){
			
			OpenFolderList();

		}else{
		
			finish();
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			
		}

	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		// Four fixed sample values are added after the framework's own saved state.
		savedInstanceState.putBoolean("MyBoolean", true);
		savedInstanceState.putDouble("myDouble", 1.9);
		savedInstanceState.putInt("MyInt", 1);
		savedInstanceState.putString("MyString", "Welcome back to Android");

	}
	
	
}
