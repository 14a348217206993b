/*
 * Login screen that prefills saved credentials from sqldb, checks connectivity, and on a tap hands
 * the entered username and password to a DownloadxmlfromWebService task with the
 * CheckUsernameAndPassword command. Credentials travel through the static username and password
 * fields. IsUserNamePasswordNull copies them from the inputs, then runProgressDialog clears the
 * inputs, and Login reads the statics. The progress dialog is kept in a static field and dismissed
 * in onDestroy. Any network failure shows a dialog whose OK button closes the activity.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class LOGIN extends Activity {
	DownloadxmlfromWebService ws;
	/**
	 * Static so the dialog can be reached outside this instance; onDestroy dismisses it if it is
	 * still showing.
	 */
	public static ProgressDialog CheckProgressDialog;	
	static String username = "", password = "";
	/**
	 * Set true when the box is checked at login; nothing in this class sets it back to false.
	 */
	public static boolean rememberMe = false;

	EditText txtUsername, txtPassword;
	TextView txtTitle, txtPower, txtReal, txtSISV, txttm;
	CheckBox chkremember;
	Context cone;
	AlertDialog alertDialog;
	static Activity LoginAct;

	static AlertDialog.Builder alertbox;
	ConnectivityManager connectivityManager;
	NetworkInfo wifiInfo, mobileInfo;

	sqldb db = null;

	@Override
	public void onDestroy() {
		// A dialog left showing when its activity is destroyed leaks its window, so it is
		// dismissed first.
		if (CheckProgressDialog != null && CheckProgressDialog.isShowing()) {
			CheckProgressDialog.dismiss();
		}
		super.onDestroy();
		
		// db is created in onCreate through OpenDB and is closed here after super.onDestroy.
		db.close();
		
	}

	/**
	 * Returns true only when both fields are non-empty, and then stores their trimmed text in the
	 * static fields. On failure it sets a hint on the first empty field only.
	 */
	private boolean IsUserNamePasswordNull() {
		boolean IsNull = true;
		if (txtUsername.getText().toString().isEmpty()) {
			txtUsername.setHint("Enter User Name");
			txtUsername.setFocusable(true);
		} else if (txtPassword.getText().toString().isEmpty()) {
			txtPassword.setHint("Enter Password");
			txtPassword.setFocusable(true);
		}

		// The emptiness check uses the untrimmed text, so a field holding only spaces passes and
		// stores an empty string.
		if (txtUsername.getText().toString().isEmpty() == false
				&& txtPassword.getText().toString().isEmpty() == false) {
			username = txtUsername.getText().toString().trim();
			password = txtPassword.getText().toString().trim();
			return true;
		} else {
			System.out.println("username is on lgin" + username);
			return false;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + Environment.getExternalStorageDirectory())));
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + Environment.getDownloadCacheDirectory())));

		setContentView(R.layout.activity_login);

		// Set before anything builds an InsertDataFromXmlToDB, which captures this context when it
		// is constructed.
		DownloadxmlfromWebService.con = getApplicationContext();

		// Must run before the stored account is read below, since that read uses db.
		OpenDB();

		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"font/Roboto-Light.ttf");
		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Bold.ttf");
		Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Regular.ttf");

		Button btnLogin = (Button) findViewById(R.id.btnLogin);

		txtUsername = (EditText) findViewById(R.id.txt_UserName);
		txtPassword = (EditText) findViewById(R.id.txt_Password);

		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtPower = (TextView) findViewById(R.id.txtPoweredby);
		txtSISV = (TextView) findViewById(R.id.txtSISV);
		txtReal = (TextView) findViewById(R.id.txtREALink);
		txttm = (TextView) findViewById(R.id.txttm);

		chkremember = (CheckBox)findViewById(R.id.chkRemember);
		chkremember.setChecked(true);
		
		txtUsername.setTypeface(typeFace);
		txtPassword.setTypeface(typeFace);

		txtTitle.setTypeface(typeFaceBold);
		txtTitle.setTextSize(24);

		txtPower.setTypeface(typeFaceRegular);
		txtSISV.setTypeface(typeFaceRegular);
		txtReal.setTypeface(typeFaceRegular);
		
		txttm.setTypeface(typeFaceRegular);
		txttm.setTextSize(20);
		chkremember.setTypeface(typeFace);
		
		
		btnLogin.setTypeface(typeFace);
		txtTitle.setText("POWERmobile");

		cone = this;
		LoginAct = this;
		
		// Stored account is "username,password"
		String account = db.getUserNameAndPassword();
		
		if (account.length() > 0) {

			        // Limit 2 splits only at the first comma, so "alice,pa,ss" gives user "alice"
			        // and password "pa,ss"; with no comma the fields are not filled.
			        String[] Accountinfo = account.split(",", 2);
			        
			        if(Accountinfo.length > 1) {
			        	
			        	username = Accountinfo[0].toString();
			        	password = Accountinfo[1].toString();
			        	
			        	txtUsername.setText(username);
			        	txtPassword.setText(password);
			        }

		}

		alertbox = new AlertDialog.Builder(getApplicationContext());

		alertDialog = new AlertDialog.Builder(cone).create();
		// Relies on cone being set above; with cone null the check would catch the failure and
		// report no network.
		System.out.println(isConnectingToInternet());
		if (!isConnectingToInternet()) {
			showAlertDialog("Network fail...", "Check your network");
		}
		btnLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (IsUserNamePasswordNull()) {
					
					if(chkremember.isChecked())
					{
						rememberMe = true;
					}
					// Order matters: the credentials are already copied into the statics, because
					// runProgressDialog clears both input fields.
					runProgressDialog(5);
					HideKeyboard();

					Login();
				}
			}
		});

		HideKeyboard();
	}

	private void HideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(txtUsername.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(txtPassword.getWindowToken(), 0);
		
	}
	
	
	/**
	 * Builds a fresh task for each attempt and passes the static credentials with the command
	 * string; with no network it shows the failure dialog, which closes the screen.
	 */
	private void Login() {

		if (isConnectingToInternet()) {
			ws = new DownloadxmlfromWebService();
			ws.con = getApplicationContext();
			ws.username = username.toString();
			ws.password = password.toString();
			ws.Command = "CheckUsernameAndPassword";
			ws.execute("");
		} else {
			showAlertDialog("Network fail...", "Check your network");
		}
	}

	public void OpenDB() {
		db = new sqldb(getApplicationContext());
	}

	/**
	 * Asks for confirmation; Yes finishes the activity, and No only shows a toast.
	 */
	public void ShowAlert() {
		alertbox = new AlertDialog.Builder(this);

		alertbox.setMessage("Exit ?");

		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface arg0, int arg1) {
				Toast.makeText(getApplicationContext(), "'Yes' button clicked",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		});

		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface arg0, int arg1) {
				Toast.makeText(getApplicationContext(), "'No' button clicked",
						Toast.LENGTH_SHORT).show();
			}
		});

		alertbox.show();
	}

	public void InvalidAlert() {
		alertbox = new AlertDialog.Builder(getParent());

		alertbox.setMessage("Invaid Usename or Password.");

		alertbox.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface arg0, int arg1) {

			}
		});
	}

	/**
	 * Shows an untitled "Checking Account..." dialog and then clears the input fields through
	 * ResetLogIn.
	 */
	public void runProgressDialog(final int seconds) {
		CheckProgressDialog = ProgressDialog
				.show(this, "", "Checking Account...");

		ResetLogIn();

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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_login, menu);
		return true;
	}

	private void ResetLogIn() {
		txtUsername.setText("");
		txtPassword.setText("");
		txtUsername.setFocusable(true);
	}

	public void showAlertDialog(String title, String message) {
		// Setting Dialog Title
		alertDialog.setTitle(title);

		// Setting Dialog Message
		alertDialog.setMessage(message);

		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// OK always finishes the activity, so a network failure at startup or at login
				// closes this screen.
				finish();
			}
		});

		// Showing Alert Message
		alertDialog.show();
	}

	public boolean isConnectingToInternet() {
		// Any failure reading the network state counts as not connected
		try {
			connectivityManager = (ConnectivityManager) cone
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			wifiInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			mobileInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			// If the Wi-Fi info is null, or Wi-Fi is down and the mobile info is null, the
			// dereference throws and the catch returns false.
			return wifiInfo.isConnected() || mobileInfo.isConnected();

		} catch (Exception e) {
			System.out.println("CheckConnectivity Exception: "
					+ e.getMessage());

		}

		return false;
	}


}
