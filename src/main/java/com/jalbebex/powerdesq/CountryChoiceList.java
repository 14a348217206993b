/*
 * Lets the user pick a country from names read through the sqldb helper, narrowing the list as
 * they type and returning the choice to the calling activity. onCreate styles the views, loads the
 * names into an ArrayAdapter, wires the listeners and hides the keyboard. Typing filters the
 * adapter and shows the clear button only while text is present. Tapping a row returns the name
 * under the "SelectedCountry" extra with RESULT_OK, while the back button returns RESULT_CANCELED,
 * and both paths finish with the same slide animation.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class CountryChoiceList extends Activity {

	ArrayList<String> countryList;
    ArrayAdapter<String> adapter;
    EditText inputSearch;
    Button btnClear;
    Button btnBack;
    TextView txtTitle;
    private ListView lv;
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
        
        // requestWindowFeature has to run before setContentView, or Android rejects it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//without title
        setContentView(R.layout.activity_country_choicelist);
        Typeface tfReg = Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Regular.ttf");
		Typeface tfBold = Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Bold.ttf");
		
		btnBack = (Button) findViewById(R.id.btnBack);
		btnClear = (Button)findViewById(R.id.btnClear);
		
		btnBack.setTypeface(tfBold);
		btnBack.setTextSize(18);
		
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTypeface(tfBold);
		txtTitle.setTextSize(24);
		txtTitle.setText("Country");
		
        lv = (ListView) findViewById(R.id.list_view);
		
        inputSearch = (EditText) findViewById(R.id.inputSearch);
        inputSearch.setInputType(InputType.TYPE_CLASS_TEXT);
		inputSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
		
		inputSearch.setTypeface(tfReg);
		inputSearch.setTextSize(20);
        // The clear button starts hidden because the search box is empty.
        if (inputSearch.getText().length() == 0) {
        	btnClear.setVisibility(View.GONE);
        }
		
        LoadData();
        
        //Setting Event
        SetEventonControls();
        hideSoftKeyboard();
	}
    
    /**
     * Acts only when some view has focus; it hides the keyboard for that view's window and the
     * title's, then clears focus from the title.
     */
    public void hideSoftKeyboard() {
	    if(getCurrentFocus()!=null) {
	    	InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
	    	inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
	    	inputMethodManager.hideSoftInputFromWindow(txtTitle.getWindowToken(), 0);
	    	txtTitle.clearFocus();
	    }
	}
    
    /**
     * Copies each CountryName value into countryList in cursor order, then closes the cursor and
     * database before building the adapter, so the adapter works from the in-memory list alone. No
     * rows gives an empty list.
     */
    public void LoadData()
    {
    	countryList = new ArrayList<String>();
    	
		String data = "";
		sqldb db = new sqldb(CountryChoiceList.this);
		
		Cursor dt = db.getAllCountry();
		if(dt.getCount() > 0){
			if(dt!=null && dt.moveToFirst()){
				do{
					data = dt.getString( dt.getColumnIndex("CountryName"));
					countryList.add(data);
				}
				while(dt.moveToNext());
			}
		}
		dt.close();
		db.close();
		
		// Each name is placed in the txtfoldername TextView of the custom row layout.
		adapter = new ArrayAdapter<String>(this, R.layout.custom_normal_row_item, R.id.txtfoldername, countryList);
		lv.setAdapter(adapter);
    }
    
    public void SetEventonControls() {
    	inputSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence cs, int start, int before, int count) {
				// ArrayAdapter's default filter runs asynchronously and keeps names whose text, or
				// any space-separated word of it, starts with the typed prefix, ignoring case.
				adapter.getFilter().filter(cs);
				if (cs.length() > 0) {
		        	btnClear.setVisibility(View.VISIBLE);
		        }
		        else {
		        	btnClear.setVisibility(View.GONE);
		        }
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
    	
    	btnClear.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			// Setting empty text fires onTextChanged, which resets the filter to the full
    			// list.
    			inputSearch.setText("");
    			btnClear.setVisibility(View.GONE);
    		}
    	});
    	
    	btnBack.setOnClickListener(new View.OnClickListener(){
    		@Override
    		public void onClick(View v) {
    			hideSoftKeyboard();
    			SetCancel();
    		}
    	});
    	
    	lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int i,
					long id) {
				hideSoftKeyboard();
				// getItemAtPosition reads the filtered rows; after typing "Sin" the match sits at
				// position 0 however far down countryList it is.
				SetResult(parent.getItemAtPosition(i).toString());
			}
    		
    	});
    	
    	lv.setOnScrollListener(new AbsListView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) 
			{
				// Any change in scroll state hides the keyboard.
				hideSoftKeyboard();
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) 
			{
			}
		});
    }
    
    private void SetResult(String Country){
    	Intent i = new Intent();
		// The caller has to read the result with this same extra key.
		i.putExtra("SelectedCountry", Country);
		setResult(RESULT_OK, i);
		CountryChoiceList.this.finish();
		// Called right after finish so the closing uses the slide animation instead of the default
		// one.
		CountryChoiceList.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
    
    private void SetCancel(){
    	setResult(RESULT_CANCELED);
		CountryChoiceList.this.finish();
		CountryChoiceList.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
