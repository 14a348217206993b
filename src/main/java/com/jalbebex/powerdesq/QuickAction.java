/*
 * Builds a wrap-content popup whose content is the row inflated from quickaction, and fills that
 * row one item view per addActionItem call. Each item's click handler captures its own position
 * and reads the listener only when clicked, so the listener may be set before or after items are
 * added. show anchors the popup below a view, and setAnimStyle picks between dialog animation and
 * none.
 */
package com.jalbebex.powerdesq;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup showing its action items in a row below the anchor. A click reports the item's position
 * in the order the items were added, then closes the popup.
 */
public class QuickAction extends PopupWindow {

	public interface OnActionItemClickListener {
		void onItemClick(int pos);
	}

	private LayoutInflater inflater;
	private ViewGroup mTrack;
	private OnActionItemClickListener mItemClickListener;
	/**
	 * The next position to hand out. It starts at 0, goes up by one per added item and is never
	 * reset, so positions always follow the order of addActionItem calls.
	 */
	private int mChildPos = 0;

	public QuickAction(Context context) {
		super(context);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mTrack = (ViewGroup) inflater.inflate(R.layout.quickaction, null);
		setContentView(mTrack);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable lets the popup take input. Outside touch lets the popup also receive touches
		// that fall outside it; the transparent background leaves only the inflated row visible.
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		mItemClickListener = listener;
	}

	public void addActionItem(ActionItem action) {
		// The view is inflated against mTrack so that its layout params fit the row, but it is
		// attached only at the end, after its click handler is in place.
		View container = inflater.inflate(R.layout.action_item, mTrack, false);
		ImageView img = (ImageView) container.findViewById(R.id.iv_icon);
		TextView text = (TextView) container.findViewById(R.id.tv_title);
		img.setImageDrawable(action.getIcon());
		text.setText(action.getTitle());

		// The position is copied into a final local for the handler. With three items added, their
		// clicks report 0, 1 and 2.
		final int pos = mChildPos++;
		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, a click only closes the popup.
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(pos);
				}
				dismiss();
			}
		});
		mTrack.addView(container);
	}

	public void show(View anchor) {
		showAsDropDown(anchor);
	}

	/**
	 * Any non-zero style pops the window in and out as a dialog does; 0 shows it without animation.
	 */
	public void setAnimStyle(int animStyle) {
		// The value passed in is never used as a style. For example 0 gives no animation, while 5
		// or any other non-zero value gives Animation_Dialog.
		setAnimationStyle(animStyle == 0 ? 0 : android.R.style.Animation_Dialog);
	}
}
