/*
 * Owns a ZoomState and reads the current aspect quotient at every step. zoom and pan first change
 * the state, then clamp the pan, and only then notify observers once, so a view redraws only a
 * consistent state. Until setAspectQuotient is called, the control uses its own quotient, which
 * stays at 1.
 */
package com.jalbebex.powerdesq.imagezoom;

/**
 * Changes a ZoomState by zoom and pan steps, keeping the zoom between 1 and 8 and the view inside
 * the image.
 */
public class DynamicZoomControl {
	private static final float MIN_ZOOM = 1f, MAX_ZOOM = 8f;

	private final ZoomState mState = new ZoomState();
	private AspectQuotient mAspectQuotient = new AspectQuotient();

	public ZoomState getZoomState() {
		return mState;
	}

	public void setAspectQuotient(AspectQuotient aspectQuotient) {
		mAspectQuotient = aspectQuotient;
	}

	/**
	 * Zooms by factor f, keeping the point x, y (fractions of the view) where it is.
	 */
	public void zoom(float f, float x, float y) {
		float aq = mAspectQuotient.get();
		float prevZoomX = mState.getZoomX(aq), prevZoomY = mState.getZoomY(aq);
		// The new zoom is clamped to the range from 1 to 8. For example, a zoom of 6 multiplied by
		// 2 becomes 8, and a zoom of 1.5 multiplied by 0.5 becomes 1.
		mState.setZoom(Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, mState.getZoom() * f)));
		float newZoomX = mState.getZoomX(aq), newZoomY = mState.getZoomY(aq);
		// The pan shifts so that the touched point stays at the same image position. For example,
		// x = 1, prevZoomX = 1 and newZoomX = 2 move panX from 0.5 to 0.75. The right edge then
		// still shows image x = 0.75 + 0.5/2 = 1.
		mState.setPanX(mState.getPanX() + (x - 0.5f) * (1f / prevZoomX - 1f / newZoomX));
		mState.setPanY(mState.getPanY() + (y - 0.5f) * (1f / prevZoomY - 1f / newZoomY));
		limitPan();
		mState.notifyObservers();
	}

	/**
	 * Pans by dx, dy given as fractions of the view.
	 */
	public void pan(float dx, float dy) {
		float aq = mAspectQuotient.get();
		// Dividing by the zoom makes the same finger travel move less of the image when zoomed in.
		// At zoom 4, a move of a full view width shifts the pan by 0.25.
		mState.setPanX(mState.getPanX() + dx / mState.getZoomX(aq));
		mState.setPanY(mState.getPanY() + dy / mState.getZoomY(aq));
		limitPan();
		mState.notifyObservers();
	}

	private void limitPan() {
		float aq = mAspectQuotient.get();
		mState.setPanX(limit(mState.getPanX(), mState.getZoomX(aq)));
		mState.setPanY(limit(mState.getPanY(), mState.getZoomY(aq)));
	}

	private static float limit(float pan, float zoom) {
		// half is half the visible fraction of the image. At zoom 2 it is 0.25, so the pan is held
		// between 0.25 and 0.75. At zoom 1 or less the whole image fits, and the pan is pinned to
		// the centre, 0.5.
		float half = 0.5f / zoom;
		if (half >= 0.5f) {
			return 0.5f;
		}
		return Math.max(half, Math.min(1f - half, pan));
	}
}
