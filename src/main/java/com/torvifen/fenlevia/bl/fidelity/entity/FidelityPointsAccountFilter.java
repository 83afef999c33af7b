/*
 * Parcelable filter over FidelityPointsAccount records by arrays of ids, program ids, fidelity
 * customer ids and customer ids, a live flag, and an amount given either exactly or as a pair of
 * bounds.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Fidelity points account filter as the rest of the program sees it; FidelityPointsAccountFilterImpl holds the data.
 */
public interface FidelityPointsAccountFilter extends Parcelable {
	FidelityPointsAccountFilter setId(Long[] id);
	FidelityPointsAccountFilter setIdFidelityPointsProgram(Long[] idFidelityPointsProgram);
	FidelityPointsAccountFilter setIdFidelityCustomer(Long[] idFidelityCustomerIds);
	FidelityPointsAccountFilter setIdCustomer(String[] idCustomer);
	FidelityPointsAccountFilter setLive(Boolean live);
	/**
	 * Takes one exact value, unlike the setAmountGTE and setAmountLTE pair.
	 */
	FidelityPointsAccountFilter setAmount(BigDecimal amount);
	FidelityPointsAccountFilter setAmountGTE(BigDecimal amountGTE);
	FidelityPointsAccountFilter setAmountLTE(BigDecimal amountLTE);
}
