/*
 * Backs a Gallery with a list of encoded image strings, decoding the string for a position into a
 * bitmap whenever that row is drawn. Row views are reused when the Gallery offers one, and no
 * bitmap is cached, so every redraw decodes again.
 */
package com.jalbebex.powerdesq;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Gallery adapter over the caller's own list of Base64 JPEG strings, one image per entry. Callers
 * refill that list and call notifyDataSetChanged.
 */
public class Property_ImageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<String> imagedata;

	public Property_ImageAdapter(Context context, ArrayList<String> image) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imagedata = image;
	}

	@Override
	public int getCount() {
		return imagedata.size();
	}

	@Override
	public Object getItem(int position) {
		return imagedata.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.property_gallery_items, parent, false);
		}
		ImageView img = (ImageView) view.findViewById(R.id.image);
		// A null result from StringToBitMap leaves the row without an image instead of failing.
		img.setImageBitmap(StringToBitMap(imagedata.get(position)));
		return view;
	}

	public Bitmap StringToBitMap(String image) {
		try {
			// Any exception, such as text that is not valid Base64, gives null; decodeByteArray
			// also returns null rather than throwing when the bytes are not an image.
			byte[] encodeByte = Base64.decode(image, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
		} catch (Exception e) {
			return null;
		}
	}
}
