/*
 * Serves as the signed-in landing screen: it picks a tablet or phone layout from the physical
 * screen diagonal, styles its labels and buttons, and wires each button to a destination. Most
 * buttons open another activity with a slide animation. The caveat button and the feedback Send
 * button instead configure a fresh DownloadxmlfromWebService by setting Command and related
 * fields, then call execute. The feedback dialog is built once in onCreate and reused on every
 * tap, while the settings dialog is rebuilt each time and reads and writes the remember-me flag
 * through sqldb. MainAct is set in onCreate and owns the progress and alert dialogs, so onCreate
 * must run before any of them is shown.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

public class ServiceOption extends Activity {
	Button btnMLS;
	Button btnMap;
	Button btnFeedBack;
	Button btnSetting;
	Button btnBack;
	Button btnPrivateCaveat;
	Button btnPostListing;
	Button btnModifyListing;
	TextView txtPower;
	TextView txtSISV;
	TextView txtReal;
	TextView txttm;
	TextView txtTitleMLS;
	TextView txtTitleST;
	TextView txtTitleMap;
	TextView txtSubTitleFB;
	TextView txtSubTitleSet;
	TextView txtSTDes;
	TextView txtTitle;
	UserSessionManager session;

	// Feedback
	Button btnSend;
	/**
	 * Feedback dialog, created once by CreateFeedBackDialog and shown again by each ShowFeedBack;
	 * ShowSetting uses its own local dialog instead.
	 */
	Dialog dialog;
	/**
	 * Replaced with a new instance by OpenWebService before each request is configured, so fields
	 * set for one request are not carried into the next.
	 */
	DownloadxmlfromWebService ws;
	TextView txtEmail;
	TextView txtMessage;
	sqldb db;
	/**
	 * Set to this activity in onCreate; runProgressDialog, ShowDialog and ShowUnlockAlert use it
	 * as the dialog owner, so they depend on onCreate having run.
	 */
	static Activity MainAct;
	/**
	 * Holds the most recent dialog from runProgressDialog; a later call replaces the reference,
	 * and ShowMainMenu dismisses it through this field.
	 */
	public static ProgressDialog ProgressDialog;
	AlertDialog alertDialog;

	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android does not allow window features to be
		// requested once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout choice rests on isTablet's 6-inch diagonal test; both layouts must declare
		// every id looked up below, or findViewById returns null and the styling calls throw.
		if (isTablet() == true) {
			setContentView(R.layout.activity_service_option_tablet);
		} else {
			setContentView(R.layout.activity_service_option_normal);
		}
		session = new UserSessionManager(getApplicationContext());
		// Hands the application context to DownloadxmlfromWebService through a static field before
		// this screen makes any request.
		DownloadxmlfromWebService.con = getApplicationContext();
		MainAct = this;
		Toast.makeText(getApplicationContext(),
				"User Login Status: " + session.isUserLoggedIn(), Toast.LENGTH_LONG)
				.show();

		// Customize Font
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"font/Roboto-Light.ttf");
		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Bold.ttf");
		Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Regular.ttf");

		// Find Control
		btnBack = (Button) findViewById(R.id.btnBack);
		txtPower = (TextView) findViewById(R.id.txtPoweredby);
		txtSISV = (TextView) findViewById(R.id.txtSISV);
		txtReal = (TextView) findViewById(R.id.txtREALink);

		txttm = (TextView) findViewById(R.id.txttm);

		txtPower.setTypeface(typeFaceRegular);
		txtSISV.setTypeface(typeFaceRegular);
		txtReal.setTypeface(typeFaceRegular);
		txttm.setTypeface(typeFaceRegular);
		txttm.setTextSize(20);

		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitleMLS = (TextView) findViewById(R.id.txtTitleMLS);
		txtTitleST = (TextView) findViewById(R.id.txtTitleST);
		txtTitleMap = (TextView) findViewById(R.id.txtTitleMap);
		btnMLS = (Button) findViewById(R.id.btnMLS);

		// The caveat button is the layout's btnSubTitleST view; tapping it starts a caveat request
		// rather than a screen change.
		btnPrivateCaveat = (Button) findViewById(R.id.btnSubTitleST);

		btnFeedBack = (Button) findViewById(R.id.btnFeedBack);
		btnSetting = (Button) findViewById(R.id.btnSetting);

		btnMap = (Button) findViewById(R.id.btnMap);
		
		btnPostListing = (Button) findViewById(R.id.btnPostListing);		

		txtSTDes = (TextView) findViewById(R.id.txtSTDes);

		txtTitle.setTypeface(typeFaceBold);
		txtTitle.setTextSize(24);

		txtTitleMLS.setTypeface(typeFaceBold);
		txtTitleMLS.setTextSize(20);

		txtTitleST.setTypeface(typeFaceBold);
		txtTitleST.setTextSize(20);

		txtTitleMap.setTypeface(typeFaceBold);
		txtTitleMap.setTextSize(20);

		btnFeedBack.setTypeface(typeFaceRegular);
		btnFeedBack.setTextSize(20);

		btnSetting.setTypeface(typeFaceRegular);
		btnSetting.setTextSize(20);

		btnMLS.setTypeface(typeFaceRegular);
		btnMLS.setTextSize(20);

		btnMap.setTypeface(typeFaceRegular);
		btnMap.setTextSize(20);
		
		btnPostListing.setTypeface(typeFaceRegular);
		btnPostListing.setTextSize(20);		
		// Html.fromHtml renders the label with a smaller bold Beta suffix; the non-breaking space
		// keeps the suffix on the same line as the text.
		btnPostListing.setText(Html.fromHtml("Post Listing&nbsp;<small><font color='#989ea4'><b>*Beta</b></font></small>"));
		

		btnPrivateCaveat.setTypeface(typeFaceRegular);
		btnPrivateCaveat.setTextSize(20);

		txtSTDes.setTypeface(typeFace);
		txtSTDes.setTextSize(15);

		// Listeners can be attached before the feedback dialog exists because the feedback handler
		// only reads btnSend, txtEmail and dialog when tapped, and CreateFeedBackDialog sets them
		// on the next line.
		SetEventonControls();
		CreateFeedBackDialog();
	}

	/**
	 * Estimates the diagonal in inches by dividing pixels by dots per inch on each axis and
	 * applying Pythagoras. For example, 1200x1920 px at 213 dpi gives about 5.63 by 9.01 inches, a
	 * diagonal near 10.6, so the tablet layout is used; 720x1280 at 320 dpi gives 2.25 by 4.0,
	 * about 4.59, so the normal layout is used.
	 */
	public boolean isTablet() {
		float width = 0;
		float height = 0;
		try {

			// Compute screen size
			DisplayMetrics dm = (getApplicationContext().getResources()
					.getDisplayMetrics());
			width = dm.widthPixels / dm.xdpi;
			height = dm.heightPixels / dm.ydpi;

			double screenDiagonal = Math.sqrt(Math.pow(width, 2)
					+ Math.pow(height, 2));

			// Tablet devices should have a screen size of at least 6 inches
			return screenDiagonal >= 6.0;
		} catch (Throwable t) {

		}
		// Reached only when reading the display metrics throws, which falls back to the phone
		// layout.
		return false;
	}

	/**
	 * Needs the findViewById steps in onCreate to have run first, since every listener is attached
	 * to a field set there.
	 */
	public void SetEventonControls() {
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShowAlert();

			}
		});

		btnMLS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShowMainMenu();
			}
		});
		
		btnPostListing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShowMLSMenu_Post();
			}
		});
		

		btnPrivateCaveat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Passes CheckCaveat as the connect command; ShowUnlockAlert reuses the same path
				// with unlock.
				ShowCaveatMain("CheckCaveat");
			}
		});

		btnMap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShowMap();

			}
		});

		btnFeedBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShowFeedBack();

			}
		});

		btnSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShowSetting();

			}
		});

	}

	/**
	 * Starts MainMenu through the application context; the progress dialog is dismissed as soon as
	 * startActivity returns, not when the new screen appears.
	 */
	private void ShowMainMenu() {
		runProgressDialog(5, "Loading...");
		Intent i = new Intent(this, MainMenu.class);
		// Required because the start goes through the application context rather than this
		// activity, and a non-activity context cannot start an activity without it.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getApplicationContext().startActivity(i);
		overridePendingTransition(R.anim.slide_right_to_left,
				R.anim.slide_left_to_right);
		ProgressDialog.dismiss();
	}

	/**
	 * Order matters: OpenWebService must run first so that Command and ConnectCaveatCommand land
	 * on the instance that execute then runs. The progress dialog opened here is left open and
	 * stays reachable through the static ProgressDialog field.
	 */
	private void ShowCaveatMain(String ConnectCaveatCommand) {
		runProgressDialog(5, "Loading...");
		OpenWebService();
		ws.Command = "ConnectCaveat";
		ws.ConnectCaveatCommand = ConnectCaveatCommand;
		ws.execute("");
	}

	/**
	 * Shows a progress dialog owned by MainAct and starts a background thread that only sleeps,
	 * for example 5000 ms when seconds is 5; the thread never touches the dialog, so closing it is
	 * left to code that holds the static field.
	 */
	private void runProgressDialog(final int seconds, String Title) {
		// show dialog
		ProgressDialog = android.app.ProgressDialog.show(MainAct, "", Title);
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
	public void onBackPressed() {
		ShowAlert();
	}

	/**
	 * On Yes, finish closes only this activity; the data stored by UserSessionManager is not
	 * cleared here. No just dismisses the box.
	 */
	public void ShowAlert() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Sign out ?");
		alertbox.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					// do something when the button is clicked
					public void onClick(DialogInterface arg0, int arg1) {
						finish();
					}
				});

		alertbox.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});
		alertbox.show();
	}

	/**
	 * Builds a plain titled message box owned by MainAct, using a local variable rather than the
	 * alertDialog field.
	 */
	public void ShowDialog(String Title, String Message) {
		AlertDialog alertDialog = new AlertDialog.Builder(MainAct).create();
		alertDialog.setMessage(Message);
		alertDialog.setTitle(Title);
		alertDialog.show();
	}

	/**
	 * Owned by MainAct, so onCreate must have run first; Unlock reruns the caveat request with the
	 * unlock command through ShowCaveatMain.
	 */
	public void ShowUnlockAlert() {
		OpenWebService();
		AlertDialog.Builder alertbox = new AlertDialog.Builder(MainAct);
		alertbox.setTitle("Multiple log in detected");
		alertbox.setMessage("Press 'Unlock' to proceed.");
		alertbox.setPositiveButton("Unlock",
				new DialogInterface.OnClickListener() {
					// do something when the button is clicked
					public void onClick(DialogInterface arg0, int arg1) {
						ShowCaveatMain("unlock");
					}
				});

		alertbox.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});
		alertbox.show();

	}
	

	/**
	 * MLSListingMenu reads its heading from a static Title field, so that field is set before the
	 * activity starts, using request code 0.
	 */
	private void ShowMLSMenu_Post() {
		Intent intent = new Intent(getApplicationContext(), MLSListingMenu.class);
		// Static, so the value persists until the next assignment; ShowMLSMenu_Modify sets a
		// different title for the same activity.
		MLSListingMenu.Title = "Post Listing";
		startActivityForResult(intent, 0);
		overridePendingTransition(R.anim.slide_right_to_left,
				R.anim.slide_left_to_right);

	}
	
	private void ShowMLSMenu_Modify() {
		Intent intent = new Intent(getApplicationContext(), MLSListingMenu.class);
		MLSListingMenu.Title = "Modify Listing";
		startActivityForResult(intent, 0);
		overridePendingTransition(R.anim.slide_right_to_left,
				R.anim.slide_left_to_right);

	}

	/**
	 * Opens ELitho with the same request code and slide animation as the listing screens.
	 */
	private void ShowMap() {
		Intent intent = new Intent(getApplicationContext(), ELitho.class);
		startActivityForResult(intent, 0);
		overridePendingTransition(R.anim.slide_right_to_left,
				R.anim.slide_left_to_right);
	}

	/**
	 * Builds a new settings dialog each time, showing the stored user name and a remember-me box
	 * that starts checked only when the stored RemmeberMe value is above zero. Apply writes the
	 * flag back: checking it also saves the session's user name and password as an account when
	 * none is stored yet, and unchecking it deletes all saved accounts.
	 */
	private void ShowSetting() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.activity_setting);
		dialog.setTitle("Setting");

		// Find Control
		Button btnApply = (Button) dialog.findViewById(R.id.btnApply);
		TextView lblUsername = (TextView) dialog.findViewById(R.id.lblUsername);
		TextView txtUsername = (TextView) dialog.findViewById(R.id.txtUsername);

		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"font/Roboto-Light.ttf");
		Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Regular.ttf");

		btnApply.setTypeface(typeFace);
		btnApply.setTextSize(20);

		lblUsername.setTypeface(typeFaceRegular);
		lblUsername.setTextSize(20);

		txtUsername.setTypeface(typeFaceRegular);
		txtUsername.setText(session.getUserName());
		txtUsername.setTextSize(20);

		final CheckBox chkRemLogInInfo = (CheckBox) dialog
				.findViewById(R.id.chkRLoginInfo);
		chkRemLogInInfo.setTypeface(typeFace);
		OpenWebService();
		Opendb();
		// Stored in a static field on DownloadxmlfromWebService, so other code that reads
		// lstSetting sees the value fetched here.
		DownloadxmlfromWebService.lstSetting = db.getAllSetting();
		if (DownloadxmlfromWebService.lstSetting.GetRemmeberMe() > 0) {
			chkRemLogInInfo.setChecked(true);
		}

		btnApply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Opendb();
				if (chkRemLogInInfo.isChecked() == true) {
					db.updateSetting(true);
					String account = db.getUserNameAndPassword();
					// Only an empty result counts as no saved account, so pressing Apply again
					// with the box checked keeps the existing account instead of adding a second
					// one.
					if (account.length() < 1) {
						db.addAccount(session.getUserName(),
								session.getPassword());
					}
				} else {
					db.updateSetting(false);
					db.deleteAllAccount();
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Prefills the email from the session and sets a new Send listener on every open, which
	 * replaces the previous one. If the trimmed email or message is empty, only a hint is set and
	 * the dialog stays open. Otherwise the email is saved back to the session, the message is
	 * passed through a static field, and the request starts.
	 */
	private void ShowFeedBack() {
		// Buttons
		txtEmail.setText(session.getEmail());
		btnSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (txtEmail.getText().toString().trim().equals("")) {
					txtEmail.setHint("Please enter your email");
				} else if (txtMessage.getText().toString().trim().equals("")) {
					txtMessage.setHint("Please enter message");
				} else {
					OpenWebService();
					session.setEmail(txtEmail.getText().toString().trim());
					// The message goes through a static field rather than the instance, so it must
					// be set before execute.
					DownloadxmlfromWebService.Message = txtMessage.getText()
							.toString().trim();
					ws.Command = "SendFeedback";
					ws.execute("");
					// Shown right after execute is called, without waiting for any reply.
					Toast.makeText(getApplicationContext(),
							"Sending feedback successfully.", Toast.LENGTH_SHORT)
							.show();
					// Cleared so the reused dialog opens empty next time, except the email, which
					// ShowFeedBack refills from the session.
					txtEmail.setText("");
					txtMessage.setText("");
					dialog.dismiss();
				}

			}
		});

		dialog.show();
	}

	/**
	 * Builds the reusable feedback dialog and stores its controls in fields that ShowFeedBack
	 * relies on, so it must run before the feedback button is tapped. It also publishes the
	 * device's line-1 number to CurrentPhno, which can be null when the number is unavailable.
	 */
	private void CreateFeedBackDialog() {
		// Get Phone Number
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String number = tm.getLine1Number();
		DownloadxmlfromWebService.CurrentPhno = number;

		dialog = new Dialog(this);
		dialog.setContentView(R.layout.activity_feedback);
		dialog.setTitle("Feedback");

		// Find Control
		btnSend = (Button) dialog.findViewById(R.id.btnSend);

		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"font/Roboto-Light.ttf");
		btnSend.setTypeface(typeFace);
		btnSend.setTextSize(20);

		txtEmail = (TextView) dialog.findViewById(R.id.txtEmail);
		txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);

	}

	/**
	 * Each call discards the previous instance; callers then set Command and the other fields on
	 * the new one before execute.
	 */
	private void OpenWebService() {
		ws = new DownloadxmlfromWebService();
	}

	/**
	 * Creates a new sqldb helper over the application context on each call, so db always refers to
	 * the latest one.
	 */
	private void Opendb() {
		db = new sqldb(getApplicationContext());
	}
}
