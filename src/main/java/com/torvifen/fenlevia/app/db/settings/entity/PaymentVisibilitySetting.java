/*
 * Exposes a list of PaymentVisibilityValue entries, one visibility flag for each payment id.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Payment visibility setting as the rest of the program sees it; PaymentVisibilitySettingImpl holds the data.
 */
public interface PaymentVisibilitySetting extends Parcelable {
	List<PaymentVisibilityValue> getPayments();
}
