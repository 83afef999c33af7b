/*
 * Wraps one Boolean that tells whether reconciliation is enabled; setValue returns the interface
 * for chaining.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * Reconciliation enabled setting value as the rest of the program sees it; ReconciliationEnabledSettingValueImpl holds the data.
 */
public interface ReconciliationEnabledSettingValue extends Parcelable {
	Boolean getValue();
	ReconciliationEnabledSettingValue setValue(Boolean value);
}
