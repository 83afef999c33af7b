/*
 * Declares a movement on a prepaid account: amount and bonus, the card or identifier it was made
 * with, the customer device and the balance after it. Card and identifier can be given as objects
 * or by id. Setters return the transaction for chaining, and date and type have setters only.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelityPrepaidTransactionType;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fidelity prepaid transaction as the rest of the program sees it; FidelityPrepaidTransactionImpl holds the data.
 */
public interface FidelityPrepaidTransaction extends Parcelable {
	BigDecimal getAmount();
	BigDecimal getBonus();
	/**
	 * The card value is a String held apart from both the card object and its id.
	 */
	String getCardValue();
	FidelityCard getFidelityCard();
	FidelityIdentifier getFidelityIdentifier();
	Long getId();
	Long getIdAppCustomerDevice();
	Long getIdFidelityCard();
	Long getIdFidelityIdentifier();
	/**
	 * The updated balance is stored as given; nothing here derives it from amount and bonus.
	 */
	BigDecimal getUpdatedBalance();
	FidelityPrepaidTransaction setAmount(BigDecimal amount);
	FidelityPrepaidTransaction setCardValue(String cardValue);
	FidelityPrepaidTransaction setDate(Date date);
	FidelityPrepaidTransaction setFidelityIdentifier(FidelityIdentifier fidelityIdentifier);
	FidelityPrepaidTransaction setFidelityPrepaidTransactionType(FidelityPrepaidTransactionType fidelityPrepaidTransactionType);
	FidelityPrepaidTransaction setId(Long id);
	FidelityPrepaidTransaction setIdAppCustomerDevice(Long idAppCustomerDevice);
	FidelityPrepaidTransaction setIdFidelityCard(Long idFidelityCard);
	FidelityPrepaidTransaction setIdFidelityIdentifier(Long idFidelityIdentifier);
	FidelityPrepaidTransaction setUpdatedBalance(BigDecimal updatedBalance);
}
