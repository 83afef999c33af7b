package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Last selling result as the rest of the program sees it; LastSellingResultImpl holds the data.
 */
public interface LastSellingResult extends Parcelable {
}
