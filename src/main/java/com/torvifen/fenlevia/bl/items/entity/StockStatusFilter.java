package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of StockStatusFilterImpl, as its callers use it.
 */
public interface StockStatusFilter extends Parcelable {
}
