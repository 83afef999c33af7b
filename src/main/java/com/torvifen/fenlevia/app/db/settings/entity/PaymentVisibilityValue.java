/*
 * Pairs a payment id with a Boolean that tells whether that payment is visible; it is read-only.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * Payment visibility value as the rest of the program sees it; PaymentVisibilityValueImpl holds the data.
 */
public interface PaymentVisibilityValue extends Parcelable {
	String getId();
	Boolean getIsVisible();
}
