/*
 * Full-screen activity that shows one property picture in a zoomable view, with a caption giving
 * its position among the pictures. The picture is chosen by the static, 1-based
 * CurrentSelectedImageIndex from the first detail record in DownloadxmlfromWebService, so callers
 * must set that index and TotalImage before starting it. A DynamicZoomControl owns the zoom state:
 * the touch listener drives it, and the view draws from it. The next and previous buttons change
 * the static index, then start a fresh instance of this activity and finish the current one.
 */
package com.jalbebex.powerdesq;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbebex.powerdesq.imagezoom.DynamicZoomControl;
import com.jalbebex.powerdesq.imagezoom.ImageZoomView;
import com.jalbebex.powerdesq.imagezoom.LongPressZoomListener;

import org.kobjects.base64.Base64;

public class PropertyListDetail_Picture_Zoom extends FragmentActivity {
	static Button btnBack;
	static ImageButton btnPre;
	static ImageButton btnNext;

	/**
	 * Static so it survives the restart that the next and previous buttons perform; it must be set
	 * together with TotalImage before this activity starts.
	 */
	public static int CurrentSelectedImageIndex = 0;
    public static int TotalImage = 0;

	static ImageView img;
	static TextView txtMessage;

	/**
	 * Static, so it keeps the last decoded picture across instances of this activity.
	 */
	static Bitmap Photo = null;

	private DynamicZoomControl mZoomControl;
	private LongPressZoomListener mZoomListener;

	PropertyListingDetail_Object CurrentPropertyDetail;
	DownloadxmlfromWebService ws;

	private ImageZoomView mZoomView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, since Android rejects window feature requests once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_property_list_detail__picture__zoom);

		btnBack = (Button) findViewById(R.id.btnBack);
		btnPre = (ImageButton) findViewById(R.id.btnPre);
		btnNext = (ImageButton) findViewById(R.id.btnNext);

		mZoomView = (ImageZoomView) findViewById(R.id.zoomview);
		txtMessage = (TextView) findViewById(R.id.txtMessage);

		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(),"font/RobotoCondensed-Bold.ttf");
		txtMessage.setTypeface(typeFaceBold);

		// Create a control to track changes of the combined zoom and pan state.
		mZoomControl = new DynamicZoomControl();

		// Set the zoom control for the zoom view
		mZoomListener = new LongPressZoomListener(getApplicationContext());
		mZoomListener.setZoomControl(mZoomControl);

		// The view draws from the same zoom state that the controller, driven by the listener,
		// updates.
		mZoomView.setZoomState(mZoomControl.getZoomState());

        FillImage();

		mZoomView.setOnTouchListener(mZoomListener);

		// Set the aspect quotient in the controller which depends on
		// the view aspect ratio.
		mZoomControl.setAspectQuotient(mZoomView.getAspectQuotient());

		// Reset the zoom state which will adjust the zoom and pan from the
		// controller
		resetZoomState();

		SetEventtoButtonControl();

		// Index 1 is the first picture, so the previous button is blanked and disabled; next gets
		// the same when the index equals TotalImage. With one picture both are disabled.
		if (CurrentSelectedImageIndex == 1)
		{
			btnPre.setBackgroundResource(0);
			btnPre.setImageBitmap(null);
			btnPre.setEnabled(false);
		}

		if (CurrentSelectedImageIndex == TotalImage)
		{
			btnNext.setBackgroundResource(0);
			btnNext.setImageBitmap(null);
			btnNext.setEnabled(false);
		}
	}

	private void FillImage() {

		// Indices 1 to 5 map to Img1 to Img5; any other index selects no slot here.
		CurrentPropertyDetail = DownloadxmlfromWebService.lstPropertyDetail_Info.get(0);

        if (CurrentSelectedImageIndex ==1 )
        {
            // decodeImage runs twice in each branch, once for the bytes and once for their length.
            Photo = BitmapFactory.decodeByteArray(decodeImage(CurrentPropertyDetail.getImg1()),
                    0, (decodeImage(CurrentPropertyDetail.getImg1())).length);
        }
        else if (CurrentSelectedImageIndex ==2 )
        {
            Photo = BitmapFactory.decodeByteArray(decodeImage(CurrentPropertyDetail.getImg2()),
                    0, (decodeImage(CurrentPropertyDetail.getImg2())).length);
        }
        else if (CurrentSelectedImageIndex ==3 )
        {
            Photo = BitmapFactory.decodeByteArray(decodeImage(CurrentPropertyDetail.getImg3()),
                    0, (decodeImage(CurrentPropertyDetail.getImg3())).length);
        }
        else if (CurrentSelectedImageIndex ==4 )
        {
            Photo = BitmapFactory.decodeByteArray(decodeImage(CurrentPropertyDetail.getImg4()),
                    0, (decodeImage(CurrentPropertyDetail.getImg4())).length);
        }
        else if (CurrentSelectedImageIndex ==5 )
        {
            Photo = BitmapFactory.decodeByteArray(decodeImage(CurrentPropertyDetail.getImg5()),
                    0, (decodeImage(CurrentPropertyDetail.getImg5())).length);
        }

		// decodeByteArray returns null for bytes that are not an image, and then the view is not
		// given a new image.
		if(Photo != null){
			mZoomView.setImage(Photo);
		}

		// For index 2 and TotalImage 4 the caption reads "2 of 4 Picture".
		txtMessage.setText(CurrentSelectedImageIndex + " of " + TotalImage + " Picture");
	}

	public static String encodeImage(byte[] imageByteArray) {
		return Base64.encode(imageByteArray);
	}

	public static byte[] decodeImage(String imageDataString) {
		return Base64.decode(imageDataString);
	}

	private void SetEventtoButtonControl() {

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				PropertyListDetail_Picture_Zoom obj = new PropertyListDetail_Picture_Zoom();

				// The new index sits in the static field, so the instance started next reads it in
				// onCreate; finishing this one leaves a single zoom screen on the back stack.
				CurrentSelectedImageIndex += 1;
				
				TotalImage = TotalImage;
				
				Intent i = new Intent(PropertyListDetail_Picture_Zoom.this,PropertyListDetail_Picture_Zoom.class);
				startActivityForResult(i, 0);
				finish();
			}
		});

		btnPre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				PropertyListDetail_Picture_Zoom obj = new PropertyListDetail_Picture_Zoom();

				// Same restart as the next button, one picture back.
				CurrentSelectedImageIndex -= 1;
				
				TotalImage = TotalImage;
				
				Intent i = new Intent(PropertyListDetail_Picture_Zoom.this,PropertyListDetail_Picture_Zoom.class);
				startActivityForResult(i, 0);

				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_property_detail__picture__zoom, menu);
		return true;
	}

	/**
	 * Set the zoom state to an initial center position without zoom which can
	 * be further changed by the user.
	 */
	private void resetZoomState() {
		mZoomControl.getZoomState().setPanX(0.5f);
		mZoomControl.getZoomState().setPanY(0.5f);
		mZoomControl.getZoomState().setZoom(1f);
		// Observers are notified only after pan and zoom are all set, so they see the whole reset
		// at once.
		mZoomControl.getZoomState().notifyObservers();
	}
}
