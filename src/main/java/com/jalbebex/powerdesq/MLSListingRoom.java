/*
 * Collects a room-rental listing on one scrolling form, with list and number fields set through
 * dialogs, and posts it. onCreate binds the views, fills in the contact number and a validity
 * date, loads stored photos into the gallery and starts a background request for the PowerLeads
 * balance, whose answer is applied by CheckPowerLeads. Photos exist only in the local sqldb
 * tables, one for full-size images and one for thumbnails, and every add or delete reloads the
 * in-memory lists from there. Save validates the form, asks for confirmation, packs every field
 * into an MLSListingRoom_Object and hands it to the web service task; Reset and Back clear the
 * photo tables.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.format.DateFormat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Form for posting a room for rent, built like MLSListingHDB but rent only, so it has no
 * transaction type. Photos stay in the local database until Reset or Back. Posting goes through
 * DownloadxmlfromWebService.
 */
public class MLSListingRoom extends Activity {
	/**
	 * Supplies the member's contact and pager numbers.
	 */
	UserSessionManager session;
	Button btnStreet;
	ScrollView scrollView;
	TextView txtTitle,txtCountry,txtLevel,txtLandLord,txtType,txtValidity,txtContactNo,txtSavedas,txtAmenties,txtFacing,txtDescription,txtFurnishing,txtAircon;
	EditText txtPrice,txtPostal,txtUnitNo,txtBlock,txtRoomArea,txtRemark;
	/**
	 * Public and static, so they can be reached without an instance of this activity; each
	 * onCreate points them at the newest form's views.
	 */
	public static LinearLayout LayoutPowerLeads;
	public static CheckBox chkPLeads;
	CheckBox chkCobroke,chkAttBath,chkBIWar,chkLiftlvl;
	LinearLayout LayoutAddPhoto;
	private Gallery gallery;
	Property_ImageAdapter PropertyImageAdapter;
	sqldb db;
	DownloadxmlfromWebService ws;
	/**
	 * Set to the current instance in onCreate.
	 */
	static Activity MainAct;
	/**
	 * Opened when a post starts; nothing in this class dismisses it, so whoever handles the post
	 * result must close it.
	 */
	public static ProgressDialog UploadProgressDialog;
	MLSListingRoom_Object MLSPostRoom;
	// Item 0 of each single-choice list is the form's default text.
	static final String[] Levels = {"None","HIGH","MID","LOW","GROUND"};
	static final String[] Landlords = {"Any","Chinese","Indian","Malay","Chinese & Malay","Chinese & Indian","Malay & Indian","Others"};
	static final String[] Types = {"None","Master Room","Common Room"};
	static final String[] Savedas = {"Open Listing","Internal Listing"};
	static final String[] Furnishings = {"None","Full","Partial"};
	static final String[] Amenties = {"MRT Station","Market","Food Center","School","Shops"};
	static final String[] Facing = {"Seaview","Windy","Unblock","Corner","Central","Lift"};
	static final String[] Description = {"New","Renovated","Bare","Cash","Urgent","Open House","Rare","Positive","Auction","Bank"};
	/**
	 * One tick array per multi-choice list, recreated empty in each onCreate; the dialogs edit
	 * them in place and SaveData passes them on.
	 */
	protected static boolean[] _AmentiesSelections, _FacingSelections,_DescriptionSelections;
	/**
	 * Four parallel lists refilled by RefreshGallery: row ids and image strings for full size and
	 * for thumbnails. The thumbnail list is the adapter's backing list, so it is always cleared
	 * and refilled in place and never replaced.
	 */
	ArrayList<String> imagedata_id = new ArrayList<String>();
	ArrayList<String> imagedata_smallsize_id = new ArrayList<String>();
	ArrayList<String> imagedata = new ArrayList<String>();
	ArrayList<String> imagedata_smallsize = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mls_listing_room);
		MainAct = this;
		session = new UserSessionManager(getApplicationContext());
		DownloadxmlfromWebService.con = getApplicationContext();
		// Fresh arrays on every create, so a restarted form, as after Reset, starts with nothing
		// ticked.
		_AmentiesSelections = new boolean[Amenties.length];
		_FacingSelections = new boolean[Facing.length];
		_DescriptionSelections = new boolean[Description.length];

		txtTitle = (TextView)findViewById(R.id.txtTitle);
		txtTitle.setTypeface(Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Bold.ttf"));
		txtTitle.setText("Room for rent");
		txtTitle.setTextSize(23);
		scrollView = (ScrollView)findViewById(R.id.scrollView);
		LayoutPowerLeads = (LinearLayout)findViewById(R.id.LayoutPowerLeads);
		LayoutAddPhoto = (LinearLayout)findViewById(R.id.LayoutAddPhoto);
		btnStreet = (Button)findViewById(R.id.btnStreet);
		txtCountry = (TextView)findViewById(R.id.txtCountry);
		txtLevel = (TextView)findViewById(R.id.txtLevel);
		txtLandLord = (TextView)findViewById(R.id.txtLandLord);
		txtType = (TextView)findViewById(R.id.txtType);
		txtValidity = (TextView)findViewById(R.id.txtValidity);
		txtContactNo = (TextView)findViewById(R.id.txtContactNo);
		// Defaults to the member's main number; the Contact No dialog can switch it to the pager
		// number.
		txtContactNo.setText(session.getContactNo());
		txtSavedas = (TextView)findViewById(R.id.txtSaveas);
		txtAmenties = (TextView)findViewById(R.id.txtAmenties);
		txtFacing = (TextView)findViewById(R.id.txtFacing);
		txtDescription = (TextView)findViewById(R.id.txtDescription);
		txtFurnishing = (TextView)findViewById(R.id.txtFurnishing);
		txtAircon = (TextView)findViewById(R.id.txtAirCon);
		txtPrice = (EditText)findViewById(R.id.txtPrice);
		txtPostal = (EditText)findViewById(R.id.txtPostal);
		txtUnitNo = (EditText)findViewById(R.id.txtUnitNo);
		txtBlock = (EditText)findViewById(R.id.txtBlock);
		txtRoomArea = (EditText)findViewById(R.id.txtRoomArea);
		txtRemark = (EditText)findViewById(R.id.txtRemark);
		chkPLeads = (CheckBox)findViewById(R.id.chkPLeads);
		chkCobroke = (CheckBox)findViewById(R.id.chkcobroke);
		chkAttBath = (CheckBox)findViewById(R.id.chkAttBath);
		chkBIWar = (CheckBox)findViewById(R.id.chkBIWar);
		chkLiftlvl = (CheckBox)findViewById(R.id.chkLiftLvl);
		// Validity runs three months from today, as in the HDB form.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, 3);
		// Shown as day, full month name and year.
		txtValidity.setText(DateFormat.format("dd MMMM, yyyy", c));

		gallery = (Gallery)findViewById(R.id.Propertyimagegallery);
		// The adapter holds imagedata_smallsize itself, so an in-place refill followed by
		// notifyDataSetChanged updates the gallery.
		PropertyImageAdapter = new Property_ImageAdapter(this,imagedata_smallsize);
		gallery.setAdapter(PropertyImageAdapter);
		// Photos still in the tables from an earlier visit that was not closed through Reset or
		// Back show up again here.
		RefreshGallery();
		SetEventonControls();

		// Any failure is swallowed and the PowerLeads section is left as it is.
		try{
			ws = new DownloadxmlfromWebService();
			// The task is configured through its fields, so both are set before execute starts it.
			ws.PowerleadCommand = "Room";
			ws.Command = "GetPowerleadsInfo";
			ws.execute(new String[] {""});
		}catch(Exception ex){
		}
	}

	/**
	 * Wires every row and button; Save and Reset each have a button and an image that share one
	 * listener.
	 */
	private void SetEventonControls()
	{
		OnClickListener save = new OnClickListener() {
			public void onClick(View v) {
				// Validation runs before the confirm dialog, so the confirm only appears once the
				// required fields are filled.
				if(CheckNoEmptyData())
				{ShowConfirm("Confirm Upload Listing ?",1);}
			}
		};
		findViewById(R.id.btnSaveButt).setOnClickListener(save);
		findViewById(R.id.btnSaveImg).setOnClickListener(save);
		OnClickListener reset = new OnClickListener() {
			public void onClick(View v) {
				ShowConfirm("Reset ?",2);
			}
		};
		findViewById(R.id.btnReset).setOnClickListener(reset);
		findViewById(R.id.btnResetImg).setOnClickListener(reset);
		findViewById(R.id.btnBack).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(R.id.btnAddPhoto).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ShowUploadDialog();
			}
		});
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The viewer takes its inputs through static fields set before it starts; it gets
				// the full-size list and reports a deletion back under request code 6.
				Imagezoom_ViewPager.Command = "Edit";
				Imagezoom_ViewPager.imagecollection = imagedata;
				Imagezoom_ViewPager.SelectedPosition = position;
				startActivityForResult(new Intent(MLSListingRoom.this, Imagezoom_ViewPager.class),6);
			}
		});
		findViewById(R.id.layoutCountry).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(new Intent(MLSListingRoom.this, CountryChoiceList.class),7);
			}
		});
		btnStreet.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				CaveatChoiceList.ListType = "Street";
				CaveatChoiceList.PostParentName = null;
				// The chooser starts from the current street, with the shown "None" sent as "Any";
				// onActivityResult maps "Any" back to "None".
				CaveatChoiceList.StreetKey = btnStreet.getText().equals("None") ? "Any" : btnStreet.getText().toString();
				startActivityForResult(new Intent(MLSListingRoom.this, CaveatChoiceList.class),1);
			}
		});
		SetChoice(R.id.LayoutLevel,"Level",Levels,txtLevel);
		SetChoice(R.id.layoutlandLord,"Landlord",Landlords,txtLandLord);
		SetChoice(R.id.LayoutType,"Type",Types,txtType);
		SetChoice(R.id.LayoutSavedas,"Saved As",Savedas,txtSavedas);
		SetChoice(R.id.LayoutFurnishing,"Furnishing",Furnishings,txtFurnishing);
		// Null items make the dialog list the member's own numbers, rebuilt on each click.
		SetChoice(R.id.LayoutContactNo,"Contact No",null,txtContactNo);
		SetMultiChoice(R.id.LayoutAmenties,"Amenties",Amenties,_AmentiesSelections,txtAmenties);
		SetMultiChoice(R.id.LayoutFacing,"Facing",Facing,_FacingSelections,txtFacing);
		SetMultiChoice(R.id.LayoutDescription,"Description",Description,_DescriptionSelections,txtDescription);
		findViewById(R.id.LayoutAircon).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ShowAircon();
			}
		});
		findViewById(R.id.ImgPowerLeads).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ShowDialog("POWERLeads is our new service which is currently on trial. With POWERLeads you will be able to receive emails from direct buyer, seller, or agent who wants to co-broke with you. POWERLeads will help you to keep track your listing performance and your client list.","For your information :");
			}
		});
		findViewById(R.id.ImgSavedas).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ShowDialog("Open Listing means All Listing will be searchable in the system as decribe under Saved As option.","For your information :");
			}
		});
	}

	/**
	 * A single-choice dialog that marks the item shown in txt and shows the one picked. Without
	 * items it offers the member's contact and pager numbers.
	 */
	private void SetChoice(int LayoutId, final String Title, final String[] items, final TextView txt)
	{
		findViewById(LayoutId).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				final String[] list = items != null ? items : ContactNos();
				AlertDialog.Builder builder = new AlertDialog.Builder(MLSListingRoom.this);
				builder.setTitle(Title);
				// Sel preselects the entry that matches the shown text, or the first entry when
				// none matches.
				builder.setSingleChoiceItems(list, Sel(list,txt), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						txt.setText(list[item]);
						// Internal Listing forces co-broke off and locks it; Open Listing turns it on.
						if(txt == txtSavedas)
						{
							chkCobroke.setChecked(item == 0);
							chkCobroke.setEnabled(item == 0);
						}
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
		});
	}

	/**
	 * One entry when no pager number is stored, otherwise contact then pager; the index SaveData
	 * sends for the contact number depends on this order.
	 */
	private String[] ContactNos()
	{
		if(session.getPagerNo().equals(""))
		{return new String[] {session.getContactNo()};}
		return new String[] {session.getContactNo(),session.getPagerNo()};
	}

	/**
	 * Position of the shown text in items, with no match counted as 0: txtLevel showing "MID"
	 * gives 2, and an unknown text gives 0 just as "None" does.
	 */
	private static int Sel(String[] items, TextView txt)
	{
		return Math.max(0, Arrays.asList(items).indexOf(txt.getText().toString()));
	}

	/**
	 * A multi-choice dialog whose ticks live in the static selections array; the chosen names are
	 * shown joined by commas, or "None".
	 */
	private void SetMultiChoice(int LayoutId, final String Title, final String[] items, final boolean[] selections, final TextView txt)
	{
		findViewById(LayoutId).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(MLSListingRoom.this);
				builder.setTitle(Title);
				// Ticks are written straight into the shared array, so they remain even if the
				// dialog is closed without a button, while the text only changes on All, None or
				// OK.
				builder.setMultiChoiceItems(items, selections, new DialogInterface.OnMultiChoiceClickListener() {
					public void onClick(DialogInterface dialog, int which, boolean isChecked) {
						selections[which] = isChecked;
					}
				});
				builder.setNeutralButton("All", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// All and None rewrite the whole array before the text is rebuilt, so the
						// next opening shows the same ticks as the text.
						Arrays.fill(selections, true);
						ShowSelections(items, selections, txt);
					}
				});
				builder.setNegativeButton("None", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Arrays.fill(selections, false);
						ShowSelections(items, selections, txt);
					}
				});
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						ShowSelections(items, selections, txt);
					}
				});
				builder.create().show();
			}
		});
	}

	/**
	 * Joins the picked names in list order: ticks on Market and School give "Market,School"; no
	 * ticks give "None".
	 */
	private static void ShowSelections(String[] items, boolean[] selections, TextView txt)
	{
		String FinalTemp = "";
		for (int i = 0; i < items.length; i++)
		{
			if (selections[i]) {FinalTemp += (FinalTemp.length() > 0 ? "," : "") + items[i];}
		}
		txt.setText(FinalTemp.length() > 0 ? FinalTemp : "None");
	}

	/**
	 * A blank entry or "0" is stored as "None".
	 */
	public void ShowAircon()
	{
		final EditText txtNoAircon = new EditText(this);
		// Prefilled only with a real count, so "None" shows as the hint rather than as text to
		// delete.
		if(!txtAircon.getText().toString().equals("None")){txtNoAircon.setText(txtAircon.getText());}
		txtNoAircon.setHint("None");
		txtNoAircon.setInputType(InputType.TYPE_CLASS_NUMBER);
		new AlertDialog.Builder(this)
		.setTitle("Air-Conditioner")
		.setMessage("Enter Number of Air-Con.")
		.setView(txtNoAircon)
		.setPositiveButton("Set", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String no = txtNoAircon.getText().toString();
				// Only an exact "0" becomes "None"; "00" is kept as typed.
				txtAircon.setText(no.equals("0") || no.equals("") ? "None" : no);
			}
		}).setNeutralButton("None", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				txtAircon.setText("None");
			}
		}).setNegativeButton("Cancel", null).show();
	}

	private void ShowUploadDialog()
	{
		String option[] = {"Camera","Gallery"};
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, option);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Complete action using");
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which==0) {
					Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// The camera writes to one fixed file on external storage, overwriting the
					// previous capture; code 4 reads it back from the same path.
					camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(CameraFile()));
					startActivityForResult(camera, 4);
				}
				else {
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.setType("image/*");
					startActivityForResult(Intent.createChooser(i, "Select Picture"), 3);
				}
			}
		});
		builder.create().show();
		// This limit reminder appears only while no photo is stored yet.
		if(imagedata.size() == 0)
		{
			Toast.makeText(getApplicationContext(), "Maximum 10 pictures are allow to upload per listing.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The camera request and the result handler both call this, so they always use the same path.
	 */
	private static File CameraFile()
	{
		return new File(Environment.getExternalStorageDirectory() + File.separator + "img.jpg");
	}

	/**
	 * Request codes as in MLSListingHDB: 1 the street chooser, 3 a picked image, 4 a camera capture,
	 * 6 the image viewer, 7 the country chooser.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Anything but RESULT_OK returns before data is read.
		if(resultCode != RESULT_OK)
		{return;}
		// Code 1 is applied only when the chooser reports that it listed streets.
		if(requestCode == 1 && data.getStringExtra("Title").equals("Street"))
		{
			String street = data.getStringExtra("StreetKeyword");
			btnStreet.setText(street.equals("Any") ? "None" : street);
		}
		if(requestCode == 3)
		{
			// The picked content Uri is resolved to a file path through the MediaStore DATA column.
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(data.getData(), filePathColumn, null, null, null);
			if(cursor == null)
			{return;}
			// Only the first row of the query is read.
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = columnIndex < 0 ? null : cursor.getString(columnIndex);
			cursor.close();
			// A provider without a file path (a cloud or document app) gives no picture to add.
			if(picturePath != null)
			{AddPhoto(picturePath);}
		}
		if(requestCode == 4)
		{AddPhoto(CameraFile().getAbsolutePath());}
		if(requestCode == 6 && data.getStringExtra("Command").equals("Delete"))
		{
			// The viewer returns the position as a string; it indexes both id lists, which
			// RefreshGallery filled in the order the gallery shows.
			int index = Integer.valueOf(data.getStringExtra("SelectedPosition"));
			db = new sqldb(this);
			db.deletePropertyImageByID(imagedata_id.get(index));
			db.deletePropertyImageSmallByID(imagedata_smallsize_id.get(index));
			db.close();
			// Reloads so the lists and gallery match the tables again and Add Photo reappears
			// below 10 photos.
			RefreshGallery();
		}
		if(requestCode == 7)
		{txtCountry.setText(data.getStringExtra("SelectedCountry"));}
	}

	/**
	 * Stores the photo full size and as a thumbnail, as the HDB form does.
	 */
	private void AddPhoto(String path)
	{
		// The thumbnail is made from the already shrunk bitmap, and both images are stored as the
		// strings MLSListingHDB.BitMapToString produces, each in its own table.
		Bitmap thePic = MLSListingHDB.ShrinkBitmap(path, 435, 340);
		db = new sqldb(this);
		db.addPropertyImage(MLSListingHDB.BitMapToString(thePic));
		db.addPropertyImageSmall(MLSListingHDB.BitMapToString(MLSListingHDB.getResizedBitmap(thePic, 150, 200)));
		db.close();
		RefreshGallery();
	}

	/**
	 * Reloads the photos from the database; Add Photo is hidden once there are 10.
	 */
	private void RefreshGallery()
	{
		db = new sqldb(this);
		// Each pair of lists is cleared and refilled in place from its own table, thumbnails first
		// because they feed the gallery.
		ReadImages(db.getAllPropertyImageSmall(), imagedata_smallsize, imagedata_smallsize_id);
		ReadImages(db.getAllPropertyImage(), imagedata, imagedata_id);
		db.close();
		PropertyImageAdapter.notifyDataSetChanged();
		// The limit counts thumbnails: at 9 the Add Photo row stays, at 10 it hides and the toast
		// appears on every refresh, including the one in onCreate.
		if(imagedata_smallsize.size()<10)
		{LayoutAddPhoto.setVisibility(View.VISIBLE);}
		else
		{
			LayoutAddPhoto.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), "Exceed 10 pictures.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Needs columns named id and Img; both lists are cleared first, so a repeat call replaces
	 * rather than appends, and the cursor passed in is closed.
	 */
	private static void ReadImages(Cursor dt, ArrayList<String> data, ArrayList<String> ids)
	{
		data.clear();
		ids.clear();
		while(dt.moveToNext())
		{
			ids.add(dt.getString(dt.getColumnIndex("id")));
			data.add(dt.getString(dt.getColumnIndex("Img")));
		}
		dt.close();
	}

	/**
	 * Snapshots the form into MLSPostRoom: each list field goes as its shown text plus its Sel
	 * index, so text that matches no entry is sent with index 0.
	 */
	private void SaveData()
	{
		// The argument order must match the MLSListingRoom_Object constructor.
		MLSPostRoom = new MLSListingRoom_Object(imagedata_id,imagedata_smallsize_id,txtPrice.getText().toString(),txtCountry.getText().toString(),txtPostal.getText().toString(),
		txtBlock.getText().toString(),txtLevel.getText().toString(),Sel(Levels,txtLevel),txtUnitNo.getText().toString(),btnStreet.getText().toString(),
		txtLandLord.getText().toString(),Sel(Landlords,txtLandLord),txtType.getText().toString(),Sel(Types,txtType),txtRoomArea.getText().toString(),
		txtValidity.getText().toString(),txtContactNo.getText().toString(),Sel(ContactNos(),txtContactNo),txtRemark.getText().toString(),txtSavedas.getText().toString(),Sel(Savedas,txtSavedas),
		chkCobroke.isChecked(),chkPLeads.isChecked(),false,
		txtAmenties.getText().toString(),_AmentiesSelections,txtFacing.getText().toString(),_FacingSelections,txtDescription.getText().toString(),_DescriptionSelections,
		txtFurnishing.getText().toString(),Sel(Furnishings,txtFurnishing),txtAircon.getText().toString(),chkAttBath.isChecked(),chkBIWar.isChecked(),chkLiftlvl.isChecked());
	}

	/**
	 * The checks run in a fixed order and stop at the first failure, which scrolls to that field and
	 * shows its message. Level counts as given when either a level is chosen or a unit number is
	 * typed.
	 */
	private boolean CheckNoEmptyData()
	{
		if(txtPrice.getText().toString().equals(""))
		{return Invalid(txtPrice,"Please enter Rental Price");}
		if(txtLevel.getText().toString().equals("None") && txtUnitNo.getText().toString().equals(""))
		{return Invalid(findViewById(R.id.LayoutLevel),"Please select Floor Level");}
		// Both "None" and an empty label count as no street.
		if(btnStreet.getText().toString().equals("None") || btnStreet.getText().toString().equals(""))
		{return Invalid(btnStreet,"Please enter Street");}
		// Type must be picked; landlord, furnishing and the other lists may stay at their
		// defaults.
		if(txtType.getText().toString().equals("None"))
		{return Invalid(findViewById(R.id.LayoutType),"Please select Type");}
		return true;
	}

	/**
	 * Always returns false so a check can return it directly. The scroll is posted to run after
	 * current UI work, and getTop is measured from v's parent, so the target is right when v sits
	 * directly in the scrolled layout.
	 */
	private boolean Invalid(final View v, String Message)
	{
		scrollView.post(new Runnable() {
			public void run() {
				scrollView.smoothScrollTo(0, v.getTop());
			}
		});
		ShowDialog(Message,"POWERmobile");
		return false;
	}

	private void SendSaveDataToUploadListing()
	{
		// The progress dialog opens first and SaveData runs before the task gets MLSPostRoom, so
		// the task receives the object built from this save.
		UploadProgressDialog = ProgressDialog.show(this, "", "Post Listing...");
		SaveData();
		ws = new DownloadxmlfromWebService();
		// Set again on each post because the field is static and shared.
		DownloadxmlfromWebService.con = getApplicationContext();
		ws.Command = "PostListingRoom";
		ws.MLSPostRoom = MLSPostRoom;
		ws.execute(new String[] {""});
	}

	/**
	 * Back and Reset delete the stored photos, so they never carry over to the next listing; Reset
	 * then restarts this screen with an empty form.
	 */
	private void ShowConfirm(String Message, final int Action)
	{
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage(Message);
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				// Action 1 posts and keeps the form; 2 and 3 both clear the photo tables, then 2
				// relaunches this screen with its own intent before finishing, while 3 only
				// finishes.
				if(Action == 1)
				{SendSaveDataToUploadListing();return;}
				db = new sqldb(MLSListingRoom.this);
				db.deleteAllPropertyImage();
				db.deleteAllPropertyImageSmall();
				db.close();
				if(Action == 2)
				{startActivity(getIntent());}
				finish();
			}
		});
		alertbox.setNegativeButton("No", null);
		alertbox.show();
	}

	@Override
	public void onBackPressed() {
		// Both the system Back key and the Back button go through this confirm, so leaving always
		// asks first.
		ShowConfirm("Back to menu ?",3);
	}

	private void ShowDialog(String Message,String Title)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(Message);
		alertDialog.setTitle(Title);
		// A null listener makes OK just close the dialog; the cast selects the setButton overload
		// that takes a listener.
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (DialogInterface.OnClickListener)null);
		alertDialog.show();
	}

/**
 * Expects [0] to be the balance and [1] to be "true" or "false" for the service. False hides the
 * section; a balance of 0 or less keeps it visible but disables the checkbox.
 */
public void CheckPowerLeads(String[] powerleads)
{
	if(powerleads.length > 0){
		// For example, {"5","true"} shows the section with the box enabled and labelled "Balance
		// Left : 5"; {"0","true"} shows it disabled; {"3","false"} hides it.
		String PowerLeadsCount = powerleads[0].toString();
		String PowerLeadsService = powerleads[1].toString();
		// Boolean.valueOf is true only for "true" in any letter case, so any other text hides the
		// section.
		if(Boolean.valueOf(PowerLeadsService)){
			LayoutPowerLeads.setVisibility(View.VISIBLE);
			// Integer.valueOf throws on text that is not a whole number.
			if(Integer.valueOf(PowerLeadsCount)>0){
				chkPLeads.setEnabled(true);
			}
			else{chkPLeads.setEnabled(false);}
			chkPLeads.setText("Balance Left : " + PowerLeadsCount);
		}else{LayoutPowerLeads.setVisibility(View.GONE);}
	}
}
}
