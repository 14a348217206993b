/*
 * Keeps one Matrix as the image transform. Pinches scale it about the focus point, one-finger
 * drags translate it, and after every change fixTrans pulls the image back so it cannot drift off
 * the view. saveScale tracks the zoom relative to the fitted size, and fitImage resets both the
 * matrix and saveScale whenever the view size or the drawable changes.
 */
package com.jalbebex.powerdesq;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that fits the view, zooms by pinching (1x to 3x) and pans with one finger while zoomed.
 * It reports horizontal scroll room while zoomed, so the pager does not change pages then.
 */
public class Imagezoom_TouchImageView extends ImageView {
	static final float MIN_SCALE = 1f, MAX_SCALE = 3f;

	Matrix matrix = new Matrix();
	float saveScale = 1f;
	float lastX, lastY;
	ScaleGestureDetector mScaleDetector;

	public Imagezoom_TouchImageView(Context context) {
		super(context);
		setClickable(true);
		setScaleType(ScaleType.MATRIX);
		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				// Clamps the running product, then recomputes the step that can still apply: at
				// 2.8x a factor of 1.2 would give 3.36, so the step becomes 3/2.8 ≈ 1.071 and
				// saveScale ends at exactly 3.
				float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, saveScale * factor));
				factor = newScale / saveScale;
				saveScale = newScale;
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				fixTrans();
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event is fed to the detector first so it sees pinches start and end; the view
		// always consumes the event.
		mScaleDetector.onTouchEvent(event);
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// No pan runs during a pinch, but lastX and lastY are still updated so the next pan
			// does not jump.
			if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
				matrix.postTranslate(x - lastX, y - lastY);
				fixTrans();
			}
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// the finger left on the glass goes on panning from where it is
			int other = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(other);
			lastY = event.getY(other);
			break;
		}
		return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitImage();
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		RectF r = getImageRect();
		if (r == null || saveScale <= MIN_SCALE) {
			return false;
		}
		// The 1-pixel margin absorbs float rounding, so an image flush with an edge reports no
		// room in that direction.
		return direction < 0 ? r.left < -1 : r.right > getWidth() + 1;
	}

	/**
	 * Scales the image to fit the view, centred, without zoom.
	 */
	private void fitImage() {
		Drawable d = getDrawable();
		if (matrix == null || d == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		saveScale = 1f;
		// Fits the intrinsic size inside the view with its aspect ratio kept and centred,
		// replacing any zoom or pan.
		matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		setImageMatrix(matrix);
	}

	private RectF getImageRect() {
		Drawable d = getDrawable();
		if (d == null) {
			return null;
		}
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(r);
		return r;
	}

	/**
	 * Keeps the image centred where it is smaller than the view and its edges outside the view
	 * where it is larger.
	 */
	private void fixTrans() {
		RectF r = getImageRect();
		if (r == null) {
			return;
		}
		matrix.postTranslate(fix(r.left, r.right, getWidth()), fix(r.top, r.bottom, getHeight()));
		setImageMatrix(matrix);
	}

	private static float fix(float start, float end, float size) {
		// Smaller than the view: the image is centred. For a 300-wide image in a 400-wide view,
		// (400-300)/2 - start moves start to 50, whatever it was before.
		if (end - start <= size) {
			return (size - (end - start)) / 2 - start;
		}
		// Larger than the view: a gap at either side is closed by moving that edge onto the
		// border.
		if (start > 0) {
			return -start;
		}
		if (end < size) {
			return size - end;
		}
		return 0;
	}
}
