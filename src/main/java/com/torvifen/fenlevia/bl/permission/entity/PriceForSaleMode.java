package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of PriceForSaleModeImpl, as its callers use it.
 */
public interface PriceForSaleMode extends Parcelable {
}
