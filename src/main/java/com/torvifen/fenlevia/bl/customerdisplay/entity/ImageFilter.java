/*
 * Declares Parcelable image criteria: an id array and a live flag, read only.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity;

import android.os.Parcelable;

/**
 * Image filter as the rest of the program sees it; ImageFilterImpl holds the data.
 */
public interface ImageFilter extends Parcelable {
	String[] getId();
	Boolean getLive();
}
