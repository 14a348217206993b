/*
 * Shows the pictures of the first property detail record held in DownloadxmlfromWebService as a
 * horizontal gallery. onCreate runs FillData to gather every image slot whose string is longer
 * than 100 characters, then CreateGallery binds those strings to a Property_ImageAdapter and
 * left-aligns the gallery. Tapping a thumbnail passes the full image list and the tapped position
 * to Imagezoom_ViewPager through its static fields, then starts it with a slide animation. When no
 * slot qualifies, the message view shows a notice instead. The remaining helpers convert between
 * Base64 strings, byte arrays and bitmaps, and resize bitmaps.
 */
package com.jalbebex.powerdesq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.kobjects.base64.Base64;

public class PropertyListDetail_Picture extends Activity {
	/**
	 * Static, so its value outlives this instance; FillData clears it before checking the ten
	 * image slots and sets it when any slot qualifies.
	 */
	static boolean PropertyHasImage = false;

	private Gallery gallery;

	//UI
	static TextView txtMessage;

	//Data
	DownloadxmlfromWebService ws;
	PropertyListingDetail_Object CurrentPropertyDetail;
    ViewGroup parent1;

	static float SetText;
	/**
	 * Counts the slots FillData accepted, so it equals the size of each image list.
	 */
	int TotalImage = 0;

    /**
     * Both lists get the same strings in the same order: the small-size list feeds the gallery
     * adapter and the full list goes to the zoom pager, so a gallery position indexes the same
     * picture in both.
     */
    ArrayList<String> imagedata = new ArrayList<String>();
    ArrayList<String> imagedata_smallsize = new ArrayList<String>();

	Property_ImageAdapter PropertyImageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_property_list_detail__picture);

		Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(),
				"font/RobotoCondensed-Regular.ttf");

		// txtMessage must be found before FillData, which writes the no-picture notice into it,
		// and FillData must run before CreateGallery so the adapter receives the filled list.
		txtMessage = (TextView) findViewById(R.id.txtMessage);

		txtMessage.setTypeface(typeFaceRegular);

		ws = new DownloadxmlfromWebService();
		SetText = DownloadxmlfromWebService.SetTextSize;

		FillData();

		//Display Picture
		gallery = (Gallery) findViewById(R.id.Propertyimagegallery);
		CreateGallery();
	}

	@SuppressWarnings("deprecation")
	private void alignGalleryToLeft(Gallery gallery) {
		// Screen width less 100 pixels. For a 480-pixel screen, galleryWidth 380 exceeds itemWidth
		// 108, so leftMargin is 380 - 108 = 272 and the gallery gets a left margin of -272,
		// pulling its first item toward the left edge.
		int galleryWidth = getWindowManager().getDefaultDisplay().getWidth() - 100;
		int itemWidth = 108;
		int leftShift = 0;
		int leftMargin;
		// On a narrow screen, e.g. 200 pixels, galleryWidth is 100, so leftMargin is 50 - 54 - 0 =
		// -4 and the applied margin becomes +4.
		if (galleryWidth <= itemWidth) {
			leftMargin = galleryWidth / 2 - (itemWidth / 2) - leftShift;
		} else {
			leftMargin = galleryWidth - itemWidth + leftShift;
		}
		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) gallery.getLayoutParams();
		// Only the left margin changes; the others are kept from the current layout params, which
		// must be MarginLayoutParams for the cast to succeed.
		mlp.setMargins(-leftMargin, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
	}

	private void CreateGallery() {
		PropertyImageAdapter = new Property_ImageAdapter(this, imagedata_smallsize);
		gallery.setAdapter(PropertyImageAdapter);

		gallery.setSelection(0);

		alignGalleryToLeft(gallery);

		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(
					AdapterView<?> parent, View view, int position, long id) {
				// position counts accepted images, not slot numbers, so it indexes imagedata
				// directly.
				ShowImageZoom(position);
			}
		});
	}

	private void ShowImageZoom(int SelectedPosition) {

		// Imagezoom_ViewPager takes its input from these static fields, so they must be set before
		// startActivity; the field gets a reference to imagedata itself.
		Imagezoom_ViewPager.Command = "View";
		Imagezoom_ViewPager.imagecollection = imagedata;
		Imagezoom_ViewPager.SelectedPosition = SelectedPosition;

		Intent i = new Intent(this, Imagezoom_ViewPager.class);
		startActivity(i);

		// activate the animation
		overridePendingTransition(R.anim.slide_right_to_left,
				R.anim.slide_left_to_right);
	}

	private void FillData() {
		PropertyHasImage = false;

		System.out.println("Current Selected Listing Index" + DownloadxmlfromWebService.CurrentSelectedPropertyListingIndex);
		System.out.println("Current Selected Listing Detail ID" + DownloadxmlfromWebService.CurrentSelectedPropertyDetailID);

		// Reads the first entry of the shared detail list, not the selected index printed above;
		// the list must hold at least one entry or get(0) throws.
		CurrentPropertyDetail = DownloadxmlfromWebService.lstPropertyDetail_Info.get(0);

		// A slot counts as an image only if it is non-empty and longer than 100 characters. The
		// same test repeats for slots 2 to 10 and appends in slot order, so if only slots 1 and 3
		// qualify the lists are [Img1, Img3] and TotalImage is 2.
		if (!CurrentPropertyDetail.getImg1().isEmpty()
				&& CurrentPropertyDetail.getImg1().toString().length() > 100) {
			PropertyHasImage = true;
			TotalImage = TotalImage + 1;
			imagedata.add(CurrentPropertyDetail.getImg1());
			imagedata_smallsize.add(CurrentPropertyDetail.getImg1());
		}

		if (!CurrentPropertyDetail.getImg2().isEmpty()
				&& CurrentPropertyDetail.getImg2().toString().length() > 100) {
			PropertyHasImage = true;
			TotalImage = TotalImage + 1;
			imagedata.add(CurrentPropertyDetail.getImg2());
			imagedata_smallsize.add(CurrentPropertyDetail.getImg2());
		}else{
            parent1 = null;
        }

		if (!CurrentPropertyDetail.getImg3().isEmpty()
				&& CurrentPropertyDetail.getImg3().toString().length() > 100) {
			PropertyHasImage = true;
			TotalImage = TotalImage + 1;
			imagedata.add(CurrentPropertyDetail.getImg3());
			imagedata_smallsize.add(CurrentPropertyDetail.getImg3());
		}else{
            parent1 = null;
        }

		if (!CurrentPropertyDetail.getImg4().isEmpty()
				&& CurrentPropertyDetail.getImg4().toString().length() > 100) {
			PropertyHasImage = true;
			TotalImage = TotalImage + 1;
			imagedata.add(CurrentPropertyDetail.getImg4());
			imagedata_smallsize.add(CurrentPropertyDetail.getImg4());
		}else{
            parent1 = null;
        }

		if (!CurrentPropertyDetail.getImg5().isEmpty()
				&& CurrentPropertyDetail.getImg5().toString().length() > 100) {
			PropertyHasImage = true;
			TotalImage = TotalImage + 1;
			imagedata.add(CurrentPropertyDetail.getImg5());
			imagedata_smallsize.add(CurrentPropertyDetail.getImg5());
		}else{
            parent1 = null;
        }

		if (!CurrentPropertyDetail.getImg6().isEmpty()
				&& CurrentPropertyDetail.getImg6().toString().length() > 100) {
			PropertyHasImage = true;
			TotalImage = TotalImage + 1;
			imagedata.add(CurrentPropertyDetail.getImg6());
			imagedata_smallsize.add(CurrentPropertyDetail.getImg6());
		}else{
            parent1 = null;
        }

        if (!CurrentPropertyDetail.getImg7().isEmpty()
                && CurrentPropertyDetail.getImg7().toString().length() > 100) {
            PropertyHasImage = true;
            TotalImage = TotalImage + 1;
            imagedata.add(CurrentPropertyDetail.getImg7());
            imagedata_smallsize.add(CurrentPropertyDetail.getImg7());
        }else{
            parent1 = null;
        }

        if (!CurrentPropertyDetail.getImg8().isEmpty()
                && CurrentPropertyDetail.getImg8().toString().length() > 100) {
            PropertyHasImage = true;
            TotalImage = TotalImage + 1;
            imagedata.add(CurrentPropertyDetail.getImg8());
            imagedata_smallsize.add(CurrentPropertyDetail.getImg8());
        }else{
            parent1 = null;
        }

        if (!CurrentPropertyDetail.getImg9().isEmpty()
                && CurrentPropertyDetail.getImg9().toString().length() > 100) {
            PropertyHasImage = true;
            TotalImage = TotalImage + 1;
            imagedata.add(CurrentPropertyDetail.getImg9());
            imagedata_smallsize.add(CurrentPropertyDetail.getImg9());
        }else{
            parent1 = null;
        }

        if (!CurrentPropertyDetail.getImg10().isEmpty()
                && CurrentPropertyDetail.getImg10().toString().length() > 100) {
            PropertyHasImage = true;
            TotalImage = TotalImage + 1;
            imagedata.add(CurrentPropertyDetail.getImg10());
            imagedata_smallsize.add(CurrentPropertyDetail.getImg10());
        }else{
            parent1 = null;
        }

		// Shown only when none of the ten slots qualified; the gallery is still created
		// afterwards, with an empty adapter.
		if (PropertyHasImage == false) {
			txtMessage.setText("No Picture Available.");
		}

		System.out.println("Total Image is " + TotalImage);

	}

	/**
	 * These two use the kobjects Base64 codec, while StringToBitMap and BitMapToString use
	 * android.util.Base64.
	 */
	public static String encodeImage(byte[] imageByteArray) {
		return Base64.encode(imageByteArray);
	}

	public static byte[] decodeImage(String imageDataString) {
		return Base64.decode(imageDataString);
	}

	public Bitmap StringToBitMap(String image) {
		Bitmap bitmap = null;
		try {
			// Any exception, such as one from malformed Base64, is caught and becomes a null
			// return; decodeByteArray itself also returns null when the bytes are not a decodable
			// image.
			byte[] encodeByte = android.util.Base64.decode(image, android.util.Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
			return bitmap;
		} catch (Exception e) {
			e.getMessage();
			return null;
		}
	}

	/**
	 * Takes height before width. Scale factors are target over source: a 200x100 bitmap resized to
	 * newHeight 50 and newWidth 100 gets scaleWidth 0.5 and scaleHeight 0.5. A zero width or
	 * height gives an infinite factor. Filtering is off, so pixels are sampled without smoothing.
	 */
	public static Bitmap getResizedBitmap(Bitmap image, int newHeight, int newWidth) {
		int width = image.getWidth();
		int height = image.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight);

		// "RECREATE" THE NEW BITMAP
		Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, width, height, matrix, false);

		return resizedBitmap;
	}

	public String BitMapToString(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 does not change the output; the bytes are then
		// Base64-encoded with DEFAULT flags, which insert line breaks.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] b = baos.toByteArray();
		String temp = android.util.Base64.encodeToString(b, android.util.Base64.DEFAULT);
		return temp;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_property_list_detail__picture, menu);
		// Returning true makes the inflated menu show.
		return true;
	}
}
