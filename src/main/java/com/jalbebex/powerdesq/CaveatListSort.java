/*
 * Lets the user pick one or more sort fields and a direction, then returns them to the caller as
 * an activity result. The committed choice lives in the static _SortRowList and _SortSelections,
 * so it survives between launches. ShowList copies those into the instance lists, row clicks edit
 * only the copies, SetResult writes them back on Done, and SetCancel discards them. SortRowList
 * holds "True" or "False" for each row, in row order. SortSelections holds the ticked labels in
 * the order they were ticked, and SetSortSettingText joins them into the text sent back as "Sort".
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

public class CaveatListSort extends Activity {
	/**
	 * Both stay null until the first Done, which makes ShowList build its defaults instead of
	 * restoring a choice.
	 */
	public static ArrayList<String> _SortRowList;
	public static ArrayList<String> _SortSelections;

	ArrayList<String> SortRowList;
	ArrayList<String> SortSelections;

	ListView lvSortList;
	public RadioButton rdoAsc;
	public RadioButton rdoDesc;

	public TextView txtSortBy;

	Button btnDone;
	Button btnBack;
	Button btnReset;

	public TextView lblSortin;
	public TextView txtTitle;

	DownloadxmlfromWebService ws;

	/**
	 * Is true only while Reset runs ShowList, so the stored choice is not copied back over the
	 * cleared lists.
	 */
	Boolean reset;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_caveat_list_sort);

		// Set font
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"font/Roboto-Light.ttf");
		Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Regular.ttf");
		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Bold.ttf");

		// Set title
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeFaceBold);
		txtTitle.setTextSize(23);

		// Initialize control
		lvSortList = (ListView) findViewById(R.id.lvCaveatSort);
		btnDone = (Button) findViewById(R.id.btnDone);
		btnDone.setTypeface(typeFaceBold);
		btnDone.setTextSize(18);

		btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setTypeface(typeFaceBold);
		btnBack.setTextSize(18);

		LayoutInflater mInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View footerView = mInflater.inflate(R.layout.caveat_sort_footer, null, false);

		rdoAsc = (RadioButton) footerView.findViewById(R.id.rdoAcending);
		rdoDesc = (RadioButton) footerView.findViewById(R.id.rdoDecending);
		lblSortin = (TextView) footerView.findViewById(R.id.lblSortin);
		txtSortBy = (TextView) footerView.findViewById(R.id.txtSortBy);
		btnReset = (Button) footerView.findViewById(R.id.btnReset);

		lvSortList.addFooterView(footerView);

		lblSortin.setTypeface(typeFaceBold);
		lblSortin.setTextSize(20);
		txtSortBy.setTypeface(typeFaceRegular);
		txtSortBy.setTextSize(20);
		rdoAsc.setTypeface(typeFaceRegular);
		rdoAsc.setTextSize(20);
		rdoDesc.setTypeface(typeFaceRegular);
		rdoDesc.setTextSize(20);

		btnReset.setTypeface(typeFace);
		btnReset.setTextSize(20);

		reset = false;

		ShowList();
		SetEventonControls();

	}

	public void SetEventonControls() {
		// Set Event
		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SetCancel();
			}
		});

		btnDone.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SetResult();
			}
		});

		btnReset.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// With both lists cleared and reset raised, ShowList rebuilds the defaults, with
				// only Contract Date ticked. The stored choice stays intact until Done.
				SortRowList = null;
				SortSelections = null;
				reset = true;
				ShowList();
				reset = false;
				// descending by default; the shared flag changes only on Done
				rdoDesc.setChecked(true);
			}
		});
	}

	private void ShowList() {

		// The starting direction comes from CaveatMainMenu.Sortasc; the user's pick is read back
		// from rdoAsc only in SetResult.
		if (CaveatMainMenu.Sortasc) {
			rdoAsc.setChecked(true);
		} else {
			rdoDesc.setChecked(true);
		}

		if (_SortSelections != null && !reset) {

			// Copies the static lists instead of sharing them, so edits made before a cancel never
			// reach the stored choice.
			SortSelections = new ArrayList<String>(_SortSelections.size());
			for (int j = 0; j < _SortSelections.size(); j++)
				SortSelections.add(_SortSelections.get(j));
			SortRowList = new ArrayList<String>(_SortRowList.size());
			for (int l = 0; l < _SortRowList.size(); l++)
				SortRowList.add(_SortRowList.get(l));

		}

		ArrayList<String> ListItem = new ArrayList<String>();
		String title[] = new String[] { "House Number", "Street",
				"Project/Building", "Unit Number", "Old Postal",
				"Property Type", "Floor Area", "Floor Rate", "Land Area",
				"Land Rate", "Price", "Caveat", "Record Number" };
		// Contract Date is row 0, ahead of the 13 titles, giving 14 rows. SortRowList needs the
		// same length so that its indices match list positions.
		ListItem.add("Contract Date");
		for (int r = 0; r < title.length; r++) {

			ListItem.add(title[r].toString());

		}

		if (SortSelections == null) {
			SortSelections = new ArrayList<String>();
			// pick  default
			SortSelections.add(ListItem.get(0));
		}

		// Set adapter
		ArrayAdapter<String> adapter = new CustomAdp(this,
				android.R.layout.simple_list_item_multiple_choice, ListItem);

		lvSortList.setAdapter(adapter);
		lvSortList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		if (SortRowList == null) {
			SortRowList = new ArrayList<String>();
			// default pick setting for sorting
			SortRowList.add("True");
			for (int s = 0; s < title.length; s++) {
				SortRowList.add("False");
			}

			// The default ticks only row 0, which matches the "True" at index 0 and the Contract
			// Date label added to SortSelections above.
			lvSortList.setItemChecked(0, true);
		} else {
			// restore the checked rows
			for (int o = 0; o < SortRowList.size(); o++) {
				// Restores the ticks by position on the fresh adapter, so rows marked "False" stay
				// clear.
				if (SortRowList.get(o).equals("True")) {
					lvSortList.setItemChecked(o, true);
				}
			}
		}

		SetSortSettingText();

		lvSortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View v, int i,
					long arg3) {

				// Toggles both lists together, so ticking Price and then Street yields the
				// selections in that order. Unticking removes the label again.
				if (SortRowList.get(i).equals("False")) {
					SortRowList.set(i, "True");
					SortSelections.add(ListItem.get(i));
				} else {
					SortRowList.set(i, "False");
					SortSelections.remove(ListItem.get(i));
				}

				SetSortSettingText();

			}
		});
	}

	private void SetSortSettingText() {
		String FinalTemp = "";
		String Temp = "";

		// Set display text
		for (int j = 0; j < SortSelections.size(); j++) {

			Temp = String.valueOf(SortSelections.get(j));

			FinalTemp += Temp;
			FinalTemp += ",";
		}

		// Remove last comma
		if (FinalTemp.length() > 0) {
			// Drops the trailing comma, so "Contract Date,Price," becomes "Contract Date,Price".
			FinalTemp = FinalTemp.substring(0, FinalTemp.length() - 1);
		}

		// set default sort
		
		if(FinalTemp.equals(""))
		{
		// With nothing ticked the text still reads Contract Date, so Done returns that as the sort
		// field.
		txtSortBy.setText("Contract Date");
		}
		else
		{
		txtSortBy.setText(FinalTemp);
		}

	}

	public class CustomAdp extends ArrayAdapter<String> {

		public CustomAdp(Context context, int resId, ArrayList<String> item) {
			super(context, resId, item);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Keeps the stock multiple-choice row and only restyles its text1 label.
			View v = super.getView(position, convertView, parent);

			// Set FontFace
			TextView tx = (TextView) v.findViewById(android.R.id.text1);
			Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(),
					"font/RobotoCondensed-Regular.ttf");
			tx.setTypeface(typeFaceRegular);
			tx.setTextSize(20);
			tx.setTextColor(Color.BLACK);

			return v;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_caveat_list_sort, menu);
		return true;
	}

	@Override
	public void onBackPressed() {
		// Set run animation
		SetCancel();

	}

	private void SetCancel() {
		// A cancel leaves the static lists untouched, so the next launch restores the last
		// committed choice.
		setResult(RESULT_CANCELED);
		finish();
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);

	}

	private void OpenWebService() {
		ws = new DownloadxmlfromWebService();
	}

	private void SetResult() {
		Intent i = new Intent();

		OpenWebService();
		_SortRowList = null;
		_SortSelections = null;

		// Stores copies, so the static lists never share objects with this instance's working
		// lists.
		_SortSelections = new ArrayList<String>(SortSelections.size());
		for (int j = 0; j < SortSelections.size(); j++)
			_SortSelections.add(SortSelections.get(j));
		_SortRowList = new ArrayList<String>(SortRowList.size());
		for (int l = 0; l < SortRowList.size(); l++)
			_SortRowList.add(SortRowList.get(l));

		// Returns the comma-joined label text, with the direction as the string "true" or "false".
		i.putExtra("Sort", txtSortBy.getText().toString());
		// Sort ascending tick
		i.putExtra("Sortin", String.valueOf(rdoAsc.isChecked()));

		// SortListing is added only when DownloadxmlfromWebService.NewSearch is false; otherwise
		// the caller receives only Sort and Sortin.
		if (!DownloadxmlfromWebService.NewSearch) {
			i.putExtra("SortListing", "True");
		}

		setResult(RESULT_OK, i);
		finish();

		// Set run animation
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	
}
