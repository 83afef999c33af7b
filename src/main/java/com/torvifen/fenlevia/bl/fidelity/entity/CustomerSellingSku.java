package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Customer selling sku as the rest of the program sees it; CustomerSellingSkuImpl holds the data.
 */
public interface CustomerSellingSku extends Parcelable {
}
