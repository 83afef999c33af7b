/*
 * Read-only Parcelable holding text criteria for items, namely description variants, a barcode and
 * a tag, nested in ItemFilter.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of ItemQueryFilterImpl, as its callers use it.
 */
public interface ItemQueryFilter extends Parcelable {
    String getDescription();
    String getDescriptionLabel();
    String getDescriptionShort();
    String getDescriptionReceipt();
    String getBarcode();
    String getTag();
}
