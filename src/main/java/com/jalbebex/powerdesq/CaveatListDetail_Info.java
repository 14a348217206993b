/*
 * Fills the details tab for the caveat held in CaveatListDetail.CurrentSelectedCaveat with a price
 * line, a reference line and a list of label/value rows. ShowList builds the rows in a fixed order
 * and leaves out empty values; for areas and rates it also leaves out "0". The rows are title/data
 * pairs shown by an ArrayAdapter that inflates the row layout and sets both texts.
 * ChangePriceIntoCurrency groups the price digits before "S$ " is put in front.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CaveatListDetail_Info extends Activity {

	public static ListView lvList;
	/**
	 * Set from CaveatListDetail in onCreate. Every getter in ShowList is called on it, so it must
	 * be non-null by then.
	 */
	public CaveatListing_Object Caveat;
	/**
	 * Holds the last row built by ShowList, and later the item being drawn by CustomAdp.getView.
	 * It keeps no lasting state.
	 */
	public CaveatListing_DeatilObject CaveatDeatil;
	TextView txtPrice;
	TextView txtRefno;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caveat_list_detail__info);

		txtPrice = (TextView) findViewById(R.id.txtPrice);
		txtRefno = (TextView) findViewById(R.id.txtRefno);
		lvList = (ListView) findViewById(R.id.caveat_list);
		Caveat = CaveatListDetail.CurrentSelectedCaveat;
		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Bold.ttf");
		// For example, a price of "1250000" is shown as "S$ 1,250,000".
		txtPrice.setText("S$ " +  ChangePriceIntoCurrency(Caveat.getCaveatPrice()));
		txtPrice.setTypeface(typeFaceBold);
		txtPrice.setTextSize(24);
		
		txtRefno.setText("Ref. No. " +  Caveat.getID());
		txtRefno.setTypeface(typeFaceBold);
		txtRefno.setTextSize(18);
		ShowList();
		
	}

	private void ShowList()
	{
		ArrayList<CaveatListing_DeatilObject> ListItem = new ArrayList<CaveatListing_DeatilObject>();
		
		if(!Caveat.getCaveatType().isEmpty())
		{
			String Title = "Contract Date";
			String Data = Caveat.getCaveatCD();
			CaveatDeatil = new CaveatListing_DeatilObject(Title, Data);
			ListItem.add(CaveatDeatil);
		}
		
		if(!Caveat.getCaveatType().isEmpty())
		{
			String Title = "Type";
			String Data = Caveat.getCaveatPropertyType();
			CaveatDeatil = new CaveatListing_DeatilObject(Title, Data);
			ListItem.add(CaveatDeatil);
		}
		
		// Area and rate rows drop both empty and "0" values and put the unit in brackets, so
		// "1200" with unit "X" becomes "1200 (X)".
		if(!Caveat.getCaveatFlrA().isEmpty() && !Caveat.getCaveatFlrA().equals("0"))
		{
			String Title = "Floor Area";
			String Data = Caveat.getCaveatFlrA()  + " (" +  Caveat.getCaveatUOM() + ")";
			CaveatDeatil = new CaveatListing_DeatilObject(Title, Data);
			ListItem.add(CaveatDeatil);
		}
		
		if(!Caveat.getCaveatFlrR().isEmpty() && !Caveat.getCaveatFlrR().equals("0"))
		{
			String Title = "Floor Rate";
			String Data = Caveat.getCaveatFlrR()  + " (" +  Caveat.getCaveatUOM() + ")";
			CaveatDeatil = new CaveatListing_DeatilObject(Title, Data);
			ListItem.add(CaveatDeatil);
		}
		
		if(!Caveat.getCaveatLandA().isEmpty()  && !Caveat.getCaveatLandA().equals("0"))
		{
			String Title = "Land Area";
			String Data = Caveat.getCaveatLandA()  + " (" +  Caveat.getCaveatUOM() + ")";
			CaveatDeatil = new CaveatListing_DeatilObject(Title, Data);
			ListItem.add(CaveatDeatil);
		}
		
		if(!Caveat.getCaveatLandR().isEmpty() && !Caveat.getCaveatLandR().equals("0"))
		{
			String Title = "Land Rate";
			String Data = Caveat.getCaveatLandR()  + " (" +  Caveat.getCaveatUOM() + ")";
			CaveatDeatil = new CaveatListing_DeatilObject(Title, Data);
			ListItem.add(CaveatDeatil);
		}
		
		// From here on, a row is added whenever its value is non-empty. Because "0" is not empty,
		// a "0" value is shown as it is.
		if(!Caveat.getCaveatDistrict().isEmpty() || Caveat.getCaveatDistrict().equals("0"))
		{
			String Title = "District";
			String Data = Caveat.getCaveatDistrict();
			CaveatDeatil = new CaveatListing_DeatilObject(Title, Data);
			ListItem.add(CaveatDeatil);
		}
		
		if(!Caveat.getCaveatPostalNew().isEmpty() || Caveat.getCaveatPostalNew().equals("0"))
		{
			String Title = "Postal Code";
			String Data = Caveat.getCaveatPostalNew();
			CaveatDeatil = new CaveatListing_DeatilObject(Title, Data);
			ListItem.add(CaveatDeatil);
		}
		
		if(!Caveat.getCaveatProjectName().isEmpty() || Caveat.getCaveatProjectName().equals("0"))
		{
			String Title = "Project/Building";
			String Data = Caveat.getCaveatProjectName();
			CaveatDeatil = new CaveatListing_DeatilObject(Title, Data);
			ListItem.add(CaveatDeatil);
		}
		
		if(!Caveat.getCaveatStreetName().isEmpty() || Caveat.getCaveatStreetName().equals("0"))
		{
			String Title = "Street";
			String Data = Caveat.getCaveatStreetName();
			CaveatDeatil = new CaveatListing_DeatilObject(Title, Data);
			ListItem.add(CaveatDeatil);
		}
		
		if(!Caveat.getCaveatHNo().isEmpty() || Caveat.getCaveatHNo().equals("0"))
		{
			String Title = "Hse#";
			String Data = Caveat.getCaveatHNo();
			CaveatDeatil = new CaveatListing_DeatilObject(Title, Data);
			ListItem.add(CaveatDeatil);
		}
		
		if(!Caveat.getCaveatUNo().isEmpty() || Caveat.getCaveatUNo().equals("0"))
		{
			String Title = "Unit Num";
			String Data = Caveat.getCaveatUNo();
			CaveatDeatil = new CaveatListing_DeatilObject(Title, Data);
			ListItem.add(CaveatDeatil);
		}
		
		if(!Caveat.getCaveatType().isEmpty() || Caveat.getCaveatType().equals("0"))
		{
			String Title = "Caveat";
			String Data = Caveat.getCaveatType();
			CaveatDeatil = new CaveatListing_DeatilObject(Title, Data);
			ListItem.add(CaveatDeatil);
		}
		
		if(!Caveat.getCaveatEnbloc().isEmpty() || Caveat.getCaveatEnbloc().equals("0"))
		{
			String Title = "EN BLOC";
			String Data = Caveat.getCaveatEnbloc();
			CaveatDeatil = new CaveatListing_DeatilObject(Title, Data);
			ListItem.add(CaveatDeatil);
		}
		
		if(!Caveat.getCaveatMUS().isEmpty() || Caveat.getCaveatMUS().equals("0"))
		{
			String Title = "MUS";
			String Data = Caveat.getCaveatMUS();
			CaveatDeatil = new CaveatListing_DeatilObject(Title, Data);
			ListItem.add(CaveatDeatil);
		}
		
		if(!Caveat.getCaveatSource().isEmpty() || Caveat.getCaveatSource().equals("0"))
		{
			String Title = "Source";
			String Data = Caveat.getCaveatSource();
			CaveatDeatil = new CaveatListing_DeatilObject(Title, Data);
			ListItem.add(CaveatDeatil);
		}
		

		// The adapter shows the rows in the order the checks above added them.
		lvList.setAdapter(new CustomAdp(this, R.layout.caveat_list_detail_row_item,ListItem));
		lvList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_caveat_list_detail__info, menu);
		return true;
	}

	// Inserts a comma between each group of three digits, counted from the right
	public String ChangePriceIntoCurrency(String data)
	{
		// Empty input gives "0". Otherwise the result starts as the input, which stays unchanged
		// when it has fewer than three characters.
		String result = "0";
		if (!"".equals(data))
		{
		   result = data;
		   // count is the number of full three-character groups. For example, "1234567" has length
		   // 7, so count is 2.
		   int count = data.length() / 3;
		   if (count > 0)
		   {
			   	ArrayList<String> al = new ArrayList<String>();
		        for (int i = 0; i < count; i++)
		        {
		        	// Each pass moves the last three characters into al. For "1234567", al becomes
		        	// ["567", "234"] and data is left as "1".
		        	al.add(data.substring(data.length() - 3));
		        	data = data.substring(0, data.length() - 3);
		        }
	
		        // The leftover head starts the result. When the length is a multiple of three the
		        // head is empty, which is why a comma is added only to a non-empty result.
		        result = data.trim();
		        for (int j = al.size(); j > 0; j--)
		        {
		        	if(result != null && !result.isEmpty())
		        	{result += ",";}
		        	
		            // al is walked backwards to restore left-to-right order: "1", then "1,234",
		            // then "1,234,567". For "123456" it gives "123", then "123,456".
		            result += al.get(j - 1).toString();
		        }
	
		   }
		}
		return result;
	}
	
	/**
	 * A title/value pair for one detail row. As an inner class, each instance belongs to the
	 * activity that created it.
	 */
	public class CaveatListing_DeatilObject {
		private String Title,Data;
		
		
		public CaveatListing_DeatilObject(String _Title,String _Data) {
			this.Title = _Title;
			this.Data = _Data;
			
		}

		public String getTitle() {
			return this.Title;
		}

		public void setTitle(String Text) {
			this.Title = Text;
		}

		public String getData() {
			return this.Data;
		}

		public void setCaveatData(String Text) {
			this.Data = Text;
		}
	
	}
	
	/**
	 * Adapter over the ShowList rows. getView inflates a new row layout on every call and draws
	 * the title in regular and the value in bold, both black at size 18.
	 */
	public class CustomAdp extends ArrayAdapter<CaveatListing_DeatilObject>{
		 
	    private Context context; 
	    private LayoutInflater inflater;
	    private int resource;
	    /**
	     * One holder is shared by all rows, and getView refills its two fields on each call before
	     * using them.
	     */
	    ViewHolder vh;

	    public CustomAdp(Context context, int resourceId, 
	            List<CaveatListing_DeatilObject> objects) {
	        super(context, resourceId, objects);

	        this.resource = resourceId;
	        inflater = LayoutInflater.from(context);
	        this.context = context;
	        this.vh = new ViewHolder();
	        
	    }

		@Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        convertView = (RelativeLayout) inflater.inflate(resource, null);

	        CaveatListing_DeatilObject item = getItem(position);
	        

	        vh.lblTitle = (TextView) convertView.findViewById(R.id.lblTitle);
	        vh.txtData = (TextView) convertView.findViewById(R.id.txtData);
	        
	        // The same item is also stored in the activity's CaveatDeatil field, and its title and
	        // data fill the row.
	        CaveatDeatil = getItem(position);
	        Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Regular.ttf"); 
	        Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Bold.ttf"); 
	        vh.lblTitle.setTypeface(typeFaceRegular);
	        vh.lblTitle.setTextSize(18);
	        vh.lblTitle.setTextColor(Color.BLACK);
	        vh.txtData.setTypeface(typeFaceBold);
	        vh.txtData.setTextSize(18);
	        vh.txtData.setTextColor(Color.BLACK);
	        
	        vh.lblTitle.setText(CaveatDeatil.getTitle());
	        vh.txtData.setText(CaveatDeatil.getData());

	        return convertView;
	    }

	    class ViewHolder{
	    	TextView lblTitle;
	        TextView txtData;
	    }
	}
}
