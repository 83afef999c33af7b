package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

/**
 * Contract of DAOItemSkuViewImpl, as its callers use it.
 */
public interface DAOItemSkuView extends Parcelable {
}
