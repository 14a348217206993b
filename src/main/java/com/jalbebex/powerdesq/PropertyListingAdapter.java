/*
 * Renders one property listing per list row by binding a PropertyListing_Object to an inflated
 * layout. getView inflates a fresh row on each call and fills the shared ViewHolder field vh with
 * that row's views. It applies a condensed bold font, then either writes a labelled string for
 * each group of fields or removes the TextView from its parent when the source values are empty.
 * Prices pass through ChangePriceIntoCurrency to get thousands separators. The listing image comes
 * from a base64 string decoded by decodeImage, with a placeholder drawable as the fallback.
 */
package com.jalbebex.powerdesq;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.kobjects.base64.Base64;

/**
 * Backed by the list given to the constructor; getItem(position) supplies the listing for each
 * row.
 */
public class PropertyListingAdapter extends ArrayAdapter<PropertyListing_Object> {

    private LayoutInflater inflater;
    /**
     * Layout resource id that getView inflates for every row.
     */
    private int resource;
    /**
     * Used to load font assets and the placeholder drawable.
     */
    private Context context;
    /**
     * A single holder shared by the whole adapter, not one per row; each getView call overwrites
     * all its view references, so afterwards it points at the most recently built row.
     */
    ViewHolder vh ;
	/**
	 * Static text size copied from DownloadxmlfromWebService at the start of every getView and
	 * applied by SetTextSizeAcordingToAPI.
	 */
	static float SetTextSize;
    public PropertyListingAdapter(Context context, int resourceId,
                                  List<PropertyListing_Object> objects) {
        super(context, resourceId, objects);
        resource = resourceId;
        inflater = LayoutInflater.from(context);
        this.context = context;
        vh = new ViewHolder();
    }

    /**
     * Besides the row's views it has scratch slots: parent1 holds the parent of whichever TextView
     * is being removed, bm the decoded listing bitmap, and image the placeholder drawable.
     */
    static class ViewHolder{
        ImageView imageProperty;
        ImageView imageselect;
        TextView txtRentorSales;
        TextView txtPrice;
        TextView txtType;
        TextView txtFlrlvl;
        TextView txtSize;
        TextView txtPsf;
        TextView txtStoTen;
        TextView txtEstateOrProjectOrBuilding;
        TextView txtAddress;
        TextView txtAgentName;
        TextView txtContactNo;
        TextView txtRegNo;
        TextView txtSpace;


        ViewGroup parent1;
        Bitmap bm = null;
        Drawable image = null;
    }
    /**
     * Returns a newly inflated row for position without using convertView, so every removeView
     * below affects only the row being built; a row never carries removals left by an earlier
     * listing.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	   DownloadxmlfromWebService objdowndloadxmlfromwebservice=new  DownloadxmlfromWebService();
   		   SetTextSize =objdowndloadxmlfromwebservice.SetTextSize;
 
        View view;
        // Inflated without a parent; the caller attaches the returned view.
        view = (RelativeLayout)inflater.inflate(resource, null);

        PropertyListing_Object Property = getItem(position);
       
           // Fonts are loaded from the assets folder on every call; only the condensed bold face
           // is applied to text below.
           Typeface objtypeface = Typeface.createFromAsset(context.getAssets(), "font/Roboto-Light.ttf");
        Typeface objtypecondensed = Typeface.createFromAsset(context.getAssets(), "font/RobotoCondensed-Regular.ttf");  
        Typeface objtypecondensedbold = Typeface.createFromAsset(context.getAssets(), "font/RobotoCondensed-Bold.ttf");
     
      	vh.imageProperty = (ImageView)view.findViewById(R.id.Imageproperty);
        vh.imageselect = (ImageView)view.findViewById(R.id.imageselect);
        vh.txtRentorSales = (TextView)view.findViewById(R.id.txt_rentorsales);
        vh.txtPrice = (TextView)view.findViewById(R.id.txt_Price);
        vh.txtRentorSales.setTypeface(objtypecondensedbold);
        // The later setTextSize call takes effect, so the price is drawn at 20 scaled pixels.
        vh.txtPrice.setTextSize(18);
        vh.txtPrice.setTypeface(objtypecondensedbold);
        vh.txtPrice.setTextSize(20);

        vh.txtType = (TextView)view.findViewById(R.id.txt_Type);
        vh.txtFlrlvl = (TextView)view.findViewById(R.id.txt_Flrlvl);
        vh.txtSize = (TextView)view.findViewById(R.id.txt_Size);
        vh.txtPsf = (TextView)view.findViewById(R.id.txt_Psf);
        vh.txtStoTen = (TextView)view.findViewById(R.id.txt_StoTen);
        vh.txtEstateOrProjectOrBuilding = (TextView)view.findViewById(R.id.txt_EstateOrProjectOrBuilding
        );
        vh.txtAddress = (TextView)view.findViewById(R.id.txt_Address);
        vh.txtAgentName = (TextView)view.findViewById(R.id.txt_AgentName);
        vh.txtContactNo = (TextView)view.findViewById(R.id.txt_ContactNo);
        vh.txtRegNo = (TextView)view.findViewById(R.id.txt_Regno);
        vh.txtSpace = (TextView)view.findViewById(R.id.txt_Space);

        vh.txtType = (TextView)view.findViewById(R.id.txt_Type);
        vh.txtFlrlvl = (TextView)view.findViewById(R.id.txt_Flrlvl);
        vh.txtSize = (TextView)view.findViewById(R.id.txt_Size);
        vh.txtPsf = (TextView)view.findViewById(R.id.txt_Psf);
        vh.txtStoTen.setTypeface(objtypecondensedbold);
        vh.txtEstateOrProjectOrBuilding.setTypeface(objtypecondensedbold);
        vh.txtAddress.setTypeface(objtypecondensedbold);
        vh.txtAgentName.setTypeface(objtypecondensedbold);
        vh.txtContactNo.setTypeface(objtypecondensedbold);
        vh.txtRegNo.setTypeface(objtypecondensedbold);
        vh.txtType.setTypeface(objtypecondensedbold);
        vh.txtFlrlvl.setTypeface(objtypecondensedbold);
        vh.txtSize.setTypeface(objtypecondensedbold);
        vh.txtPsf.setTypeface(objtypecondensedbold);

 
        // INVISIBLE hides the spacer but keeps its space in the layout, whereas removing a view
        // gives its space up.
        vh.txtSpace.setVisibility(view.INVISIBLE);
       
       
        // Example: a price of "1250000" is shown as "S$ 1,250,000".
        vh.txtPrice.setText("S$ " + ChangePriceIntoCurrency(Property.getPrice())   );

        System.out.println( Property.getAddress().toString());

        // The row is removed only when both type and bedrooms are empty; otherwise it reads, for
        // example, "Type: Condo  |  Bed : 3", or just "Bed : 3" when the type is empty.
        if(Property.getType().isEmpty()==true && Property.getNoOfBedrroms().isEmpty()== true) {
            ViewGroup parent1 = (ViewGroup) vh.txtType.getParent() ;
            parent1.removeView(vh.txtType);
        }
        else {
            String TypeAndBedRooms ="";
            if (Property.getType().isEmpty() != true)
            {
                TypeAndBedRooms = "Type: " + Property.getType();
            }
            if (Property.getNoOfBedrroms().isEmpty() != true ) {

                if (TypeAndBedRooms != "") {
                    TypeAndBedRooms += "  |  ";
                }
                TypeAndBedRooms += "Bed : " + Property.getNoOfBedrroms();
            }
            vh.txtType.setText(TypeAndBedRooms);
        }

        // An empty floor level removes the row; otherwise it shows, for example, "Flr Lvl: 12".
        if(Property.getflrlvl().isEmpty()== true)
        {
            vh.parent1 = (ViewGroup) vh.txtFlrlvl.getParent() ;
            vh.parent1.removeView(vh.txtFlrlvl);
        }
        else {
            vh.txtFlrlvl.setText("Flr Lvl: " + Property.getflrlvl());
        }

        // The size row stays if any of floor, room or land area is non-empty; each area that is
        // present is appended in that order with " | " between them, so floor "1200" and land
        // "3000" give "Flr A: 1200(sqft) | Land A: 3000(sqft)".
        if(Property.getflrArea().isEmpty()== true && (Property.getRoomArea().isEmpty()== true) && Property.getlandArea().isEmpty() == true)
        {
            vh.parent1 = (ViewGroup) vh.txtSize.getParent();
            vh.parent1.removeView(vh.txtSize);
        }
        else {

            // START Flr Area Setting
            String Detailinfo = "";
            if(Property.getflrArea().isEmpty()== false || (Property.getflrArea().equals("0")))
            {
                Detailinfo = Detailinfo  +  "Flr A: " + Property.getflrArea() + "(sqft)";
            }

            // START Room Area Setting
            if(Property.getRoomArea().isEmpty()== false || (Property.getRoomArea().equals("0")))
            {
                if (Detailinfo != "") {
                    Detailinfo += " | ";
                }

                Detailinfo = Detailinfo + "Room A: " + Property.getRoomArea() + "(sqft)";
            }


            // START Land Area Setting
            if(Property.getlandArea().isEmpty()== false || (Property.getlandArea().equals("0")))
            {
                if (Detailinfo != "") {
                    Detailinfo +=  " | ";
                }

                Detailinfo = Detailinfo + "Land A: " + Property.getlandArea() + "(sqft)";
            }

            vh.txtSize.setText(Detailinfo);
        }
        // PSF is shown only when it is non-empty and not exactly "0"; a value of "0" removes the
        // row just as an empty one does.
        if((Property.getpsf().isEmpty() == false) && (Property.getpsf().equals("0")== false)) {
            vh.txtPsf.setText("PSF $ From: " + Property.getpsf());
        }
        else
        {
            vh.parent1 = (ViewGroup) vh.txtPsf.getParent();
            vh.parent1.removeView(vh.txtPsf);
        }

        // Storey and tenure share one row, which is dropped only when both are empty; storey "2"
        // and tenure "99" give "Storey: 2 | Tenure: 99".
        if(Property.getStorey().isEmpty()==true && (Property.getTen().isEmpty()== true))
        {
            vh.parent1 = (ViewGroup) vh.txtStoTen.getParent();
            vh.parent1.removeView(vh.txtStoTen);
        }
        else {

            String Detailinfo = "";
            if (Property.getStorey().isEmpty() != true)
            {
                Detailinfo += "Storey: " + Property.getStorey();
            }
            if (Property.getTen().isEmpty() != true ) {

                if (Detailinfo != "") {
                    Detailinfo +=  " | ";
                }
                Detailinfo += "Tenure: " + Property.getTen();
            }
            vh.txtStoTen.setText(Detailinfo);
        }

        // Emptiness is tested after trimming, so whitespace-only values count as empty. Only one
        // label is shown: estate wins over project, and project over building. The untrimmed value
        // is what gets displayed.
        if(Property.getEstate().toString().trim().isEmpty()==true && (Property.getProejct().toString().trim().isEmpty()== true && (Property.getBuilding().toString().trim().isEmpty()==true )))
        {
            vh.parent1 = (ViewGroup) vh.txtEstateOrProjectOrBuilding.getParent() ;
            vh.parent1.removeView(vh.txtEstateOrProjectOrBuilding);
        }
        else {

        	if (Property.getEstate().toString().trim().isEmpty()!=true )
            {
                vh.txtEstateOrProjectOrBuilding.setText("Estate: " + Property.getEstate().toString());
            }
            else if (Property.getProejct().toString().trim().isEmpty()!=true ) {
                vh.txtEstateOrProjectOrBuilding.setText("Project: " + Property.getProejct().toString());
            }
            else if (Property.getBuilding().toString().trim().isEmpty()!=true ) {
                vh.txtEstateOrProjectOrBuilding.setText("Building: " + Property.getBuilding().toString());
            }
        }

        // A whitespace-only address counts as empty and removes the row; a non-empty address is
        // shown untrimmed.
        if(Property.getAddress().toString().trim().isEmpty() == true)
        {
            vh.parent1 = (ViewGroup) vh.txtAddress.getParent();
            vh.parent1.removeView(vh.txtAddress);
        }
        else {
            vh.txtAddress.setText("Add: " + Property.getAddress());
        }

        // An agent name of exactly "Media", compared case-sensitively, is labelled as a source
        // instead of an agent.
        if(Property.getAgentName().isEmpty()==true)
        {
            vh.parent1 = (ViewGroup) vh.txtAgentName.getParent() ;
            vh.parent1.removeView(vh.txtAgentName);
        }
        else if(Property.getAgentName().equals("Media"))
        {
            vh.txtAgentName.setText("Source: " + Property.getAgentName());

        }
        else {
            vh.txtAgentName.setText("Agent: " + Property.getAgentName());
        }


        if(Property.getContact().isEmpty()==true)
        {
            vh.parent1 = (ViewGroup) vh.txtContactNo.getParent() ;
            vh.parent1.removeView(vh.txtContactNo);
        }
        else {
            vh.txtContactNo.setText("Contact: " + Property.getContact());
        }
        if(Property.getRegNo().isEmpty()==true )
        {
            vh.parent1 = (ViewGroup) vh.txtRegNo.getParent() ;
            vh.parent1.removeView(vh.txtRegNo);
        }
        else {
            vh.txtRegNo.setText("CEA No. " + Property.getRegNo());
        }


        // Image strings shorter than 100 characters are treated as missing and get the noimage
        // drawable; longer ones are base64-decoded to bytes and then turned into a bitmap.
        if(Property.getImage() != "" && (Property.getImage().toString().length() >= 100)){
            vh. bm = BitmapFactory.decodeByteArray(decodeImage(Property.getImage()), 0, decodeImage(Property.getImage()).length);
            vh.imageProperty.setImageBitmap(vh.bm);
        }else
        {
            vh.imageProperty.setImageBitmap(null);
            System.out.println("Rent or Sales: " + DownloadxmlfromWebService.RentOrSales);
            vh.image = context.getResources().getDrawable(R.drawable.noimage);
            vh.imageProperty.setImageDrawable(vh.image);

        }
        // Selected listings show the selectlight icon and all others the select icon; the Boolean
        // from getSelect is unboxed for the comparison.
        if(Property.getSelect() == true)
        {
            vh.imageselect.setImageResource(R.drawable.selectlight);
        }
        else
        {
            vh.imageselect.setImageResource(R.drawable.select);
        }
        // Status is trimmed and upper-cased, so " sale " shows "For Sale"; any other value,
        // including empty, shows "For Rent".
        if(Property.getStatus().toUpperCase().trim().equals("SALE")) {
            vh.txtRentorSales.setText("For Sale");
        }
        else
        {
            vh.txtRentorSales.setText("For Rent");
        }

        return view;
    }

    /**
     * Base64-encodes raw image bytes with the kobjects codec, the inverse of decodeImage.
     */
    public static String encodeImage(byte[] imageByteArray) {
        return Base64.encode(imageByteArray);
    }

    // Method to decode string to image data using base64.
    public static byte[] decodeImage(String imageDataString) {
        return Base64.decode(imageDataString);
    }

    /**
     * Inserts a comma every three characters counted from the right. It peels three-character
     * chunks off the end into alPrice, then rejoins them in reverse order. Example: "1234567" has
     * Count 2, chunks "567" then "234", leftover "1", giving "1,234,567". An empty price returns
     * "0", and fewer than three characters come back unchanged. The price must be non-null.
     */
    public String ChangePriceIntoCurrency(String strPrice){
        String strFormatedPrice = "0";
        if(!strPrice.isEmpty()){
            strFormatedPrice = strPrice;
            int Count = strPrice.length()/3;

            if(Count > 0)
            {
                ArrayList<String> alPrice = new ArrayList<String>();

                for(int i=0;i<Count;i++)
                {
                    String Price1= strPrice.substring(strPrice.length()-3);
                    alPrice.add(Price1);
                    strPrice = strPrice.substring(0,strPrice.length()-3);
                }

                // The zero to two leftover leading characters start the result; when none are
                // left, as with "123456", the first chunk gets no comma before it and the result
                // is "123,456".
                strFormatedPrice = strPrice.trim();

                // Walks alPrice backwards because the chunks were collected from the right-hand
                // end first.
                for(int i= alPrice.size();i>0;i--)
                {
                    if (strFormatedPrice != null && !strFormatedPrice.isEmpty()) {
                        strFormatedPrice += ",";
                    }
                    strFormatedPrice = strFormatedPrice +   alPrice.get(i-1).toString();
                }
            }
        }
        return strFormatedPrice;
    }


    /**
     * Fixes the listing image at 150 by 150 pixels and applies the static SetTextSize to most text
     * rows. It acts on whatever views vh currently references, so it only has an effect once
     * getView has populated vh.
     */
    private void SetTextSizeAcordingToAPI() {
   		  vh.imageProperty.getLayoutParams().height = 150;
   	      vh.imageProperty.getLayoutParams().width = 150;
          vh.txtPrice.setTextSize(SetTextSize);
          vh.txtAddress.setTextSize(SetTextSize);
          vh.txtAgentName.setTextSize(SetTextSize);
          vh.txtContactNo.setTextSize(SetTextSize);
          vh.txtSize.setTextSize(SetTextSize);
          vh.txtPrice.setTextSize(SetTextSize);
          vh.txtRegNo.setTextSize(SetTextSize);
          vh.txtSpace.setTextSize(SetTextSize);
         vh.txtType.setTextSize(SetTextSize);
   }
 
  
}
