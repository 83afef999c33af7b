package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * External orders payment as the rest of the program sees it; ExternalOrdersPaymentImpl holds the data.
 */
public interface ExternalOrdersPayment extends Parcelable {
}
