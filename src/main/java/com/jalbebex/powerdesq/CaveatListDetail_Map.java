/*
 * Shows a web map for the caveat currently held in the static
 * CaveatListDetail.CurrentSelectedCaveat. onCreate builds an address line from that record and
 * takes its new postal code, then loads a map page keyed by that code into a WebView. A
 * WebViewClient keeps every followed link inside the view and shows the progress bar while a page
 * loads. The back key steps back through the WebView's history before it leaves the activity.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CaveatListDetail_Map extends Activity {
	
	//Declare TextView
	TextView txtAddress;

	//Declare String
	String PostalCode = "0";
	
	 WebView web;
	 ProgressBar mProgress;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caveat_list_detail__map);

		web = (WebView) findViewById(R.id.webview1);
		
		Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Regular.ttf");
		
		txtAddress = (TextView) findViewById(R.id.txtAddress);
		txtAddress.setTypeface(typeFaceRegular);
		
		mProgress= (ProgressBar)findViewById(R.id.urlprogress);
		
		// Set project name
		if (!CaveatListDetail.CurrentSelectedCaveat.getCaveatProjectName()
				.isEmpty()) {
			// CurrentSelectedCaveat must be set before this activity starts, because both of its
			// getters are dereferenced here.
			txtAddress.setText(CaveatListDetail.CurrentSelectedCaveat.getCaveatProjectName());
		}

		// Set Address
		if (!CaveatListDetail.CurrentSelectedCaveat.getCaveatPostalNew()
				.isEmpty()) {
			// Adds a comma only when the name left text behind: name "Tower A" with postal
			// "123456" gives "Tower A, Singapore 123456.", and an empty name gives "Singapore
			// 123456.".
			txtAddress.setText(txtAddress.getText() + (txtAddress.getText().length() > 0 ? ", " : "") + "Singapore "
					+ CaveatListDetail.CurrentSelectedCaveat.getCaveatPostalNew() + ".");
			
			// Only a non-empty postal code replaces the "0" default, so a record without one still
			// loads the page with code=0.
			PostalCode = CaveatListDetail.CurrentSelectedCaveat.getCaveatPostalNew();
		}
		
		WebSettings settings = web.getSettings();
		settings.setJavaScriptEnabled(true);
		
		 web.setWebViewClient(new WebViewClient(){
			 

	            @Override
	            public boolean shouldOverrideUrlLoading(WebView view, String url) {
	                // Loading the URL here and returning true keeps followed links in this
	                // WebView, so onKeyDown can step back through them.
	                view.loadUrl(url);
	                return true;                
	            }

	            public void onPageFinished(WebView view, String url) 
	            {
	            	setProgressBarVisibility( View.GONE);

	                System.out.println("web.getContentHeight()is "+web.getContentHeight());
	                // Scrolls down an eighth of the content height plus 40: a height of 800 gives
	                // 800/4/2+40 = 140.
	                web.scrollTo(0, web.getContentHeight()/4/2+40);
	            }

	            public void onPageStarted(WebView view, String url, Bitmap favicon) 
	            {
	            	setProgressBarVisibility(View.VISIBLE);
	            }

	            
	        });
		 
		 web.clearHistory();
			web.clearView();
			web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
			web.getSettings().setLoadWithOverviewMode(true);
			web.getSettings().setBuiltInZoomControls(true);
			web.getSettings().setAppCacheEnabled(false);
			web.getSettings().setJavaScriptEnabled(true);
	  
		web.loadUrl("http://mobi.propertyinfo.example/WebSevTest5/Map_Detail.aspx?code=" + PostalCode+ "&m=a&size=xl");
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
	     // When the WebView has no page to go back to, the key falls through to the default
	     // handling, which closes the activity.
	     if(keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
	    	 web.goBack();
	         return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_caveat_list_detail__map, menu);
		return true;
	}
	
	public class myWebClient extends WebViewClient
	{
	public void onPageStarted(WebView view, String url, Bitmap favicon) 
	{
		super.onPageStarted(view, url, favicon);											
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
	 view.loadUrl(url);
	 return true;        
	}

	}
	
	
	public void setProgressBarVisibility(int visible) 
	{
		mProgress.setVisibility(visible);
		
	}
	
	public int getProgressBarVisibility()
	{
		return mProgress.getVisibility();
	}

}
