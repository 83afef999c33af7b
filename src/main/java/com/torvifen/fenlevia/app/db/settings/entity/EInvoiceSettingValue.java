/*
 * Wraps one Boolean e-invoice setting in a Parcelable; setValue returns the interface so calls
 * chain.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * E invoice setting value as the rest of the program sees it; EInvoiceSettingValueImpl holds the data.
 */
public interface EInvoiceSettingValue extends Parcelable {
	Boolean getValue();
	EInvoiceSettingValue setValue(Boolean value);
}
