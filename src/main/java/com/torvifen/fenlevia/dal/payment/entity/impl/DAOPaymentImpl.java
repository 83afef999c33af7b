/*
 * Mutable payment row with public fields, getters and setters, and no Parcel or sync support. The
 * class offers no full constructor. A caller creates the object with one of the two empty
 * constructors, then fills the fields through the setters or by direct assignment, and reads them
 * back through the DAOPayment getters. Nothing checks that only one of the bill, purchase document
 * and order ids is set, or that amounts are positive.
 */
package com.torvifen.fenlevia.dal.payment.entity.impl;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOFidelitySystem;
import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;
import java.math.BigDecimal;
import com.torvifen.fenlevia.dal.payment.entity.DAOPayment;

/**
 * @see DAOPayment
 */
public class DAOPaymentImpl implements DAOPayment {

    public String id;
    /**
     * At most one of these three links is expected per payment, but nothing here enforces it.
     */
    public String idBill;
    public String idPurchaseDocument;
    public String idOrder;
    public DAOPaymentType paymentType;
    /**
     * BigDecimal keeps the exact amount and scale as given; no rounding happens here.
     */
    public BigDecimal amount;
    public String idFidelityIdentifier;
    public String idFidelityAccount;
    public String idFidelityTransaction;
    public DAOFidelitySystem fidelitySystem;
    public String note;
    public String bankAccountHolder;
    public String bankAccountInstitute;
    public String bankAccountIBAN;
    /**
     * Change given back; stays null unless set.
     */
    public BigDecimal change;
    public String idCustomPayment;
    public String idTicket;
    public String idTicketOption;
    /**
     * Boxed, so an unset ticket count is null rather than 0.
     */
    public Integer ticketNumber;

    /**
     * Leaves every field null; the class gives no defaults.
     */
    public DAOPaymentImpl() {
    }

    /**
     * The callers pass 0; the fields are assigned afterwards.
     */
    public DAOPaymentImpl(int unused) {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdBill() {
        return idBill;
    }

    @Override
    public String getIdPurchaseDocument() {
        return idPurchaseDocument;
    }

    @Override
    public String getIdOrder() {
        return idOrder;
    }

    @Override
    public DAOPaymentType getPaymentType() {
        return paymentType;
    }

    @Override
    public BigDecimal getAmount() {
        return amount;
    }

    @Override
    public String getIdFidelityIdentifier() {
        return idFidelityIdentifier;
    }

    @Override
    public String getIdFidelityAccount() {
        return idFidelityAccount;
    }

    @Override
    public String getIdFidelityTransaction() {
        return idFidelityTransaction;
    }

    @Override
    public DAOFidelitySystem getFidelitySystem() {
        return fidelitySystem;
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public String getBankAccountHolder() {
        return bankAccountHolder;
    }

    @Override
    public String getBankAccountInstitute() {
        return bankAccountInstitute;
    }

    @Override
    public String getBankAccountIBAN() {
        return bankAccountIBAN;
    }

    @Override
    public BigDecimal getChange() {
        return change;
    }

    @Override
    public String getIdCustomPayment() {
        return idCustomPayment;
    }

    @Override
    public String getIdTicket() {
        return idTicket;
    }

    @Override
    public String getIdTicketOption() {
        return idTicketOption;
    }

    @Override
    public Integer getTicketNumber() {
        return ticketNumber;
    }

    /**
     * Setters only assign fields. They accept null and do no validation, so calling order does not
     * matter.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Setter names drop the id prefix: setBill writes idBill, and the same holds for the other
     * reference setters.
     */
    public void setBill(String idBill) {
        this.idBill = idBill;
    }

    public void setPurchaseDocument(String idPurchaseDocument) {
        this.idPurchaseDocument = idPurchaseDocument;
    }

    public void setPaymentType(DAOPaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setFidelityIdentifier(String idFidelityIdentifier) {
        this.idFidelityIdentifier = idFidelityIdentifier;
    }

    public void setFidelityAccount(String idFidelityAccount) {
        this.idFidelityAccount = idFidelityAccount;
    }

    public void setFidelityTransaction(String idFidelityTransaction) {
        this.idFidelityTransaction = idFidelityTransaction;
    }

    /**
     * Takes the enum constant as given; null clears it.
     */
    public void setFidelitySystem(DAOFidelitySystem fidelitySystem) {
        this.fidelitySystem = fidelitySystem;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setBankAccountHolder(String bankAccountHolder) {
        this.bankAccountHolder = bankAccountHolder;
    }

    public void setBankAccountInstitute(String bankAccountInstitute) {
        this.bankAccountInstitute = bankAccountInstitute;
    }

    public void setBankAccountIBAN(String bankAccountIBAN) {
        this.bankAccountIBAN = bankAccountIBAN;
    }

    public void setChange(BigDecimal change) {
        this.change = change;
    }

    public void setCustomPayment(String idCustomPayment) {
        this.idCustomPayment = idCustomPayment;
    }

    public void setTicket(String idTicket) {
        this.idTicket = idTicket;
    }

    public void setTicketOption(String idTicketOption) {
        this.idTicketOption = idTicketOption;
    }

    public void setTicketNumber(Integer ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    /**
     * Placed last but independent of the other setters; it only writes idOrder.
     */
    public void setOrder(String idOrder) {
        this.idOrder = idOrder;
    }
}
