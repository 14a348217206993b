/*
 * Adds nothing to ViewPager but its two constructors: the context-only one for building it in code
 * and the attribute one for inflating it from layout XML.
 */
package com.jalbebex.powerdesq;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The photo pager. ViewPager.canScroll asks each page's canScrollHorizontally, and a zoomed
 * Imagezoom_TouchImageView answers true until its edge is reached, so a drag on a zoomed image pans
 * it instead of changing the page.
 */
public class Imagezoom_ExtendedViewPager extends ViewPager {

	public Imagezoom_ExtendedViewPager(Context context) {
		super(context);
	}

	public Imagezoom_ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
