package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Customer selling value as the rest of the program sees it; CustomerSellingValueImpl holds the data.
 */
public interface CustomerSellingValue extends Parcelable {
}
