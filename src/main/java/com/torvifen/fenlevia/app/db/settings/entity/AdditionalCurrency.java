/*
 * Exposes an additional currency's rate, code, name, number of decimals and local flag on top of
 * SynchronizedEntity's sync data. The setters return the interface so that calls chain.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;

/**
 * Additional currency as the rest of the program sees it; AdditionalCurrencyImpl holds the data.
 */
public interface AdditionalCurrency extends SynchronizedEntity {
	/**
	 * The rate is a BigDecimal, so it keeps exact decimal digits instead of binary floating-point
	 * approximations.
	 */
	BigDecimal getRate();
	String getCode();
	String getName();
	Integer getNumberOfDecimals();
	Boolean getLocal();
	AdditionalCurrency setRate(BigDecimal rate);
	AdditionalCurrency setCode(String code);
	AdditionalCurrency setName(String name);
	AdditionalCurrency setNumberOfDecimals(Integer numberOfDecimals);
	AdditionalCurrency setLocal(Boolean local);
}
