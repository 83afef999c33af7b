/*
 * Declares a prepaid account with its amount, id, owning account and live flag. Setters return the
 * account for chaining, while the sales point and last update have setters only.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fidelity prepaid account as the rest of the program sees it; FidelityPrepaidAccountImpl holds the data.
 */
public interface FidelityPrepaidAccount extends Parcelable {
	/**
	 * The amount is BigDecimal, so a balance keeps its exact decimal digits.
	 */
	BigDecimal getAmount();
	Long getId();
	Long getIdFidelityAccount();
	Boolean getLive();
	FidelityPrepaidAccount setAmount(BigDecimal amount);
	FidelityPrepaidAccount setId(Long id);
	FidelityPrepaidAccount setIdFidelityAccount(Long idFidelityAccount);
	FidelityPrepaidAccount setIdFidelitySalesPoint(Long idFidelitySalesPoint);
	FidelityPrepaidAccount setLastUpdate(Date lastUpdate);
	FidelityPrepaidAccount setLive(Boolean live);
}
