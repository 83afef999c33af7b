package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

/**
 * Purchase document filter as the rest of the program sees it; PurchaseDocumentFilterImpl holds the data.
 */
public interface PurchaseDocumentFilter extends Parcelable {
}
