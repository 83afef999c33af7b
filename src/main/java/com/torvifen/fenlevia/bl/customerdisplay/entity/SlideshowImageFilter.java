/*
 * Declares Parcelable criteria for slideshow images: id and slideshow id arrays and a live flag.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity;

import android.os.Parcelable;

/**
 * Slideshow image filter as the rest of the program sees it; SlideshowImageFilterImpl holds the data.
 */
public interface SlideshowImageFilter extends Parcelable {
	String[] getId();
	String[] getIdSlideshow();
	Boolean getLive();
}
