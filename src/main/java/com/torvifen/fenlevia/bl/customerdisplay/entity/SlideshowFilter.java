/*
 * Declares Parcelable slideshow criteria, an id array and a live flag, with getters only.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity;

import android.os.Parcelable;

/**
 * Slideshow filter as the rest of the program sees it; SlideshowFilterImpl holds the data.
 */
public interface SlideshowFilter extends Parcelable {
	String[] getId();
	Boolean getLive();
}
