package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

/**
 * Response documents receipt as the rest of the program sees it; ResponseDocumentsReceiptImpl holds the data.
 */
public interface ResponseDocumentsReceipt extends Parcelable {
}
