/*
 * Shows the map tab for the selected listing. onCreate reads the listing and its first detail
 * record from the static lists of DownloadxmlfromWebService. From these it builds the address
 * line, then loads a map page for the postal code in a WebView. The page client shows the progress
 * bar when a page starts loading and hides it when the page finishes, then scrolls down a fixed
 * share of the page. The back key first steps back through the WebView's history before leaving
 * the screen.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PropertyListDetail_Map extends Activity {
	WebView web;
	ProgressBar mProgress;
	TextView txtAddress;
	 PropertyListing_Object CurrentSelectedProperty;
	 PropertyListingDetail_Object CurrentPropertyDetail;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_property_list_detail__map);
		
		 // Both static lists must already be filled. get(0) throws when the detail list is empty.
		 CurrentSelectedProperty=DownloadxmlfromWebService.lstProperty.get(Integer.parseInt(DownloadxmlfromWebService.CurrentSelectedPropertyListingIndex));
		 CurrentPropertyDetail=DownloadxmlfromWebService.lstPropertyDetail_Info.get(0);
		
		web = (WebView)findViewById(R.id.webview1);
		Typeface typeFaceRegular=Typeface.createFromAsset(getAssets(), "font/RobotoCondensed-Regular.ttf");
		txtAddress=(TextView)findViewById(R.id.txtAddress);
		txtAddress.setTypeface(typeFaceRegular);
		
        mProgress = (ProgressBar) findViewById(R.id.urlprogress);  
        // An empty address leaves the text unset, but the postal part is still appended. For
        // address "10 Main Rd" and code "123456" the text becomes "10 Main Rd, Singapore 123456."
        if(!CurrentSelectedProperty.getAddress().isEmpty())
        	txtAddress.setText(CurrentSelectedProperty.getAddress());
        if (!CurrentPropertyDetail.getPostalCode().isEmpty())
        {
        	
        	txtAddress.setText(txtAddress.getText()+", Singapore "+CurrentPropertyDetail.getPostalCode()+".");
        	// When the detail's postal code is empty, PostalCode keeps its initial "0", and that
        	// value goes into the map request.
        	PostalCode=CurrentPropertyDetail.getPostalCode().toString();
        }
        
        web.setWebViewClient(new WebViewClient() {  

            // Every link followed in the page loads inside this WebView instead of leaving the
            // app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {  
                view.loadUrl(url);  
                return true;  
            }  
            @Override  
            public void onPageFinished(WebView view, String url) {  
            	setProgressBarVisibility(ProgressBar.GONE);
            	
            	System.out.println("web.getContentHeight()is " + web.getContentHeight());
                // Scrolls to one eighth of the content height plus 40. For a content height of 800
                // that is 800/4/2+40 = 140.
                web.scrollTo(0, (web.getContentHeight()/4)/2+40); 
            	
            }  
            @Override  
            public void onPageStarted(WebView view, String url, Bitmap favicon) { 
            	setProgressBarVisibility(ProgressBar.VISIBLE);
            }  
        });  

       // Uri.encode escapes the postal code, so characters such as spaces or & cannot break the
       // query string.
       String ULR="http://maps.example/WebSevTest5/Map_Detail.aspx?code="+Uri.encode(PostalCode)+"&m=a&size=xl";
        
      // History and the current view are cleared before the first load, so back has nothing to
      // return to until the user follows a link.
      web.clearHistory();
	  web.clearView(); 
	  
	   web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR); 
	   web.getSettings().setLoadWithOverviewMode(true); 
	   web.getSettings().setBuiltInZoomControls(true); 
	   
       // The app cache is turned off and JavaScript is turned on before loadUrl, so the first page
       // loads with these settings.
       web.getSettings().setAppCacheEnabled(false);
	   web.getSettings().setJavaScriptEnabled(true);
	   web.loadUrl(ULR);
	}
	
	

	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back is used by the WebView only while it has history. Otherwise the key goes to the
	    // normal activity handling.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
	            web.goBack();
	            return true;
	    }
	    return super.onKeyDown(keyCode, event);
	 }

	public class myWebClient extends WebViewClient {

	 @Override
	 public void onPageStarted(WebView view, String url, Bitmap favicon) {
	  super.onPageStarted(view, url, favicon);

	 }

	 public boolean shouldOverrideUrlLoading(WebView view, String url) {
	  view.loadUrl(url);
	  return true;
	 }
	 
	 public void onPageFinished(WebView view, String url) {
	  // Sets the initial scale as a percentage of half the current scale. A getScale of 2.0 gives
	  // 2.0 × 50 = 100.
	  view.setInitialScale((int)(view.getScale()*50));
	 }
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_property_list_detail__map, menu);
		return true;
	}
	/**
	 * Starts as "0" and is replaced in onCreate only when the detail's postal code is not empty.
	 */
	String PostalCode="0";
	DownloadxmlfromWebService ws;
	public void setProgressBarVisibility(int visibility)
    {
        // This acts on the layout's own progress bar. Both page callbacks use it, and mProgress
        // must be bound in onCreate before any page loads.
        mProgress.setVisibility(visibility);
    }
	 public int getProgressBarVisibility()
	    {
	        return mProgress.getVisibility();
	    }
}
