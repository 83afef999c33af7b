package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Customer selling as the rest of the program sees it; CustomerSellingImpl holds the data.
 */
public interface CustomerSelling extends Parcelable {
}
