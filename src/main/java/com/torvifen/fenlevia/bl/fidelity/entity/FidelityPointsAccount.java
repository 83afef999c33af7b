/*
 * Parcelable points balance, a BigDecimal amount within one points program, owned by a
 * FidelityCustomer, with a live flag and a last-update date.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fidelity points account as the rest of the program sees it; FidelityPointsAccountImpl holds the data.
 */
public interface FidelityPointsAccount extends Parcelable {
	/**
	 * BigDecimal keeps point amounts exact, without float rounding.
	 */
	BigDecimal getAmount();
	FidelityCustomer getFidelityCustomer();
	Long getId();
	Long getIdFidelityPointsProgram();
	FidelityPointsAccount setAmount(BigDecimal amount);
	FidelityPointsAccount setId(Long id);
	FidelityPointsAccount setIdFidelityPointsProgram(Long idFidelityPointsProgram);
	FidelityPointsAccount setLastUpdate(Date lastUpdate);
	FidelityPointsAccount setLive(Boolean live);
}
