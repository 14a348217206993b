/*
 * Tracks each touch gesture as a mode. Down posts the runnable after the long-press timeout and
 * resets the mode. While no mode is set, moving past the touch slop cancels the runnable and
 * starts panning; if the timeout passes first, the gesture zooms instead. Each event stores its
 * position in mX and mY, so moves work on the change since the previous event. setZoomControl must
 * be called before a pan or zoom move arrives.
 */
package com.jalbebex.powerdesq.imagezoom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch handling for an ImageZoomView: a drag pans; holding the finger still for a long press
 * and then dragging up or down zooms in or out around the point first touched.
 */
public class LongPressZoomListener implements View.OnTouchListener {
	private static final int MODE_UNDEFINED = 0, MODE_PAN = 1, MODE_ZOOM = 2;

	private DynamicZoomControl mZoomControl;
	private int mMode = MODE_UNDEFINED;
	private float mX, mY, mDownX, mDownY;
	private final int mScaledTouchSlop;

	/**
	 * Posted to the view's queue by postDelayed, so it runs on the UI thread.
	 */
	private final Runnable mLongPressRunnable = new Runnable() {
		public void run() {
			mMode = MODE_ZOOM;
		}
	};

	public LongPressZoomListener(Context context) {
		mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setZoomControl(DynamicZoomControl control) {
		mZoomControl = control;
	}

	public boolean onTouch(View v, MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
			mDownX = x;
			mDownY = y;
			mMode = MODE_UNDEFINED;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mMode == MODE_ZOOM) {
				// The factor is 20 raised to minus the vertical move over the view height.
				// Dragging up half the height multiplies the zoom by about 4.47, and dragging down
				// the same distance divides it by that amount, before DynamicZoomControl clamps
				// it. The zoom centre is the down point as a fraction of the view.
				mZoomControl.zoom((float) Math.pow(20, -(y - mY) / v.getHeight()),
						mDownX / v.getWidth(), mDownY / v.getHeight());
			} else if (mMode == MODE_PAN) {
				// The deltas are negated so the content follows the finger. A drag to the right
				// moves the pan left.
				mZoomControl.pan(-(x - mX) / v.getWidth(), -(y - mY) / v.getHeight());
			} else if (Math.hypot(x - mDownX, y - mDownY) >= mScaledTouchSlop) {
				v.removeCallbacks(mLongPressRunnable);
				mMode = MODE_PAN;
			}
			break;
		// Up, cancel and any other action end the gesture and cancel a long press that has not
		// fired yet.
		default:
			v.removeCallbacks(mLongPressRunnable);
			mMode = MODE_UNDEFINED;
			break;
		}
		mX = x;
		mY = y;
		// Returning true claims the gesture, so the later moves of the same touch also reach this
		// listener.
		return true;
	}
}
