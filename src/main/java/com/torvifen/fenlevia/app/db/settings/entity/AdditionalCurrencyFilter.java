/*
 * Selects additional currencies by an array of ids and by live state; as a Parcelable it can be
 * passed between components, and its setters chain.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * Additional currency filter as the rest of the program sees it; AdditionalCurrencyFilterImpl holds the data.
 */
public interface AdditionalCurrencyFilter extends Parcelable {
	String[] getId();
	Boolean getLive();
	AdditionalCurrencyFilter setId(String[] id);
	AdditionalCurrencyFilter setLive(Boolean live);
}
