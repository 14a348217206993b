/*
 * Shows a list of past property searches and reruns a chosen one. The static FindMode picks the
 * source: recent finds from textdb, or saved finds from sqldb. onCreate finds the views, wires the
 * listeners and quick-action menu, and then ShowFindList loads RecentFindObject. It also builds
 * RecentFindData as one summary string per object, so a list position indexes both lists. In
 * recent mode a tap reruns the search and Clear wipes the store at once. In saved mode a tap opens
 * a Find/Delete menu, and Clear asks first, then deletes locally and through a server command. A
 * rerun passes its inputs by setting static fields on DownloadxmlfromWebService before execute.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Recentfindlist extends Activity {
static Activity RecentFindAct;
/**
 * Any value other than exactly "Recent Find" switches the whole screen to saved-find behaviour.
 * Being static, it must be set before this activity is created.
 */
public static String FindMode="Recent Find";
/**
 * Display strings kept at the same indexes as RecentFindObject, because the click position is used
 * to index the objects.
 */
ArrayList<String> RecentFindData;
ArrayList<Recentfind_object> RecentFindObject;
Button btnBack;
Button btnClear;
TextView txtTitle;
ArrayAdapter<String> listAdapter;
ListView lstRecentFind;
DownloadxmlfromWebService ws ;
textdb RecentFind;
sqldb db;
/**
 * Position of the last tapped row, stored so the quick-action callback can read it after the menu
 * is shown.
 */
int CurrentSelectedID=0;
QuickAction mQuickAction;
/**
 * This class only shows the dialog; public static lets other code reach it.
 */
public static ProgressDialog FindProgressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	   // Must run before setContentView, or Android throws.
	   requestWindowFeature(Window.FEATURE_NO_TITLE);
	   
		setContentView(R.layout.activity_recent_find_list);
		RecentFindAct=this;
		// Starts empty because ShowFindList only appends to it.
		RecentFindData=new ArrayList<String>();
		RecentFindObject=new ArrayList<Recentfind_object>();
		mQuickAction=new QuickAction(this);	
		Typeface typeFace=Typeface.createFromAsset(getAssets(),"font/Roboto-Light.ttf");
		Typeface typeFaceBold=Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Bold.ttf");
		btnBack=(Button)findViewById(R.id.btnBack);
		btnClear=(Button)findViewById(R.id.btnClear);
		btnClear.setTypeface(typeFace);btnClear.setTextSize(20);
		txtTitle=(TextView)findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeFaceBold);txtTitle.setTextSize(24);
		lstRecentFind=(ListView)findViewById(R.id.lstRecentList);
		lstRecentFind.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		RecentFind=new textdb();
		// Listeners and the menu are set up after the views are found, and ShowFindList runs last
		// because it writes into txtTitle and lstRecentFind.
		SetEventToControl();
		CreateQuickActionMenu();
		ShowFindList();
		
	}
	
	/**
	 * The adapter wraps RecentFindData itself, so clear() also empties that list.
	 */
	private void RefreshList(){
		if(listAdapter!=null){
			listAdapter.clear();
			listAdapter.notifyDataSetChanged();
		}
	}
	
   private void SetEventToControl(){
		
	   btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Recentfindlist.this.finish();
			}
		});
	   
	   btnClear.setOnClickListener(new View.OnClickListener() {
		   @Override
			public void onClick(View v) {
			  // Recent finds are cleared with no confirmation; saved finds go through a Yes/No
			  // dialog.
			  if(FindMode.equals("Recent Find")){
				  RecentFind.DeleteRecentFind();
				  RefreshList();
			  }else{
				  ShowClearAlert();
			  }
			}
		});
	   
	   lstRecentFind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int i, long arg3) {
			CurrentSelectedID=i;
			if(FindMode.equals("Recent Find")){
			// Boolean.valueOf is true only for "true" in any case; every other string gives false.
			FindData(RecentFindObject.get(i).GetSearchCreteria(),
					RecentFindObject.get(i).GetRentOrSales(),
					RecentFindObject.get(i).GetSearchType(),
					RecentFindObject.get(i).GetLocationOrProject(),
					RecentFindObject.get(i).GetNoOfBeds(),
					RecentFindObject.get(i).GetPriceFrom(),
					RecentFindObject.get(i).GetPriceTo(),
					Boolean.valueOf(RecentFindObject.get(i).GetUpdate()));
			}else{
				// Anchors the Find/Delete menu to the tapped row.
				mQuickAction.show(v);
				mQuickAction.setAnimStyle(3);
			}
			
		}
		});
	}
	
	private void ShowFindList()
	{
		System.out.println("FindMode is : "+ FindMode.toString());
		if(FindMode.equals("Recent Find")){
			// Either store replaces RecentFindObject as a whole, so its indexes match the rows
			// built below.
			RecentFindObject=RecentFind.GetAllRecentFind();	
			txtTitle.setText("Recent Find");
		}else{
			txtTitle.setText("Saved Find");
			OpenDB();
			RecentFindObject=db.getAllSaveFind();
		}
	
		String Time="";
		String SearchCreteria="";
		String RentOrSales="";
		String SearchType="";
		String LocaitonOrProject="";
		String NoOfBedRooms="";
		String PriceFrom="";
		String PriceTo="";
		String Update="";
	
	// Skips blank fields, and each field must be non-null because trim is called on it. Example:
	// time "10:00", blank keyword, "Rent", blank type, "015", "3", prices "0" and "2000", update
	// "true" give "( 10:00 ) : Find : Rent , Property Type : Show All , District 015 , No. of
	// Bedrooms : 3 , Price To : 2000 , Last Update : Yes".
	for(int i=0;i<RecentFindObject.size();i++){
			Time=RecentFindObject.get(i).GetFindTime();
			SearchCreteria=RecentFindObject.get(i).GetSearchCreteria();
			RentOrSales=RecentFindObject.get(i).GetRentOrSales();
			SearchType=RecentFindObject.get(i).GetSearchType();
			LocaitonOrProject=RecentFindObject.get(i).GetLocationOrProject();
			NoOfBedRooms=RecentFindObject.get(i).GetNoOfBeds();
			PriceFrom=RecentFindObject.get(i).GetPriceFrom();
			PriceTo=RecentFindObject.get(i).GetPriceTo();
			Update=RecentFindObject.get(i).GetUpdate();
			String Data="( "+Time+" ) : ";
			
			if(!SearchCreteria.trim().isEmpty()){
				Data+="Keyword : "+SearchCreteria+" , ";
			}
			
			if(!RentOrSales.trim().isEmpty()){
				Data+="Find : "+RentOrSales+" , ";
			}
			
			// Property type always appears, and a blank one reads "Show All".
			if(!SearchType.trim().isEmpty()){
					Data+="Property Type : "+SearchType+" , ";
				}else{
					Data+="Property Type : Show All , ";
				}
			
			if(!LocaitonOrProject.trim().isEmpty())
			{
				// Values starting with "0" are district codes
				String LocaitonOrProject2="District "+LocaitonOrProject.substring(0,1);
				// This is a test for a leading '0'. For "015" the text becomes "District 0" +
				// "15"; any other value is shown as is. The value is non-empty here, so
				// substring(0,1) cannot fail.
				if(LocaitonOrProject2.equals("District 0"))
				Data+=LocaitonOrProject2+LocaitonOrProject.substring(1)+" , ";
				else
				Data+=LocaitonOrProject+" , ";	
			}
			
			if(!NoOfBedRooms.trim().isEmpty())
			{
			Data+="No. of Bedrooms : "+NoOfBedRooms+" , ";
			}
			
			// A price is left out only when it is exactly "0" after trimming, so a blank price is
			// still shown.
			if(!PriceFrom.trim().equals("0")){
				Data+="Price from : "+PriceFrom+" , ";
			}
			
			if(!PriceTo.trim().equals("0"))
			Data+="Price To : "+PriceTo+" , ";
			
			// Only "True" in any case shows Yes, and any other non-blank value shows No. This part
			// is last, so it has no trailing separator.
			if(!Update.trim().isEmpty()){
				String temp="No";
				if(Update.equalsIgnoreCase("True"))
					temp="Yes";
				Data+="Last Update : "+temp;
			}
			
			RecentFindData.add(Data);
		}
		
		// A new adapter is built on each call over the rebuilt RecentFindData.
		listAdapter= new CustomAdp(Recentfindlist.this,R.layout.custom_normal_row_item,RecentFindData);
		lstRecentFind.setAdapter(listAdapter);
		
	}

	/**
	 * Restyles each row's text after ArrayAdapter has bound the string. The row layout must
	 * contain txtfoldername. The font is loaded from assets on every getView call.
	 */
	public class CustomAdp extends ArrayAdapter<String>
	{
		public  CustomAdp(Context context,int resID,ArrayList<String> items)
		{
			super(context,resID,items);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View view=super.getView(position, convertView, parent);
			TextView txtfoldername=(TextView)view.findViewById(R.id.txtfoldername);
			Typeface typeFaceRegular=Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Regular.ttf");
			txtfoldername.setTypeface(typeFaceRegular);txtfoldername.setTextSize(18);
			txtfoldername.setTextColor(Color.BLACK);
			return view;
		}
	}

	private void OpenWebserive()
	{
		 ws =new DownloadxmlfromWebService();
	}
	
	private void FindData(String SearchCreteria,
			String RentOrSales,String SearchType,
			String LocationOrDistrict,String NoOfBedRooms,
			String PriceFrom,String PriceTo,Boolean Update)
	{
		OpenWebserive();
	   // Resets the shared static paging state so the rerun starts at the first page as a new
	   // search.
	   DownloadxmlfromWebService.NewSearch=true;
		DownloadxmlfromWebService.PropertyListingCount="0";
		DownloadxmlfromWebService.ListingStartIndex=1;
		DownloadxmlfromWebService.CurSelPropertyListPageindex=1;
		DownloadxmlfromWebService.CurrentselectedListingPage="";
		DownloadxmlfromWebService.PageResult="";  
	   runProgressDialog(5);
	   DownloadxmlfromWebService.con=getApplicationContext();
	   DownloadxmlfromWebService.ListingMode="New";
	   DownloadxmlfromWebService.SearchCreteria=SearchCreteria;
	   DownloadxmlfromWebService.RentOrSales=RentOrSales;
	   DownloadxmlfromWebService.SearchType=SearchType;
	   DownloadxmlfromWebService.LocationOrProject=LocationOrDistrict;
	   DownloadxmlfromWebService.NoOfBedRooms=NoOfBedRooms;
	   DownloadxmlfromWebService.PriceFrom=PriceFrom;
	   DownloadxmlfromWebService.PriceTo=PriceTo;
	   DownloadxmlfromWebService.Update=Update;
	   // Command and every static input are set before execute, which runs last.
	   ws.Command="SearchNormalListing";
	   ws.execute("");
	}
	
	/**
	 * The background thread only sleeps for seconds * 1000 ms (5 gives 5000 ms) and does not touch
	 * the dialog.
	 */
	private void runProgressDialog(final int seconds)
	{
		FindProgressDialog=ProgressDialog.show(this, "","Finding...");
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
	 * The order in which items are added fixes the callback positions: 0 is Find and 1 is Delete.
	 */
	private void CreateQuickActionMenu()
	{
		ActionItem FindAction= new ActionItem();
		FindAction.setTitle("Find");
		FindAction.setIcon(getResources().getDrawable(R.drawable.findblack));
		
		ActionItem DeleteAction= new ActionItem();
		DeleteAction.setTitle("Delete");
		DeleteAction.setIcon(getResources().getDrawable(R.drawable.delete));
		
		mQuickAction.addActionItem(FindAction);
		mQuickAction.addActionItem(DeleteAction);	
		
		mQuickAction.setOnActionItemClickListener(
				new QuickAction.OnActionItemClickListener() {
					public void onItemClick(int pos) {	
						if (pos == 0){
							//Find Action
							int i=CurrentSelectedID;
					    	 FindData(RecentFindObject.get(i).GetSearchCreteria(),
										RecentFindObject.get(i).GetRentOrSales(),
										RecentFindObject.get(i).GetSearchType(),
										RecentFindObject.get(i).GetLocationOrProject(),
										RecentFindObject.get(i).GetNoOfBeds(),
										RecentFindObject.get(i).GetPriceFrom(),
										RecentFindObject.get(i).GetPriceTo(),
										Boolean.valueOf(RecentFindObject.get(i).GetUpdate()));
							
						}
						
						else if (pos == 1) {
							//Delete Action
							OpenDB();
							// Deletes by row id in the local database, then sends the same id to
							// the server.
							db.deleteSaveFindByID(RecentFindObject.get(CurrentSelectedID).getRowID());
							UpdateToServer(RecentFindObject.get(CurrentSelectedID).getRowID());
							// Clearing first empties RecentFindData, so ShowFindList rebuilds it
							// without the old rows.
							RefreshList();
							ShowFindList();
							Toast.makeText(getApplicationContext(), "Successfully Delete.", Toast.LENGTH_SHORT).show();
						   }
							}
				});
	}
	
	public void ShowClearAlert()
	  {
		    AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		    alertbox.setMessage("Clear All Saved Find ?");
		    
		    alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface arg0, int arg1) {
		                Toast.makeText(getApplicationContext(),"'Yes' button clicked", Toast.LENGTH_SHORT).show();
		                OpenDB();
		               db.deleteAllSaveFind();
		               UpdateToServer("");
		               ShowFindList();
		               RefreshList();
		            }
		    });

		  alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
		                  public void onClick(DialogInterface arg0, int arg1) {
		          }
		        });

		        alertbox.show();
	  }
	
	/**
	 * An empty id sends the delete-all command. Otherwise the id goes into the static FindID
	 * before execute.
	 */
	private void UpdateToServer(String _CurrentSelectedID)
	{
		DownloadxmlfromWebService ws=new DownloadxmlfromWebService();
		if(_CurrentSelectedID.equals(""))
		{	
			ws.Command="DeleteMobileUserSaveFindAll";
		}
		else{
			ws.Command="DeleteFindbyItem";
			DownloadxmlfromWebService.FindID=_CurrentSelectedID;
		}
		ws.execute("");	 
	}
	
	private void OpenDB()
	{
		// Builds a new sqldb on every call, so db always points to the latest instance.
		db=new sqldb(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_recent_find_list, menu);
		return true;
	}

}
