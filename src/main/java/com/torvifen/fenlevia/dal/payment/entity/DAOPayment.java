/*
 * Read-only view of a payment row. A payment refers by id to a bill, purchase document or order.
 * It holds type and amount plus optional fidelity, bank, change, custom payment and ticket data.
 * Unlike the rows beside it, it is neither Parcelable nor synchronized.
 */
package com.torvifen.fenlevia.dal.payment.entity;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOFidelitySystem;
import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;
import java.math.BigDecimal;

/**
 * Row of the payment table: one payment of a bill, purchase document or order.
 */
public interface DAOPayment {
    String getId();
    String getIdBill();
    String getIdPurchaseDocument();
    String getIdOrder();
    DAOPaymentType getPaymentType();
    BigDecimal getAmount();
    String getIdFidelityIdentifier();
    String getIdFidelityAccount();
    String getIdFidelityTransaction();
    DAOFidelitySystem getFidelitySystem();
    String getNote();
    String getBankAccountHolder();
    String getBankAccountInstitute();
    String getBankAccountIBAN();
    BigDecimal getChange();
    String getIdCustomPayment();
    String getIdTicket();
    String getIdTicketOption();
    Integer getTicketNumber();
}
