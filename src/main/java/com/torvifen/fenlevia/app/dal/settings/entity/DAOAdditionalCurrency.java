/*
 * Getter-only stored currency. The rate is a BigDecimal, so it keeps exact decimal digits, and
 * numberOfDecimals and local are nullable wrappers.
 */
package com.torvifen.fenlevia.app.dal.settings.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Additional currency row as stored: its code, name, exchange rate and decimals.
 */
public interface DAOAdditionalCurrency extends Parcelable, DAOSynchronizedEntity {
	String getId();
	BigDecimal getRate();
	String getCode();
	String getName();
	Integer getNumberOfDecimals();
	Boolean getLocal();
}
