/*
 * Getters cover every field, but only value and id can be written: setValue returns the setting
 * for chaining, and setId returns nothing.
 */
package com.torvifen.fenlevia.app.dal.settings.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Setting row as stored: a key and its value, for this device only when device is set.
 */
public interface DAOSetting extends Parcelable, DAOSynchronizedEntity {
	String getId();
	String getKey();
	String getValue();
	DAOSetting setValue(String value);
	Boolean getDevice();
	Boolean getLocal();

void setId(String id);
}
