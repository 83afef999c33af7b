package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Customer selling filter as the rest of the program sees it; CustomerSellingFilterImpl holds the data.
 */
public interface CustomerSellingFilter extends Parcelable {
}
