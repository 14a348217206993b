/*
 * Shows a list of caveat search results that are held in static fields of
 * DownloadxmlfromWebService, and lets the user open one result or re-sort the list. onCreate binds
 * an adapter directly to that shared result list, so clearing or refilling it through
 * DownloadxmlfromWebService changes what the list view shows. Sorting goes out to CaveatListSort
 * and comes back through onActivityResult, which stores the sort column and direction and then
 * starts a fresh 'SearchCaveatListing' request. Row taps, the sort button and returned sort
 * choices first check DownloadxmlfromWebService.LogoutbySystem; when it is set, they only show a
 * session warning. Closing the screen hands the sort choice back to the caller as string extras.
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
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CaveatList extends Activity {
	static Activity MainAct;
	static ProgressBar mProgress;
	/**
	 * After onCreate this points at the same list object as DownloadxmlfromWebService.lstCaveat,
	 * so item clicks index into the shared results.
	 */
	public static List<CaveatListing_Object> listCaveat;
	public static TextView txtResult;
	private Context ctx;
	Context con;
	public static CaveatListingAdapter adp;
	public static Activity clist; 
	DownloadxmlfromWebService ws;
	public static ListView listViewCaveat;
	String SelectedIndexFromList;
	AlertDialog.Builder alertbox;
	View footerView;
	Dialog dialog;
	/**
	 * Copied once in onCreate. A re-sort resets DownloadxmlfromWebService.CavListingStartIndex to
	 * 1 but leaves this copy unchanged.
	 */
	int ListingStartIndex = 1;
	public static ProgressDialog FindProgressDialog;
	/**
	 * Set on each item click before the detail screen starts. CaveatListDetail copies it in its
	 * own onCreate, so it must be set first.
	 */
	public static CaveatListing_Object CurrentSelectedCaveat;
	String CurrentSelectedCaveatID = "";
	String CurrentselectedListingPage = "";
	TextView txtTitle;
	sqldb db;
	ArrayList<String> lstSelectedCaveat = new ArrayList<String>();

	
	Button btnBack;
	ImageButton btnSort;
	/**
	 * Sortasc and SortBy hold the active sort. FillData fills them, CaveatListSort's result
	 * replaces them, and SetResult sends them back to the caller.
	 */
	public static boolean Sortasc;
	public static String SortBy;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_caveat_list);
		con = getApplicationContext();
		OpenWebService();
		MainAct = this;
		btnBack = (Button)findViewById(R.id.btnBack);
		btnSort=(ImageButton)findViewById(R.id.btnSort);
		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Bold.ttf"); 
		txtTitle= (TextView)findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeFaceBold);
		txtTitle.setTextSize(23);
		txtResult = (TextView) findViewById(R.id.txt_NoOfResults);
		txtResult.setTypeface(typeFaceBold);
		alertbox = new AlertDialog.Builder(this);
		listViewCaveat = (ListView) findViewById(R.id.caveat_list); // list view
		listViewCaveat.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listViewCaveat.setDividerHeight(3);
		  clist=this;
		  ctx = this;
		  
		  
			ListingStartIndex = DownloadxmlfromWebService.CavListingStartIndex;
			listCaveat = new ArrayList<CaveatListing_Object>();
			// The new list from the line above is dropped. The adapter is bound to the service's
			// own list, so notifyDataSetChanged after a clear or refill updates this view.
			listCaveat=DownloadxmlfromWebService.lstCaveat;
			adp = new CaveatListingAdapter(ctx, R.layout.caveat_list_row_item,listCaveat);
			listViewCaveat.setAdapter(adp);
			txtResult.setText(DownloadxmlfromWebService.PageResult);
		
			  // Gives the service the application context rather than this activity, and marks the
			  // current results as not coming from a new search.
			  DownloadxmlfromWebService.con=con;
			  DownloadxmlfromWebService.NewSearch = false;
		SetEventOnControl();
		SetEventOnListView();
		
		txtResult.setText(DownloadxmlfromWebService.PageResult);
		
		FillData();
		
		
	}
	
	private void FillData()
	{
		// Only static sort fields are read here, and the CaveatMainMenu instance is not kept.
		// SortBy comes from the service's CavSortBy and Sortasc from CaveatMainMenu.
		new CaveatMainMenu();
		Sortasc=CaveatMainMenu.Sortasc;
		SortBy=DownloadxmlfromWebService.CavSortBy.toString();
	}
	
	private void SetEventOnListView() {

		// Event on item selected from list
		listViewCaveat
				.setOnItemClickListener(new ListView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View v, int i,
							long arg3) {
						// While the session flag is set, a tap only shows the warning; neither the
						// selection nor the screen changes.
						if (DownloadxmlfromWebService.LogoutbySystem)
						{
							String Title="POWERmobile";
							String Mess="Multiple Login or Session time out. Please exit the caveat.";
							ShowDialog(Mess,Title, CaveatList.this);
								
						}
							
						else
						{
						SelectedIndexFromList = String.valueOf(i);
						// i is the tapped row position. It matches the index in listCaveat because
						// the adapter is built on that list.
						CurrentSelectedCaveat = listCaveat.get(i);
						CurrentSelectedCaveatID=CurrentSelectedCaveat.getID();
						
						ViewCaveatDetail();
						SetActive();
						
					}
					}
				});
	}

	private void SetEventOnControl() {
		
		
		btnBack.setOnClickListener(new android.view.View.OnClickListener()
		{

			@Override
			public void onClick(View arg0) {

				SetResult();
				

			}

		});
    btnSort.setOnClickListener(new android.view.View.OnClickListener()
		    {

            	@Override
            	public void onClick(View arg0)
            	{
            		ShowSortChoiceList();
            		}
				
		    });
		
	}

	private void ShowSortChoiceList()
	{
		if (DownloadxmlfromWebService.LogoutbySystem)
		{
		String Title="POWERmobile";
		String Mess="Multiple Login or Session time out. Please exit the caveat.";
		ShowDialog(Mess,Title, this);
	}	else
	{
		Intent i = new Intent(CaveatList.this, CaveatListSort.class);
		// Request code 0 is also used for the detail screen. onActivityResult tells the two apart
		// by the result code and the extras.
		startActivityForResult(i, 0);
		overridePendingTransition(R.anim.slide_right_to_left,
				R.anim.slide_left_to_right);
	}
	}
	
private void OpenWebService() {
        
        // Each call replaces ws with a new service object, so a command string set on ws applies
        // only to the next CheckActiveAndRunCommand on that object.
        ws=new DownloadxmlfromWebService();
    }
    
    public void SendFindDataToSortListing() {

		try {
			OpenWebService();

			
			
			String _SortMode = "";
			
			// Ascending is sent as an empty sort mode; only descending is named, as "DESC".
			if (Sortasc==false)
				_SortMode = "DESC";
			

			DownloadxmlfromWebService.con = getApplicationContext();
			// Clear the rows and restart paging at index 1 before the request, so new results do
			// not follow the old ones. The list view is told, as the request may bring no rows.
			DownloadxmlfromWebService.lstCaveat.clear();
			adp.notifyDataSetChanged();
			DownloadxmlfromWebService.NewSearch = false;
			DownloadxmlfromWebService.CavListingStartIndex = 1;
			// The search parameters are written into static service fields before the command is
			// issued.
			DownloadxmlfromWebService.CavUsername = DownloadxmlfromWebService.username;
			DownloadxmlfromWebService.CavSortMode = _SortMode;
			DownloadxmlfromWebService.CavSortBy = CaveatList.SortBy;
			
			ws.CaveatCommand = "SearchCaveatListing";
			ws.CheckActiveAndRunCommand();

		} catch (Exception ex) {
			// Any exception here is only printed, and the list may already have been cleared by
			// then.
			System.out.println("Your Err from CaveatMainMenu: " + ex.toString());
		}
	}

    
    private void ViewCaveatDetail()
	{
		
		if (DownloadxmlfromWebService.LogoutbySystem)
		{
		String Title="POWERmobile";
		String Mess="Multiple Login or Session time out. Please exit the caveat.";
		ShowDialog(Mess,Title, this);
	}	else
	{
		Intent i = new Intent(CaveatList.this, CaveatListDetail.class);
		startActivityForResult(i, 0);
		overridePendingTransition(R.anim.slide_right_to_left,
				R.anim.slide_left_to_right);
	}
	}
	



	public void setProgressBarVisibility(int visibility) {
		mProgress.setVisibility(visibility);
	}

	public int getProgressBarVisibility() {
		return mProgress.getVisibility();
	}

	public void ShowAlert() {
		alertbox
				.setMessage("No data found...");
		alertbox.setPositiveButton("OK",
				new android.content.DialogInterface.OnClickListener() {
					@Override
			    	public void onClick(DialogInterface arg0, int arg1) {
						finish();
						overridePendingTransition(android.R.anim.slide_in_left,
								android.R.anim.slide_out_right);
						
					
				}
			});
		alertbox.show();
	}
public void ShowData()
{
	OpenWebService();
	System.out.println("list size is :"
		+ DownloadxmlfromWebService.lstCaveat.size());

// An empty result keeps the current adapter. A non-empty one gets a new adapter over the service's
// list.
if (DownloadxmlfromWebService.lstCaveat.size() > 0) {
	List<CaveatListing_Object> listCaveat = new ArrayList<CaveatListing_Object>();
	 listCaveat=DownloadxmlfromWebService.lstCaveat;
	 
	listViewCaveat.setAdapter(new CaveatListingAdapter(ctx, R.layout.caveat_list_row_item,listCaveat));
}

// This runs whether or not rows arrived, so FindProgressDialog must already have been set by
// runProgressDialog.
FindProgressDialog.dismiss();

}
private void runProgressDialog(int seconds, String Title, String Message) {

FindProgressDialog = ProgressDialog.show(this,
		Title, Message);
// The background thread only sleeps for the given number of seconds. It does not close the dialog;
// ShowData does that.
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

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data)
{
	super.onActivityResult(requestCode, resultCode, data);
	if (resultCode == RESULT_OK)
	{
		// Results other than RESULT_OK, such as the detail screen's RESULT_CANCELED, are ignored.
		// One result can carry both keys: "Sort" updates the sort state and sends 'CaveatListing',
		// then "SortListing" reruns the search.
		if (data.getExtras().containsKey("Sort")) {
			SortBy = data.getStringExtra("Sort");
			// Sortin arrives as a string. Boolean.valueOf gives true only for "true" in any letter
			// case, so a missing or other value means descending.
			Sortasc=Boolean.valueOf(data.getStringExtra("Sortin"));
		
			SetActive();}
		
		if (data.getExtras().containsKey("SortListing")) {
			if (DownloadxmlfromWebService.LogoutbySystem)
			{
			String Title="POWERmobile";
			String Mess="Multiple Login or Session time out. Please exit the caveat.";
			ShowDialog(Mess,Title, this);
		}	else
		{
			new CaveatMainMenu();
			// The chosen direction is written back to CaveatMainMenu so that FillData reads the
			// same value later. The progress dialog is opened before the request so that ShowData
			// can dismiss it.
			CaveatMainMenu.Sortasc = Sortasc;
			runProgressDialog(5,
					"", "Loading...");
			SendFindDataToSortListing();
		}
			
		}
}
}
@Override
public void onBackPressed()
{
	SetResult();
}
private void SetResult()
{
	Intent i = getIntent();
	// Sortin is written as "true" or "false" to match the Boolean.valueOf parse in
	// onActivityResult.
	i.putExtra("Sort",SortBy.toString());
	i.putExtra("Sortin",String.valueOf(Sortasc));
	
	setResult(RESULT_OK, i);
	finish();
	overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
}

private void SetActive() {
	
	OpenWebService();
	
	if (DownloadxmlfromWebService.LogoutbySystem)
	{
	String Title="POWERmobile";
	String Mess="Multiple Login or Session time out. Please exit the caveat.";
	ShowDialog(Mess,Title, this);
		}
		
	else
	{	
	OpenWebService();
	ws.CaveatCommand = "CaveatListing";
	ws.CheckActiveAndRunCommand();
}
}

private void ShowDialog(String Message,String Title,Activity MainAct)
{
	AlertDialog alertDialog = new AlertDialog.Builder(MainAct).create();
	alertDialog.setMessage(Message);
	alertDialog.setTitle(Title);
	
	// The OK handler is empty, so the button only closes the dialog and the activity stays open.
	alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int which)
	      {
	    	 }
	 });
	alertDialog.show();

}

}
