/*
 * Describes one accepted payment for external orders: its ExternalOrdersPaymentType, a Long TsPay
 * profile id and a String Stripe profile id. All three are set through setters that chain.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.enumeration.ExternalOrdersPaymentType;

/**
 * External orders payment as the rest of the program sees it; ExternalOrdersPaymentImpl holds the data.
 */
public interface ExternalOrdersPayment extends Parcelable {
	ExternalOrdersPayment setPaymentType(ExternalOrdersPaymentType paymentType);
	ExternalOrdersPayment setTsPayProfileId(Long tsPayProfileId);
	ExternalOrdersPayment setStripeProfileId(String stripeProfileId);
}
