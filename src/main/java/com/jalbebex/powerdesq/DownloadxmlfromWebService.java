/*
 * Runs each request the app makes to its SOAP web service on a background thread, one Command per
 * task instance, and routes the result into shared static state and the next screen.
 * doInBackground picks an operation from Command. ConnectToWebService builds the request from
 * static search and listing fields, sends it and parses the raw XML reply; scalar results go
 * straight into static fields, while row elements are returned and turned into list entries or
 * local database records by the Insert* helpers. onPostExecute then dismisses the calling screen's
 * progress dialog, opens the next activity, or starts a fresh task with a follow-up Command. That
 * chains multi-step flows such as search then count, listing post then image post, and version
 * check then download then install. Since nearly all inputs and outputs are static fields, callers
 * set them before execute and read them once the chain ends.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.kobjects.base64.Base64;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Each instance runs one command once. Follow-up steps create new instances and copy over the few
 * instance fields they need, such as the MLSPost* objects; everything else is shared through the
 * static fields.
 */
public class DownloadxmlfromWebService extends AsyncTask<String, Void, String> {

	/**
	 * Dialog shown during the update download and the caveat logout. It is static so the install
	 * wait loop, the download error path and the caveat branches of onPostExecute can all close
	 * it.
	 */
	public static ProgressDialog CheckProgressDialog;
	/**
	 * Context used for databases, sessions and starting activities; it must be set before any task
	 * that touches them. Activities are started through its application context with
	 * FLAG_ACTIVITY_NEW_TASK.
	 */
	public static Context con;
	/**
	 * Installed version number as decimal text. onPostExecute parses it and CurvernoFromWeb with
	 * Integer.parseInt and offers an update only when this one is smaller.
	 */
	public static String verno = "4";
	public static String vername = "1.1";
	/**
	 * Overwritten by CheckAppVerNo with the text of GetCurrentAppVerNoResult; it keeps its
	 * previous value when that element is empty or the call fails.
	 */
	public static String CurvernoFromWeb = "4";
	public static boolean updatefound = false;

	/**
	 * Raw row lists kept between doInBackground and onPostExecute. onPostExecute tests several of
	 * them for null and sets them back to null once they are used.
	 */
	public static NodeList nCountry = null;
	public static NodeList nlocation = null;
	public static NodeList nProject1 = null;
	public static NodeList nProject2 = null;
	public static NodeList nProject3 = null;
	public static NodeList nListing = null;
	public static NodeList nListingDetail = null;
	public static NodeList nUserInfo = null;

	/**
	 * Namespace of every SoapObject request; the SOAP actions passed in doInBackground carry the
	 * same prefix.
	 */
	String NAMESPACE = "xml";
	/**
	 * Service endpoint read from the powerdesq.service.url system property, with the built-in
	 * default as fallback; evaluated once for each task instance.
	 */
	String URL = System.getProperty("powerdesq.service.url", "http://app.example/PowermobileWebservice/CaveatListingFinalVersion/webservice.asmx");
	/**
	 * Selects the operation in doInBackground, ConnectToWebService and onPostExecute. Every check
	 * compares it with == against a string literal, so it must be assigned one of those literals;
	 * an equal string built at runtime matches no branch, and the task then just returns.
	 */
	public String Command;
	/**
	 * Command to run after an IsActiveUser check succeeds; onPostExecute also uses it to pick the
	 * screen for the session-expired dialog. It is read with equals, so it must be set on the same
	 * instance, even to an empty string, before CheckActiveAndRunCommand, or that branch throws.
	 */
	public String CaveatCommand;
	/**
	 * Sent unchanged as the Command property of the ConnectCaveat request.
	 */
	public String ConnectCaveatCommand;
	/**
	 * Chooses which listing form gets the powerleads data after GetPowerleadsInfo. It must be
	 * Room, HDB, Landed, Commerical or AptCondo to reach a form, and must not be null.
	 */
	public String PowerleadCommand;
	Node node = null;
	/**
	 * nodes is scratch space for getValue, and list holds the latest parsed result of
	 * ConnectToWebService. Both are overwritten on every call, so their contents hold only until
	 * the next call on this instance.
	 */
	NodeList nodes = null;
	NodeList list = null;

	/**
	 * Key of the listing just created by a PostListing* call, read from its Result element. It is
	 * reset to "0" before each post; a "0" left after the call is how onPostExecute spots a failed
	 * post and skips the image upload.
	 */
	public static String MLSSavedPropPKey = "0";
	/**
	 * Outcome of PostListingImage, parsed from PostProperty_ImageResult. It is reset to false
	 * before the call, so a failed or empty reply counts as failure.
	 */
	public static Boolean MLSSavedStatus = false;
	/**
	 * The listing being posted; one is expected to be non-null per task. Each PostListing* branch
	 * reads only its own object. PostListingImage and its result handling use the first non-null
	 * one, in the order Room, HDB, Landed, Commerical, AptCondo.
	 */
	public MLSListingRoom_Object MLSPostRoom;
	public MLSListingHDB_Object MLSPostHDB;
	public MLSListingLanded_Object MLSPostLanded;
	public MLSListingCommerical_Object MLSPostCommerical;
	public MLSListingAptCondo_Object MLSPostAptCondo;

	/**
	 * Server-side row counts, stored as text by the Check*Count commands. onPostExecute compares
	 * them with Integer.parseInt against the counts held by Splash to decide whether to download
	 * that table again.
	 */
	public static String CountryCount = "0";
	public static String locationCount = "0";
	public static String ProjectCount = "0";

	/**
	 * Total caveat matches, as text from GetCaveatListingCountResult; it is put into PageResult
	 * for the caveat list screen.
	 */
	public static String CaveatListingCount = "0";

	/**
	 * Total normal-listing matches. It is fetched only while NewSearch is true and otherwise kept
	 * from the previous search.
	 */
	public static String PropertyListingCount = "0";

	public static String ListingMode = "New";

	public static String username = "";
	public static String password = "";
	public static String CurrentPhno = "";

	public static boolean AllowAccess = false;

	/**
	 * Settings loaded from the local database during Login.
	 */
	public static Setting_Object lstSetting = new Setting_Object();

	/**
	 * Location names for the search screens. InsertLocationIntoArrayList rebuilds it from the
	 * local table, and unlike lstProject it gets no Any entry.
	 */
	public static ArrayList<String> lstLocation = new ArrayList<String>();
	/**
	 * Project names, with Any as the first entry; rebuilt by InsertProejctIntoArrayList.
	 */
	public static ArrayList<String> lstProject = new ArrayList<String>();
	/**
	 * Suggestions for the caveat choice list; InsertCaveatKeywordsList clears and refills it on
	 * each lookup.
	 */
	public static ArrayList<String> lstCaveatKeywords = new ArrayList<String>();

	/**
	 * Search results shown by PropertyList. It is cleared on each new search and appended to while
	 * LoadingMoreData is set.
	 */
	public static ArrayList<PropertyListing_Object> lstProperty = new ArrayList<PropertyListing_Object>();
	/**
	 * Holds the one detail record of the selected property; the image task fills its Img6 to Img10
	 * in place.
	 */
	public static ArrayList<PropertyListingDetail_Object> lstPropertyDetail_Info = new ArrayList<PropertyListingDetail_Object>();
	/**
	 * Current page of caveat results; cleared before each SearchCaveatListing.
	 */
	public static ArrayList<CaveatListing_Object> lstCaveat = new ArrayList<CaveatListing_Object>();

	/**
	 * Caveat account returned by ConnectCaveat. Every later caveat command reads its username,
	 * pduser or passcode from here. If it is still null, building the request throws, the error is
	 * logged and no request is sent.
	 */
	public static CaveatAccount_Object CaveatAccount = null;

	/**
	 * Sent as Lastupdate in search requests and stored as text with a saved find.
	 */
	public static boolean Update;

	SharedPreferences.Editor editor;

	/**
	 * Property key string sent by the search, save-folder-item and delete-folder-item requests.
	 */
	public static String PropPKeyString = "";
	// PropPKeyString as it was when execute was called: callers set the static again before this task runs.
	String PropPKeys;
	public static String RentOrSales = "";

	/**
	 * Normal-listing search filters. SearchNormalListing, CheckNormalListingCount and
	 * GetSaveListingData send them as they are, and SaveFind stores them.
	 */
	public static String SearchCreteria = "";
	public static String SearchType = "";
	public static String LocationOrProject = "";
	public static String NoOfBedRooms = "";
	public static String PriceFrom = "";
	public static String PriceTo = "";

	public static String SortBy = "";
	public static String SortMode = "";

	public static String FolderID;
	public static String FolderName;

	public static String Message = "";

	/**
	 * True until the count for the current search has been fetched. CheckNormalListingCount calls
	 * the service only while it is true, and ConnectToWebService sets it to false once a count
	 * arrives. SearchCaveatListing also uses it to decide whether to fetch a caveat count.
	 */
	public static boolean NewSearch = true;
	public static boolean HasSetting = false;
	/**
	 * Set when an IsActiveUser check reports the caveat session inactive. While it is true,
	 * CheckActiveAndRunCommand runs nothing and only dismisses the caveat menu dialog.
	 */
	public static boolean LogoutbySystem = false;

	UserSessionManager session;

	/**
	 * Paging positions sent as ListingStartIndex for normal and caveat searches. The caveat one is
	 * sent only by SearchCaveatListing, not by the count request.
	 */
	public static int ListingStartIndex = 1;
	public static int CavListingStartIndex = 1;
	public static String CurrentselectedListingPage = "";
	/**
	 * Heading text for the result screens, built from a count as "<count> Listing found." or, for
	 * saved listings, "<size> listing found.".
	 */
	public static String PageResult = "";

	public static String FindID;

	/**
	 * Caveat search filters, sent unchanged as properties of SearchCaveatListing and
	 * CheckCaveatListingCount. CavUOM is also copied into every parsed caveat row.
	 */
	public static String CavUsername;
	public static String CavProjectName;
	public static String CavStreetName;
	public static String CavPropertyType;
	public static String CavDistrict;
	public static String CavHNo;
	public static String CavUNo;
	public static String CavPostalN;
	public static String CavPostalO;
	public static String CavTenure;
	public static String CavCaveatType;
	public static String CavEnBoc;
	public static String CavNoStorey;
	public static String CavPurType;
	public static String CavCDFrom;
	public static String CavCDTo;
	public static String CavPriceFrom;
	public static String CavPriceTo;
	public static String CavUOM;
	public static String CavFlrAFrom;
	public static String CavFlrATo;
	public static String CavFlrRFrom;
	public static String CavFlrRTo;
	public static String CavLAFrom;
	public static String CavLATo;
	public static String CavLRFrom;
	public static String CavLRTo;
	public static String CavSortBy;
	public static String CavSortMode;

	/**
	 * Text typed in the caveat choice screen. It is sent as the project, street or estate filter
	 * depending on the lookup command; StreetKeywords adds the street for the block lookup.
	 */
	public static String Keywords;
	public static String StreetKeywords;

	/**
	 * Login reply split on commas; indexes 0 to 6 are passed to createUserLoginSession.
	 */
	public static String[] lstUserInfo;
	/**
	 * GetPowerleadsInfo reply split on commas. An empty reply leaves it as it was, so a form can
	 * receive the previous call's values or null.
	 */
	public static String[] powerleadinfo;

	/**
	 * Sent as PropertyID by both the detail request and the image request.
	 */
	public static String CurrentSelectedPropertyDetailID = "";
	public static String CurrentSelectedPropertyListingIndex = "";

	public static int CurSelLocaitonindex_sale = 0;
	public static int CurSelDistrictindex_sale = 0;
	public static int CurSelBedRoomindex_sale = 0;
	public static int CurSelLocaitonindex_rent = 0;
	public static int CurSelDistrictindex_rent = 0;
	public static int CurSelBedRoomindex_rent = 0;
	public static int CurSelPropertyListPageindex = 1;

	/**
	 * Text size for the screens. It starts at 14 and is raised by
	 * CheckCurrentApiLevelAndSetTextSize during Login.
	 */
	public static float SetTextSize = 14;//14 is small

	/**
	 * Target of the update APK in the external storage download folder; path names the same
	 * location for the install intent. Both are fixed when the class loads.
	 */
	public static File file = new File(Environment.getExternalStorageDirectory()+ "/download/Powerdesq.apk");
	public static String path = Environment.getExternalStorageDirectory()+ "/download/Powerdesq.apk";
	/**
	 * Source of the update APK fetched by DownloadUpdate.
	 */
	public static String URLToDownload = "http://app.example/PMApp/Powerdesq.apk";

	Activity MainAct;

	public static Boolean SortFirst = false;
	public static Boolean SortSecond = false;
	public static Boolean SortThird = false;
	public static String SortFirstOne = "";
	public static String SortSecondOne = "";
	public static String SortThirdOne = "";

	public static Boolean Acending = true;
	public static Boolean Descending = false;

	/**
	 * When true, InsertPropertyListingIntoArrayList appends instead of clearing and no count
	 * request follows the search. onPostExecute then refreshes the list adapter and clears the
	 * flag.
	 */
	public static Boolean LoadingMoreData = false;

	/**
	 * Picks the text size from screen density using nested thresholds: 160 or less keeps 14, above
	 * 160 gives 15, above 240 gives 16, above 300 gives 17. At 240 dpi the first test passes and
	 * the second fails, so the size is 15; at 320 dpi it is 17. con must be set.
	 */
	public void CheckCurrentApiLevelAndSetTextSize() {
		//Check Current Screen level
		DisplayMetrics dm = con.getResources().getDisplayMetrics();
		int densityDpi = dm.densityDpi;
		if(densityDpi > 160){
			SetTextSize = 15;
			if(densityDpi > 240){
				SetTextSize = 16;
				if(densityDpi > 300){
					SetTextSize = 17;
				}
			}
		}

	}

	/**
	 * Runs on the UI thread before doInBackground. It takes the PropPKeys snapshot and shows the
	 * download dialog for DownloadUpdate, since a dialog has to be created on this thread.
	 */
	@Override
	protected void onPreExecute() {
		PropPKeys = PropPKeyString;
		if (Command == "DownloadUpdate") {
			runProgressDialog(3);
		}
	}

	/**
	 * Runs the network part of the Command on a worker thread. Each branch calls
	 * ConnectToWebService with its SOAP action and method name and, when rows come back, hands
	 * them to an Insert* helper. Scalar replies are stored by ConnectToWebService itself, and an
	 * unknown command does nothing.
	 */
	@Override
	protected String doInBackground(String... params) {
		System.out.println("Inside the Backgound Task and Command is : "
				+ Command);
		try {
			// Loops on file.exists() with no pause until the APK is present, and dismisses the
			// download dialog on the pass that finds it.
			if (Command == "InstallUpdate") {
				do {
					System.out.println("File found :" + file.exists());
					if (file.exists()) {
						CheckProgressDialog.dismiss();
					}
				} while (!file.exists());
			} else if (Command == "DownloadUpdate") {
				DownloadUpdate();
			} else if (Command == "CheckAppVerNo") {
				ConnectToWebService("xml/GetCurrentAppVerNo",
						"GetCurrentAppVerNo");
			} else if (Command == "CheckUsernameAndPassword") {
				// Cleared first, so a failed call or a missing result leaves the login refused.
				AllowAccess = false;
				nUserInfo = ConnectToWebService("xml/CheckUsernameAndPassword",
						"CheckUsernameAndPassword");
				if (nUserInfo != null) {
					GetUserInfo(nUserInfo);
				}
			} else if (Command == "CheckCountryCount") {
				ConnectToWebService("xml/GetCountryCount", "GetCountryCount");
			} else if (Command == "CheckLocationCount") {
				ConnectToWebService("xml/GetLocationCount", "GetLocationCount");
			} else if (Command == "CheckProjectCount") {
				ConnectToWebService("xml/GetProjectCount", "GetProjectCount");
			} else if (Command == "DownloadLocation") {
				// Rows are written to the local table, then lstLocation is rebuilt from the whole
				// table, so it also holds locations stored earlier.
				nlocation = ConnectToWebService("xml/GetLocation",
						"GetLocation");
				InsertLocationIntoDatabase(nlocation);
				InsertLocationIntoArrayList();
			} else if (Command == "DownloadCountry") {
				nCountry = ConnectToWebService("xml/GetCountry", "GetCountry");
				InsertCountryIntoDatabase(nCountry);
			} else if (Command == "DownloadProject") {
				// The project table is fetched in three parts. They are written to the database
				// later, in onPostExecute, from these static lists.
				nProject1 = ConnectToWebService("xml/GetProjectPart1","GetProject1");
				nProject2 = ConnectToWebService("xml/GetProjectPart2","GetProject2");
				nProject3 = ConnectToWebService("xml/GetProjectPart3","GetProject3");
				// Cleared once the project parts are fetched, although they are not in the
				// database yet at this point.
				updatefound = false;
			} else if (Command == "SearchNormalListing") {
				// Results go into lstProperty; the total count comes from the follow-up
				// CheckNormalListingCount task.
				nListing = ConnectToWebService("xml/GetNormalListing3","GetNormalListing3");
				InsertPropertyListingIntoArrayList(nListing);
			} else if (Command == "CheckNormalListingCount") {
				// Paging requests after the first keep the earlier count and make no call.
				if (NewSearch) {
					ConnectToWebService("xml/GetNormalListingCount","GetNormalListingCount");
				}
			} else if (Command == "SearchNormalListingDetail") {
				// Fills lstPropertyDetail_Info with Img1 to Img5; the follow-up image task adds
				// Img6 to Img10.
				nListingDetail = ConnectToWebService("xml/GetPropertyListingDetial","GetPropertyListingDetial");
				InsertPropertyListingDetail_InfoIntoArrayList(nListingDetail);
			} else if (Command == "SearchNormalListing_Image") {
				nListingDetail = ConnectToWebService("xml/GetPropertyListingDetial_Image","GetPropertyListingDetial_Image");
				InsertPropertyListingImageIntoArrayList(nListingDetail);
			} else if (Command == "GetSaveListingData") {
				nListing = ConnectToWebService("xml/GetSaveListingData","GetSaveListingData");
				InsertPropertyListingIntoArrayList(nListing);
			} else if (Command == "GetAllSaveFolder") {
				list = ConnectToWebService("xml/GetMobileUserSaveFolderAll","GetMobileUserSaveFolderAll");
				InsertFolderIntoDatabase(list);
			} else if (Command == "GetAllSaveFolderItem") {
				// Here and in the saved-find branch, rows reach the helper through the list field,
				// which ConnectToWebService sets as a side effect, not through the return value.
				ConnectToWebService("xml/GetMobileUserSaveFolderItemAll","GetMobileUserSaveFolderItemAll");
				InsertFolderItemsIntoDatabase(list);
			} else if (Command == "GetAllSaveFind") {
				ConnectToWebService("xml/GetMobileUserSaveFind","GetMobileUserSaveFind");
				InsertSavedFindIntoDatabase(list);
			} else if (Command == "SaveFolder") {
				ConnectToWebService("xml/InsertMobileUserSaveFolder","InsertMobileUserSaveFolder");
			} else if (Command == "SaveFolderItem") {
				ConnectToWebService("xml/InsertFolderItemByLongString","InsertFolderItemByLongString");
			} else if (Command == "SaveFind") {
				ConnectToWebService("xml/InsertMobileUserSaveFind","InsertMobileUserSaveFind");
			} else if (Command == "UpdateFolder") {
				ConnectToWebService("xml/UpDateMobileUserSaveFolder","UpDateMobileUserSaveFolder");
			} else if (Command == "DeleteFolder") {
				ConnectToWebService("xml/DeleteMobileUserSaveFolder","DeleteMobileUserSaveFolder");
			} else if (Command == "DeleteFolderItemByItem") {
				ConnectToWebService("xml/DeleteFolderItemByLongString","DeleteFolderItemByLongString");
			} else if (Command == "DeleteFindbyItem") {
				ConnectToWebService("xml/DeleteMobileUserSaveFindItemByID","DeleteMobileUserSaveFindItemByID");
			} else if (Command == "DeleteMobileUserSaveFindAll") {
				ConnectToWebService("xml/DeleteMobileUserSaveFindAll","DeleteMobileUserSaveFindAll");
			} else if (Command == "SendFeedback") {
				ConnectToWebService("xml/SendFeedback", "SendFeedback");
			} else if (Command == "GetCaveatProjectList") {
				InsertCaveatKeywordsList(ConnectToWebService("xml/GetCaveatProject","GetCaveatProject"));
			} else if (Command == "GetCaveatStreetList") {
				InsertCaveatKeywordsList(ConnectToWebService("xml/GetCaveatStreet","GetCaveatStreet"));
			} else if (Command == "GetStreetByEstate") {
				InsertCaveatKeywordsList(ConnectToWebService("xml/GetStreetByEstate","GetStreetByEstate"));
			} else if (Command == "GetBlockByStreetandEstate") {
				InsertCaveatKeywordsList(ConnectToWebService("xml/GetBlockByStreetandEstate","GetBlockByStreetandEstate"));
			} else if (Command == "GetStreetByProjectName") {
				InsertCaveatKeywordsList(ConnectToWebService("xml/GetStreetByProjectName","GetStreetByProjectName"));
			} else if (Command == "SearchCaveatListing") {
				// Cleared here because InsertCaveatList only appends.
				lstCaveat.clear();
				InsertCaveatList(ConnectToWebService("xml/GetCaveatListing","GetCaveatListing"));
			} else if (Command == "CheckCaveatListingCount") {
				ConnectToWebService("xml/GetCaveatListingCount","GetCaveatListingCount");
			} else if (Command == "ConnectCaveat") {
				list = ConnectToWebService("xml/ConnectCaveat", "ConnectCaveat");
				InsertCaveatAccountInfoIntoArrayList(list);
			} else if (Command == "IsActiveUser") {
				ConnectToWebService("xml/Caveat_Mob_IsActiveUser",
						"Caveat_Mob_IsActiveUser");
			} else if (Command == "LogoutCaveat") {
				ConnectToWebService("xml/Caveat_Logout", "Caveat_Logout");
			} else if (Command == "GetMobileUsage") {
				ConnectToWebService("xml/GetMobileUsage", "GetMobileUsage");
			} else if (Command == "PostListingRoom") {
				// Reset so that onPostExecute sees a failed post as "0", not as a key left by an
				// earlier post.
				MLSSavedPropPKey = "0";
				ConnectToWebService("xml/PostListing_Room", "PostListing_Room");
			} else if (Command == "PostListingHDB") {
				MLSSavedPropPKey = "0";
				ConnectToWebService("xml/PostListing_HDB", "PostListing_HDB");
			} else if (Command == "PostListingAptCondo") {
				MLSSavedPropPKey = "0";
				ConnectToWebService("xml/PostListing_AptCondo",
						"PostListing_AptCondo");
			} else if (Command == "PostListingCommerical") {
				MLSSavedPropPKey = "0";
				ConnectToWebService("xml/PostListing_Commerical",
						"PostListing_Commerical");
			} else if (Command == "PostListingLanded") {
				MLSSavedPropPKey = "0";
				ConnectToWebService("xml/PostListing_Landed",
						"PostListing_Landed");
			} else if (Command == "PostListingImage") {
				MLSSavedStatus = false;
				ConnectToWebService("xml/PostProperty_Image",
						"PostProperty_Image");
			}else if (Command == "GetPowerleadsInfo") {
				ConnectToWebService("xml/GetPowerleadsInfo",
						"GetPowerleadsInfo");
			}
		} catch (Exception ex) {
			// Exceptions from the Insert* helpers end here. The task still returns normally, so
			// onPostExecute runs with whatever shared state was left.
			System.out.println("Your Err: " + ex.toString());
		}
		// onPostExecute ignores this string; all outcomes travel in fields.
		return "Executed";
	}

	// this will connect to webservice
	private NodeList ConnectToWebService(String SOAP__ACTION, String METHOD__NAME) {
		// Cleared so that a call failing before parsing returns null rather than the previous
		// call's rows. The method builds one SoapObject per call, adds the properties the current
		// Command needs from static fields, sends it, parses the reply, and returns the Table rows
		// or stores a scalar result in a static field.
		list = null;
		String SOAP_ACTION = SOAP__ACTION;
		String METHOD_NAME = METHOD__NAME;
		try {
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// Turns on ksoap2's .NET compatibility mode for the envelope.
			envelope.dotNet = true;
			// Second stage of a listing post: sends the key returned by the first stage, plus
			// images 6 to 10 of the listing.
			if (Command == "PostListingImage") {

				request.addProperty("PropPPKey", MLSSavedPropPKey);
				sqldb db = new sqldb(con);
				// i runs from 5 to 9 and fills Img6 to Img10. With 7 image IDs, Img6 and Img7 come
				// from indexes 5 and 6, and Img8 to Img10 are sent as empty strings, so every slot
				// is sent even when it is empty.
				for (int i = 5; i < 10; i++) {
					if (MLSPostRoom != null) {
						if (MLSPostRoom.getimagedata_id().size() >= i + 1) {
							String imgstr = new String(
									db.getPropertyImageByID(MLSPostRoom
											.getimagedata_id().get(i)
											.toString()));
							request.addProperty("Img" + String.valueOf(i + 1),
									imgstr);
						} else {
							request.addProperty("Img" + String.valueOf(i + 1),
									"");
						}
					}else if (MLSPostHDB != null) {
						if (MLSPostHDB.getimagedata_id().size() >= i + 1) {
							String imgstr = new String(
									db.getPropertyImageByID(MLSPostHDB
											.getimagedata_id().get(i)
											.toString()));
							request.addProperty("Img" + String.valueOf(i + 1),
									imgstr);
						} else {
							request.addProperty("Img" + String.valueOf(i + 1),
									"");
						}
					}else if (MLSPostLanded != null) {
						if (MLSPostLanded.getimagedata_id().size() >= i + 1) {
							String imgstr = new String(
									db.getPropertyImageByID(MLSPostLanded
											.getimagedata_id().get(i)
											.toString()));
							request.addProperty("Img" + String.valueOf(i + 1),
									imgstr);
						} else {
							request.addProperty("Img" + String.valueOf(i + 1),
									"");
						}
					}else if (MLSPostCommerical != null) {
						if (MLSPostCommerical.getimagedata_id().size() >= i + 1) {
							String imgstr = new String(
									db.getPropertyImageByID(MLSPostCommerical
											.getimagedata_id().get(i)
											.toString()));
							request.addProperty("Img" + String.valueOf(i + 1),
									imgstr);
						} else {
							request.addProperty("Img" + String.valueOf(i + 1),
									"");
						}
					}else if (MLSPostAptCondo != null) {
						if (MLSPostAptCondo.getimagedata_id().size() >= i + 1) {
							String imgstr = new String(
									db.getPropertyImageByID(MLSPostAptCondo
											.getimagedata_id().get(i)
											.toString()));
							request.addProperty("Img" + String.valueOf(i + 1),
									imgstr);
						} else {
							request.addProperty("Img" + String.valueOf(i + 1),
									"");
						}
					}
				}
			}

			//*****************************Post Room Listing

			
			if (Command == "PostListingRoom") {
				// First stage of a room post: images 1 to 5 from the local image table, plus the
				// form fields. MLSPostRoom must be set, or the request cannot be built and null is
				// returned.
				sqldb db = new sqldb(con);
				for (int i = 0; i < 5; i++) {
					if (MLSPostRoom.getimagedata_id().size() >= i + 1) {
						String imgstr = new String(
								db.getPropertyImageByID(MLSPostRoom
										.getimagedata_id().get(i)
										.toString()));
						request.addProperty("Img" + String.valueOf(i + 1),
								imgstr);
					} else {
						request.addProperty("Img" + String.valueOf(i + 1),
								"");
					}
				}
				
				// The member ID comes from the stored login session, not from the listing object.
				session = new UserSessionManager(con);

				request.addProperty("MemberID", session.getMemberID());

				request.addProperty("ContactNo", MLSPostRoom.getContact());
				request.addProperty("Country", MLSPostRoom.getCountry());

				// District, Facilities and Balcony are sent empty for rooms.
				request.addProperty("District", "");
				request.addProperty("Street", MLSPostRoom.getStreet());
				request.addProperty("Blk", MLSPostRoom.getBlock());
				request.addProperty("UnitNo", MLSPostRoom.getUnitNo());
				request.addProperty("PostalCode", MLSPostRoom.getPostalCode());
				request.addProperty("Type", MLSPostRoom.getType());
				request.addProperty("AskingPrice", MLSPostRoom.getPrice());
				request.addProperty("Validity", MLSPostRoom.getValidity());
				request.addProperty("Remark", MLSPostRoom.getRemark());
				request.addProperty("Amenties", MLSPostRoom.getAmenties());
				request.addProperty("Facing", MLSPostRoom.getFacing());
				request.addProperty("Facilities", "");
				request.addProperty("Description", MLSPostRoom.getDescription());
				request.addProperty("Hidden", MLSPostRoom.getCoBrokeSys());
				request.addProperty("InternalListing", MLSPostRoom
						.getSavedasSelIndex());
				request.addProperty("PowerLeads", MLSPostRoom.getPowerLead());

				request.addProperty("LandLoard", MLSPostRoom.getLandLord());
				request.addProperty("Storey", MLSPostRoom.getLevel());
				request.addProperty("Area", MLSPostRoom.getRoomA());
				request.addProperty("AirCon", MLSPostRoom.getAirCon());
				request.addProperty("Balcony", "");
				request.addProperty("Bathrooms", MLSPostRoom.getAttBath());
				request.addProperty("Wardrobe", MLSPostRoom.getBuiltIC());
				request.addProperty("LiftLevel", MLSPostRoom.getLiftlvl());
				request.addProperty("Furnish", MLSPostRoom.getFurnishing());
			}
			
			
			
			//*****************************Post HDB Listing
			
			if (Command == "PostListingHDB") {
				// Same shape as the room post, with the HDB fields; MLSPostHDB must be set.
				sqldb db = new sqldb(con);
				for (int i = 0; i < 5; i++) {
					if (MLSPostHDB.getimagedata_id().size() >= i + 1) {
						String imgstr = new String(
								db.getPropertyImageByID(MLSPostHDB
										.getimagedata_id().get(i)
										.toString()));
						request.addProperty("Img" + String.valueOf(i + 1),imgstr);
					} else {
						request.addProperty("Img" + String.valueOf(i + 1),"");
					}
				}
				
				session = new UserSessionManager(con);

				request.addProperty("MemberID", session.getMemberID());

				request.addProperty("ContactNo", MLSPostHDB.getContact());
				request.addProperty("Status", MLSPostHDB.getTType());
				request.addProperty("APrice", MLSPostHDB.getPrice());
				request.addProperty("VPrice", MLSPostHDB.getVPrice());
				request.addProperty("Country", MLSPostHDB.getCountry());
				request.addProperty("PostalCode", MLSPostHDB.getPostalCode());
				request.addProperty("FlrLevel", MLSPostHDB.getLevel());
				request.addProperty("UnitNo", MLSPostHDB.getUnitNo());
				request.addProperty("Estate", MLSPostHDB.getEstate());
				request.addProperty("Street", MLSPostHDB.getStreet());
				request.addProperty("Blk", MLSPostHDB.getBlock());
				request.addProperty("SellerRace", MLSPostHDB.getLandLord());
				request.addProperty("Type", MLSPostHDB.getType());
				request.addProperty("NoRoom", MLSPostHDB.getNoOfRoom());
				request.addProperty("AgeOfFlat", MLSPostHDB.getAgeofFlat());
				request.addProperty("FlrA", MLSPostHDB.getFloorA());
				request.addProperty("Validity", MLSPostHDB.getValidity());
				request.addProperty("Remark", MLSPostHDB.getRemark());
				request.addProperty("InternalListing", MLSPostHDB.getSavedasSelIndex());
				request.addProperty("NationProperty", MLSPostHDB.getNationProperty());
				request.addProperty("CoBorkeSys", MLSPostHDB.getCoBrokeSys());
				request.addProperty("PowerLeads", MLSPostHDB.getPowerLead());

				request.addProperty("Amenties", MLSPostHDB.getAmenties());
				request.addProperty("Facing", MLSPostHDB.getFacing());
				request.addProperty("Description", MLSPostHDB.getDescription());
				request.addProperty("Furnishing", MLSPostHDB.getFurnishing());
				request.addProperty("AirCon", MLSPostHDB.getAirCon());
				request.addProperty("Balcony", MLSPostHDB.getBalcoy());
				request.addProperty("FlooringBed", MLSPostHDB.getFlrBed());
				request.addProperty("FlooringHD", MLSPostHDB.getFlrHD());
				request.addProperty("LOU", MLSPostHDB.getLOC());
				request.addProperty("Reno", MLSPostHDB.getReno());
				request.addProperty("Upgrade", MLSPostHDB.getUpgrade());
				request.addProperty("Study", MLSPostHDB.getBuiltICS());
				request.addProperty("Kitchen", MLSPostHDB.getBuiltICK());
				request.addProperty("Wardrobe", MLSPostHDB.getBuiltICW());
				request.addProperty("LiftLevel", MLSPostHDB.getLiftlvl());
			}
			
			
			//*****************************Post AptCondo Listing
			
			if (Command == "PostListingAptCondo") {
				// Apt/condo post; getBlock is sent under both Block and Blk.
				sqldb db = new sqldb(con);
				for (int i = 0; i < 5; i++) {
					if (MLSPostAptCondo.getimagedata_id().size() >= i + 1) {
						String imgstr = new String(
								db.getPropertyImageByID(MLSPostAptCondo
										.getimagedata_id().get(i)
										.toString()));
						request.addProperty("Img" + String.valueOf(i + 1),imgstr);
					} else {
						request.addProperty("Img" + String.valueOf(i + 1),"");
					}
				}
				session = new UserSessionManager(con);
				request.addProperty("MemberID", session.getMemberID());
				request.addProperty("ContactNo", MLSPostAptCondo.getContact());
				request.addProperty("Status", MLSPostAptCondo.getTType());
				request.addProperty("APrice", MLSPostAptCondo.getPrice());
				request.addProperty("VPrice", MLSPostAptCondo.getVPrice());
				request.addProperty("RPrice", MLSPostAptCondo.getRPrice());
				request.addProperty("Country", MLSPostAptCondo.getCountry());
				request.addProperty("PostalCode", MLSPostAptCondo.getPostalCode());
				request.addProperty("Block", MLSPostAptCondo.getBlock());
				request.addProperty("FlrLevel", MLSPostAptCondo.getFloorLvl());
				request.addProperty("UnitNo", MLSPostAptCondo.getUnitNo());
				request.addProperty("District", MLSPostAptCondo.getDistrict());
				request.addProperty("Project", MLSPostAptCondo.getProject());
				request.addProperty("Street", MLSPostAptCondo.getStreet());
				request.addProperty("Blk", MLSPostAptCondo.getBlock());
				request.addProperty("Type", MLSPostAptCondo.getType());
				request.addProperty("Tenure", MLSPostAptCondo.getTenure());
				request.addProperty("NoRoom", MLSPostAptCondo.getNoRoom());
				request.addProperty("AgeOfFlat", MLSPostAptCondo.getAgeofFlat());
				request.addProperty("FlrAsqm", MLSPostAptCondo.getFlrAreasqm());
				request.addProperty("FlrAsqft", MLSPostAptCondo.getFlrAreasqft());
				request.addProperty("Layout", MLSPostAptCondo.getLayout());
				request.addProperty("MFee", MLSPostAptCondo.getMFee());
				request.addProperty("Validity", MLSPostAptCondo.getValidity());
				request.addProperty("Remark", MLSPostAptCondo.getRemark());
				request.addProperty("InternalListing", MLSPostAptCondo.getSavedasSelIndex());
				request.addProperty("NationProperty", MLSPostAptCondo.getNationProperty());
				request.addProperty("CoBorkeSys", MLSPostAptCondo.getCoBrokeSys());
				request.addProperty("PowerLeads", MLSPostAptCondo.getPowerLead());

				request.addProperty("Amenties", MLSPostAptCondo.getAmenties());
				request.addProperty("Facing", MLSPostAptCondo.getFacing());
				request.addProperty("Facilities", MLSPostAptCondo.getFacilities());
				request.addProperty("Description", MLSPostAptCondo.getDescription());
				request.addProperty("Furnishing", MLSPostAptCondo.getFurnishing());
				request.addProperty("AirCon", MLSPostAptCondo.getAirCon());
				request.addProperty("Balcony", MLSPostAptCondo.getBalcony());
				request.addProperty("FlooringBed", MLSPostAptCondo.getFlrBed());
				request.addProperty("FlooringHD", MLSPostAptCondo.getFlrHD());
				request.addProperty("LOU", MLSPostAptCondo.getLOC());
				request.addProperty("Reno", MLSPostAptCondo.getReno());
				request.addProperty("Upgrade", MLSPostAptCondo.getUpgrade());
				request.addProperty("Study", MLSPostAptCondo.getBuiltICS());
				request.addProperty("Kitchen", MLSPostAptCondo.getBuiltICK());
				request.addProperty("Wardrobe", MLSPostAptCondo.getBuiltICW());
				request.addProperty("LiftLevel", MLSPostAptCondo.getLiftlvl());
			}
			
			
			//*****************************Post Commerical Listing
			
			if (Command == "PostListingCommerical") {
				// Commercial post. The co-broke flag is sent as Hidden here, as for rooms, but as
				// CoBorkeSys for HDB, apt/condo and landed.
				sqldb db = new sqldb(con);
				for (int i = 0; i < 5; i++) {
					if (MLSPostCommerical.getimagedata_id().size() >= i + 1) {
						String imgstr = new String(
								db.getPropertyImageByID(MLSPostCommerical
										.getimagedata_id().get(i)
										.toString()));
						request.addProperty("Img" + String.valueOf(i + 1),imgstr);
					} else {
						request.addProperty("Img" + String.valueOf(i + 1),"");
					}
				}
				
				session = new UserSessionManager(con);

				request.addProperty("MemberID", session.getMemberID());

				request.addProperty("ContactNo", MLSPostCommerical.getContact());
				request.addProperty("Status", MLSPostCommerical.getTType());
				request.addProperty("APrice", MLSPostCommerical.getPrice());
				request.addProperty("VPrice", MLSPostCommerical.getVPrice());
				request.addProperty("RPrice", MLSPostCommerical.getRPrice());
				request.addProperty("Country", MLSPostCommerical.getCountry());
				request.addProperty("PostalCode", MLSPostCommerical.getPostalCode());
				request.addProperty("Level", MLSPostCommerical.getLevel());
				request.addProperty("District", MLSPostCommerical.getDistrict());
				request.addProperty("Sector", MLSPostCommerical.getSector());
				request.addProperty("BuildingName", MLSPostCommerical.getBuilding());
				request.addProperty("Street", MLSPostCommerical.getStreet());
				request.addProperty("Type", MLSPostCommerical.getType());
				request.addProperty("Tenure", MLSPostCommerical.getTenure());
				request.addProperty("AgeOfFlat", MLSPostCommerical.getAgeofFlat());
				request.addProperty("LAsqm", MLSPostCommerical.getLAreasqm());
				request.addProperty("LAsqft", MLSPostCommerical.getLAreasqft());
				request.addProperty("FlrAsqm", MLSPostCommerical.getFlrAreasqm());
				request.addProperty("FlrAsqft", MLSPostCommerical.getFlrAreasqft());
				request.addProperty("Validity", MLSPostCommerical.getValidity());
				request.addProperty("Remark", MLSPostCommerical.getRemark());
				request.addProperty("InternalListing", MLSPostCommerical.getSavedasSelIndex());
				request.addProperty("Hidden", MLSPostCommerical.getCoBrokeSys());
				request.addProperty("PowerLeads", MLSPostCommerical.getPowerLead());

				request.addProperty("Amenties", MLSPostCommerical.getAmenties());
				request.addProperty("Facing", MLSPostCommerical.getFacing());
				request.addProperty("Facilities", MLSPostCommerical.getFacilities());
				request.addProperty("Description", MLSPostCommerical.getDescription());
				request.addProperty("Furnishing", MLSPostCommerical.getFurnishing());
				request.addProperty("AirCon", MLSPostCommerical.getAirCon());
				request.addProperty("MainDoorOrientation", MLSPostCommerical.getMainDoorOientation());
				request.addProperty("PreferTrade", MLSPostCommerical.getPTrade());
				request.addProperty("Reno", MLSPostCommerical.getReno());
				request.addProperty("StColumn", MLSPostCommerical.getStructuralColumn());
				request.addProperty("CargoLift", MLSPostCommerical.getLift());
				
			}
			//*****************************Post Landed Listing
			
			if (Command == "PostListingLanded") {
				// Landed post, with the largest set of fields; MLSPostLanded must be set.
				sqldb db = new sqldb(con);
				
				for (int i = 0; i < 5; i++) {
					if (MLSPostLanded.getimagedata_id().size() >= i + 1) {
						String imgstr = new String(
								db.getPropertyImageByID(MLSPostLanded
										.getimagedata_id().get(i)
										.toString()));
						request.addProperty("Img" + String.valueOf(i + 1),imgstr);
					} else {
						request.addProperty("Img" + String.valueOf(i + 1),"");
					}
				}
				
				session = new UserSessionManager(con);

				request.addProperty("MemberID", session.getMemberID());

				request.addProperty("ContactNo", MLSPostLanded.getContact());
				request.addProperty("Status", MLSPostLanded.getTType());
				request.addProperty("APrice", MLSPostLanded.getPrice());
				request.addProperty("VPrice", MLSPostLanded.getVPrice());
				request.addProperty("RPrice", MLSPostLanded.getRPrice());
				request.addProperty("Country", MLSPostLanded.getCountry());
				request.addProperty("PostalCode", MLSPostLanded.getPostalCode());
				request.addProperty("HNo", MLSPostLanded.getHNo());
				request.addProperty("District", MLSPostLanded.getDistrict());
				request.addProperty("Sector", MLSPostLanded.getSector());
				request.addProperty("Street", MLSPostLanded.getStreet());
				request.addProperty("Type", MLSPostLanded.getType());
				request.addProperty("Tenure", MLSPostLanded.getTenure());
				request.addProperty("NoRoom", MLSPostLanded.getNoRoom());
				request.addProperty("NoStorey", MLSPostLanded.getNoStorey());
				request.addProperty("AgeOfFlat", MLSPostLanded.getAgeofFlat());
				request.addProperty("LAsqm", MLSPostLanded.getLAreasqm());
				request.addProperty("LAsqft", MLSPostLanded.getLAreasqft());
				request.addProperty("BIAsqm", MLSPostLanded.getBIAreasqm());
				request.addProperty("BIAsqft", MLSPostLanded.getBIAreasqft());
				request.addProperty("Validity", MLSPostLanded.getValidity());
				request.addProperty("Remark", MLSPostLanded.getRemark());
				request.addProperty("InternalListing", MLSPostLanded.getSavedasSelIndex());
				request.addProperty("NationProperty", MLSPostLanded.getNationProperty());
				request.addProperty("CoBorkeSys", MLSPostLanded.getCoBrokeSys());
				request.addProperty("PowerLeads", MLSPostLanded.getPowerLead());

				request.addProperty("Amenties", MLSPostLanded.getAmenties());
				request.addProperty("Facing", MLSPostLanded.getFacing());
				request.addProperty("Facilities", MLSPostLanded.getFacilities());
				request.addProperty("Description", MLSPostLanded.getDescription());
				request.addProperty("Furnishing", MLSPostLanded.getFurnishing());
				request.addProperty("AirCon", MLSPostLanded.getAirCon());
				request.addProperty("Balcony", MLSPostLanded.getBalcony());
				request.addProperty("FlooringBed", MLSPostLanded.getFlooringBed());
				request.addProperty("FlooringHD", MLSPostLanded.getFlooringHD());
				request.addProperty("Orientation", MLSPostLanded.getMainDoorOientation());
				request.addProperty("Reno", MLSPostLanded.getReno());
				request.addProperty("AttBath", MLSPostLanded.getAttBath());
				request.addProperty("Study", MLSPostLanded.getBIStudy());
				request.addProperty("Kitchen", MLSPostLanded.getBIKit());
				request.addProperty("Wardrobe", MLSPostLanded.getBIWar());
				request.addProperty("Gazebo", MLSPostLanded.getGazebo());
				request.addProperty("Jacuzzi", MLSPostLanded.getJacuzzi());
				request.addProperty("LandscapeGarden", MLSPostLanded.getLandGarden());
				request.addProperty("Basement", MLSPostLanded.getBasement());
				request.addProperty("Pond", MLSPostLanded.getPond());
				request.addProperty("Store", MLSPostLanded.getStore());
				request.addProperty("SPool", MLSPostLanded.getSPool());
				request.addProperty("TCourt", MLSPostLanded.getTCourt());
				
				
			}
			
			

			
			
			// Search, count and saved-listing requests share this parameter set. The count matches
			// the search it follows only while the static filters stay unchanged between the two
			// tasks.
			if (Command == "SearchNormalListing" || Command == "CheckNormalListingCount" || Command == "GetSaveListingData") {
				System.out.println("ListingStartIndex :" + ListingStartIndex);
				System.out.println("searchdata :" + SearchCreteria);
				System.out.println("RentOrSale :" + RentOrSales);
				System.out.println("SearchType :" + SearchType);
				System.out.println("LocationorProject :" + LocationOrProject);
				System.out.println("NoofBedRooms :" + NoOfBedRooms);
				System.out.println("PriceFrom :" + PriceFrom);
				System.out.println("PriceTo :" + PriceTo);
				System.out.println("Lastupdate :" + Update);
				System.out.println("SortedBy :" + SortBy);
				System.out.println("SortMode :" + SortMode);
				

				request.addProperty("PropPKeyString", PropPKeys);
				request.addProperty("ListingStartIndex", ListingStartIndex);
				request.addProperty("searchdata", SearchCreteria);
				request.addProperty("RentOrSale", RentOrSales);
				request.addProperty("SearchType", SearchType);
				request.addProperty("LocationorProject", LocationOrProject);
				request.addProperty("NoofBedRooms", NoOfBedRooms);
				request.addProperty("PriceFrom", PriceFrom);
				request.addProperty("PriceTo", PriceTo);
				request.addProperty("Lastupdate", Update);
				request.addProperty("SortedBy", SortBy);
				request.addProperty("SortedMode", SortMode);
			}

			// Caveat search and count share the same filters. Both read CaveatAccount, so neither
			// is sent while it is null.
			if (Command == "SearchCaveatListing" || Command == "CheckCaveatListingCount") {
				System.out.println("ListingStartIndex :"+ CavListingStartIndex);
				System.out.println("CavStreetName :" + CavStreetName);
				System.out.println("CavPropertyType :" + CavPropertyType);
				System.out.println("CavDistrict :" + CavDistrict);
				System.out.println("CavHNo :" + CavHNo);
				System.out.println("CavUNo :" + CavUNo);
				System.out.println("CavPostalN :" + CavPostalN);
				System.out.println("CavPostalO :" + CavPostalO);
				System.out.println("CavTenure :" + CavTenure);
				System.out.println("CavCaveatType :" + CavCaveatType);
				System.out.println("CavEnBoc :" + CavEnBoc);
				System.out.println("CavPurType :" + CavPurType);
				System.out.println("CavCDFrom :" + CavCDFrom);
				System.out.println("CavCDTo :" + CavCDTo);
				System.out.println("CavPriceFrom :" + CavPriceFrom);
				System.out.println("CavPriceTo :" + CavPriceTo);
				System.out.println("CavUOM :" + CavUOM);
				System.out.println("CavFlrAFrom :" + CavFlrAFrom);
				System.out.println("CavFlrATo :" + CavFlrATo);
				System.out.println("CavFlrRFrom :" + CavFlrRFrom);
				System.out.println("CavFlrRTo :" + CavFlrRTo);
				System.out.println("CavLAFrom :" + CavLAFrom);
				System.out.println("CavLATo :" + CavLATo);
				System.out.println("CavLRFrom :" + CavLRFrom);
				System.out.println("CavLRTo :" + CavLRTo);
				System.out.println("CavSortBy :" + CavSortBy);
				System.out.println("CavSortMode :" + CavSortMode);
				System.out.println("CavUsername :" + CavUsername);
				request.addProperty("CavUsername", CaveatAccount.getUsername());
				// Sent only for search pages; the count covers all matches.
				if (Command == "SearchCaveatListing") {
					request.addProperty("ListingStartIndex", CavListingStartIndex);
				}
				request.addProperty("username", CaveatAccount.getUsername());
				request.addProperty("Project", CavProjectName);
				request.addProperty("Street", CavStreetName);
				request.addProperty("PropertyType", CavPropertyType);
				request.addProperty("District", CavDistrict);
				request.addProperty("HouseNo", CavHNo);
				request.addProperty("UnitNo", CavUNo);
				request.addProperty("NewPostal", CavPostalN);
				request.addProperty("OldPostal", CavPostalO);
				request.addProperty("Tenure", CavTenure);
				request.addProperty("CaveatType", CavCaveatType);
				request.addProperty("EnBloc", CavEnBoc);
				request.addProperty("PurchaseType", CavPurType);
				request.addProperty("CDFrom", CavCDFrom);
				request.addProperty("CDTo", CavCDTo);
				request.addProperty("PriceFrom", CavPriceFrom);
				request.addProperty("PriceTo", CavPriceTo);
				request.addProperty("UOM", CavUOM);
				request.addProperty("FlrAFrom", CavFlrAFrom);
				request.addProperty("FlrATo", CavFlrATo);
				request.addProperty("FlrRFrom", CavFlrRFrom);
				request.addProperty("FlrRTo", CavFlrRTo);
				request.addProperty("LandAFrom", CavLAFrom);
				request.addProperty("LandATo", CavLATo);
				request.addProperty("LandRFrom", CavLRFrom);
				request.addProperty("LandRTo", CavLRTo);
				request.addProperty("SortedBy", CavSortBy);
				request.addProperty("SortedMode", CavSortMode);
			}
			// Folder and find requests identify the user by the session's member ID. The caller
			// must set FolderID, FolderName and FindID beforehand.
			if (Command == "SaveFolder") {
				session = new UserSessionManager(con);
				request.addProperty("MemberID", session.getMemberID());
				request.addProperty("FolderID", FolderID);
				request.addProperty("FolderName", FolderName);
			} else if (Command == "SaveFolderItem") {
				session = new UserSessionManager(con);
				request.addProperty("MemberID", session.getMemberID());
				request.addProperty("FolderID", FolderID);
				System.out.println("PropPKey" + PropPKeyString);
				request.addProperty("PropPKey", PropPKeys);
			} else if (Command == "SaveFind") {
				// Timestamp of the save, formatted with the device's default date-time format, so
				// its text depends on the locale.
				String mydate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
				session = new UserSessionManager(con);
				request.addProperty("id", FindID);
				request.addProperty("SearchCreteria", SearchCreteria);
				request.addProperty("RentOrSales", RentOrSales);
				request.addProperty("SearchType", SearchType);
				request.addProperty("LocationOrProject", LocationOrProject);
				request.addProperty("NoOfBedRooms", NoOfBedRooms);
				request.addProperty("PriceFrom", PriceFrom);
				request.addProperty("PriceTo", PriceTo);
				request.addProperty("MemberID", session.getMemberID());
				request.addProperty("FindTime", mydate);
				request.addProperty("Update", String.valueOf(Update));
			} else if (Command == "UpdateFolder") {
				session = new UserSessionManager(con);
				request.addProperty("MemberID", session.getMemberID());
				request.addProperty("FolderID", FolderID);
				request.addProperty("FolderName", FolderName);
			} else if (Command == "CheckUsernameAndPassword") {
				// Credentials come from the static username and password fields.
				request.addProperty("username", username);
				request.addProperty("Password", password);
			} else if (Command == "SearchNormalListingDetail") {
				System.out.println("Property id is : "+ CurrentSelectedPropertyDetailID.toString());
				request.addProperty("PropertyID", CurrentSelectedPropertyDetailID);
			} else if (Command == "SearchNormalListing_Image") {
				System.out.println("Property id is : "+ CurrentSelectedPropertyDetailID.toString());
				request.addProperty("PropertyID", CurrentSelectedPropertyDetailID);
			} else if (Command == "DeleteFolder") {
				session = new UserSessionManager(con);
				request.addProperty("MemberID", session.getMemberID());
				request.addProperty("FolderID", FolderID);
			} else if (Command == "GetAllSaveFolder") {
				session = new UserSessionManager(con);
				request.addProperty("MemberID", session.getMemberID());
			} else if (Command == "GetAllSaveFolderItem") {
				session = new UserSessionManager(con);
				request.addProperty("MemberID", session.getMemberID());
			} else if (Command == "GetAllSaveFind") {
				session = new UserSessionManager(con);
				request.addProperty("MemberID", session.getMemberID());
			} else if (Command == "DeleteFolderItemByItem") {
				session = new UserSessionManager(con);
				request.addProperty("MemberID", session.getMemberID());
				request.addProperty("FolderID", FolderID);
				request.addProperty("PropPKey", PropPKeys);
			} else if (Command == "DeleteFindbyItem") {
				session = new UserSessionManager(con);
				request.addProperty("MemberID", session.getMemberID());
				request.addProperty("id", FindID);
			} else if (Command == "DeleteMobileUserSaveFindAll") {
				session = new UserSessionManager(con);
				request.addProperty("MemberID", session.getMemberID());
			} else if (Command == "SendFeedback") {
				session = new UserSessionManager(con);
				request.addProperty("username", session.getUserName());
				request.addProperty("password", session.getPassword());
				request.addProperty("contactno", session.getContactNo());
				request.addProperty("name", session.getName());
				request.addProperty("currentphoneno", CurrentPhno);
				request.addProperty("email", session.getEmail());
				request.addProperty("message", Message);
			} else if (Command == "GetCaveatProjectList") {
				request.addProperty("Project", Keywords);
			} else if (Command == "GetCaveatStreetList") {
				request.addProperty("Street", Keywords);
			} else if (Command == "GetStreetByEstate") {
				// strStartsWith is sent empty for this lookup; only the estate comes from
				// Keywords.
				request.addProperty("strStartsWith", "");
				request.addProperty("strEstate", Keywords);
			} else if (Command == "GetBlockByStreetandEstate") {
				request.addProperty("StreetName", StreetKeywords);
				request.addProperty("strEstate", Keywords);
			} else if (Command == "GetStreetByProjectName") {
				request.addProperty("strProjName", Keywords);
			} else if (Command == "ConnectCaveat") {
				session = new UserSessionManager(con);
				System.out.println("session.getUserName() :"+ session.getUserName());
				request.addProperty("Username", session.getUserName());
				// ConnectCaveatCommand is passed through unchanged as the service's Command
				// property.
				request.addProperty("Command", ConnectCaveatCommand);
			} else if (Command == "IsActiveUser") {
				request.addProperty("Pdusername", CaveatAccount.getPdUsername());
				request.addProperty("Passcode", CaveatAccount.getPassCode());
			} else if (Command == "LogoutCaveat") {
				request.addProperty("Username", CaveatAccount.getUsername());
				request.addProperty("Pdusername", CaveatAccount.getPdUsername());
				request.addProperty("PassCode", CaveatAccount.getPassCode());
				request.addProperty("CaveatType", CaveatAccount.getCaveatType());
			} else if (Command == "GetMobileUsage") {
				request.addProperty("Pdusername", CaveatAccount.getPdUsername());
			} else if (Command == "GetPowerleadsInfo") {
				session = new UserSessionManager(con);
				request.addProperty("username", session.getUserName());
			}
			
			
			// The transport posts the envelope with the SOAP action that doInBackground passed in.
			envelope.setOutputSoapObject(request);
			HttpTransportSE transp = new HttpTransportSE(URL);
			transp.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			// With debug on, ksoap2 keeps the raw reply in responseDump. The parsing below reads
			// that dump, not the envelope's body object.
			transp.debug = true;
			try {
				// If the call throws but a reply was captured, such as a SOAP fault, parsing
				// continues on that reply; null is returned only when there is no dump.
				transp.call(SOAP_ACTION, envelope);
			} catch (Exception ex) {
				Log.e("Connection ERROR", "ERROR IN CODE: " + ex.toString()
						+ " LINE NUMBER :");
				if (transp.responseDump == null) return null;
			}
			// XmlString parses the raw XML into a DOM, which is normalised so adjacent text nodes
			// merge before values are read.
			String xml = new String(transp.responseDump);
			System.out.println("XML IS " + xml.toString());
			XmlString xmlS = new XmlString();
			Document dc = xmlS.xmlFromString(xml);
			dc.getDocumentElement().normalize();
			
			// Default result: the login reply element, or every Table element, each of which the
			// Insert* helpers treat as one record. The scalar branches below replace list with
			// their own result element.
			if (Command == "CheckUsernameAndPassword") {
				list = dc.getElementsByTagName("CheckUsernameAndPasswordResult");
			}else{
				list = dc.getElementsByTagName("Table");
			}
			// Scalar replies are read as the text of the first child of the first <Method>Result
			// element. An empty element leaves the field unchanged; a missing one throws inside
			// the try and is logged.
			if (Command == "CheckAppVerNo") {
				list = dc.getElementsByTagName("GetCurrentAppVerNoResult");
				Element tempElement = (Element) list.item(0);
				if (tempElement.hasChildNodes()) {
					NodeList tempNodeList = tempElement.getChildNodes();
					CurvernoFromWeb = tempNodeList.item(0).getNodeValue();
				}
				System.out.println("CurvernoFromWeb is : "+ CurvernoFromWeb);
			}
			//********************************************Post Room Listing
			if (Command == "PostListingRoom") {
				// The new listing key replaces the "0" set before the call, and onPostExecute
				// starts the image upload only when it has changed.
				list = dc.getElementsByTagName("PostListing_RoomResult");
				Element tempElement = (Element) list.item(0);
				if (tempElement.hasChildNodes()) {
					NodeList tempNodeList = tempElement.getChildNodes();
					MLSSavedPropPKey = tempNodeList.item(0).getNodeValue()
							.toString();
					System.out.println("MLSSavedPropPKey is : "
							+ MLSSavedPropPKey);
				}
			}
			

			//********************************************Post HDB Listing
			if (Command == "PostListingHDB") {
				list = dc.getElementsByTagName("PostListing_HDBResult");
				Element tempElement = (Element) list.item(0);
				if (tempElement.hasChildNodes()) {
					NodeList tempNodeList = tempElement.getChildNodes();
					MLSSavedPropPKey = tempNodeList.item(0).getNodeValue()
							.toString();
					System.out.println("MLSSavedPropPKey is : "
							+ MLSSavedPropPKey);
				}
			}
			
			//********************************************Post AptCondo Listing
			if (Command == "PostListingAptCondo") {
				list = dc.getElementsByTagName("PostListing_AptCondoResult");
				Element tempElement = (Element) list.item(0);
				if (tempElement.hasChildNodes()) {
					NodeList tempNodeList = tempElement.getChildNodes();
					MLSSavedPropPKey = tempNodeList.item(0).getNodeValue()
							.toString();
					System.out.println("MLSSavedPropPKey is : "
							+ MLSSavedPropPKey);
				}
			}
			//********************************************Post Commerical Listing
			if (Command == "PostListingCommerical") {
				list = dc.getElementsByTagName("PostListing_CommericalResult");
				Element tempElement = (Element) list.item(0);
				if (tempElement.hasChildNodes()) {
					NodeList tempNodeList = tempElement.getChildNodes();
					MLSSavedPropPKey = tempNodeList.item(0).getNodeValue()
							.toString();
					System.out.println("MLSSavedPropPKey is : "
							+ MLSSavedPropPKey);
				}
			}
			
			//********************************************Post Landed Listing
			if (Command == "PostListingLanded") {
				list = dc.getElementsByTagName("PostListing_LandedResult");
				Element tempElement = (Element) list.item(0);
				if (tempElement.hasChildNodes()) {
					NodeList tempNodeList = tempElement.getChildNodes();
					MLSSavedPropPKey = tempNodeList.item(0).getNodeValue()
							.toString();
					System.out.println("MLSSavedPropPKey is : "
							+ MLSSavedPropPKey);
				}
			}
			
			
			
			//********************************************Post Image Status
			if (Command == "PostListingImage") {
				// Boolean.valueOf gives true only for the text true, in any letter case, so any
				// other reply counts as failure.
				list = dc.getElementsByTagName("PostProperty_ImageResult");
				Element tempElement = (Element) list.item(0);
				if (tempElement.hasChildNodes()) {
					NodeList tempNodeList = tempElement.getChildNodes();
					MLSSavedStatus = Boolean.valueOf(tempNodeList.item(0).getNodeValue());
					System.out.println("MLSSavedStatus is : "
							+ MLSSavedStatus);
				}
			}
			
			
			
			
			if (Command == "CheckCountryCount") {
				list = dc.getElementsByTagName("GetCountryCountResult");
				Element tempElement = (Element) list.item(0);
				if (tempElement.hasChildNodes()) {
					NodeList tempNodeList = tempElement.getChildNodes();
					CountryCount = tempNodeList.item(0).getNodeValue();
				}
			} else if (Command == "CheckLocationCount") {
				list = dc.getElementsByTagName("GetLocationCountResult");
				Element tempElement = (Element) list.item(0);
				if (tempElement.hasChildNodes()) {
					NodeList tempNodeList = tempElement.getChildNodes();
					locationCount = tempNodeList.item(0).getNodeValue();
				}
			} else if (Command == "CheckProjectCount") {
				list = dc.getElementsByTagName("GetProjectCountResult");
				Element tempElement = (Element) list.item(0);
				if (tempElement.hasChildNodes()) {
					NodeList tempNodeList = tempElement.getChildNodes();
					ProjectCount = tempNodeList.item(0).getNodeValue();
				}
			}
			// Once a count is stored, NewSearch is cleared, so later paging of the same search
			// skips the count call.
			if (Command == "CheckNormalListingCount" & NewSearch) {
				list = dc.getElementsByTagName("GetNormalListingCountResult");
				System.out.println("GetNormalListingCountResult list cound is :"
						+ list.getLength());
				Element tempElement = (Element) list.item(0);
				if (tempElement.hasChildNodes()) {
					NodeList tempNodeList = tempElement.getChildNodes();
					PropertyListingCount = tempNodeList.item(0).getNodeValue();
					NewSearch = false;
				}
			}
			if (Command == "CheckCaveatListingCount") {
				list = dc.getElementsByTagName("GetCaveatListingCountResult");
				Element tempElement = (Element) list.item(0);
				if (tempElement.hasChildNodes()) {
					NodeList tempNodeList = tempElement.getChildNodes();
					CaveatListingCount = tempNodeList.item(0).getNodeValue();
				}
			}
			if (Command == "IsActiveUser") {
				list = dc.getElementsByTagName("Caveat_Mob_IsActiveUserResult");
				Element tempElement = (Element) list.item(0);
				if (tempElement.hasChildNodes()) {
					NodeList tempNodeList = tempElement.getChildNodes();
					CaveatAccount.setIsActive(tempNodeList.item(0).getNodeValue());
				}
			}
			// data starts empty, so an empty result element leaves powerleadinfo unchanged.
			if (Command == "GetPowerleadsInfo") {
				list = dc.getElementsByTagName("GetPowerleadsInfoResult");
				String data = "";
				Element tempElement = (Element) list.item(0);
				if (tempElement.hasChildNodes()) {
					NodeList tempNodeList = tempElement.getChildNodes();
					data = tempNodeList.item(0).getNodeValue();
				}
				if (!data.isEmpty()) {
					 // A reply a,b,c becomes {a, b, c}; split drops trailing empty fields.
					 powerleadinfo = data.split(",");
				}
			}
			if (Command == "GetMobileUsage") {
				list = dc.getElementsByTagName("GetMobileUsageResult");
				Element tempElement = (Element) list.item(0);
				if (tempElement.hasChildNodes()) {
					NodeList tempNodeList = tempElement.getChildNodes();
					CaveatAccount.setTimeBalMobile(tempNodeList.item(0).getNodeValue());
				}
			}
		} catch (Exception e) {

			// Any error in building the request or parsing the reply is only logged, and list is
			// returned in whatever state it reached.
			Log.e("Connection ERROR", "ERROR IN CODE: " + e.toString()
					+ " LINE NUMBER :");
		}

		return list;
	}

	/**
	 * Replaces CaveatAccount with a fresh all-empty object and copies the ConnectCaveat row into
	 * it. With no rows the account stays empty, and its ResponseNo is then not "-1". A null row
	 * list throws only after the empty object is in place.
	 */
	private void InsertCaveatAccountInfoIntoArrayList(NodeList nl) {
		CaveatAccount = null;
		CaveatAccount = new CaveatAccount_Object("", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "", "", "");
		// Every row overwrites the same object, so with several rows the last one wins.
		for (int temp = 0; temp < nl.getLength(); temp++) {
			Node nNode = nl.item(temp);

			if (nNode.getNodeType() == Node.ELEMENT_NODE) {
				Element eElement = (Element) nNode;
				String ResponseTitle = getValue("ResponseTitle", eElement);
				String ResponseData = getValue("ResponseData", eElement);
				String ResponseType = getValue("ResponseType", eElement);
				String ResponseNo = getValue("ResponseNo", eElement);
				String Name = getValue("Name", eElement);
				String TimePlan = getValue("TimePlan", eElement);
				String UsageSumm = getValue("UsageSumm", eElement);
				String LastLog = getValue("LastLog", eElement);
				String Exp = getValue("Exp", eElement);
				String CavStat = getValue("CavStat", eElement);
				String TimeBal = getValue("TimeBal", eElement);
				String Package = getValue("Package", eElement);
				String cavTitle = getValue("cavTitle", eElement);
				String backdate = getValue("backdate", eElement);
				String browsecontrol = getValue("browsecontrol", eElement);
				String pduser = getValue("pduser", eElement);
				String PassCode = getValue("PassCode", eElement);
				String CaveatType = getValue("CaveatType", eElement);

				CaveatAccount.setResponseTitle(ResponseTitle);
				CaveatAccount.setResponseData(ResponseData);
				CaveatAccount.setResponseType(ResponseType);
				CaveatAccount.setResponseNo(ResponseNo);
				CaveatAccount.setUsername(Name);
				CaveatAccount.setTimePlan(TimePlan);
				CaveatAccount.setUsageSumm(UsageSumm);
				CaveatAccount.setLastLog(LastLog);
				CaveatAccount.setExp(Exp);
				CaveatAccount.setCavStat(CavStat);
				CaveatAccount.setTimeBal(TimeBal);
				CaveatAccount.setPackage(Package);
				CaveatAccount.setcavTitle(cavTitle);
				CaveatAccount.setbackdate(backdate);
				CaveatAccount.setbrowsecontrol(browsecontrol);
				CaveatAccount.setPdUsername(pduser);
				CaveatAccount.setPassCode(PassCode);
				CaveatAccount.setCaveatType(CaveatType);

			}
		}
	}

	/**
	 * Streams the APK at URLToDownload into file in 1 KB chunks. On any error the partial file is
	 * deleted and the dialog dismissed, so onPostExecute finds no file and does not start the
	 * install.
	 */
	private void DownloadUpdate() {
		try {
			URL url = new URL(URLToDownload);
			URLConnection conection = url.openConnection();
			conection.connect();
			// Used only for the printed progress.
			int lenghtOfFile = conection.getContentLength();
			// A second stream is opened from the URL; the connection above only supplies the
			// length.
			InputStream input = new BufferedInputStream(url.openStream(), 8192);
			OutputStream output = new FileOutputStream(file);
			byte data[] = new byte[1024];
			long total = 0;
			int count;
			while ((count = input.read(data)) != -1) {
				total += count;
				// Progress as a percentage: 512000 of 1024000 bytes prints 50. A reported length
				// of 0 makes this division throw, which the catch treats as a failed download; an
				// unknown length of -1 gives negative numbers.
				System.out.println("Progress is" + (int) ((total * 100) / lenghtOfFile));
				output.write(data, 0, count);
			}
			output.flush();
			output.close();
			input.close();
		} catch (Exception e) {
			Log.e("Error: ", e.toString());
			file.delete();
			CheckProgressDialog.dismiss();
		}
	}

	/**
	 * Adds each Estate value to the local location table and to lstLocation, which is cleared
	 * first. doInBackground then rebuilds lstLocation from the table.
	 */
	private void InsertLocationIntoDatabase(NodeList nl) {
    	sqldb db = new sqldb(con);
    	
    	lstLocation.clear();
    	System.out.println("langth of location NodeList" + nlocation.getLength());
    	for (int temp = 0; temp < nl.getLength(); temp++) {
    		Node nNode = nl.item(temp);

    		if ((nNode != null) && (nNode.getNodeType() == Node.ELEMENT_NODE)) {
    			Element eElement = (Element) nNode;
    			
    			String data = getValue("Estate",eElement);
    			db.addLocation(data);
    			
    			lstLocation.add(data);

    		}
    	}
    	db.close();
	}

	/**
	 * Adds each row's Country value to the local country table. An error stops the loop and is
	 * logged, and the database is still closed.
	 */
	private void InsertCountryIntoDatabase(NodeList nl) {
		sqldb db = new sqldb(con);
		try {
			for (int temp = 0; temp < nl.getLength(); temp++) {
				Node nNode = nl.item(temp);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					if (getValue("Country", eElement) != null) {
						String data = getValue("Country", eElement);
						db.addCountry(data);
						System.out.println("Country Name is "
								+ getValue("Country", eElement)
								+ " in loop number " + temp);
					}
				}
			}
			System.out.println("Array Country size is: " + nl.getLength());
		} catch (Exception ex) {
			Log.e("Splash Insert Project ERROR", "ERROR IN CODE: "+ ex.toString());
		}
		db.close();

	}

	/**
	 * Same as the country insert, for the proj_name column; onPostExecute calls it once for each
	 * of the three project parts.
	 */
	private void InsertProjectIntoDatabase(NodeList nl) {
		sqldb db = new sqldb(con);
		try {
			for (int temp = 0; temp < nl.getLength(); temp++) {
				Node nNode = nl.item(temp);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					if (getValue("proj_name", eElement) != null) {
						String data = getValue("proj_name", eElement);
						db.addProject(data);
						System.out.println("Project Name is "
								+ getValue("proj_name", eElement)
								+ " in loop number " + temp);
					}
				}
			}
		} catch (Exception ex) {
			Log.e("Splash Insert Project ERROR", "ERROR IN CODE: "
					+ ex.toString());
		}
		db.close();

	}

	/**
	 * Rebuilds lstProject from the local project table with Any as the first entry; an empty table
	 * leaves only Any.
	 */
	public void InsertProejctIntoArrayList() {
		sqldb db = new sqldb(con);

		Cursor dt = db.getAllProject();
		lstProject.clear();
		lstProject.add("Any");

		System.out.println("Array Location size is:" + lstProject.size());
		if (dt.getCount() > 0 && dt != null) {
			if (dt.moveToFirst()) {
				do {
					System.out.println("dt column count is:"
							+ dt.getColumnName(0));
					String data = dt.getString(dt
							.getColumnIndex("ProjectName"));
					lstProject.add(data);
				} while (dt.moveToNext());
			}
		}
		dt.close();
		db.close();
	}

	/**
	 * Rebuilds lstLocation from the LocationName column of the local table; unlike lstProject, no
	 * Any entry is added.
	 */
	public void InsertLocationIntoArrayList() {

		sqldb db = new sqldb(con);

		Cursor dt = db.getAllLocation();
		lstLocation.clear();

		System.out.println("Array Location size is:" + lstLocation.size());
		System.out.println("dt size is:" + dt.getCount());
		if (dt.getCount() > 0 && dt != null) {
			if (dt.moveToFirst()) {
				do {
					System.out.println("dt column count is:"+ dt.getColumnName(0));
					String data = dt.getString(dt.getColumnIndex("LocationName"));
					lstLocation.add(data);
				} while (dt.moveToNext());
			}
		}
		dt.close();
		db.close();

	}

	/**
	 * Turns each Table row of a normal search into a PropertyListing_Object. The list is cleared
	 * first unless LoadingMoreData is set, in which case the next page is appended after the rows
	 * already shown.
	 */
	private void InsertPropertyListingIntoArrayList(NodeList nl) {

		if (!LoadingMoreData) {
			lstProperty.clear();
		}

		
		System.out.println("In Insert Property  and ml length is "
				+ nl.getLength());
		for (int temp = 0; temp < nl.getLength(); temp++) {
			Node nNode = nl.item(temp);

			if (nNode.getNodeType() == Node.ELEMENT_NODE) {
				Element eElement = (Element) nNode;
				String Address = "";
				String FlrLvl = getValue("flrlvl", eElement);
				String FlrArea = getValue("flrArea", eElement);
				String RoomArea = getValue("RoomArea", eElement);
				String LandArea = getValue("LandArea", eElement);
				String psf = getValue("Psf", eElement);
				String Storey = getValue("Storeys", eElement);
				String Ten = getValue("Ten", eElement);
				String District = getValue("District", eElement);
				String Blk = getValue("Blk", eElement);
				String Street = getValue("Street", eElement);
				String UnitNo = getValue("UnitNo", eElement);

				// The address is D<district>, followed by block, street and unit separated by
				// spaces. District 9, Blk 10, Street S and UnitNo U give "D9, 10 S U"; with no
				// district it is "10 S U".
				if (!District.isEmpty()) {
					Address += "D" + District + ", ";
				}
				Address += Blk + " " + Street + " " + UnitNo;

				String img = getValue("img1", eElement);
				lstProperty.add(new PropertyListing_Object(getValue("PropPKey",eElement), 
						img,	
						getValue("Price", eElement), 
						getValue("Type", eElement),
						getValue("Status", eElement), 
						Address,
						getValue("NoOfBedRooms",eElement), 
						getValue("name", eElement),
						getValue("phno", eElement), 
						getValue("regno", eElement),
						FlrLvl, 
						FlrArea, 
						RoomArea, 
						LandArea, 
						psf, 
						Storey, 
						Ten,
						getValue("Estate", eElement), 
						getValue("Project", eElement), 
						getValue("Building", eElement)));
			}
		}
		System.out.println("Total Size of lst Property" + lstProperty.size());
	}

	/**
	 * Replaces the detail list with one entry per row. Images 6 to 10 and the fields between Img5
	 * and PostedDate are left empty here.
	 */
	private void InsertPropertyListingDetail_InfoIntoArrayList(NodeList nl) {
		lstPropertyDetail_Info.clear();
		for (int temp = 0; temp < nl.getLength(); temp++) {
			Node nNode = nl.item(temp);

			if (nNode.getNodeType() == Node.ELEMENT_NODE) {
				Element eElement = (Element) nNode;

				String Agentimg = getValue("logo", eElement);
				String Propertyimg1 = getValue("Img1", eElement);
				String Propertyimg2 = getValue("Img2", eElement);
				String Propertyimg3 = getValue("Img3", eElement);
				String Propertyimg4 = getValue("Img4", eElement);
				String Propertyimg5 = getValue("Img5", eElement);
				

				lstPropertyDetail_Info.add(new PropertyListingDetail_Object(
						getValue("PostalCode", eElement),
						getValue("ContactEmail", eElement), Agentimg,
						Propertyimg1, 
						Propertyimg2, 
						Propertyimg3,
						Propertyimg4, 
						Propertyimg5,
						"", 
						"", 
						"", 
						"",
						"",
						getValue("PostedDate", eElement),
						getValue("Validity", eElement),
						getValue("PriceVal", eElement),
						getValue("Remarks", eElement),
						getValue("Amenties", eElement),
						getValue("Facing", eElement),
						getValue("Facilities", eElement),
						getValue("Description", eElement),
						getValue("AirCon", eElement),
						getValue("Balcony", eElement),
						getValue("Bathrooms", eElement),
						getValue("Kitchen", eElement),
						getValue("Study", eElement),
						getValue("Wardrobe", eElement),
						getValue("Orientation", eElement),
						getValue("TradeResrictions", eElement),
						getValue("Renovations", eElement),
						getValue("StructColumns", eElement), 
						getValue("FlrBedrooms", eElement), 
						getValue("LiftLevel", eElement), 
						getValue("Location", eElement), 
						getValue("Upgrading", eElement), 
						getValue("Furnishing", eElement), 
						getValue("Gazebo", eElement),
						getValue("Jacuzzi", eElement),
						getValue("Basement", eElement),
						getValue("Pond", eElement),
						getValue("Store", eElement),
						getValue("SwimmingPool", eElement),
						getValue("TennisCount", eElement),
						getValue("HallDining", eElement)));
			}

		}
		System.out.println("Total Size of lst Property Detail Info is : "
				+ lstPropertyDetail_Info.size());
	}
	
	/**
	 * Merges up to five image rows into the existing detail entry: row 0 becomes Img6 and row 4
	 * becomes Img10, and extra rows are ignored. lstPropertyDetail_Info must already hold the
	 * entry from SearchNormalListingDetail, or get(0) throws.
	 */
	private void InsertPropertyListingImageIntoArrayList(NodeList nl) {
		for (int temp = 0; temp < nl.getLength(); temp++){
			Node nNode = nl.item(temp);

			if (nNode.getNodeType() == Node.ELEMENT_NODE) {
				Element eElement = (Element) nNode;
				String Propertyimg = getValue("Image", eElement);
				
				 PropertyListingDetail_Object plo = lstPropertyDetail_Info.get(0);
				 
                 if (temp+6 == 6){  plo.SetImg6(Propertyimg);  }
                 if (temp+6 == 7){  plo.SetImg7(Propertyimg);  }
                 if (temp+6 == 8){  plo.SetImg8(Propertyimg);  }
                 if (temp+6 == 9){  plo.SetImg9(Propertyimg);  }
                 if (temp+6 == 10) { plo.SetImg10(Propertyimg); }
			
                 // Clearing and re-adding the same object keeps the list at exactly one entry.
                 lstPropertyDetail_Info.clear();
                 lstPropertyDetail_Info.add(plo);
			}
		}
		System.out.println("Total Size of lst Property Detail Info is : "
				+ lstPropertyDetail_Info.size());
		}

	/**
	 * Copies each saved-folder row into the local folder table.
	 */
	private void InsertFolderIntoDatabase(NodeList nl) {
		sqldb db = new sqldb(con);
		try {
			for (int temp = 0; temp < nl.getLength(); temp++) {
				Node nNode = nl.item(temp);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					String temp_MemberID = getValue("MemberID", eElement);
					String temp_FolderID = getValue("FolderID", eElement);
					String temp_FolderName = getValue("FolderName", eElement);

					db.addFolder(temp_MemberID, temp_FolderID, temp_FolderName);

					System.out.println("Folder Name is" + temp_FolderName);
				}
			}
		} catch (Exception ex) {
			Log.e("Splash Insert Folder ERROR", "ERROR IN CODE: "
					+ ex.toString());
		}
		db.close();

	}

	/**
	 * Copies saved folder items, one property key per row, into the local listing table.
	 */
	private void InsertFolderItemsIntoDatabase(NodeList nl) {
		sqldb db = new sqldb(con);
		try {
			for (int temp = 0; temp < nl.getLength(); temp++) {
				Node nNode = nl.item(temp);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					String temp_MemberID = getValue("MemberID", eElement);
					String temp_FolderID = getValue("FolderID", eElement);
					String temp_PropPKey = getValue("PropPKey", eElement);
					db.addListing(temp_MemberID, temp_FolderID, temp_PropPKey);

					System.out.println("Folder item id is" + temp_PropPKey);
				}
			}
		} catch (Exception ex) {
			Log.e("Splash Insert Folder item ERROR", "ERROR IN CODE: "
					+ ex.toString());
		}
		db.close();

	}

	/**
	 * Copies saved finds into the local table. The bedroom count is read from the tag
	 * NoOFBedRooms, spelled differently from the NoOfBedRooms property that SaveFind sends.
	 */
	private void InsertSavedFindIntoDatabase(NodeList nl) {
		sqldb db = new sqldb(con);
		try {
			for (int temp = 0; temp < nl.getLength(); temp++) {
				Node nNode = nl.item(temp);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					String temp_ID = getValue("id", eElement);
					String temp_MemberID = getValue("MemberID", eElement);
					String temp_SearchCreteria = getValue("SearchCreteria",
							eElement);
					String temp_RentOrSales = getValue("RentOrSales", eElement);
					String temp_SearchType = getValue("SearchType", eElement);
					String temp_LocationOrProject = getValue(
							"LocationOrProject", eElement);
					String temp_NoOfBedRooms = getValue("NoOFBedRooms",
							eElement);
					String temp_PriceFrom = getValue("PriceFrom", eElement);
					String temp_PriceTo = getValue("PriceTo", eElement);
					String temp_Update = getValue("Update", eElement);
					String temp_FindTime = getValue("FindTime", eElement);

					db.addSaveFind(temp_ID, temp_MemberID,
							temp_SearchCreteria, temp_RentOrSales,
							temp_SearchType, temp_LocationOrProject,
							temp_NoOfBedRooms, temp_PriceFrom, temp_PriceTo,
							temp_Update, temp_FindTime);

					System.out.println("Rent Or Sales is" + temp_RentOrSales);
				}
			}
		} catch (Exception ex) {
			Log.e("Splash Insert Saved Find item ERROR", "ERROR IN CODE: "
					+ ex.toString());
		}
		db.close();

	}

	/**
	 * Refills lstCaveatKeywords from a lookup reply, picking the column by Command. A null reply
	 * throws inside the try, which leaves the list empty.
	 */
	public void InsertCaveatKeywordsList(NodeList nl) {
		try {
			lstCaveatKeywords.clear();
			for (int temp = 0; temp < nl.getLength(); temp++) {
				Node nNode = nl.item(temp);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					// Project lookups read Project and block lookups read Block; every other
					// command, GetCaveatStreetList included, reads Street.
					if (Command == "GetCaveatProjectList") {

						lstCaveatKeywords.add(getValue("Project", eElement));
					} else if (Command == "GetStreetByEstate") {

						lstCaveatKeywords.add(getValue("Street", eElement));
					} else if (Command == "GetBlockByStreetandEstate") {

						lstCaveatKeywords.add(getValue("Block", eElement));
					} else if (Command == "GetStreetByProjectName") {

						lstCaveatKeywords.add(getValue("Street", eElement));
					} else {
						lstCaveatKeywords.add(getValue("Street", eElement));
					}
				}
			}
		} catch (Exception ex) {
			Log.e("Caveat Keywords List", "ERROR IN CODE: " + ex.toString());
		}

	}

	/**
	 * Appends one CaveatListing_Object per row; the caller clears lstCaveat first.
	 */
	public void InsertCaveatList(NodeList nl) {
		try {
			for (int temp = 0; temp < nl.getLength(); temp++) {

				Node nNode = nl.item(temp);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;

					String _ID = getValue("rec_num", eElement);
					String _CaveatProjectName = getValue("proj_name", eElement);
					String _CaveatStreetName = getValue("st_name", eElement);
					String _CaveatPropertyType = getValue("prop_code",
							eElement);
					String _CaveatDistrict = getValue("postal", eElement);
					// The district is the first two characters of the postal value: 123456 gives
					// 12, a one-digit value is kept whole, and an empty one stays empty.
					_CaveatDistrict = _CaveatDistrict.substring(0, Math.min(2, _CaveatDistrict.length()));
					String _CaveatHNo = getValue("hse_num", eElement);
					String _CaveatUNo = getValue("unit_num", eElement);
					String _CaveatPostalNew = getValue("n_postal", eElement);
					String _CaveatType = getValue("CAVEAT", eElement);
					String _CaveatEnbloc = getValue("enbloc", eElement);
					// The reply has no unit, so each row is tagged with the unit of the current
					// filter.
					String _CaveatUOM = CavUOM;
					String _CaveatCD = getValue("cont_date", eElement);
					String _CaveatPrice = getValue("consider", eElement);
					String _CaveatFlrA = getValue("flr_area", eElement);
					String _CaveatLandA = getValue("land_area", eElement);
					String _CaveatFlrR = getValue("flr_rate", eElement);
					String _CaveatLandR = getValue("land_rate", eElement);
					String _CaveatMUS = getValue("mus", eElement);
					String _CaveatSource = getValue("SOURCE", eElement);

					lstCaveat.add(new CaveatListing_Object(_ID,
							_CaveatProjectName, _CaveatStreetName,
							_CaveatPropertyType, _CaveatDistrict, _CaveatHNo,
							_CaveatUNo, _CaveatPostalNew, _CaveatType,
							_CaveatEnbloc, _CaveatUOM, _CaveatCD, _CaveatPrice,
							_CaveatFlrA, _CaveatLandA, _CaveatFlrR,
							_CaveatLandR, _CaveatMUS, _CaveatSource));
				}
			}
			System.out.println("Total Size of lstCaveat" + lstCaveat.size());
		} catch (Exception ex) {
			Log.e("Caveat Keywords List", "ERROR IN CODE: " + ex.toString());
		}

	}

	/**
	 * Like InsertCaveatKeywordsList, but it tells apart only project lookups and street ones.
	 */
	public void InsertCaveatListCount(NodeList nl) {
		try {
			lstCaveatKeywords.clear();
			for (int temp = 0; temp < nl.getLength(); temp++) {
				Node nNode = nl.item(temp);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;
					if (Command == "GetCaveatProjectList") {

						lstCaveatKeywords.add(getValue("Project", eElement));
					} else {
						lstCaveatKeywords.add(getValue("Street", eElement));
					}
				}
			}
		} catch (Exception ex) {
			Log.e("Caveat Keywords List", "ERROR IN CODE: " + ex.toString());
		}

	}

	/**
	 * Returns the Base64 text of the given bytes, using the kobjects encoder.
	 */
	public static String encodeImage(byte[] imageByteArray) {
		return Base64.encode(imageByteArray);
	}

	/**
	 * Returns the trimmed text of the first child of the first descendant element named tag, or ""
	 * when that element is missing or has no children.
	 */
	private String getValue(String tag, Element element) {
		String result = "";
		if (element != null) {
			// Overwrites the shared nodes field on every call.
			nodes = element.getElementsByTagName(tag);
			if (nodes != null) {
				if (nodes.getLength() > 0) {
					Element tempElement = (Element) nodes.item(0);
					if (tempElement.hasChildNodes()) {
						NodeList tempNodeList = tempElement.getChildNodes();
						result = tempNodeList.item(0).getNodeValue();
					}
				}
			}
		}
		System.out.println("Result is" + result);
		return result.trim();
	}

	private void DeserializeImage(String strbase64Data) {

	}

	/**
	 * Reads the stream line by line and joins the lines with no separator, since readLine drops
	 * line endings; the stream is closed at the end.
	 */
	public String convertStreamToString(InputStream is) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line);
		}
		is.close();
		return sb.toString();
	}

	/**
	 * Reads the login result text as comma-separated user fields. A non-empty result allows access
	 * and opens a login session from its first seven fields. An empty result refuses access, and
	 * one with fewer than seven fields throws, which also refuses access.
	 */
	private void GetUserInfo(NodeList nl) {

		String data = "";
		System.out.println("Inside the user info");
		try {
			for (int temp = 0; temp < nl.getLength(); temp++) {
				Node nNode = nl.item(temp);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {

					// Every pass reads item 0, so only the first result element counts.
					Element tempElement = (Element) nl.item(0);
					if (tempElement.hasChildNodes()) {
						data = tempElement.getChildNodes().item(0)
								.getNodeValue();

					}
					if (!data.isEmpty()) {
						AllowAccess = true;
						lstUserInfo = data.split(",");
						session = new UserSessionManager(con);

						session.createUserLoginSession(
								lstUserInfo[0].toString(),
								lstUserInfo[1].toString(),
								lstUserInfo[2].toString(),
								lstUserInfo[3].toString(),
								lstUserInfo[4].toString(),
								lstUserInfo[5].toString(),
								lstUserInfo[6].toString());
						System.out.println("user info: username is : "
								+ lstUserInfo[0] + " & MemeberID is : "
								+ lstUserInfo[2] + " & Email is : "
								+ lstUserInfo[3]);
					} else {
						AllowAccess = false;
					}

				}
			}
		} catch (Exception ex) {
			AllowAccess = false;
			Log.e("Splash Insert Project ERROR", "ERROR IN CODE: "
					+ ex.toString());
		}

	}

	/**
	 * Runs on the UI thread and picks the next step from Command: dismiss the calling screen's
	 * dialog, open a screen, or start a new task for the next step of a chain. Branches are tried
	 * in order and the first match wins.
	 */
	@Override
	protected void onPostExecute(String result) {

		if (nListing != null) {
			System.out.println("Inside onPostExecute and lengeth of nlisting is : "+ nListing.getLength());
		}
		// After a location download, the chain moves on to the country count check.
		if (nlocation != null & Command == "DownloadLocation") {
			nlocation = null;
			DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
			ws.Command = "CheckCountryCount";
			ws.execute("");
		} else if (Command == "DownloadCountry") {
			// A country download ends the startup chain: ServiceOption opens and the activity held
			// in Splash's spl field is finished.
			Intent i = new Intent(con, ServiceOption.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			con.getApplicationContext().startActivity(i);
			Splash spl = new Splash();
			spl.spl.finish();
		} else if (Command == "GetAllSaveFolder") {
			// Folders come first, then folder items, then the folder list screen.
			DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
			ws.Command = "GetAllSaveFolderItem";
			ws.execute("");
		} else if (Command == "GetAllSaveFolderItem") {
			Intent i = new Intent(con, FolderList.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			con.getApplicationContext().startActivity(i);
			MainMenu mm = new MainMenu();
			PropertyList pl = new PropertyList();
			PropertyListDetail pld = new PropertyListDetail();
			if (MainMenu.FindProgressDialog != null) {
				if (mm.FindProgressDialog.isShowing()) {
					mm.FindProgressDialog.dismiss();
				}
			}
			if (PropertyList.FindProgressDialog != null) {
				if (pl.FindProgressDialog.isShowing()) {
					pl.FindProgressDialog.dismiss();
				}
			}
			if (pld.FindProgressDialog != null) {
				if (pld.FindProgressDialog.isShowing()) {
					pld.FindProgressDialog.dismiss();
				}
			}
		} else if (Command == "GetAllSaveFind") {
			Recentfindlist.FindMode = "Open Save Find";
			Intent i = new Intent(con, Recentfindlist.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			con.getApplicationContext().startActivity(i);
			MainMenu mm = new MainMenu();
			if (MainMenu.FindProgressDialog != null) {
				if (mm.FindProgressDialog.isShowing()) {
					mm.FindProgressDialog.dismiss();
				}
			}
		} else if (nCountry != null & Command == "DownloadCountry") {
			nCountry = null;
		} else if (nProject1 != null & Command == "DownloadProject") {
			// Projects are stored here, on the UI thread, from the three parts fetched in the
			// background; then the parts are released and the update dialog closed.
			InsertProjectIntoDatabase(nProject1);
			InsertProjectIntoDatabase(nProject2);
			InsertProjectIntoDatabase(nProject3);

			InsertProejctIntoArrayList();
			nProject1 = null;
			nProject2 = null;
			nProject3 = null;

			MainMenu mm = new MainMenu();
			if (mm.UpdateInProgressDialog.isShowing()) {
				mm.UpdateInProgressDialog.dismiss();
			}
		} else if (Command == "CheckCountryCount") {

			// /Check to see if there is any New Country
			Splash spl = new Splash();
			// Downloads the countries when the server count differs from the local count held by
			// Splash, in either direction; otherwise the startup chain ends here. A non-numeric
			// count throws from parseInt.
			if (spl.countryiondatacountinDB != Integer.parseInt(CountryCount)) {
				// Download Country
				DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
				ws.Command = "DownloadCountry";
				ws.execute("");
			} else {
				Intent i = new Intent(con, ServiceOption.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				con.getApplicationContext().startActivity(i);
				spl.spl.finish();
			}
		} else if (Command == "CheckLocationCount") {
			// Check to see if there is any New Location
			Splash spl = new Splash();
			// Same test for locations. When the counts match, lstLocation is rebuilt from the
			// table before the country check.
			if (spl.locationdatacountinDB != Integer.parseInt(locationCount)) {
				// Download Location
				DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
				ws.Command = "DownloadLocation";
				ws.execute("");

			} else {
				InsertLocationIntoArrayList();
				DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
				ws.Command = "CheckCountryCount";
				ws.execute("");

			}

		} else if (Command == "IsActiveUser") {
			// Only the exact text false from Caveat_Mob_IsActiveUserResult counts as logged out;
			// every open caveat dialog is then closed.
			if (CaveatAccount.getIsActive().equals("false")) {
				LogoutbySystem = true;
				CaveatMainMenu cmm = new CaveatMainMenu();
				CaveatList cl = new CaveatList();

				if (CaveatMainMenu.FindProgressDialog != null) {
					if (cmm.FindProgressDialog.isShowing()) {
						cmm.FindProgressDialog.dismiss();
					}
				}
				if (CaveatList.FindProgressDialog != null) {
					if (cl.FindProgressDialog.isShowing()) {
						cl.FindProgressDialog.dismiss();
					}
				}
				if (CaveatList.FindProgressDialog != null) {
					if (cl.FindProgressDialog.isShowing()) {
						cl.FindProgressDialog.dismiss();
					}
				}
				if (CheckProgressDialog != null) {
					if (CheckProgressDialog.isShowing()) {
						CheckProgressDialog.dismiss();
					}
				}
				// The message goes to the screen that started the check, chosen by CaveatCommand;
				// any other queued command gets no message.
				if (CaveatCommand.equals("SearchCaveatListing")) {
					ShowDialog("Multiple Login or Session time out. Please exit the caveat.", "POWERmobile",CaveatMainMenu.MainAct);
				} else if (CaveatCommand.equals("CaveatListing")) {
					ShowDialog("Multiple Login or Session time out. Please exit the caveat.", "POWERmobile",CaveatList.MainAct);
				} else if (CaveatCommand.equals("LogoutCaveat")) {
					ShowDialog("You have logout from caveat.", "POWERmobile",ServiceOption.MainAct);
				}
			} else {
				// Session still active: the queued caveat command runs in a new task, or, if none
				// is queued, the menu's dialog is simply closed.
				if (!CaveatCommand.equals("")) {
					System.out.println("Caveat Command : "+ CaveatCommand.toString());
					DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
					ws.Command = CaveatCommand;
					ws.execute("");
				} else {
					LogoutbySystem = false;
					CaveatMainMenu cmm = new CaveatMainMenu();
					if (CaveatMainMenu.FindProgressDialog != null) {
						if (cmm.FindProgressDialog.isShowing()) {
							cmm.FindProgressDialog.dismiss();
						}
					}
				}
			}
		} else if (Command == "ConnectCaveat") {
			ServiceOption SOP = new ServiceOption();
			if (ServiceOption.ProgressDialog != null) {
				if (ServiceOption.ProgressDialog.isShowing()) {
					ServiceOption.ProgressDialog.dismiss();
				}
			}
			// ResponseNo -1 opens the caveat menu, 1 shows the unlock prompt, and 2 to 7 show the
			// reply's title and text; any other value, including the empty one from a rowless
			// reply, shows nothing.
			if (!CaveatAccount.getResponseNo().equals("-1")) {
				if (CaveatAccount.getResponseNo().equals("1")) {
					SOP.ShowUnlockAlert();
				} else if (CaveatAccount.getResponseNo().equals("2")
						|| CaveatAccount.getResponseNo().equals("3")
						|| CaveatAccount.getResponseNo().equals("4")
						|| CaveatAccount.getResponseNo().equals("5")
						|| CaveatAccount.getResponseNo().equals("6")
						|| CaveatAccount.getResponseNo().equals("7")) {
					SOP.ShowDialog(CaveatAccount.getResponseTitle(),
							CaveatAccount.getResponseData());
				}
			} else {
				Intent i = new Intent(ServiceOption.MainAct,
						CaveatMainMenu.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				con.getApplicationContext().startActivity(i);
				ServiceOption.MainAct.overridePendingTransition(
						R.anim.slide_right_to_left, R.anim.slide_left_to_right);
			}
		} else if (Command == "GetPowerleadsInfo") {
			// The parsed powerleads fields go to a new instance of the form named by
			// PowerleadCommand.
			if(PowerleadCommand.equals("Room")){
				MLSListingRoom mls = new MLSListingRoom();
				mls.CheckPowerLeads(powerleadinfo);
			}else if(PowerleadCommand.equals("HDB")){
				MLSListingHDB mls = new MLSListingHDB();
				mls.CheckPowerLeads(powerleadinfo);
			}else if(PowerleadCommand.equals("Landed")){
				MLSListingLanded mls = new MLSListingLanded();
				mls.CheckPowerLeads(powerleadinfo);
			}else if(PowerleadCommand.equals("Commerical")){
				MLSListingCommerical mls = new MLSListingCommerical();
				mls.CheckPowerLeads(powerleadinfo);
			}else if(PowerleadCommand.equals("AptCondo")){
				MLSListingAptCondo mls = new MLSListingAptCondo();
				mls.CheckPowerLeads(powerleadinfo);
			}
		
		} else if (Command == "GetMobileUsage") {

			CaveatMainMenu cmm = new CaveatMainMenu();
			
			if (CaveatMainMenu.FindProgressDialog != null) {
				if (cmm.FindProgressDialog.isShowing()) {
					cmm.FindProgressDialog.dismiss();
				}
			}
			// Command is cleared after the usage data is shown; only this instance's Command
			// changes.
			cmm.ShowCaveatAccountData();
			Command = "";
		} else if (Command == "LogoutCaveat") {
			if (CheckProgressDialog != null) {
				if (CheckProgressDialog.isShowing()) {
					CheckProgressDialog.dismiss();
				}
			}
			ShowDialog("You have logout from caveat.", "POWERmobile",ServiceOption.MainAct);
		} else if (Command == "SearchCaveatListing") {
			// With results, a new search fetches its count next, while a further page only
			// refreshes the list. With no results the menu dialog is closed and a no-data message
			// shown, but only if that dialog is showing.
			if(lstCaveat.size() > 0){
				if (NewSearch) {
					DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
					ws.Command = "CheckCaveatListingCount";
					ws.execute("");
				} else {
					CaveatList cl = new CaveatList();
					if (CaveatList.FindProgressDialog != null) {
						if (cl.FindProgressDialog.isShowing()) {
							cl.FindProgressDialog.dismiss();
						}
					}
					cl.adp.notifyDataSetChanged();
				}
	
			}else{
				CaveatMainMenu cmm = new CaveatMainMenu();
				if (CaveatMainMenu.FindProgressDialog != null) {
					if (cmm.FindProgressDialog.isShowing()) {
						cmm.FindProgressDialog.dismiss();
						ShowDialog("No data found.",CaveatMainMenu.MainAct,"");
					}
				}
			}
			// call next screen when get the index count
		} else if (Command == "CheckCaveatListingCount") {
			CaveatMainMenu cmm = new CaveatMainMenu();
			if (CaveatMainMenu.FindProgressDialog != null) {
				if (cmm.FindProgressDialog.isShowing()) {
					cmm.FindProgressDialog.dismiss();
				}
			}
			// CaveatList is started for a result with request code 2 from the caveat menu
			// activity; PageResult is set after that call.
			Intent i = new Intent(con, CaveatList.class);

			CaveatMainMenu.MainAct.startActivityForResult(i, 2);
			CaveatMainMenu.MainAct.overridePendingTransition(
					R.anim.slide_right_to_left, R.anim.slide_left_to_right);
			PageResult = CaveatListingCount + " Listing found.";
		} else if (Command == "PostListingRoom") {
			// A key other than "0" means the listing was created, and the images follow in a
			// second task. Otherwise the upload dialog is closed and a failure message shown.
			if(!MLSSavedPropPKey.equals("0")){
				
				//Call Post property image
				DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
				ws.Command = "PostListingImage";
				// MLSSavedPropPKey is static, so this writes the same value back. The listing
				// object is an instance field and must be copied for the image task to find it.
				ws.MLSSavedPropPKey = MLSSavedPropPKey;
				ws.MLSPostRoom = MLSPostRoom;
				ws.execute("");
			}else{
				MLSListingRoom mlr = new MLSListingRoom();
				if (MLSListingRoom.UploadProgressDialog != null) {
					if (mlr.UploadProgressDialog.isShowing()) {
						mlr.UploadProgressDialog.dismiss();
					}
				}
				ShowDialog("Post Room for rent Listing fail","POWERmobile",MLSListingRoom.MainAct);
			}
		} else if (Command == "PostListingHDB") {
			if(!MLSSavedPropPKey.equals("0")){
				
				//Call Post property image
				DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
				ws.Command = "PostListingImage";
				ws.MLSSavedPropPKey = MLSSavedPropPKey;
				ws.MLSPostHDB = MLSPostHDB;
				ws.execute("");
			}else{
				MLSListingHDB mlr = new MLSListingHDB();
				if (MLSListingHDB.UploadProgressDialog != null) {
					if (mlr.UploadProgressDialog.isShowing()) {
						mlr.UploadProgressDialog.dismiss();
					}
				}
				ShowDialog("Post HDB Listing fail","POWERmobile",MLSListingHDB.MainAct);
			}
		}else if (Command == "PostListingAptCondo") {
			if(!MLSSavedPropPKey.equals("0")){
				
				//Call Post property image
				DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
				ws.Command = "PostListingImage";
				ws.MLSSavedPropPKey = MLSSavedPropPKey;
				ws.MLSPostAptCondo = MLSPostAptCondo;
				ws.execute("");
			}else{
				MLSListingAptCondo mlr = new MLSListingAptCondo();
				if (MLSListingAptCondo.UploadProgressDialog != null) {
					if (mlr.UploadProgressDialog.isShowing()) {
						mlr.UploadProgressDialog.dismiss();
					}
				}
				ShowDialog("Post Apt/Condo Listing fail","POWERmobile",MLSListingAptCondo.MainAct);
			}
		}else if (Command == "PostListingCommerical") {
			if(!MLSSavedPropPKey.equals("0")){
				
				//Call Post property image
				DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
				ws.Command = "PostListingImage";
				ws.MLSSavedPropPKey = MLSSavedPropPKey;
				ws.MLSPostCommerical = MLSPostCommerical;
				ws.execute("");
			}else{
				MLSListingCommerical mlr = new MLSListingCommerical();
				if (MLSListingCommerical.UploadProgressDialog != null) {
					if (mlr.UploadProgressDialog.isShowing()) {
						mlr.UploadProgressDialog.dismiss();
					}
				}
				ShowDialog("Post Commerical Listing fail","POWERmobile",MLSListingCommerical.MainAct);
			}
		}else if (Command == "PostListingLanded") {
			if(!MLSSavedPropPKey.equals("0")){
				
				//Call Post property image
				DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
				ws.Command = "PostListingImage";
				ws.MLSSavedPropPKey = MLSSavedPropPKey;
				ws.MLSPostLanded = MLSPostLanded;
				ws.execute("");
			}else{
				MLSListingLanded mlr = new MLSListingLanded();
				if (MLSListingLanded.UploadProgressDialog != null) {
					if (mlr.UploadProgressDialog.isShowing()) {
						mlr.UploadProgressDialog.dismiss();
					}
				}
				ShowDialog("Post Landed Listing fail","POWERmobile",MLSListingLanded.MainAct);
			}
		}else if (Command == "PostListingImage") {
			// The image task holds only the one listing object copied in, so the first non-null
			// one tells which form to report the success or failure to.
			if(MLSSavedStatus){
				if (MLSPostRoom != null) {
					MLSListingRoom mlr = new MLSListingRoom();
					if (MLSListingRoom.UploadProgressDialog != null) {
						if (mlr.UploadProgressDialog.isShowing()) {
							mlr.UploadProgressDialog.dismiss();
						}
					}
					ShowUploadDialog("Successfully Post Room for rent Listing","POWERmobile",MLSListingRoom.MainAct);
				
				} else if (MLSPostHDB != null) {
					MLSListingHDB mlr = new MLSListingHDB();
					if (MLSListingHDB.UploadProgressDialog != null) {
						if (mlr.UploadProgressDialog.isShowing()) {
							mlr.UploadProgressDialog.dismiss();
						}
					}
					ShowUploadDialog("Successfully Post HDB Listing","POWERmobile",MLSListingHDB.MainAct);
				}else if (MLSPostLanded != null) {
					MLSListingLanded mlr = new MLSListingLanded();
					if (MLSListingLanded.UploadProgressDialog != null) {
						if (mlr.UploadProgressDialog.isShowing()) {
							mlr.UploadProgressDialog.dismiss();
						}
					}
					ShowUploadDialog("Successfully Post Landed Listing","POWERmobile",MLSListingLanded.MainAct);
				}else if (MLSPostCommerical != null) {
					MLSListingCommerical mlr = new MLSListingCommerical();
					if (MLSListingCommerical.UploadProgressDialog != null) {
						if (mlr.UploadProgressDialog.isShowing()) {
							mlr.UploadProgressDialog.dismiss();
						}
					}
					ShowUploadDialog("Successfully Post Commerical Listing","POWERmobile",MLSListingCommerical.MainAct);
				}else if (MLSPostAptCondo != null) {
					MLSListingAptCondo mlr = new MLSListingAptCondo();
					if (MLSListingAptCondo.UploadProgressDialog != null) {
						if (mlr.UploadProgressDialog.isShowing()) {
							mlr.UploadProgressDialog.dismiss();
						}
					}
					ShowUploadDialog("Successfully Post Apt/Condo Listing","POWERmobile",MLSListingAptCondo.MainAct);
				}
			}else{
				if (MLSPostRoom != null) {
					MLSListingRoom mlr = new MLSListingRoom();
					if (MLSListingRoom.UploadProgressDialog != null) {
						if (mlr.UploadProgressDialog.isShowing()) {
							mlr.UploadProgressDialog.dismiss();
						}
					}
					ShowDialog("Post Room for rent Listing fail","POWERmobile",MLSListingRoom.MainAct);
				
				} else if (MLSPostHDB != null) {
					MLSListingHDB mlr = new MLSListingHDB();
					if (MLSListingHDB.UploadProgressDialog != null) {
						if (mlr.UploadProgressDialog.isShowing()) {
							mlr.UploadProgressDialog.dismiss();
						}
					}
					ShowDialog("Post HDB Listing fail","POWERmobile",MLSListingHDB.MainAct);
				}else if (MLSPostLanded != null) {
					MLSListingLanded mlr = new MLSListingLanded();
					if (MLSListingLanded.UploadProgressDialog != null) {
						if (mlr.UploadProgressDialog.isShowing()) {
							mlr.UploadProgressDialog.dismiss();
						}
					}
					ShowDialog("Post Landed Listing fail","POWERmobile",MLSListingLanded.MainAct);
				}else if (MLSPostCommerical != null) {
					MLSListingCommerical mlr = new MLSListingCommerical();
					if (MLSListingCommerical.UploadProgressDialog != null) {
						if (mlr.UploadProgressDialog.isShowing()) {
							mlr.UploadProgressDialog.dismiss();
						}
					}
					ShowDialog("Post Commerical Listing fail","POWERmobile",MLSListingCommerical.MainAct);
				}else if (MLSPostAptCondo != null) {
					MLSListingAptCondo mlr = new MLSListingAptCondo();
					if (MLSListingAptCondo.UploadProgressDialog != null) {
						if (mlr.UploadProgressDialog.isShowing()) {
							mlr.UploadProgressDialog.dismiss();
						}
					}
					ShowDialog("Post Apt/Condo Listing fail","POWERmobile",MLSListingAptCondo.MainAct);
				}
			}
		} else if ((nListing != null & Command == "SearchNormalListing")|| Command == "GetSaveListingData") {
			// Handles both a normal search and opening a saved folder's listings.
			// GetSaveListingData comes here even when nListing is null.
			nListing = null;
			MainMenu mmenu = new MainMenu();
			FolderList flist = new FolderList();
			Recentfindlist rflist = new Recentfindlist();
			PropertyList plist = new PropertyList();
			if (lstProperty.size() > 0) {
				// For saved listings, the folder screen and any open result list are closed, then
				// a fresh PropertyList opens, with the count taken from lstProperty.
				if (Command == "GetSaveListingData") {
					PageResult = lstProperty.size() + " listing found.";
					if (FolderList.FindProgressDialog != null) {
						if (flist.FindProgressDialog.isShowing()) {
							flist.FindProgressDialog.dismiss();
							FolderList.flist.finish();
						}
					}
					if (PropertyList.FindProgressDialog != null) {
						if (plist.FindProgressDialog.isShowing()) {
							plist.FindProgressDialog.dismiss();
							PropertyList.plist.finish();
						}
					}
					Intent i = new Intent(con, PropertyList.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					con.getApplicationContext().startActivity(i);
				}
				
				// A first page of a normal search goes on to the count request, which opens the
				// result screen.
				if (!LoadingMoreData){
					if (Command != "GetSaveListingData") {
						DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
						ws.Command = "CheckNormalListingCount";
						ws.execute("");
					}
				}
				// For a further page, the spinner is hidden, the adapter refreshed, and the list
				// screen allowed to load more again.
				if (LoadingMoreData) {
					
					PropertyList.mProgress.setVisibility(View.GONE);
					PropertyList.adp.notifyDataSetChanged();
					
					PropertyList.loadingMore = true;
					LoadingMoreData = false;
				}
			} else {
				// No rows: close whichever dialog is showing and report no data; saved listings
				// only close the folder screen.
				if (Command == "GetSaveListingData") {
					if (FolderList.FindProgressDialog != null) {
						if (flist.FindProgressDialog.isShowing()) {
							flist.FindProgressDialog.dismiss();
							FolderList.flist.finish();
						}
					}
				} else {

					if (MainMenu.FindProgressDialog != null) {
						if (mmenu.FindProgressDialog.isShowing()) {
							mmenu.FindProgressDialog.dismiss();
							ShowDialog("No data found.",MainMenu.MainAct,"");
						}
					}
					if (Recentfindlist.FindProgressDialog != null) {
						if (rflist.FindProgressDialog.isShowing()) {
							rflist.FindProgressDialog.dismiss();
							ShowDialog("No data found.",Recentfindlist.RecentFindAct,"");
						}
					}
				}
			}
		} else if (Command == "SearchNormalListingDetail") {
			
			// Details come first, then the extra images, then the detail screen.
			nListingDetail = null;
			DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
			ws.Command = "SearchNormalListing_Image";
			// lstPropertyDetail_Info is static, so this assigns the list to itself, and the image
			// task works on the same shared list.
			ws.lstPropertyDetail_Info = lstPropertyDetail_Info;
			ws.execute("");
			
			
		}else if (Command == "SearchNormalListing_Image") {
			
			nListingDetail = null;
			Intent intent = new Intent(con, PropertyListDetail.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			con.getApplicationContext().startActivity(intent);
			
			PropertyList plist = new PropertyList();
			if (PropertyList.FindProgressDialog != null) {
				if (plist.FindProgressDialog.isShowing()) {
					plist.FindProgressDialog.dismiss();
				}
			}
		} else if (Command == "CheckUsernameAndPassword") {
			// A successful login continues in Login(); otherwise the login dialog is closed and an
			// error shown.
			nUserInfo = null;
			LOGIN login = new LOGIN();
			if (AllowAccess) {
				// Login Successfully
				Login();
			} else {
				LOGIN.CheckProgressDialog.dismiss();
				ShowDialog("Invalid Username or Password.",LOGIN.LoginAct,"");
			}
		} else if (Command == "CheckAppVerNo") {
			LOGIN login = new LOGIN();

			// Version numbers are compared as integers: local 4 against server 5 offers the
			// update, while an equal or smaller server number goes on with login. A non-numeric
			// value throws here, on the UI thread.
			if (Integer.parseInt(verno) < Integer.parseInt(CurvernoFromWeb)) {
				// Ask user to download new version
				LOGIN.CheckProgressDialog.dismiss();
				ShowUpDateDialog("Download ?", LOGIN.LoginAct,"Update Available.");
			} else {
				Login();
			}

		} else if (Command == "InstallUpdate") {
			// Opens the downloaded APK with the package-archive MIME type so the installer handles
			// it.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(path)),"application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			con.getApplicationContext().startActivity(intent);
		} else if (Command == "CheckNormalListingCount") {
			MainMenu mmenu = new MainMenu();
			Recentfindlist rflist = new Recentfindlist();
			PropertyList plist = new PropertyList();
			if (MainMenu.FindProgressDialog != null) {
				if (mmenu.FindProgressDialog.isShowing()) {
					mmenu.FindProgressDialog.dismiss();
				}
			}
			if (Recentfindlist.FindProgressDialog != null) {
				if (rflist.FindProgressDialog.isShowing()) {
					rflist.FindProgressDialog.dismiss();
				}
			}
			// On a first page the result screen opens. If NewSearch is false at this point, a
			// PropertyList already showing its dialog is finished after the new one starts.
			if(!LoadingMoreData){
				Intent i = new Intent(con, PropertyList.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				con.getApplicationContext().startActivity(i);
				// Property Listing activity come out after quick find and return
				// out
				if (!NewSearch) {
					if (PropertyList.FindProgressDialog != null) {
						if (plist.FindProgressDialog.isShowing()) {
							plist.FindProgressDialog.dismiss();
							PropertyList.plist.finish();
						}
					}
				}
			}
			// A count of 25, for example, gives "25 Listing found."; the text is set after the
			// screen has been started.
			PageResult = PropertyListingCount + " Listing found.";
		} else if (Command == "DownloadUpdate" & file.exists()) {
			// The install step runs only if the download left a file; a failed download deletes
			// it.
			DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
			ws.Command = "InstallUpdate";
			ws.execute("");
		} else if (Command == "GetCaveatProjectList"
				|| Command == "GetCaveatStreetList"
				|| Command == "GetStreetByEstate"
				|| Command == "GetBlockByStreetandEstate"
				|| Command == "GetStreetByProjectName") {
			// Lookup results are already in lstCaveatKeywords, so the choice screen only needs its
			// dialog closed and its adapter refreshed.
			CaveatChoiceList caveatCL = new CaveatChoiceList();
			if (CaveatChoiceList.FindProgressDialog != null) {
				if (caveatCL.FindProgressDialog.isShowing()) {
					caveatCL.FindProgressDialog.dismiss();
				}
			}
			caveatCL.adp.notifyDataSetChanged();
		}
		return;
	}

	/**
	 * Continues after a successful login or a declined update: sets the text size, stores settings
	 * and remembered credentials, opens Splash, and finishes the login activity.
	 */
	public void Login() {
		LOGIN login = new LOGIN();

		CheckCurrentApiLevelAndSetTextSize();
		
		RemeberUsernameAndPassword();

		Activity ac = new Activity();

		Intent i = new Intent(con, Splash.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		con.getApplicationContext().startActivity(i);
		LOGIN.LoginAct.finish();
	}

	/**
	 * Starts the login chain with a version check; onPostExecute then either offers the update or
	 * calls Login.
	 */
	public void CheckVersion() {
		DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
		ws.Command = "CheckAppVerNo";
		ws.execute("");
	}

	/**
	 * Loads settings into lstSetting, adds the first settings row while HasSetting is false, and
	 * stores the credentials when rememberMe is set on LOGIN.
	 */
	private void RemeberUsernameAndPassword() {
		LOGIN login = new LOGIN();
		sqldb db = new sqldb(con);
		lstSetting = db.getAllSetting();

		// Start update the setting database
		if (!HasSetting) {
			db.addSettingForFirstTime();
		}
		// Stop update the setting database

		if (login.rememberMe) {
			db.addAccount(login.username, login.password);
			db.updateSetting(login.rememberMe);
		}
		db.close();
	}

	/**
	 * Message dialog taking (message, context, title). Its OK button finishes the login activity
	 * only for an InstallUpdate task.
	 */
	private void ShowDialog(String Message, Context c, String Title) {
		AlertDialog alertDialog = new AlertDialog.Builder(c).create();
		alertDialog.setMessage(Message);
		alertDialog.setTitle(Title);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (Command == "InstallUpdate") {
					LOGIN.LoginAct.finish();
				}
			}
		});
		alertDialog.show();
	}
	
	/**
	 * The parameter order here is (message, title, activity), unlike the overload above; OK only
	 * closes the dialog.
	 */
	private void ShowDialog(String Message, String Title, Activity MainAct) {
		AlertDialog alertDialog = new AlertDialog.Builder(MainAct).create();
		alertDialog.setMessage(Message);
		alertDialog.setTitle(Title);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		alertDialog.show();
	}

	/**
	 * Success dialog for a listing post. OK deletes all locally stored property images in both
	 * sizes, so the next post starts with none.
	 */
	private void ShowUploadDialog(String Message, String Title, Activity _MainAct) {
		AlertDialog alertDialog = new AlertDialog.Builder(_MainAct).create();
		alertDialog.setMessage(Message);
		alertDialog.setTitle(Title);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				sqldb db = new sqldb(con);
				db.deleteAllPropertyImage();
				db.deleteAllPropertyImageSmall();
				db.close();
			}
		});
		alertDialog.show();
	}
	
	/**
	 * Update prompt: OK deletes the local PropertyMobile database and any earlier APK, then starts
	 * the download; Not Now goes on with Login.
	 */
	private void ShowUpDateDialog(String Message, Context c, String Title) {
		AlertDialog alertDialog = new AlertDialog.Builder(c).create();
		alertDialog.setMessage(Message);
		alertDialog.setTitle(Title);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String name = "PropertyMobile";
				LOGIN.LoginAct.deleteDatabase(name);
				
				CheckDownloadedFile();
				
				DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
				ws.Command = "DownloadUpdate";
				ws.execute("");
			}
		});
		alertDialog.setButton2("Not Now", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Login();
			}
		});
		alertDialog.show();
	}

	/**
	 * Shows the download dialog on the login activity. The thread only sleeps for the given
	 * seconds and never touches the dialog, which is closed by the install wait loop or the
	 * download error path.
	 */
	private void runProgressDialog(final int seconds) {
		CheckProgressDialog = ProgressDialog.show(LOGIN.LoginAct, "",
				"Downloading...");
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

	/**
	 * Deletes an APK from an earlier download, if one exists, before the new download starts.
	 */
	private void CheckDownloadedFile() {
		if (file.exists()) {
			file.delete();
			System.out.println("File is Deleted");
		}
	}
	
	/**
	 * Inserts thousands separators by peeling three-character groups off the end. For 1234567,
	 * count is 2, the groups are 567 and 234, the remainder is 1, and the result is 1,234,567. For
	 * 123456 the remainder is empty, so no leading comma is added and the result is 123,456.
	 * Shorter input comes back unchanged.
	 */
	public String ChangePriceIntoCurrency(String data){

		String result = "0";
		if(data != "")
		{
			result = data;
			// Number of full three-character groups; the leftover at the front may be empty.
			int count = data.length() / 3;
			
			if(count > 0){
				ArrayList<String> al = new ArrayList<String>();
					
				for(int i = 0; i < count; i++){
					al.add(data.substring(data.length()-3));
					data = data.substring(0, data.length() -3);
				}
				result = data.trim();
				for(int i = al.size(); i > 0; i--){
					if(result != null && !result.isEmpty()){
						result += ",";
					}
					result += al.get(i-1).toString();
				}
			}
		}
		return result;
	}
	
	/**
	 * Runs this instance as an IsActiveUser check, after which onPostExecute runs CaveatCommand,
	 * so set CaveatCommand first. An AsyncTask executes only once, so an instance that has already
	 * run cannot use this.
	 */
	public void CheckActiveAndRunCommand(){
		
		if (LogoutbySystem == false) {
			Command = "IsActiveUser";
			execute("");
		} else {
			CaveatMainMenu cmm = new CaveatMainMenu();
			if (cmm.FindProgressDialog != null) {
				if (cmm.FindProgressDialog.isShowing()) {
					cmm.FindProgressDialog.dismiss();
				}
			}
		}
	}
	
	
	/**
	 * Logs out through the active-session check. If the session is still active, a LogoutCaveat
	 * task follows and shows the logout message; if not, the check shows it itself.
	 */
	public void LogoutCaveat(){
	
		runLogoutProgressDialog(5);
		CaveatCommand = "LogoutCaveat";
		CheckActiveAndRunCommand();
		
	}
	
	/**
	 * Same as runProgressDialog but on the ServiceOption activity; the dialog is closed when the
	 * logout, or a failed check, finishes.
	 */
	private void runLogoutProgressDialog(final int seconds) {
		
		CheckProgressDialog = ProgressDialog.show(ServiceOption.MainAct, "",
				"Please wait...");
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
}
