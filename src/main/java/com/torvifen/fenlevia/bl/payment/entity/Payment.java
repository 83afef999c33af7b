/*
 * Read-write contract for one payment. It links the payment by id to its purchase document, bill,
 * custom payment, ticket, order and fidelity records, and it holds the amount, the change and the
 * bank-account details. Setters return the Payment for chaining, and because it is Parcelable it
 * can travel between components.
 */
package com.torvifen.fenlevia.bl.payment.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;

import java.math.BigDecimal;

/**
 * Payment as the rest of the program sees it; PaymentImpl holds the data.
 */
public interface Payment extends Parcelable {
	String getId();
	Payment setId(String id);
	String getIdPurchaseDocument();
	Payment setIdPurchaseDocument(String idPurchaseDocument);
	String getIdBill();
	Payment setIdBill(String idBill);
	String getPaymentReceipt();
	Payment setPaymentReceipt(String paymentReceipt);
	String getIdCustomPayment();
	Payment setIdCustomPayment(String idCustomPayment);
	String getIdTicket();
	Payment setIdTicket(String idTicket);
	String getIdTicketOption();
	Payment setIdTicketOption(String idTicketOption);
	Integer getTicketNumber();
	Payment setTicketNumber(Integer ticketNumber);
	String getIdOrder();
	Payment setIdOrder(String idOrder);
	PaymentType getPaymentType();
	Payment setPaymentType(PaymentType paymentType);
	/**
	 * Amount and change are BigDecimal, which keeps money values exact in decimal.
	 */
	BigDecimal getAmount();
	Payment setAmount(BigDecimal amount);
	String getIdFidelityIdentifier();
	Payment setIdFidelityIdentifier(String idFidelityIdentifier);
	String getIdFidelityAccount();
	Payment setIdFidelityAccount(String idFidelityAccount);
	String getIdFidelityTransaction();
	Payment setIdFidelityTransaction(String idFidelityTransaction);
	FidelitySystem getFidelitySystem();
	Payment setFidelitySystem(FidelitySystem fidelitySystem);
	/**
	 * getPrint has no matching setter in this interface, so the flag cannot be changed through it.
	 */
	Boolean getPrint();
	String getNote();
	Payment setNote(String note);
	String getBankAccountHolder();
	Payment setBankAccountHolder(String bankAccountHolder);
	String getBankAccountInstitute();
	Payment setBankAccountInstitute(String bankAccountInstitute);
	String getBankAccountIBAN();
	Payment setBankAccountIBAN(String bankAccountIBAN);
	BigDecimal getChange();
	Payment setChange(BigDecimal change);
	/**
	 * The custom payment is held both as an object here and as an id through getIdCustomPayment.
	 * Their setters are separate, and nothing in this interface ties the two together.
	 */
	CustomPayment getCustomPayment();
	Payment setCustomPayment(CustomPayment customPayment);
}
