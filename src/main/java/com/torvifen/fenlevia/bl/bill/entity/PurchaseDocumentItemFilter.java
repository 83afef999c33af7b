package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

/**
 * Purchase document item filter as the rest of the program sees it; PurchaseDocumentItemFilterImpl holds the data.
 */
public interface PurchaseDocumentItemFilter extends Parcelable {
}
