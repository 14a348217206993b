/*
 * Registers as an Observer of one ZoomState at a time, and redraws whenever that state notifies.
 * onDraw turns the fractional pan and zoom into a source rectangle in bitmap pixels and a target
 * rectangle in the view, trimming both where the shown area passes the bitmap's edge. The aspect
 * quotient is recalculated when the image is set and after each layout, and is exposed so that a
 * DynamicZoomControl can share the same object.
 */
package com.jalbebex.powerdesq.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * Draws its bitmap by a ZoomState, and redraws when that state is notified.
 */
public class ImageZoomView extends View implements Observer {
	private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	/**
	 * Both rectangles are reused on every draw instead of being allocated each time.
	 */
	private final Rect mRectSrc = new Rect();
	private final Rect mRectDst = new Rect();
	private final AspectQuotient mAspectQuotient = new AspectQuotient();
	private Bitmap mBitmap;
	private ZoomState mState;

	public ImageZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImage(Bitmap bitmap) {
		mBitmap = bitmap;
		updateAspectQuotient();
		invalidate();
	}

	public void setZoomState(ZoomState state) {
		// The view stops observing the old state, so that state's changes no longer redraw this
		// view.
		if (mState != null) {
			mState.deleteObserver(this);
		}
		mState = state;
		mState.addObserver(this);
		invalidate();
	}

	public AspectQuotient getAspectQuotient() {
		return mAspectQuotient;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Before layout, or before both an image and a state are set, nothing is drawn.
		if (mBitmap == null || mState == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		float aq = mAspectQuotient.get();
		int viewWidth = getWidth(), viewHeight = getHeight();
		int bitmapWidth = mBitmap.getWidth(), bitmapHeight = mBitmap.getHeight();
		float panX = mState.getPanX(), panY = mState.getPanY();
		// screen pixels per bitmap pixel
		float zoomX = mState.getZoomX(aq) * viewWidth / bitmapWidth;
		float zoomY = mState.getZoomY(aq) * viewHeight / bitmapHeight;

		// The source rectangle is centred on the pan point. For example, a 200-wide view, a
		// 400-wide bitmap and zoom 1 give zoomX = 0.5, left = 0.5*400 - 200/1 = 0 and right = 0 +
		// 200/0.5 = 400, which is the whole width.
		mRectSrc.left = (int) (panX * bitmapWidth - viewWidth / (zoomX * 2));
		mRectSrc.top = (int) (panY * bitmapHeight - viewHeight / (zoomY * 2));
		mRectSrc.right = (int) (mRectSrc.left + viewWidth / zoomX);
		mRectSrc.bottom = (int) (mRectSrc.top + viewHeight / zoomY);
		// The target starts as the whole view and is narrowed below wherever the source is cut.
		mRectDst.set(0, 0, viewWidth, viewHeight);

		// Where the shown part reaches past the bitmap, cut it and shrink the target to match.
		if (mRectSrc.left < 0) {
			// A source that starts 50 bitmap pixels before the left edge, at zoomX 0.5, moves the
			// target's left edge in by 25 screen pixels.
			mRectDst.left += -mRectSrc.left * zoomX;
			mRectSrc.left = 0;
		}
		if (mRectSrc.right > bitmapWidth) {
			mRectDst.right -= (mRectSrc.right - bitmapWidth) * zoomX;
			mRectSrc.right = bitmapWidth;
		}
		if (mRectSrc.top < 0) {
			mRectDst.top += -mRectSrc.top * zoomY;
			mRectSrc.top = 0;
		}
		if (mRectSrc.bottom > bitmapHeight) {
			mRectDst.bottom -= (mRectSrc.bottom - bitmapHeight) * zoomY;
			mRectSrc.bottom = bitmapHeight;
		}
		canvas.drawBitmap(mBitmap, mRectSrc, mRectDst, mPaint);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The view's size is known only after layout, so the quotient is refreshed here for the
		// new size.
		updateAspectQuotient();
	}

	public void update(Observable observable, Object data) {
		// Every notification redraws the view; data is ignored.
		invalidate();
	}

	private void updateAspectQuotient() {
		if (mBitmap != null) {
			mAspectQuotient.updateAspectQuotient(getWidth(), getHeight(), mBitmap.getWidth(), mBitmap.getHeight());
		}
	}
}
