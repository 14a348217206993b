/*
 * Keeps the signed-in user's details in a private SharedPreferences file, written through one
 * editor and committed after each change. A login session sets a logged-in flag and stores the
 * name, password, member id, email, contact number and pager number. Separate methods store the
 * caveat account and each kind of MLS post data. Getters return null for any key never written,
 * and checkLogin and logoutUser start LOGIN with flags that let a non-activity context launch it.
 */
package com.jalbebex.powerdesq;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

public class UserSessionManager {
	// Shared Preferences
	SharedPreferences pref;

	// Editor for Shared preferences
	SharedPreferences.Editor editor;

	// Context
	Context _context;

	// Shared pref mode
	int PRIVATE_MODE = Context.MODE_PRIVATE;

	// Sharedpref file name
	private static final String PREFER_NAME = "AndroidExamplePref";

	// All Shared Preferences Keys
	private static final String IS_USER_LOGIN = "IsUserLoggedIn";

	// User name (make variable public to access from outside)
	public static final String KEY_UNAME = "name";
	/**
	 * These strings are the stored key names in the file; renaming one makes previously saved
	 * values unreachable under the new key.
	 */
	public static final String KEY_PASSWORD = "password";
	public static final String KEY_MemberID = "memberid";
	/**
	 * Differs from KEY_UNAME only in letter case, and SharedPreferences keys are case-sensitive,
	 * so name and Name are separate entries.
	 */
	public static final String KEY_Name = "Name";
	public static final String KEY_ContactNo = "contactno";
	public static final String KEY_PagerNo = "pagerno";
	public static final String KEY_Email = "email";
	public static final String KEY_CaveatAccount = "caveataccount";
	public static final String KEY_MLSPostRoom = "mlspostroom";
	public static final String KEY_MLSPostHDB = "mlsposthdb";
	public static final String KEY_MLSPostLanded = "mlspostLanded";
	public static final String KEY_MLSPostCommerical = "mlspostcommerical";
	public static final String KEY_MLSPostAptCondo = "mlspostaptcondo";

	// Constructor
	public UserSessionManager(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		// One editor serves every setter, and each setter commits at once, so the values are
		// written to the file when the call returns.
		editor = pref.edit();
	}

	/**
	 * Create login session
	 * */
	public void createUserLoginSession(String uname, String password,
			String memberid, String email, String contactno, String pagerno,
			String name) {
		// Storing login value as TRUE
		editor.putBoolean(IS_USER_LOGIN, true);

		// Storing user name in pref
		editor.putString(KEY_UNAME, uname);

		// Storing password in pref
		editor.putString(KEY_PASSWORD, password);

		// Storing memberid in pref
		editor.putString(KEY_MemberID, memberid);

		// Storing email in pref
		editor.putString(KEY_Email, email);

		// Storing contactno in pref
		editor.putString(KEY_ContactNo, contactno);

		// Storing pagerno in pref
		editor.putString(KEY_PagerNo, pagerno);

		// Storing name in pref
		editor.putString(KEY_Name, name);

		// commit changes
		editor.commit();
	}

	/**
	 * Store caveat account
	 * */
	public void createCaveatLoginSession(String caveataccount) {

		// Storing caveat account in pref
		editor.putString(KEY_CaveatAccount, caveataccount);

		// commit changes
		editor.commit();
	}

	/**
	 * Store MLS post room info
	 * */
	public void createMLSPostRoomSession(String roominfo) {

		// Storing room info in pref
		editor.putString(KEY_MLSPostRoom, roominfo);

		// commit changes
		editor.commit();
	}
	
	/**
	 * Store MLS post HDB info
	 * */
	public void createMLSPostHDBSession(String hdbinfo) {

		// Storing HDB info in pref
		editor.putString(KEY_MLSPostHDB, hdbinfo);

		// commit changes
		editor.commit();
	}
	
	/**
	 * Store MLS post commerical info
	 * */
	public void createMLSPostCommericalSession(String commericalinfo) {

		// Storing commerical info in pref
		editor.putString(KEY_MLSPostCommerical, commericalinfo);

		// commit changes
		editor.commit();
	}
	
	
	/**
	 * Store MLS post landed info
	 * */
	public void createMLSPostLandedSession(String landedinfo) {

		// Storing landed info in pref
		editor.putString(KEY_MLSPostLanded, landedinfo);

		// commit changes
		editor.commit();
	}
	
	/**
	 * Store MLS post apartment / condominium info
	 * */
	public void createMLSPostAptCondoSession(String aptcondoinfo) {

		// Storing apartment / condominium info in pref
		editor.putString(KEY_MLSPostAptCondo, aptcondoinfo);

		// commit changes
		editor.commit();
	}

	/**
	 * Check login method wil check user login status If false it will redirect
	 * user to login page Else won't do anything
	 * */
	public boolean checkLogin() {
		// Check login status
		boolean flag = false;
		// Returns true only when it had to redirect because the user was not logged in, and false
		// when the logged-in flag is already set.
		if (!this.isUserLoggedIn()) {

			// user is not logged in redirect him to Login Activity
			Intent i = new Intent(_context, LOGIN.class);

			// CLEAR_TOP removes activities above an existing LOGIN in the task; NEW_TASK is needed
			// because _context may be the application context.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// Add new Flag to start new Activity
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// Staring Login Activity
			_context.startActivity(i);

			flag = true;
		}
		return flag;
	}

	/**
	 * Get stored session data
	 * */
	public HashMap<String, String> getUserDetails() {
		// Copies only the user name and password; either value is null when it was never stored.
		HashMap<String, String> user = new HashMap<String, String>();
		// user name
		user.put(KEY_UNAME, pref.getString(KEY_UNAME, null));

		// user password
		user.put(KEY_PASSWORD, pref.getString(KEY_PASSWORD, null));

		// return user
		return user;
	}

	/**
	 * Clear session details
	 * */
	public void logoutUser() {
		// Clearing all user data from Shared Preferences
		editor.clear();
		// Clearing removes every key in the file, including caveat and MLS post data, so
		// isUserLoggedIn then reads false.
		editor.commit();

		// After logout redirect user to Login Activity
		Intent i = new Intent(_context, LOGIN.class);
		// Uses the same flags as checkLogin, for the same reason.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Add new Flag to start new Activity
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// Staring Login Activity
		_context.startActivity(i);
	}

	/**
	 * Quick check for login
	 * **/
	// Get Login State
	public boolean isUserLoggedIn() {
		// Defaults to false when the flag was never written, for example on first run or after
		// logoutUser.
		return pref.getBoolean(IS_USER_LOGIN, false);
	}

	public String getUserName() {
		// This and every getter below return null when the key was never stored or after
		// logoutUser cleared the file.
		return pref.getString(KEY_UNAME, null);
	}

	public String getPassword() {
		return pref.getString(KEY_PASSWORD, null);
	}

	public String getMemberID() {
		return pref.getString(KEY_MemberID, null);
	}

	public String getName() {
		return pref.getString(KEY_Name, null);
	}

	public String getContactNo() {
		return pref.getString(KEY_ContactNo, null);
	}

	public String getPagerNo() {
		return pref.getString(KEY_PagerNo, null);
	}

	public String getEmail() {
		return pref.getString(KEY_Email, null);
	}

	public String getCaveatAccount() {
		return pref.getString(KEY_CaveatAccount, null);
	}
	
	public String getMLSPostRoom() {
		return pref.getString(KEY_MLSPostRoom, null);
	}
	
	public String getMLSPostHDB() {
		return pref.getString(KEY_MLSPostHDB, null);
	}
	
	public String getMLSPostLanded() {
		return pref.getString(KEY_MLSPostLanded, null);
	}
	
	public String getMLSPostCommerical() {
		return pref.getString(KEY_MLSPostCommerical, null);
	}
	
	public String getMLSPostAptCondo() {
		return pref.getString(KEY_MLSPostAptCondo, null);
	}

	// Set Email
	public void setEmail(String email) {
		// Overwrites only the email key and leaves the rest of the session as is; ServiceOption
		// calls this with the trimmed feedback email.
		editor.putString(KEY_Email, email);
		editor.commit();
	}
}
