/*
 * Shows one listing's detail screen as three tabs, each running its own activity: details,
 * pictures and map. onCreate sets up the tabs, wires the back and save buttons and creates a
 * web-service task object. When save is tapped, the selected listing's ID is handed to FolderList
 * in "Save" mode. The local save-folder tables are then emptied, a progress dialog is shown, and a
 * "GetAllSaveFolder" web-service task is started. The selected listing is looked up in the static
 * lists of DownloadxmlfromWebService by the index stored there.
 */
package com.jalbebex.powerdesq;

import android.app.ActivityGroup;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;

public class PropertyListDetail extends ActivityGroup {
	/**
	 * This is static, so getCurrentTabHost returns the host of the most recently created instance
	 * of this screen.
	 */
	static TabHost tabHost;
	TabHost.TabSpec spec1, spec2, spec3;
	Button btnBack;
	ImageButton btnSave;
	TextView txtTitle;
	View v;
	private void HideFunction() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_property_list_detail);
		btnBack = (Button) findViewById(R.id.btnBack);
		btnSave = (ImageButton) findViewById(R.id.btnSave);
		tabHost=(TabHost)findViewById(android.R.id.tabhost);
		Typeface typeFaceBold=Typeface.createFromAsset(getAssets(), "font/RobotoCondensed-Bold.ttf");
		txtTitle  = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeFaceBold);
		txtTitle.setTextSize(24);
		txtTitle.setText("Listing Detail");
		TabHostSetup();
		SetControlEvent();
		HideFunction();
		OpenWebService();
	}
	public void TabHostSetup()
	{
		 // setup must be given the local activity manager before tabs whose content is an Intent
		 // are added. Without it, adding those tabs fails.
		 tabHost.setup(this.getLocalActivityManager());
		 
        // These specs are replaced by the next three lines, which build the specs that are
        // actually added.
        spec1 = tabHost.newTabSpec("DETAILS");
        spec2 = tabHost.newTabSpec("PICTURE");
        spec3 = tabHost.newTabSpec("MAP"); 
        
        spec1 = setupTab(new TextView(this), "DETAILS");
        spec2 = setupTab(new TextView(this), "PICTURE");
        spec3 = setupTab(new TextView(this), "MAP");
        
        // Switching to tab 1 and back to 0 makes the picture tab's activity start when the screen
        // opens, while the details tab is the one left showing.
        tabHost.setCurrentTab(1);
        tabHost.setCurrentTab(0);
	}
	 public static TabHost getCurrentTabHost() {
	        return tabHost;
	 }
	 /**
	  * Picks the tab's content from its tag: "DETAILS" gives the info screen, "PICTURE" gives the
	  * picture screen, and any other tag gives the map. The added tabs are tagged tab1 to tab3,
	  * not with their label text.
	  */
	 private TabHost.TabSpec setupTab(final View view, final String tag) {
		 View tabview = createTabView(tabHost.getContext(), tag);
		 
	 if(tag=="DETAILS") {
         spec1 = tabHost.newTabSpec("tab1")
         .setIndicator(tabview)
         .setContent(new Intent(this, PropertyListDetail_Info.class));
         tabHost.addTab(spec1);
         return spec1;
	 }
	 else if (tag=="PICTURE") {
         spec2 = tabHost.newTabSpec("tab2")
         .setIndicator(tabview)
         .setContent(new Intent(this, PropertyListDetail_Picture.class));
         tabHost.addTab(spec2);
         return spec2;
	 }
	 else {
		 spec3 = tabHost.newTabSpec("tab3")
         .setIndicator(tabview)
         .setContent(new Intent(this, PropertyListDetail_Map.class));
         tabHost.addTab(spec3);
		 return spec3;
	 }
	 }
	      
	 private static View createTabView(final Context context, final String text) {
	        // The tab view is inflated without a parent. It gets one when TabHost places it as the
	        // indicator.
	        View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
	        TextView tv = (TextView) view.findViewById(R.id.tabsText);
	        Typeface typeFaceBold=Typeface.createFromAsset(context.getAssets(), "font/RobotoCondensed-Bold.ttf");
	        tv.setTextSize(18);
	        tv.setTypeface(typeFaceBold);
	        tv.setText(text);
	        return view;
	 }
	 private void SetControlEvent() {
			btnBack.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
					overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
				}
			});
			btnSave.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Save();
				}
			});
		}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_property_list_detail, menu);
		return true;
	}

	
	/**
	 * This is static and public, so other code can reach the dialog that Save opens.
	 */
	public static ProgressDialog FindProgressDialog;
	
	PropertyListing_Object CurrentSelectedProperty;
	
	/**
	 * Holds the shown listing's ID alone; each Save tap fills it again.
	 */
	ArrayList<String> lstSelectedProperty= new ArrayList<String>();
	
	/**
	 * Only this field gets the object created here. Save starts its own separate instance.
	 */
	private void OpenWebService() {
		ws=new DownloadxmlfromWebService();
	}

	private void Save() {
		// The stored index is a String and is parsed here. A non-numeric value throws
		// NumberFormatException, and an index outside lstProperty throws
		// IndexOutOfBoundsException.
		CurrentSelectedProperty=DownloadxmlfromWebService.lstProperty.get(Integer.parseInt(DownloadxmlfromWebService.CurrentSelectedPropertyListingIndex));
		// Clearing first keeps exactly one ID in the list. The same list object is then handed to
		// FolderList, so later saves refill what FolderList already holds.
		lstSelectedProperty.clear();
		lstSelectedProperty.add(CurrentSelectedProperty.getID());
		FolderList.lstSelectedProperty=lstSelectedProperty;
		FolderList.ChoiceMode="Save";
		
		FolderList.lstSelectedProperty=lstSelectedProperty;
		FolderList.ChoiceMode="Save";
		
		 // Shows the dialog and starts a thread that only sleeps. With 5 that is 5 × 1000 = 5000
		 // ms, and the thread never touches the dialog.
		 runProgressDialog(5, "", "Please wait...");
		 
		 OpenDB();
         String command = "GetAllSaveFolder";
         // Both local save-folder tables are emptied before the new folder list is requested.
         db.deleteAllSaveFolder();
 		 db.deleteAllSaveFolderItem();

	     DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
	     ws.Command=command;
	     ws.execute("");
	
	}
	
	sqldb db;
	private void OpenDB() {
		db=new sqldb(this);
	}
	private void runProgressDialog(int seconds,String Title , String Message) {
		FindProgressDialog = ProgressDialog.show(this, Title, Message);
		new Thread(new Runnable() {
			public void run() {
				try {
					// The value is in milliseconds, so seconds is multiplied by 1000. For example,
					// 5 gives 5000.
					Thread.sleep(seconds*1000);// 1000 = 1 second
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
			}
		}).start();
		
	}
	DownloadxmlfromWebService ws;
}
