/*
 * Shows a remote map page in a WebView with JavaScript and zoom controls on, and keeps every
 * followed link inside that view. A progress bar is shown while each page loads and hidden when it
 * finishes. The hardware Back key first steps back through the WebView's history and closes the
 * activity only when there is none, while the on-screen Back button always closes it.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ServiceOption's Map: the map page the caveat detail map uses, with no postal code (code=0).
 */
public class ELitho extends Activity {
	TextView txtTitle;
	Button btnBack;
	WebView web;
	ProgressBar mProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_elitho);

		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(), "font/RobotoCondensed-Bold.ttf");
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeFaceBold);
		txtTitle.setTextSize(23);

		btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
			}
		});

		mProgress = (ProgressBar) findViewById(R.id.urlprogress);
		web = (WebView) findViewById(R.id.webview1);

		WebSettings settings = web.getSettings();
		settings.setJavaScriptEnabled(true);
		// Opens a page zoomed out so its full width fits the screen.
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(true);

		web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link here and returning true keeps navigation in this WebView
				// instead of handing the URL to a browser app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// onPageStarted and onPageFinished fire for every load, so the bar tracks each
				// followed link as well as the first page.
				mProgress.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				mProgress.setVisibility(View.GONE);
			}
		});

		web.loadUrl("http://mobi.propertyinfo.example/WebSevTest5/Map_Detail.aspx?code=0&m=a&size=xl");
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is consumed only when there is history; otherwise default handling runs and the
		// activity finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
			web.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
