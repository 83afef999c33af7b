/*
 * Declares a text entity that is also a synchronized entity, with locale and value accessors whose
 * setters return the same object so calls can be chained.
 */
package com.torvifen.fenlevia.bl.locale.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.Date;

/**
 * A text in one locale: the id names the text, the locale its language, value the text itself.
 */
public interface LocalizedString extends SynchronizedEntity {
	String getLocale();
	LocalizedString setLocale(String locale);
	String getValue();
	LocalizedString setValue(String value);
	/**
	 * Redeclared only to narrow the return type, so chained setters keep the LocalizedString type
	 * instead of the base type.
	 */
	@Override
	LocalizedString setId(String id);
	@Override
	LocalizedString setClock(Long clock);
	@Override
	LocalizedString setLastUpdate(Date lastUpdate);
	@Override
	LocalizedString setLive(Boolean live);
}
