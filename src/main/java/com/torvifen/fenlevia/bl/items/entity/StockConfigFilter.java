package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of StockConfigFilterImpl, as its callers use it.
 */
public interface StockConfigFilter extends Parcelable {
}
