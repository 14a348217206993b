/*
 * Holds the title and icon of one menu entry, set and read through plain getters and setters; both
 * stay null until set.
 */
package com.jalbebex.powerdesq;

import android.graphics.drawable.Drawable;

/**
 * One entry of a QuickAction: a title and an icon.
 */
public class ActionItem {
	private String title;
	private Drawable icon;

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public Drawable getIcon() {
		return icon;
	}
}
