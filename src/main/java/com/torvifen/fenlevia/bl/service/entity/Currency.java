/*
 * A parcelable currency with an id, a code, a name and a number of decimals. The setters return a
 * Currency for chaining, and the name has no setter here.
 */
package com.torvifen.fenlevia.bl.service.entity;

import android.os.Parcelable;

/**
 * Currency as the rest of the program sees it; CurrencyImpl holds the data.
 */
public interface Currency extends Parcelable {
	Long getId();
	String getCode();
	String getName();
	Integer getNumberOfDecimals();
	Currency setId(Long id);
	Currency setCode(String code);
	Currency setNumberOfDecimals(Integer numberOfDecimals);
}
