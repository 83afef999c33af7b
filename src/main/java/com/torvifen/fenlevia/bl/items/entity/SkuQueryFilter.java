/*
 * Parcelable text criteria for sku searches: receipt description, code and barcode, each a single
 * string.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of SkuQueryFilterImpl, as its callers use it.
 */
public interface SkuQueryFilter extends Parcelable {
    String getDescriptionReceipt();
    String getCode();
    String getBarcode();
}
