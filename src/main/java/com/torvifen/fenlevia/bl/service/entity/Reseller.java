package com.torvifen.fenlevia.bl.service.entity;

import android.os.Parcelable;

/**
 * Reseller as the rest of the program sees it; ResellerImpl holds the data.
 */
public interface Reseller extends Parcelable {
}
