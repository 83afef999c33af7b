package com.torvifen.fenlevia.bl.payment.entity;

import android.os.Parcelable;

/**
 * Payment filter as the rest of the program sees it; PaymentFilterImpl holds the data.
 */
public interface PaymentFilter extends Parcelable {
}
