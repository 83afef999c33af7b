/*
 * Declares a Parcelable prepaid transaction on the fidelity circuit: amount and currency, date,
 * device and origin, the ids of circuit, authenticator, customer and the sender and receiver
 * wallets, plus a full Customer object. Setters return the interface so calls chain.
 */
package com.torvifen.fenlevia.bl.talrotix.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelityPrepaidTransactionType;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Talrotix prepaid transaction as the rest of the program sees it; TalrotixPrepaidTransactionImpl holds the data.
 */
public interface TalrotixPrepaidTransaction extends Parcelable {
	/**
	 * BigDecimal keeps the amount's decimal digits exact.
	 */
	BigDecimal getAmount();
	String getCurrency();
	Customer getCustomer();
	Date getDate();
	String getDevice();
	String getId();
	String getIdAuthenticator();
	String getIdCircuit();
	String getIdCustomer();
	String getIdReceiverWallet();
	String getIdSenderWallet();
	String getOrigin();
	TalrotixPrepaidTransaction setAmount(BigDecimal amount);
	TalrotixPrepaidTransaction setCurrency(String currency);
	TalrotixPrepaidTransaction setCustomer(Customer customer);
	TalrotixPrepaidTransaction setDate(Date date);
	TalrotixPrepaidTransaction setDevice(String device);
	/**
	 * From here on, externalIdAuthenticator, the transaction type, the note and updatedBalance
	 * have setters but no getters in this interface, so code that holds only the interface cannot
	 * read them back.
	 */
	TalrotixPrepaidTransaction setExternalIdAuthenticator(String externalIdAuthenticator);
	TalrotixPrepaidTransaction setFidelityPrepaidTransactionType(FidelityPrepaidTransactionType type);
	TalrotixPrepaidTransaction setId(String id);
	TalrotixPrepaidTransaction setIdAuthenticator(String idAuthenticator);
	TalrotixPrepaidTransaction setIdCircuit(String idCircuit);
	TalrotixPrepaidTransaction setIdCustomer(String idCustomer);
	TalrotixPrepaidTransaction setIdReceiverWallet(String idReceiverWallet);
	TalrotixPrepaidTransaction setIdSenderWallet(String idSenderWallet);
	TalrotixPrepaidTransaction setNote(String note);
	TalrotixPrepaidTransaction setOrigin(String origin);
	TalrotixPrepaidTransaction setUpdatedBalance(BigDecimal updatedBalance);
}
