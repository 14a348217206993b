/*
 * Holds one ratio that ImageZoomView refreshes from its own size and its bitmap's size, and that
 * ZoomState uses to split a zoom into x and y parts.
 */
package com.jalbebex.powerdesq.imagezoom;

/**
 * The image's aspect ratio divided by the view's; 1 until both sizes are known.
 */
public class AspectQuotient {
	private float mAspectQuotient = 1f;

	public float get() {
		return mAspectQuotient;
	}

	public void updateAspectQuotient(float viewWidth, float viewHeight, float contentWidth, float contentHeight) {
		if (viewWidth > 0 && viewHeight > 0 && contentWidth > 0 && contentHeight > 0) {
			// For example, a 400×200 image in a 200×200 view gives (400/200)/(200/200) = 2. If any
			// size is zero or negative, the previous value stays.
			mAspectQuotient = (contentWidth / contentHeight) / (viewWidth / viewHeight);
		}
	}
}
