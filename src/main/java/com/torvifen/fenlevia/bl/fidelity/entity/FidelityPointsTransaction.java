/*
 * Declares a points movement as chainable getter and setter pairs. FidelityPointsTransactionImpl
 * stores the fields and maps each pair to a JSON element of the same name.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelityPointsTransactionType;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A points movement sent to the fidelity service for a bill: the account and identifier it goes
 * to, the points and where it was made.
 */
public interface FidelityPointsTransaction extends Parcelable {
	/**
	 * The account, identifier, bill and app user ids are Strings, while the device and sales point
	 * ids are Long, matching the JSON types declared on the implementation.
	 */
	String getIdFidelityPointsAccount();
	FidelityPointsTransaction setIdFidelityPointsAccount(String idFidelityPointsAccount);
	String getIdFidelityIdentifier();
	FidelityPointsTransaction setIdFidelityIdentifier(String idFidelityIdentifier);
	String getIdBill();
	FidelityPointsTransaction setIdBill(String idBill);
	String getIdUserApp();
	FidelityPointsTransaction setIdUserApp(String idUserApp);
	Long getIdDevice();
	FidelityPointsTransaction setIdDevice(Long idDevice);
	Long getIdFidelitySalesPoint();
	FidelityPointsTransaction setIdFidelitySalesPoint(Long idFidelitySalesPoint);
	Date getDate();
	FidelityPointsTransaction setDate(Date date);
	BigDecimal getAmount();
	FidelityPointsTransaction setAmount(BigDecimal amount);
	/**
	 * ACHIEVEMENT is the only value the enumeration defines.
	 */
	FidelityPointsTransactionType getFidelityPointsTransactionType();
	FidelityPointsTransaction setFidelityPointsTransactionType(FidelityPointsTransactionType fidelityPointsTransactionType);
}
