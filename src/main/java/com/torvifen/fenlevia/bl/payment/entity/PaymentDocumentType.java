package com.torvifen.fenlevia.bl.payment.entity;

import android.os.Parcelable;

/**
 * Payment document type as the rest of the program sees it; PaymentDocumentTypeImpl holds the data.
 */
public interface PaymentDocumentType extends Parcelable {
}
