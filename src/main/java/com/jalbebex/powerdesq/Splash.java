/*
 * Shows the title in a bundled bold font, then hands the application context to
 * DownloadxmlfromWebService through a static. It reads the two local row counts into statics and
 * starts the asynchronous count check. The static fields outlive this activity, so the download
 * chain can read the counts and reach this screen through spl.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * Start-up sync. Reads the local location and country counts, then starts CheckLocationCount;
 * the chain in DownloadxmlfromWebService.onPostExecute compares them with the service's counts,
 * downloads what differs, opens ServiceOption and finishes spl.
 */
public class Splash extends Activity {
	/**
	 * Set in onCreate, so it is null until the first splash has been created.
	 */
	public static Activity spl;
	/**
	 * Both counts keep their last value until the next onCreate reads the database again. Before
	 * that they are 0.
	 */
	public static int locationdatacountinDB = 0;
	public static int countryiondatacountinDB = 0;

	DownloadxmlfromWebService ws;
	TextView txtTitle;
	sqldb db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		spl = this;

		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(), "font/RobotoCondensed-Bold.ttf");
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeFaceBold);
		txtTitle.setTextSize(24);

		// The context is set before execute, so the task has it from its first step on.
		DownloadxmlfromWebService.con = getApplicationContext();

		db = new sqldb(this);
		locationdatacountinDB = db.getAllLocationCount();
		countryiondatacountinDB = db.getAllCountryCount();
		// The database is closed before the task starts; only the copied counts are kept.
		db.close();

		ws = new DownloadxmlfromWebService();
		// Command selects which request this task sends.
		ws.Command = "CheckLocationCount";
		ws.execute("");
	}
}
