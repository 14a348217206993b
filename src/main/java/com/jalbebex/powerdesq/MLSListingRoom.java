// Stand-in for now: only the title bar and the PowerLeads section; the room-for-rent form comes later.
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MLSListingRoom extends Activity {
	Button btnBack;
	TextView txtTitle;
	public static LinearLayout LayoutPowerLeads;
	public static CheckBox chkPLeads;
	static Activity MainAct;
	public static ProgressDialog UploadProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mls_listing_room);
		MainAct = this;

		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Bold.ttf");
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeFaceBold);
		txtTitle.setText("Room for rent");
		txtTitle.setTextSize(23);

		LayoutPowerLeads = (LinearLayout)findViewById(R.id.LayoutPowerLeads);
		chkPLeads = (CheckBox) findViewById(R.id.chkPLeads);

		btnBack = (Button)findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
			}
		});
	}

/**
 * Expects [0] to be the balance and [1] to be "true" or "false" for the service. False hides the
 * section; a balance of 0 or less keeps it visible but disables the checkbox.
 */
public void CheckPowerLeads(String[] powerleads)
{
	if(powerleads.length > 0){
		String PowerLeadsCount = powerleads[0].toString();
		String PowerLeadsService = powerleads[1].toString();
		if(Boolean.valueOf(PowerLeadsService)){
			LayoutPowerLeads.setVisibility(View.VISIBLE);
			if(Integer.valueOf(PowerLeadsCount)>0){
				chkPLeads.setEnabled(true);
			}
			else{chkPLeads.setEnabled(false);}
			chkPLeads.setText("Balance Left : " + PowerLeadsCount);
		}else{LayoutPowerLeads.setVisibility(View.GONE);}
	}
}
}
