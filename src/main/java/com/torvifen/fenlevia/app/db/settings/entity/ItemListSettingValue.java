/*
 * Wraps one Boolean item list setting in a Parcelable; setValue returns the interface for
 * chaining.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * Item list setting value as the rest of the program sees it; ItemListSettingValueImpl holds the data.
 */
public interface ItemListSettingValue extends Parcelable {
	Boolean getValue();
	ItemListSettingValue setValue(Boolean value);
}
