/*
 * Shows a full-screen page from the app's bundled assets in a WebView, under a bold condensed
 * title, with a Back button that closes the screen and plays a slide-out animation.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

/**
 * Lists the abbreviations used on the caveat screens, from the page shipped in assets.
 */
public class CaveatAbbList extends Activity {
	TextView txtTitle;
	Button btnBack;
	WebView web;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because a window feature cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_caveat_abb_list);

		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(), "font/RobotoCondensed-Bold.ttf");
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeFaceBold);
		txtTitle.setTextSize(23);

		btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// Runs after finish so this animation replaces the default closing one; the screen
				// slides out to the right.
				overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
			}
		});

		web = (WebView) findViewById(R.id.webview1);
		web.loadUrl("file:///android_asset/caveat_abbreviations.html");
	}
}
