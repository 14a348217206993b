/*
 * Holds zoom and pan as an Observable. Each setter calls setChanged only when the value really
 * differs, so after a step that changed nothing, notifyObservers reaches no one. Callers set
 * several values and then notify once.
 */
package com.jalbebex.powerdesq.imagezoom;

import java.util.Observable;

/**
 * Zoom and pan of an image: pan is the shown centre as a fraction (0 to 1) of the image, zoom 1
 * fits the image in the view. Setters mark a change; notifyObservers tells the views.
 */
public class ZoomState extends Observable {
	private float mZoom = 1f;
	private float mPanX = 0.5f;
	private float mPanY = 0.5f;

	public float getPanX() {
		return mPanX;
	}

	public float getPanY() {
		return mPanY;
	}

	public float getZoom() {
		return mZoom;
	}

	/**
	 * Zoom along x for an image whose aspect ratio is aspectQuotient times the view's.
	 */
	public float getZoomX(float aspectQuotient) {
		// For aspectQuotient 2, zoomX is min(z, 2z) = z and zoomY is min(z, z/2) = z/2. At zoom 1
		// the image then fills the view's width and half its height.
		return Math.min(mZoom, mZoom * aspectQuotient);
	}

	public float getZoomY(float aspectQuotient) {
		return Math.min(mZoom, mZoom / aspectQuotient);
	}

	public void setPanX(float panX) {
		if (panX != mPanX) {
			mPanX = panX;
			setChanged();
		}
	}

	public void setPanY(float panY) {
		if (panY != mPanY) {
			mPanY = panY;
			setChanged();
		}
	}

	public void setZoom(float zoom) {
		if (zoom != mZoom) {
			mZoom = zoom;
			setChanged();
		}
	}
}
