/*
 * Exposes a synchronized key and value setting tied to a device id. Only the value and the local
 * flag can be changed, and both setters chain.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Setting as the rest of the program sees it; SettingImpl holds the data.
 */
public interface Setting extends SynchronizedEntity {
	String getKey();
	String getValue();
	Setting setValue(String value);
	String getIdDevice();
	Boolean getLocal();
	Setting setLocal(Boolean local);
}
