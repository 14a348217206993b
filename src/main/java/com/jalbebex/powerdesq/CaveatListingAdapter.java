/*
 * Builds one row view for each caveat record in a list, filling a price header, a contact date, a
 * reference number and up to eight detail lines from a CaveatListing_Object. getView inflates a
 * fresh row and styles its text views through the shared ViewHolder. For each detail line it then
 * either joins that line's non-empty fields into one string or removes the line from the row.
 * ChangePriceIntoCurrency supplies the comma-grouped price text, and two static helpers wrap
 * Base64 encoding and decoding of byte arrays without touching any adapter state.
 */
package com.jalbebex.powerdesq;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.kobjects.base64.Base64;

public class CaveatListingAdapter extends ArrayAdapter<CaveatListing_Object>
{
	/**
	 * Layout id that getView inflates anew for every row.
	 */
	private int resource;
	private LayoutInflater inflater;
	/**
	 * Kept only to reach the app's assets when loading the fonts.
	 */
	private Context context;
	
	/**
	 * A single holder shared by every row: each getView call overwrites all its fields, so they
	 * always point at the most recently built row and are never read back from an earlier view.
	 */
	ViewHolder vh;
	
	/**
	 * The list goes to ArrayAdapter, which keeps it and answers getItem; the holder is made once
	 * here and reused by every getView call.
	 */
	public CaveatListingAdapter(Context ctx, int resourceId, List<CaveatListing_Object> objects)
	{
		super(ctx, resourceId, objects);
		resource = resourceId;
		inflater = LayoutInflater.from( ctx );
		context = ctx;
		vh = new ViewHolder();
	}
	
	/**
	 * convertView is never reused, so each call inflates a new row and removing a detail line
	 * below changes only that row. Every field tested with isEmpty must be non-null, or the call
	 * throws.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewGroup parent1;
		new DownloadxmlfromWebService();
		
		RelativeLayout caveatListingView;
		
		// Inflating with a null root leaves the row's root layout attributes unresolved against
		// the ListView.
		caveatListingView = (RelativeLayout)inflater.inflate( resource, null );
		CaveatListing_Object Caveat = getItem( position );
		Typeface.createFromAsset(context.getAssets(),"font/Roboto-Light.ttf");
		// Both fonts are loaded from assets again on every call.
		Typeface tfReg = Typeface.createFromAsset(context.getAssets(),"font/RobotoCondensed-Regular.ttf");
		Typeface tfBold = Typeface.createFromAsset(context.getAssets(),"font/RobotoCondensed-Bold.ttf");
		//Setting of Font style
		vh.txtPrice = (TextView)caveatListingView.findViewById(R.id.txt_CaveatPrice); 
		vh.txtDate = (TextView)caveatListingView.findViewById(R.id.txt_CaveatContectDate); 
		vh.txtRefNo = (TextView)caveatListingView.findViewById(R.id.txt_CaveatRef); 
		vh.txtDate.setTypeface(tfReg);
		vh.txtDate.setTextSize(18);
		vh.txtPrice.setTypeface(tfBold);
		vh.txtPrice.setTextSize(20);
		vh.txtRefNo.setTypeface(tfReg);
		vh.txtRefNo.setTextSize(13);
		
		vh.txtLine1 = (TextView)caveatListingView.findViewById(R.id.txt_line1);
		vh.txtLine2 = (TextView)caveatListingView.findViewById(R.id.txt_line2);
		vh.txtLine3 = (TextView)caveatListingView.findViewById(R.id.txt_line3);
		vh.txtLine4 = (TextView)caveatListingView.findViewById(R.id.txt_line4);
		vh.txtLine5 = (TextView)caveatListingView.findViewById(R.id.txt_line5);
		vh.txtLine6 = (TextView)caveatListingView.findViewById(R.id.txt_line6);
		vh.txtLine7 = (TextView)caveatListingView.findViewById(R.id.txt_line7);
		vh.txtLine8 = (TextView)caveatListingView.findViewById(R.id.txt_line8);
		vh.txtSpace = (TextView)caveatListingView.findViewById(R.id.txt_Space);
		
		vh.txtLine1.setTypeface(tfBold);
		vh.txtLine2.setTypeface(tfBold);
		vh.txtLine3.setTypeface(tfBold);
		vh.txtLine4.setTypeface(tfBold);
		vh.txtLine5.setTypeface(tfBold);
		vh.txtLine6.setTypeface(tfBold);
		vh.txtLine7.setTypeface(tfBold);
		vh.txtLine8.setTypeface(tfBold);
		
		vh.txtLine1.setTextSize(15);
		vh.txtLine2.setTextSize(15);
		vh.txtLine3.setTextSize(15);
		vh.txtLine4.setTextSize(15);
		vh.txtLine5.setTextSize(15);
		vh.txtLine6.setTextSize(15);
		vh.txtLine7.setTextSize(15);
		vh.txtLine8.setTextSize(15);
		// INVISIBLE keeps the spacer taking room in the layout while showing nothing.
		vh.txtSpace.setVisibility(View.INVISIBLE);
		
		//Setting the Value to Object
		vh.txtPrice.setText("S$ "+ChangePriceIntoCurrency(Caveat.getCaveatPrice()));
		vh.txtDate.setText(Caveat.getCaveatCD());
		vh.txtRefNo.setText("Ref. No."+Caveat.getID());
		
		// Line 1 shows the property type and is removed when there is none.
		if(Caveat.getCaveatPropertyType().isEmpty()) {
			// The view is taken out of its parent rather than hidden, so the line leaves no gap in
			// this row.
			parent1 = (ViewGroup)vh.txtLine1.getParent();
			parent1.removeView(vh.txtLine1);
		}
		else{
			String Type = "";
			if(!Caveat.getCaveatPropertyType().isEmpty()){
				Type = "Type: "+ Caveat.getCaveatPropertyType();
			}
			vh.txtLine1.setText(Type);
		}
		
		if(Caveat.getCaveatFlrA().isEmpty() && Caveat.getCaveatFlrR().isEmpty()) {
			vh.parent1 = (ViewGroup)vh.txtLine2.getParent();
			vh.parent1.removeView(vh.txtLine2);
		}
		else{
			String Detailinfo = "";
			if(!Caveat.getCaveatFlrA().isEmpty() && !Caveat.getCaveatFlrA().equals("0")){
				Detailinfo = Detailinfo+"Flr A: "+ Caveat.getCaveatFlrA()+" ("+Caveat.getCaveatUOM()+")";
				
			}
			if(!Caveat.getCaveatFlrR().isEmpty() && !Caveat.getCaveatFlrR().equals("0")){
				// The separator is added only when the first part was appended, so a lone second
				// part has no leading " | ".
				if(Detailinfo!="")
					Detailinfo = Detailinfo +" | ";
				Detailinfo = Detailinfo + "Flr R: " + Caveat.getCaveatFlrR()+" ("+Caveat.getCaveatUOM()+")";
			}
			if(!Detailinfo.equals("")){
				vh.txtLine2.setText(Detailinfo);
			}
			else{
				vh.parent1 = (ViewGroup)vh.txtLine2.getParent();
				vh.parent1.removeView(vh.txtLine2);
			}
		}
		
		if(Caveat.getCaveatLandA().isEmpty() && Caveat.getCaveatLandR().isEmpty()) {
			vh.parent1 = (ViewGroup)vh.txtLine3.getParent();
			vh.parent1.removeView(vh.txtLine3);
		}
		else{
			String Detailinfo = "";
			if(!Caveat.getCaveatLandA().isEmpty() && !Caveat.getCaveatLandA().equals("0")){
				Detailinfo = Detailinfo+"Land A: "+ Caveat.getCaveatLandA()+" ("+Caveat.getCaveatUOM()+")";
			}
			if(!Caveat.getCaveatLandR().isEmpty() && !Caveat.getCaveatLandR().equals("0")){
				if(Detailinfo!="")
					Detailinfo = Detailinfo +" | ";
				Detailinfo = Detailinfo + "Land R: " + Caveat.getCaveatLandR()+" ("+Caveat.getCaveatUOM()+")";
			}
			if(!Detailinfo.equals("")){
				vh.txtLine3.setText(Detailinfo);
			}
			else{
				vh.parent1 = (ViewGroup)vh.txtLine3.getParent();
				vh.parent1.removeView(vh.txtLine3);
			}
		}
		
		if(Caveat.getCaveatDistrict().isEmpty() && Caveat.getCaveatPostalNew().isEmpty()) {
			vh.parent1 = (ViewGroup)vh.txtLine4.getParent();
			vh.parent1.removeView(vh.txtLine4);
		}
		else{
			String Detailinfo = "";
			if(!Caveat.getCaveatDistrict().isEmpty()){
				Detailinfo = Detailinfo+"District: "+ Caveat.getCaveatDistrict();
			}
			if(!Caveat.getCaveatPostalNew().isEmpty()){
				if(Detailinfo!="")
					Detailinfo = Detailinfo +" | ";
				Detailinfo = Detailinfo + "Singapore "+ Caveat.getCaveatPostalNew();
			}
			vh.txtLine4.setText(Detailinfo);
		}
		
		// The project name gets a "*" prefix, and the street name follows it after " , ".
		if(Caveat.getCaveatProjectName().isEmpty() && Caveat.getCaveatStreetName().isEmpty()) {
			vh.parent1 = (ViewGroup)vh.txtLine5.getParent();
			vh.parent1.removeView(vh.txtLine5);
		}
		else{
			String Detailinfo = "";
			if(!Caveat.getCaveatProjectName().isEmpty()){
				Detailinfo = Detailinfo+ "*" + Caveat.getCaveatProjectName();
			}
			if(!Caveat.getCaveatStreetName().isEmpty()){
				if(Detailinfo!="")
					Detailinfo = Detailinfo +" , ";
				Detailinfo = Detailinfo + Caveat.getCaveatStreetName();
			}
			vh.txtLine5.setText(Detailinfo);
		}
		
		if(Caveat.getCaveatHNo().isEmpty() && Caveat.getCaveatUNo().isEmpty()) {
			vh.parent1 = (ViewGroup)vh.txtLine6.getParent();
			vh.parent1.removeView(vh.txtLine6);
		}
		else{
			String Detailinfo = "";
			if(!Caveat.getCaveatHNo().isEmpty()){
				Detailinfo = Detailinfo+"Hse# "+ Caveat.getCaveatHNo();
			}
			if(!Caveat.getCaveatUNo().isEmpty()){
				if(Detailinfo!="")
					Detailinfo = Detailinfo +" | ";
				Detailinfo = Detailinfo + "Unit Num: "+ Caveat.getCaveatUNo();
			}
			vh.txtLine6.setText(Detailinfo);
		}
		
		// The caveat type is written before the en bloc value, whatever order the test names them
		// in.
		if(Caveat.getCaveatEnbloc().isEmpty() && Caveat.getCaveatType().isEmpty()) {
			vh.parent1 = (ViewGroup)vh.txtLine7.getParent();
			vh.parent1.removeView(vh.txtLine7);
		}
		else{
			String Detailinfo = "";
			if(!Caveat.getCaveatType().isEmpty()){
				Detailinfo = Detailinfo+"Caveat: "+ Caveat.getCaveatType();
			}
			if(!Caveat.getCaveatEnbloc().isEmpty()){
				if(Detailinfo!="")
					Detailinfo = Detailinfo +" | ";
				Detailinfo = Detailinfo + "EN BLOC: "+ Caveat.getCaveatEnbloc();
			}
			vh.txtLine7.setText(Detailinfo);
		}
		
		// An empty MUS still prints "MUS: N", so the MUS part is always present and " | " always
		// precedes the source. Example: MUS "" and Source "X" give "MUS: N | Source: X".
		if(Caveat.getCaveatMUS().isEmpty() && Caveat.getCaveatSource().isEmpty()) {
			vh.parent1 = (ViewGroup)vh.txtLine8.getParent();
			vh.parent1.removeView(vh.txtLine8);
		}	
		else{
			String Detailinfo = "";
			if(!Caveat.getCaveatMUS().isEmpty()){
				Detailinfo = Detailinfo+"MUS: "+ Caveat.getCaveatMUS();
			}
			else
				Detailinfo = Detailinfo+"MUS: N" ;
			if(!Caveat.getCaveatSource().isEmpty()){
				if(Detailinfo!="")
					Detailinfo = Detailinfo +" | ";
				Detailinfo = Detailinfo + "Source: "+ Caveat.getCaveatSource();
			}
			vh.txtLine8.setText(Detailinfo);
		}
		
		return caveatListingView;
	}
	
	/**
	 * Plain bag of view references; parent1 holds the parent of the line most recently removed.
	 */
	static class ViewHolder {
		TextView txtPrice;
		TextView txtDate;
		TextView txtRefNo;
		TextView txtLine1;
		TextView txtLine2;
		TextView txtLine3;
		TextView txtLine4;
		TextView txtLine5;
		TextView txtLine6;
		TextView txtLine7;
		TextView txtLine8;
		TextView txtSpace;
		ViewGroup parent1;
	}
	
	/**
	 * Static wrappers over the kobjects Base64 codec; they share no state with the adapter.
	 */
	public static String encodeImage(byte[] imageByteArray) {
		return Base64.encode(imageByteArray);
	}

	public static byte[] decodeImage(String imageDataString) {
	    return Base64.decode(imageDataString);
	}
	
	// Inserts a comma between each group of three digits, counted from the right
	public String ChangePriceIntoCurrency(String Price)
	{
		String line = "0";
		int count=0;
		ArrayList<String> priceGroup;
		if(Price!=""){
			count = Price.length()/3;	
			line = Price;
			if(count > 0)
			{
				priceGroup = new ArrayList<String>();
				for(int i=0;i<count;i++)
				{
					priceGroup.add(Price.substring(Price.length()-3));
					Price = Price.substring(0,Price.length()-3);
				}
				// trim strips whitespace only from the leading remainder, not from the
				// three-character groups.
				line = Price.trim();
				// The groups were collected right to left, so reading the list backwards restores
				// their original order.
				for(int i= priceGroup.size(); i>0; i--)
				{
					if(line!= null && !line.isEmpty()) line = line+",";
					line = line + priceGroup.get(i-1).toString();
				}
				return line;
			}
		}
		return line;
	}
}
