/*
 * Lets the user pick or type a project, street or block keyword and hands the choice back to the
 * calling screen as an activity result. Inputs arrive through static fields: ListType must be
 * non-null when onCreate runs, and so must the key and Estate that the chosen branch compares.
 * Lookups go through DownloadxmlfromWebService, which takes the keyword through its static
 * Keywords or StreetKeywords and the command through the instance, then starts on execute. The
 * list view shows the shared static lstCaveatKeywords. Done writes the field text into the
 * matching static key and returns all three keys, while Back cancels and leaves them alone.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class CaveatChoiceList extends Activity {
	TextView txtTitle,lblKeywords,lblSearchResult;
	EditText txtKeywords;
	Button btnClear,btnSearch,btnBack,btnDone;
	public static ListView lvCaveatLocation;
	private ArrayList<String> lstKeywordsArray ;
	public static ArrayAdapter adp;
	public static ProgressDialog FindProgressDialog = null;
	/**
	 * In these keys the string "Any" stands for no choice, and the field is shown empty for it.
	 */
	static String ListType,ProjectKey,StreetKey,BlockKey;
	static String Estate,PostParentName;
    DownloadxmlfromWebService ws;	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_caveat_choice_list);
	    Typeface typeFaceRegular=Typeface.createFromAsset(this.getAssets(), "font/RobotoCondensed-Regular.ttf");
		Typeface typeFaceBold=Typeface.createFromAsset(this.getAssets(), "font/RobotoCondensed-Bold.ttf");		
		lvCaveatLocation = (ListView)findViewById(R.id.lvCaveatLocation);
		btnClear = (Button)findViewById(R.id.btnClear);
		btnSearch = (Button)findViewById(R.id.btnSearch);
		
		btnBack = (Button)findViewById(R.id.btnBack);
		btnBack.setTypeface(typeFaceBold);
		btnBack.setTextSize(18);
		btnDone = (Button)findViewById(R.id.btnDone);
		btnDone.setTypeface(typeFaceBold);
		btnDone.setTextSize(18);
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeFaceBold);
		txtTitle.setTextSize(23);
		
		lblKeywords = (TextView)findViewById(R.id.lblKeywords);
		lblKeywords.setTypeface(typeFaceBold);
		lblKeywords.setTextSize(20);
		
		lblSearchResult = (TextView)findViewById(R.id.lblSearchResult);
		lblSearchResult.setTypeface(typeFaceRegular);
		lblSearchResult.setTextSize(18);
		
		txtKeywords = (EditText)findViewById(R.id.txtKeywords);
		txtKeywords.setTypeface(typeFaceRegular);
		txtKeywords.setTextSize(20);
		
		// The title, label and hint follow ListType, and the field is pre-filled with the current
		// key unless that key is "Any". For example, ProjectKey "Any" opens an empty field, while
		// "Tower A" opens with that text. Any other ListType leaves the layout text unchanged.
		if(ListType.equals("Project")){
		txtTitle.setText("Project");
		lblKeywords.setText("Project Keywords");
		txtKeywords.setHint("Search and select (or) Enter Project Name");
		if (!ProjectKey.equals("Any"))
			txtKeywords.setText(ProjectKey);
		}
		else if(ListType.equals("Street")){
			txtTitle.setText("Street");
			lblKeywords.setText("Street Keywords");
			txtKeywords.setHint("Search and select (or) Enter Street Name");
			if (!StreetKey.equals("Any"))
				txtKeywords.setText(StreetKey);
			}
		else if (ListType.equals("Block")){
		txtTitle.setText("Block");
		lblKeywords.setText("Block");
		txtKeywords.setHint("Search and select (or) Enter Block");
		if (!BlockKey.equals("Any"))
			txtKeywords.setText(BlockKey);
		}

		if(!DownloadxmlfromWebService.lstCaveatKeywords.equals(null))
			DownloadxmlfromWebService.lstCaveatKeywords.clear();
		// PostParentName selects a lookup that runs as soon as the screen opens, and Search starts
		// disabled so the list comes from that lookup. The AptCondo-Street branch re-enables
		// Search unless a project is already known.
		if (PostParentName != null){
			btnSearch.setEnabled(false);
			if(PostParentName.equals("HDB-Street")){
				lblKeywords.setText("Street Name");
				txtKeywords.setHint("Select (or) Enter Street Name");
				// No lookup runs when Estate is "None" or empty, so the list stays empty and the
				// user can only type a name.
				if(!(Estate.equals("None")) && !(Estate.equals(""))){
					runProgressDialog(5, "Finding...");
					OpenDL();
					DownloadxmlfromWebService.Keywords = Estate;
					ws.Command= "GetStreetByEstate";
					HideKeyboard();
			 		ws.execute(new String[]{""});
				}
			}
			else if(PostParentName.equals("HDB-Block")){
					btnSearch.setEnabled(false);
					lblKeywords.setText("Block");
					txtKeywords.setHint("Select (or) Enter Block");
					if(!(Estate.equals("None")) && !(Estate.equals(""))){
						runProgressDialog(5, "Finding...");
						OpenDL();
						// Blocks are looked up by street and estate together, so StreetKeywords is
						// filled from StreetKey along with Keywords from Estate before the call.
						DownloadxmlfromWebService.StreetKeywords = StreetKey;
						DownloadxmlfromWebService.Keywords = Estate;
						ws.Command= "GetBlockByStreetandEstate";
						HideKeyboard();
				 		ws.execute(new String[]{""});
					}
				}		
			else if(PostParentName.equals("AptCondo-Street")){
						btnSearch.setEnabled(true);	
						lblKeywords.setText("Street Name");
						txtKeywords.setHint("Select (or) Enter Street Name");
						// With a known project, the streets of that project are fetched and Search
						// is disabled again. With "Any" or an empty key, the user searches by
						// hand.
						if(!(ProjectKey.equals("Any")) && !(ProjectKey.equals(""))){
							btnSearch.setEnabled(false);
							runProgressDialog(5, "Finding...");
							OpenDL();
							DownloadxmlfromWebService.Keywords = ProjectKey;
							ws.Command= "GetStreetByProjectName";
							HideKeyboard();
					 		ws.execute(new String[]{""});
						}
				}
		}
		
		// The field may already hold a pre-filled key, so Clear is hidden only when it starts
		// empty; the watcher added next keeps it in step afterwards.
		if(txtKeywords.getText().length()==0)
		{
			btnClear.setVisibility(View.GONE);
		}
		SetEventonControls();
		OpenDL();
		lstKeywordsArray = new ArrayList<String>(); 

		// The adapter is backed by the shared static list itself. It was emptied before the lookups
		// start so results from an earlier screen do not show, and ClearList empties it again on Done.
		lstKeywordsArray = DownloadxmlfromWebService.lstCaveatKeywords;
		adp = new CustomAdp(CaveatChoiceList.this, R.layout.custom_normal_row_item, lstKeywordsArray);   	
		lvCaveatLocation.setAdapter(adp); 
	}

	/**
	 * Each lookup gets a fresh instance from here, because the command is set on that instance
	 * just before execute.
	 */
	private void OpenDL(){
		ws = new DownloadxmlfromWebService();
	}

	public void  SetEventonControls(){
		txtKeywords.addTextChangedListener(new TextWatcher() {
			
			public void afterTextChanged(Editable s) {
			}
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Clear shows while the field holds any text.
				if (s.length() > 0) {
			 		btnClear.setVisibility(View.VISIBLE);
			 	}
				else {
					btnClear.setVisibility(View.GONE);
				}
			}

		});
		
		btnClear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				txtKeywords.setText("");
		 		btnClear.setVisibility(View.GONE);
			}
		});
		
		btnSearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				runProgressDialog(5, "Finding...");
				OpenDL();
				// The trimmed field text is the search keyword, so "  Tower  " is sent as "Tower".
				DownloadxmlfromWebService.Keywords = txtKeywords.getText().toString().trim();
				if(ListType=="Project"){
					ws.Command= "GetCaveatProjectList";
				}else {
					ws.Command= "GetCaveatStreetList";
				}
				HideKeyboard();
		 		ws.execute(new String[]{""});
			}
		});
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				HideKeyboard();
				SetCancel();
			}
		});
		
		btnDone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The field text becomes the key for the current ListType only, and an empty field
				// is stored as "Any". The other two keys keep their previous values.
				if(ListType.equals("Project")){
					ProjectKey = txtKeywords.getText().toString();
					if(ProjectKey.equals(""))
						ProjectKey ="Any";
				}
				else if (ListType.equals("Block")){
					BlockKey = txtKeywords.getText().toString();
					if(BlockKey.equals(""))
						BlockKey ="Any";
				}
				else if (ListType.equals("Street")){
					StreetKey = txtKeywords.getText().toString();
					if(StreetKey.equals(""))
						StreetKey ="Any";
				}
					HideKeyboard();
					SetResult();
				}
		});
		
		lvCaveatLocation.setOnItemClickListener(new AdapterView.OnItemClickListener(){
		public void onItemClick(AdapterView<?> arg0, View v,
				int i, long arg3) 
		{   
			// Tapping a row only copies its text into the field; the choice is returned when Done
			// is pressed.
			txtKeywords.setText(lstKeywordsArray.get(i).toString());
			}
		});
	}
	
	/**
	 * All three keys go back in the result, not only the one edited here, along with the title
	 * text. The shared list is cleared before finish so the next screen that binds it starts
	 * empty.
	 */
	private void SetResult(){
		Intent i = new Intent();
		i.putExtra("Title", txtTitle.getText());
		i.putExtra("ProjectKeyword", ProjectKey);
		i.putExtra("StreetKeyword", StreetKey);
		i.putExtra("BlockKeyword", BlockKey);
		setResult(RESULT_OK, i);
		ClearList();
		finish();
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	private void SetCancel(){
		// The static keys are left as they were.
		setResult(RESULT_CANCELED);  
		finish();
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	/**
	 * Shows a dialog with no title and the given message, then starts a thread that only sleeps
	 * for the given number of seconds; that thread does nothing to the dialog.
	 */
	private void runProgressDialog(final int seconds, String Title){
	FindProgressDialog = ProgressDialog.show(CaveatChoiceList.this, "", Title);
	new Thread(new Runnable(){
		public void run(){
			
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
		getMenuInflater().inflate(R.menu.activity_caveat_choice_list, menu);
		return true;
	}

	public class CustomAdp extends ArrayAdapter<String>{
		  public CustomAdp(Context context, int resID, ArrayList<String> items) {
		   super(context, resID, items);       
		  }

		  /**
		   * The row is first bound by ArrayAdapter's default getView, then its txtfoldername text
		   * view is restyled with the regular font, size 18 and black text.
		   */
		  public View getView(int position, View convertView, ViewGroup parent) {
		    View view = super.getView(position, convertView, parent);
		      TextView tv= (TextView)view.findViewById(R.id.txtfoldername);
		 	   Typeface typeFaceRegular=Typeface.createFromAsset(CaveatChoiceList.this.getAssets(), "font/RobotoCondensed-Regular.ttf");
	     	   tv.setTypeface(typeFaceRegular);	
	     	   tv.setTextSize(18);
		       tv.setTextColor(Color.BLACK);	       
		    return view;
		  }
	}
	
	private void ClearList(){
		DownloadxmlfromWebService.lstCaveatKeywords.clear();
	}
	
	private void HideKeyboard(){
		
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);				
		imm.hideSoftInputFromWindow(txtKeywords.getWindowToken(), 0);
	}
	
	/**
	 * The device back key behaves like the Back button: it hides the keyboard and returns a
	 * cancelled result.
	 */
	public void onBackPressed() { 
		HideKeyboard();
		SetCancel();
	}
}
