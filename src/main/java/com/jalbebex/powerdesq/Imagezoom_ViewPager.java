/*
 * Shows a list of Base64-encoded images as a swipeable, zoomable pager, with an "n of total"
 * counter and buttons to close or delete. The caller fills the static fields imagecollection,
 * SelectedPosition and Command before starting the activity. onCreate reads them, builds a
 * TouchImageAdapter over the list and jumps to the chosen page. Page swipes write back to
 * SelectedPosition. Every exit path (close, back, confirmed delete) goes through SetResult, which
 * returns the command and current position to the caller and finishes.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class Imagezoom_ViewPager extends Activity {

	/**
	 * Zero-based index of the shown image; it is read at startup, updated on each page change and
	 * returned by SetResult.
	 */
	public static int SelectedPosition;


	/**
	 * Base64 image strings, one per page; must be non-null before onCreate, since its size drives
	 * both the counter and the adapter.
	 */
	public static ArrayList<String> imagecollection;
	/**
	 * Must be non-null before onCreate; the value "View" hides the delete button, and any other
	 * value leaves it visible.
	 */
	public static String Command;

	Button btnClose,btnDelete;

	Imagezoom_ExtendedViewPager mViewPager;
	
	public TextView txtPhotoNumber;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_zoom_viewpager);
		
		Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(), "font/RobotoCondensed-Regular.ttf");

		mViewPager = (Imagezoom_ExtendedViewPager) findViewById(R.id.view_pager);
		txtPhotoNumber = (TextView)findViewById(R.id.txtnum);
		
		btnClose = (Button)findViewById(R.id.btnClose);
		btnDelete = (Button)findViewById(R.id.btnDelete);
		
		if(Imagezoom_ViewPager.Command.equals("View"))
		{
			btnDelete.setVisibility(View.INVISIBLE);
		}
		
		
		txtPhotoNumber.setTypeface(typeFaceRegular);
		
		mViewPager.setAdapter(new TouchImageAdapter(this,imagecollection));
		// Set after the adapter so the requested page exists; for SelectedPosition 2 over five
		// images the pager opens on the third image.
		mViewPager.setCurrentItem(SelectedPosition);
		
		txtPhotoNumber.setTextSize(14);
		// The counter is one-based, so position 2 of 5 images reads "3 of 5".
		txtPhotoNumber.setText(String.valueOf(SelectedPosition+1) + " of " + String.valueOf(imagecollection.size()));
		
		
		SetEventonControls();

		
	}

	
	public void SetEventonControls()
	{
		
		btnClose.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				SetResult("Exit");
				
			}
		});
		
		btnDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ShowAlert();
			}
		});
		
		
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

			@Override
			public void onPageScrollStateChanged(int state) {
				
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			@Override
			public void onPageSelected(int position) {
				SelectedPosition = position;
				
				// Keeps the counter in step with the swipe, using the same one-based format as
				// onCreate.
				txtPhotoNumber.setText(String.valueOf(position+1) + " of " + String.valueOf(imagecollection.size()));
				
			}
			
			
		});
	}
	
	
	public void ShowAlert()
	{
		AlertDialog.Builder alertbox = new AlertDialog.Builder(Imagezoom_ViewPager.this);
		 
        alertbox.setMessage("Remove picture ?");
 
        
        alertbox.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
 
                    public void onClick(DialogInterface arg0, int arg1) {
                    	// Only a confirmed Yes reports Delete; No just closes the dialog and
                    	// leaves this activity open.
                    	SetResult("Delete");
                    }
                });
        
        
        alertbox.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
 
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
        
        
 
        alertbox.show();
		
	}

	
	
	/**
	 * Gives each page a fresh touch image view built from the matching string in imagedata, and
	 * returns that view itself as the page key.
	 */
	static class TouchImageAdapter extends PagerAdapter {

		private static int[] images = { R.drawable.nature_1, R.drawable.nature_2, R.drawable.nature_3, R.drawable.nature_4,
				R.drawable.nature_5 };

		private static LayoutInflater inflater = null;

		private ArrayList<String> imagedata;
		TextView txtPageNumber;

		View layout;
		private View mCurrentView;

		public TouchImageAdapter(Context context,ArrayList<String> image) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			imagedata = image;
		}

		@Override
		public int getCount() {
			return imagedata.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {

			Imagezoom_TouchImageView img = new Imagezoom_TouchImageView(container.getContext());
			layout = inflater.inflate(R.layout.activity_image_zoom_viewpager, container, false);
			
			Bitmap thePic = StringToBitMap(imagedata.get(position));

			img.setImageBitmap(thePic);

			
			// The view must be added to the container here, because the pager only shows views
			// that instantiateItem attaches.
			container.addView(img, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			return img;
		}

		 @Override
	        public void destroyItem(ViewGroup container, int position,
	                Object object) {
	            container.removeView((View) object);
	        }

	        @Override
	        public boolean isViewFromObject(View view, Object object) {
	            // Identity works because instantiateItem returns the view itself as the page
	            // object.
	            return view == object;
	        }
	        
	        @Override
	        public void setPrimaryItem(ViewGroup container, int position,
	        		Object object) {
	            mCurrentView = (View) object;
	        }

			/**
			 * Returns null when the string is not valid Base64 or its bytes are not a decodable
			 * image; the exception is swallowed, so that page shows no bitmap.
			 */
			public Bitmap StringToBitMap(String image) {
				Bitmap bitmap = null;
				try {
					byte[] encodeByte = Base64.decode(image, Base64.DEFAULT);
					bitmap = BitmapFactory.decodeByteArray(encodeByte, 0,
							encodeByte.length);
				} catch (Exception e) {
					e.getMessage();
				}
				return bitmap;
			}

	}

	@Override
	public void onBackPressed()
    {
		// Back reports Exit like the close button, so the caller always receives a result.
		SetResult("Exit");
	}
	
	private void SetResult(String Command)
	{
		Intent i = new Intent();
	    // Both extras are strings, so the caller must parse the position back to an int, for
	    // example "2".
	    i.putExtra("Command", String.valueOf(Command));
	    i.putExtra("SelectedPosition", String.valueOf(SelectedPosition));

	    setResult(RESULT_OK,i);

	    finish();
	    // Called right after finish so the slide animation applies to this activity's exit.
	    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
	

}
