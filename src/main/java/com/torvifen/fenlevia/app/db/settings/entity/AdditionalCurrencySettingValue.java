/*
 * Wraps one Boolean value for the additional currency setting in a Parcelable, with a setter that
 * returns the interface for chaining.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * Additional currency setting value as the rest of the program sees it; AdditionalCurrencySettingValueImpl holds the data.
 */
public interface AdditionalCurrencySettingValue extends Parcelable {
	Boolean getValue();
	AdditionalCurrencySettingValue setValue(Boolean value);
}
