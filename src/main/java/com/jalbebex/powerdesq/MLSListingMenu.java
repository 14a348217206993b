/*
 * Shows the menu for posting a listing: the user picks a property type, and each type opens its
 * own form screen. The menu starts hidden behind a terms frame. When the screen is created,
 * onCreate styles the views, wires the buttons and shows the frame. It then opens the local
 * database, empties both property-image tables and closes it. Tapping the continue button slides
 * the frame off to the left, and the menu appears only when that animation ends.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MLSListingMenu extends Activity {
	
	Button btnBack, btnHDB, btnAptCdo, btnCommerical, btnLanded, btnRoom, btnContinue;
	/**
	 * This is static and public, so other code can change it before the screen is created, and
	 * onCreate copies its current value into the header.
	 */
	public static String Title = "Post Listing";
	TextView txtTitle, txtTitleListing, lblAgree, lblNote, lblDescription;
	FrameLayout frmTandC;
	ScrollView scrollView;
	/**
	 * Set only by OpenDB. onCreate closes it again before returning, so no click handler can use
	 * it without calling OpenDB first.
	 */
	sqldb db;
	
	private void OpenDB() {
		db=new sqldb(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mls_menu);
		
		// Both fonts are loaded from the app's assets each time the screen is created. A missing
		// asset file makes createFromAsset throw here.
		Typeface typeFaceRegular=Typeface.createFromAsset(getAssets(), "font/RobotoCondensed-Regular.ttf");
		Typeface typeFaceBold=Typeface.createFromAsset(getAssets(), "font/RobotoCondensed-Bold.ttf");
		
		frmTandC = (FrameLayout) findViewById(R.id.frametandc);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		btnBack = (Button) findViewById(R.id.btnBack);
		btnHDB = (Button) findViewById(R.id.btnHDB);
		btnAptCdo = (Button) findViewById(R.id.btnAptCondo);
		btnCommerical = (Button) findViewById(R.id.btnCommerical);
		btnLanded = (Button) findViewById(R.id.btnLanded);
		btnRoom = (Button) findViewById(R.id.btnRoom);
		btnContinue = (Button) findViewById(R.id.btnContinue);
		txtTitle  = (TextView) findViewById(R.id.txtTitle);
		txtTitleListing  = (TextView) findViewById(R.id.txtTitleListing);
		lblNote  = (TextView) findViewById(R.id.lbl_Note);
		lblDescription  = (TextView) findViewById(R.id.lbl_Description);
		lblAgree  = (TextView) findViewById(R.id.lbl_Agree);
		
		txtTitle.setTypeface(typeFaceBold);
		txtTitle.setTextSize(24);
		txtTitle.setText(Title);
		txtTitleListing.setTypeface(typeFaceBold);
		txtTitleListing.setTextSize(20);
		txtTitleListing.setText("Property Type");
		lblAgree.setTypeface(typeFaceBold);
		lblAgree.setTextSize(17);
		lblAgree.setText("I acknowledge that I have the owner's consent for this listing");
		lblNote.setTypeface(typeFaceBold);
		lblNote.setTextSize(16);
		lblNote.setText("Disclaimer");
		lblDescription.setTypeface(typeFaceBold);
		lblDescription.setTextSize(16);
		lblDescription.setText("For users posting listings, please ensure that your listings follow the Estate Agents (Estate Agency Work) Regulations 2010. For more details, please go to www.cea.gov.sg.Acme Holdings assumes no liability or responsibility for any errors or omissions in the content of its website.");
		
		btnHDB.setTypeface(typeFaceRegular);
		btnHDB.setTextSize(20);
		
		btnAptCdo.setTypeface(typeFaceRegular);
		btnAptCdo.setTextSize(20);
		btnCommerical.setTypeface(typeFaceRegular);
		btnCommerical.setTextSize(20);
		btnLanded.setTypeface(typeFaceRegular);
		btnLanded.setTextSize(20);
		btnRoom.setTypeface(typeFaceRegular);
		btnRoom.setTextSize(20);
		btnContinue.setTypeface(typeFaceRegular);
		btnContinue.setTextSize(22);
		btnContinue.setText("Tap to Agree and Continue");
		
		// Listeners are attached before the terms frame is shown. ShowTermsAndCondition hides the
		// scroll view, so the type buttons cannot be reached until the continue button is tapped.
		SetEventOnControl();
		ShowTermsAndCondition();
		OpenDB();
		// Each time this menu is created, both image tables are emptied before any type screen
		// opens, so a new listing starts with no stored images.
		db.deleteAllPropertyImage();
		db.deleteAllPropertyImageSmall();
		db.close();
	}

	private void SetEventOnControl() {
		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// finish comes first so that the slide pair given to overridePendingTransition
				// applies to this screen closing.
				finish();
				overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
			}
		});
		btnContinue.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideTermsAndCondition();
			}
		});
		btnRoom.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ShowRoom();
			}
		});
		btnHDB.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ShowHDB();
			}
		});
		btnAptCdo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ShowAptCondo();
			}
		});
		btnLanded.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ShowLanded();
			}
		});
		btnCommerical.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ShowCommerical();
			}
		});
	}

	private void ShowHDB() {
		Intent i=new Intent(this.getApplicationContext(),MLSListingHDB.class);
		// All five type screens are started with request code 0, so a returned result alone cannot
		// tell which of them sent it.
		startActivityForResult(i, 0);
		overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
	}
	private void ShowAptCondo() {
		Intent i=new Intent(this.getApplicationContext(),MLSListingAptCondo.class);
		startActivityForResult(i, 0);
		overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
	}
	private void ShowLanded() {
		Intent i=new Intent(this.getApplicationContext(),MLSListingLanded.class);
		startActivityForResult(i, 0);
		overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
	}
	private void ShowCommerical() {
		Intent i=new Intent(this.getApplicationContext(),MLSListingCommerical.class);
		startActivityForResult(i, 0);
		overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
	}
	private void ShowRoom() {
		Intent i=new Intent(this.getApplicationContext(),MLSListingRoom.class);
		startActivityForResult(i, 0);
		overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
	}
	
	private void ShowTermsAndCondition() {
		// The frame and the scroll view are switched together, so only one of them takes space on
		// screen at a time.
		frmTandC.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);
	}
	private void HideTermsAndCondition() {
		// This does not change the scroll view itself. slideToLeft shows it from its animation-end
		// callback, about 500 ms after the tap.
		slideToLeft(frmTandC);
	}
	
	public void slideToTop(View view) {
		// Moves the view up by its own height. For example, a 400 px tall view goes from y offset
		// 0 to -400 over 700 ms, and setFillAfter keeps it at that end point.
		TranslateAnimation animate = new TranslateAnimation(0, 0, 0, -view.getHeight());
		animate.setDuration(700);
		animate.setFillAfter(true);
		animate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// The scroll view becomes visible only when the slide finishes, not when it
				// starts.
				scrollView.setVisibility(View.VISIBLE);
			}
		});
		view.startAnimation(animate);
		// The visibility is set to GONE right after the animation starts, so the view stops taking
		// layout space at once.
		view.setVisibility(View.GONE);
	}
	
	public void slideToLeft(View view) {
		// Moves the view left by its own width. For example, a 720 px wide frame ends at x offset
		// -720 after 500 ms.
		TranslateAnimation animate = new TranslateAnimation(0,-view.getWidth(),0,0);
		animate.setDuration(500);
		animate.setFillAfter(true);
		animate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				scrollView.setVisibility(View.VISIBLE);
			}
		});
		view.startAnimation(animate);
		// As in slideToTop, the view leaves the layout at once, while the scroll view waits for
		// onAnimationEnd.
		view.setVisibility(View.GONE);
	}
}
