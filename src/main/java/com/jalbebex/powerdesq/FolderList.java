/*
 * Screen listing the saved folders from sqldb, each with its listing count; the user can create,
 * rename or delete a folder, save the selected properties into one, or open its saved listings.
 * The static ChoiceMode decides whether tapping a folder offers to save ("Save") or to open.
 * Tapping a row records the folder's index, ID and name in the CurrentSelected fields, which every
 * later action reads. A single dialog serves both new and rename, chosen by FolderMode. Each local
 * change is mirrored to the server by UpdateToServer, which fills static fields of
 * DownloadxmlfromWebService and executes it.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class FolderList extends Activity {

	/**
	 * Replaced with a new sqldb every time OpenDB runs.
	 */
	sqldb db;
	/**
	 * One dialog serves both new and rename; ShowFolderOption sets its title, text and Apply
	 * listener on every call.
	 */
	Dialog dialog;
	
	TextView txtTitle;
	TextView txtFolderName;
	ListView lstvFolder;
	
	private ArrayAdapter<String> listAdapter ;
	Button btnBack;
	Button btnNew;
	Button btnCancel;
	Button _btnApply;
	
	/**
	 * Set by the list item click and used by save, rename, delete and open; the index points into
	 * lstFolder.
	 */
	private int CurrentSelectedIndexID = 0;
	private String CurrentSelectedFolderName = "";
	private String CurrentSelectedFolderID = "";
	QuickAction mQuickAction;
	
	/**
	 * Property keys to save, not filled in this class; SaveListing stores them and SaveAlert shows
	 * their count.
	 */
	public static ArrayList<String> lstSelectedProperty = new ArrayList<String>();
	/**
	 * "Save" makes a row tap ask to save and labels the first quick action "Save Listing"; any
	 * other value labels it "Open". The label is fixed in onCreate, but the click handlers read
	 * the value on each click.
	 */
	public static String ChoiceMode = "Save";
	public ArrayList<Folder_Object> lstFolder = new ArrayList<Folder_Object>();
	public ArrayList<Folder_Object> lstFolderItem = new ArrayList<Folder_Object>();
	
	/**
	 * Static reference to the most recently created instance, set in onCreate.
	 */
	public static Activity flist;
	/**
	 * Static, so code outside this activity can reach the dialog shown by runProgressDialog.
	 */
	public static ProgressDialog FindProgressDialog;
	DownloadxmlfromWebService ws;
	UserSessionManager session;
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// get user data from session
		Toast.makeText(getApplicationContext(), "User name is: " + session.getUserName(), Toast.LENGTH_LONG).show();
		
		// check for Login
		if(session.checkLogin()) {
			finish();
			session.logoutUser();
		}
		
		
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		//no title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);  

		setContentView(R.layout.activity_folder_list);	
		
		flist  = this;
		
		session = new UserSessionManager(getApplicationContext());	
		
		mQuickAction  = new QuickAction(this);
		dialog = new Dialog(this);
		// The dialog's content is set before its views are looked up below, and those views must
		// exist before RefreshFolderList runs, because an empty folder table opens this dialog at
		// once.
		dialog.setContentView(R.layout.activity_folder);
		

		//init font			 
		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Bold.ttf");
		Typeface typeFace = Typeface.createFromAsset(getAssets(),"font/Roboto-Light.ttf");
		
		
		
		//dialog
		txtFolderName = (TextView) dialog.findViewById(R.id.txtFolderName);
	    txtFolderName.setTypeface(typeFace);
	    
	    _btnApply = (Button) dialog.findViewById(R.id.btnApply);
	    _btnApply.setTypeface(typeFace);
	    _btnApply.setTextSize(23f);
	    
	    
	    //form load code
	    
		// back button
		btnBack = (Button) findViewById(R.id.btnBack);
					
		// new button
		btnNew = (Button) findViewById(R.id.btnNew);
		btnNew.setTypeface(typeFace);
		btnNew.setTextSize(20f);
		
		
		txtTitle = (TextView) findViewById(R.id.txtTitle);
	    txtTitle.setTypeface(typeFaceBold);
	    txtTitle.setTextSize(24f);	   
		txtTitle.setText("Choose Folder : Open Saved");
		
		lstvFolder = (ListView) findViewById(R.id.lstfolder);
		// Allows at most one row to be checked at a time.
		lstvFolder.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
       
		
		
        
        //call event on control
        SetEventOnControl();   
       
		//display folder list 
		RefreshFolderList();
		
		//create quick action menu
		CreateQuickActionMenu();				
		
		System.out.println("lstSelectedProperty : " + lstSelectedProperty.size());
	}
	
	/**
	 * Builds one row per folder, e.g. folder "Beach" with 3 listings gives "Folder : Beach (3)".
	 * Row i matches lstFolder.get(i), which the item click relies on. With no folders it opens the
	 * dialog and sets an empty list.
	 */
	private void DisplayFolderList(){
		
		OpenDB();
				
		lstFolder = db.getAllFolder();
		
		final ArrayList<String> folderRows = new ArrayList<String>();
		
		if(lstFolder.size() > 0 ){
		for (int i = 0; i < lstFolder.size(); i++) {
			// One count query per folder.
			int ListingCount = db.getAllListingCount(lstFolder.get(i).GetFolderID());
			folderRows.add("Folder : " + lstFolder.get(i).GetFolderName() + " (" + ListingCount + ")");
		 }
		}
		else
		{
			//show folder option to add/rename new folder
			ShowFolderOption();
			
		}
		
				
		listAdapter = new CustomAdp(this,R.layout.custom_normal_row_item,folderRows);
		lstvFolder.setAdapter(listAdapter);
		listAdapter.notifyDataSetChanged();
		
	}
	
	private void OpenDB(){
		// Creates a new sqldb on this activity; callers run it before each database access.
		db = new sqldb(FolderList.this);	
	}
	
	private void SetEventOnControl(){	
			
			btnBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			
			
			
			btnNew.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Rebuilds the list, then opens the folder dialog so the user can name a new
					// folder.
					FolderMode = "New";
					RefreshFolderList();
					ShowFolderOption();
						
						

					
				}
			});
				
				lstvFolder.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				    @Override
				    public void onItemClick(AdapterView<?> arg0, View v, int i,long arg3) {
				    	
				    	// Position i indexes lstFolder because rows were added in the same order.
				    	// In Save mode the confirm alert opens and the quick action menu is shown
				    	// as well.
				    	CurrentSelectedIndexID = i;
				    	CurrentSelectedFolderName = lstFolder.get(i).GetFolderName().toString();
				    	CurrentSelectedFolderID = lstFolder.get(i).GetFolderID().toString();
				    	
				    	if(ChoiceMode.equals("Save")){
				    		SaveAlert();
				    	}
				   
				    	mQuickAction.show(v);
					    mQuickAction.setAnimStyle(3);
				                   
				    }
				});
		
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_folder_list, menu);
		return true;
	}
	
	private void SaveFolder(){
		//save user FolderID,Foldername
		
		new DownloadxmlfromWebService();
		
		OpenDB();
		// The new ID is 1 for an empty table, otherwise one more than db.getMaxFolderID(); if that
		// returns 5, the folder gets ID 6. The same ID and name go to the server.
		int FolderID = 1;
		if(db.getAllFolderCount() > 0){
			FolderID = db.getMaxFolderID() + 1;
		}
		db.addFolder(session.getMemberID(),String.valueOf(FolderID), txtFolderName.getText().toString()); 
		
		UpdateToServer("Save",String.valueOf(FolderID),txtFolderName.getText().toString());
		
	}
	
	private void UpdateFolder(){
		OpenDB();
		
		// Renames by the selected folder's ID, locally and then on the server.
		db.updateFolderName(CurrentSelectedFolderID,txtFolderName.getText().toString()); 
		UpdateToServer("Update",String.valueOf(CurrentSelectedFolderID),txtFolderName.getText().toString());
	}
	
	
	/**
	 * Adds only keys not already in the selected folder and sends just those, comma-joined. With
	 * A, B and C selected and B already stored, it adds A and C and sends "A,C". Nothing is sent
	 * when all are duplicates.
	 */
	private void SaveListing(){
		new DownloadxmlfromWebService();
		OpenDB();		
		
		String PropPKey;
		String SavedPropPKey = "";
		for(int i = 0 ; i < lstSelectedProperty.size() ; i++)
		{				
			PropPKey = lstSelectedProperty.get(i).toString();
			
			//check duplication
			if(db.getDuplicatedPropertyInsideTheFolder(CurrentSelectedFolderID, PropPKey) == false){				
				
				if(!SavedPropPKey.isEmpty())
					SavedPropPKey += ",";				
				
				SavedPropPKey += PropPKey;
				
				db.addListing(session.getMemberID(),CurrentSelectedFolderID, PropPKey);
				}			
		}	
		
		if(SavedPropPKey.isEmpty() == false)
		{
			UpdateToServer("SaveListing",CurrentSelectedFolderID,SavedPropPKey); //0001F0012,0001F0013,0001F0014			
		}	
			
	}
	
	/**
	 * Comma-joined keys of the open folder, built by ShowSaveListing and handed to
	 * DownloadxmlfromWebService.
	 */
	String PropPKeyString = "";
	
	private void ShowSaveListing(){
		
		//get all save listing then open property list
		
		OpenDB();		
		
		
		
		lstFolderItem = db.getAllSaveListing(CurrentSelectedFolderID);
		
		PropPKeyString = "";
		System.out.println("lstFolderItem size : "+ lstFolderItem.size());
		if(lstFolderItem.size() > 0 ){
			for (int i = 0; i < lstFolderItem.size(); i++) {
				
				System.out.println(lstFolderItem.get(i) .GetPropPKey() + " FolderID is ");
				
				// Blank or whitespace-only keys are skipped so the joined string has no empty
				// entries.
				if(!lstFolderItem.get(i).GetPropPKey().toString().trim().isEmpty()){
					if(!PropPKeyString.isEmpty())
						PropPKeyString +=",";
					PropPKeyString += lstFolderItem.get(i).GetPropPKey();
					}
				
			 }	
			
			
			// Shows the "Opening..." dialog before the download starts.
			runProgressDialog(5);
			
			System.out.println("PropPKeyString : "+ PropPKeyString);
		    //Call PropertyList to show result list
			SendFindDataToDownloadListing();
			
		}	
		else
		{
			ShowNoDataAlert();			
		}
		
	}
	
	
	/**
	 * The folder ID and key string travel through static fields of PropertyList and
	 * DownloadxmlfromWebService, not as arguments, so they are set before execute. Exceptions are
	 * only printed.
	 */
	public void SendFindDataToDownloadListing(){
		 try {
			 
			 PropertyList.CurrentSelectedFolderID = CurrentSelectedFolderID;
			 // Assigns ws first, since the Command and execute lines below use it.
			 OpenWebService();
			
			
			DownloadxmlfromWebService.ListingMode = "Open";
			DownloadxmlfromWebService.PropPKeyString = PropPKeyString;
	        DownloadxmlfromWebService.NewSearch = false;
	        ws.Command = "GetSaveListingData";
	        //start download	     
	        ws.execute("");	           
		 	
		 } catch (Exception ex) { 
			 System.out.println("Your Err from Folder List: " + ex.toString());
		 }
	 }
	
	private void OpenWebService(){
		ws = new DownloadxmlfromWebService();
	}
	
	//The mode be [New] for add new Folder
    //         or [Edit] for edit 
	public String FolderMode = "New"; 
	
	/**
	 * Clears the name first so a new folder starts empty. Any mode other than "New" gets the
	 * rename title, but only "Edit" refills the selected name and labels the button Apply.
	 */
	private void ShowFolderOption(){
		txtFolderName.setText("");
		
		if(FolderMode.equals("New"))
			dialog.setTitle("New Folder");
			else
			dialog.setTitle("Rename Folder");
		
		
		if(FolderMode.equals("Edit")){
			txtFolderName.setText(CurrentSelectedFolderName);
			_btnApply.setText("Apply");			 
			 
		} else
			_btnApply.setText("Save");
		    
		    
		     
			//SaveOrApply button
		    _btnApply.setOnClickListener(new View.OnClickListener() {
					
				@Override
				public void onClick(View v) {
		    		
					// A blank or whitespace-only name only sets a hint and keeps the dialog open;
					// otherwise FolderMode chooses between save and rename.
					if(txtFolderName.getText().toString().trim().isEmpty()){
						txtFolderName.setHint("Enter folder name...");
					}else{
					
						if(FolderMode.equals("New"))
							SaveFolder();
						else
							UpdateFolder();
						
						// Refreshing shows the new name or count and resets FolderMode to "New".
						RefreshFolderList();
											
						dialog.dismiss();	
					}
				}
			});
		    
		    dialog.show();
		    

	}
	
	/**
	 * Resets FolderMode so a later plain dialog opens in new mode, then rebuilds the rows.
	 */
	private void RefreshFolderList(){
		
		FolderMode = "New";
		
		//display folder list
		DisplayFolderList();
	}
	
	
	/**
	 * Items are added in the order save/open, rename, delete, and the click handler's positions 0,
	 * 1 and 2 rely on that order.
	 */
	private void CreateQuickActionMenu(){
        //Add Action Item
      ActionItem SaveOrOpenAction 	= new ActionItem();
      ActionItem RenameAction 		= new ActionItem();
      ActionItem DeleteAction 		= new ActionItem();
	  RenameAction.setTitle("Rename");
      RenameAction.setIcon(getResources().getDrawable(R.drawable.edit));
	  DeleteAction.setTitle("Delete");
      DeleteAction.setIcon(getResources().getDrawable(R.drawable.delete));
      
      if(ChoiceMode.equals("Save")){
    	  SaveOrOpenAction.setTitle("Save Listing");
          SaveOrOpenAction.setIcon(getResources().getDrawable(R.drawable.saveblack));
      }
      else{
    	  SaveOrOpenAction.setTitle("Open");
    	  SaveOrOpenAction.setIcon(getResources().getDrawable(R.drawable.open));
      }
      //add Action
      mQuickAction.addActionItem(SaveOrOpenAction);
      mQuickAction.addActionItem(RenameAction);
      mQuickAction.addActionItem(DeleteAction);
                     
		//setup the action item click listener
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {       
		    @Override
		    public void onItemClick(int pos) {
		    	
		    	// What position 0 does depends on ChoiceMode at click time, not on the title set
		    	// at creation.
		    	if (pos == 0) //Save or Open item selected
                {	            
		    		
		    		if(ChoiceMode.equals("Save"))
		    			SaveAlert();	
		    		else{
		    			ShowSaveListing();			    		
		    					    			
		    		}
		    		
		  		
                }
                else if (pos == 1) //Rename item selected
                {
                	//rename
                	FolderMode = "Edit";
                	ShowFolderOption();                	
                }
                else if (pos == 2) //Delete item selected
                {
                	//Delete here	
                	ShowDeleteAlert();                	
                }  }	});
		
        
	}
	
	public void ShowDeleteAlert(){


		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		// The name comes from CurrentSelectedIndexID, but the delete uses CurrentSelectedFolderID;
		// both are set by the same row click.
		alertbox.setMessage("Delete : "+ lstFolder.get(CurrentSelectedIndexID).GetFolderName().toString() +" ?");

		
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			
		public void onClick(DialogInterface arg0, int arg1) {
			
		OpenDB();
			
		// Removes the folder row and its saved listings locally, tells the server, then rebuilds
		// the list.
		db.deleteFolder(CurrentSelectedFolderID);
		db.deleteSaveListing(CurrentSelectedFolderID);
		UpdateToServer("Delete",CurrentSelectedFolderID,"");
		
		RefreshFolderList();												
					
		}
		});


		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface arg0, int arg1) {


		}
		});


		alertbox.show();

		}
	
	/**
	 * Maps a local command to the server command and fills the static fields it needs. Fields not
	 * set here keep earlier values; e.g. Delete leaves FolderName from a previous save. Any other
	 * Command leaves ws.Command unset, but execute still runs.
	 */
	private void UpdateToServer(String Command, String _FolderID, String _Data){
		DownloadxmlfromWebService ws = new DownloadxmlfromWebService();
		
		if(Command.equals("Save")){
			ws.Command = "SaveFolder";
			DownloadxmlfromWebService.FolderID = _FolderID;
			DownloadxmlfromWebService.FolderName = _Data;
		}
		else if(Command.equals("Update")){
			ws.Command = "UpdateFolder";
			DownloadxmlfromWebService.FolderID = _FolderID;
			DownloadxmlfromWebService.FolderName = _Data;			
		}
		else if(Command.equals("Delete")){
			ws.Command = "DeleteFolder";
			DownloadxmlfromWebService.FolderID = _FolderID;
		}
		else if(Command.equals("SaveListing")){
			ws.Command = "SaveFolderItem";
			DownloadxmlfromWebService.FolderID = _FolderID;
			DownloadxmlfromWebService.PropPKeyString = _Data;
		}
		
		ws.execute("");	
		
	}
	
	
	public void SaveAlert(){


		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		// E.g. "Save : 2 listing to Beach ?"; after Yes the list is rebuilt so the folder count
		// updates.
		alertbox.setMessage("Save : "+ lstSelectedProperty.size() +" listing to "+ lstFolder.get(CurrentSelectedIndexID).GetFolderName().toString() +" ?");

		
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			
		public void onClick(DialogInterface arg0, int arg1) {
			
		SaveListing();	
		
		RefreshFolderList();
			
									
		}
		});


		

		alertbox.show();

		}
	
	public void ShowNoDataAlert(){


		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		// Shown by ShowSaveListing when the selected folder has no saved listings.
		alertbox.setMessage("No listing in the folder.");

		
		alertbox.setNegativeButton("OK", new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface arg0, int arg1) {


		}
		});


		alertbox.show();

		}

	
	/**
	 * Styles each row's txtfoldername view, so the row layout passed in must contain that id.
	 */
	public class CustomAdp extends ArrayAdapter<String>{

        public CustomAdp(Context context, int textViewResourceId,ArrayList<String> array){

            super(context, textViewResourceId, array);
            
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
                   	
        	    // super.getView reuses convertView when given and sets the row text; only the
        	    // styling is added here.
        	    View view = super.getView(position, convertView, parent);
                TextView textview = (TextView) view.findViewById(R.id.txtfoldername);   
                
                
                // The font is loaded from assets on every getView call.
                Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Regular.ttf");
                textview.setTypeface(typeFaceRegular);
      	  		textview.setTextSize(18f);
      	  		textview.setTextColor(Color.BLACK);
      	  		
                return view;

        }
    }
	
	private void runProgressDialog(final int seconds) {

	    // The dialog is kept in the static FindProgressDialog, so whatever closes it must go
	    // through that field.
	    FindProgressDialog = ProgressDialog.show(FolderList.this, "", "Opening...");

	    new Thread(new Runnable() {

	        public void run() {
	            try {
	                // The thread sleeps seconds * 1000 ms (5000 ms for the call above) and does
	                // nothing else.
	                Thread.sleep(seconds * 1000);
	            } catch (InterruptedException e) {
	                e.printStackTrace();
	            }
	        }
	    }).start();

	}

}
