/*
 * Hosts the caveat detail screen as two tabs, details and map, each running its own activity
 * inside this ActivityGroup. onCreate copies the caveat chosen in CaveatList into a static field
 * the tab activities can read, then builds the tabs and wires the Back button. Both the Back
 * button and the back key return RESULT_CANCELED, so CaveatList's onActivityResult does nothing
 * with the result.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import java.util.ArrayList;

public class CaveatListDetail extends ActivityGroup {

	static TabHost tabHost;
	TabSpec spec1,spec2;
	PropertyListing_Object CurrentSelectedProperty;
	ArrayList<String> lstSelectedProperty=new ArrayList<String>();
	View v;
	TextView txtTitle;
	sqldb db;
	Button btnBack;
	DownloadxmlfromWebService ws;
	ImageButton btnSave;
	public static ProgressDialog FindProgressDialog;
	/**
	 * Copied from CaveatList.CurrentSelectedCaveat in onCreate. CaveatListDetail_Info reads the
	 * selected caveat from here.
	 */
	public static CaveatListing_Object CurrentSelectedCaveat;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_caveat_list_detail);
		
		btnBack = (Button)findViewById(R.id.btnBack);
		
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Bold.ttf"); 
		txtTitle= (TextView)findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeFaceBold);
		txtTitle.setTextSize(24);
		txtTitle.setText("Caveat Detail");
		// This must be copied before TabHostSetup runs, because adding the first tab starts the
		// details activity, which reads this field.
		CurrentSelectedCaveat = CaveatList.CurrentSelectedCaveat;
		
			TabHostSetup();
			SetControlEvent();
		
	}
	public void TabHostSetup(){
		
		// Calling setup with the local activity manager is required before tabs whose content is
		// an Intent can be added.
		tabHost.setup(getLocalActivityManager());
		spec1=tabHost.newTabSpec("DETAILS");
		spec2=tabHost.newTabSpec("MAP");
		spec1=setupTab(new TextView(this), "DETAILS");
		spec2=setupTab(new TextView(this), "MAP");
		
		//set first tab as active
		tabHost.setCurrentTab(1);
		// Selecting tab 1 first makes the TabHost start the map activity too; switching back to
		// tab 0 leaves the details tab on screen.
		tabHost.setCurrentTab(0);
	}
	
	public static TabHost getCurrentTabHost() {
	    return tabHost;
	}
	
	
	private TabSpec setupTab(final View view,final String tag) {
	    
		// The tab indicator comes from createTabView. A tag other than "DETAILS" gets the map
		// activity.
		View tabview=createTabView(tabHost.getContext(), tag);
		TabSpec setContent=null;
		if(tag == "DETAILS") {
			setContent = tabHost.newTabSpec("tab1").setIndicator(tabview).setContent(new Intent(this, CaveatListDetail_Info.class));
		} 
		else  {
			setContent = tabHost.newTabSpec("tab2").setIndicator(tabview).setContent(new Intent(this, CaveatListDetail_Map.class));
		} 

		tabHost.addTab(setContent);
		return setContent;
	}
	
	private static View createTabView(final Context context,final String text) {
	  // The layout is inflated with no parent, and its text view then gets the bold font, size 18
	  // and the tab label.
	  View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
	  TextView tv = (TextView) view.findViewById(R.id.tabsText);
	  Typeface typeFaceBold = Typeface.createFromAsset(context.getAssets(),"font/RobotoCondensed-Bold.ttf"); 
	  tv.setTextSize(18);
	  tv.setTypeface(typeFaceBold);
	  tv.setText(text);
	  return view;
	}
	
	
	private void SetControlEvent() {
				
			btnBack.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v) {
					
					setResult(RESULT_CANCELED);
					finish();
					overridePendingTransition(android.R.anim.slide_in_left,
							android.R.anim.slide_out_right);
				}

			});
			
	}
	
	@Override
	public void onBackPressed(){
		
		setResult(RESULT_CANCELED);
		finish();
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
		
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_caveat_list_detail, menu);
		return true;
	}
	

}
