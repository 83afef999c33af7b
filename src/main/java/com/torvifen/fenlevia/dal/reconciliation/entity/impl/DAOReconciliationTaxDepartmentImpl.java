/*
 * Holds one reconciliation tax department row as a plain value object that Android can pass
 * through a Parcel. Each value is a nullable String id or a BigDecimal amount, kept in public
 * fields that have read-only getters and no setters. writeToParcel flattens all 26 fields in a
 * fixed sequence, and CREATOR builds a fresh instance by reading them back in that same sequence,
 * so the two lists form one wire format that must change together. Most amounts come in pairs, an
 * original* value beside a plain one, but the bills, canceled bills and canceled invoices amounts
 * exist only as original values.
 */
package com.torvifen.fenlevia.dal.reconciliation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.reconciliation.entity.DAOReconciliationTaxDepartment;

import java.math.BigDecimal;

public class DAOReconciliationTaxDepartmentImpl implements DAOReconciliationTaxDepartment {

    /**
     * Android finds this field by the exact name CREATOR when it unparcels, so it must stay
     * public, static and named this way. It is typed to the interface, so callers get a
     * DAOReconciliationTaxDepartment back without a cast.
     */
    public static final Parcelable.Creator<DAOReconciliationTaxDepartment> CREATOR = new Parcelable.Creator<DAOReconciliationTaxDepartment>() {
        // Reads are positional: each readValue takes the next slot that writeToParcel wrote, so
        // this sequence must match writeToParcel field for field. If one line here were dropped,
        // every later field would shift by one slot, e.g. originalNotCashedAmount would receive
        // the value written for originalInvoicesAmount, and the last cast would meet data that is
        // not there.
        public DAOReconciliationTaxDepartment createFromParcel(Parcel in) {
            DAOReconciliationTaxDepartmentImpl value = new DAOReconciliationTaxDepartmentImpl();
            // readValue returns null for a slot written from a null field, so any id or amount can
            // come back null. The class loader argument is what readValue uses to resolve the
            // stored type.
            value.id = (String) in.readValue(String.class.getClassLoader());
            value.idReconciliationTax = (String) in.readValue(String.class.getClassLoader());
            value.idDepartment = (String) in.readValue(String.class.getClassLoader());
            // BigDecimal is not Parcelable, so writeValue stores it through Java serialization.
            // That keeps the scale as well as the digits: 10.50 comes back as 10.50, not 10.5, and
            // equals() on the round-tripped value still matches.
            value.originalReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalNotCashedAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalInvoicesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalReceiptsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalCreditNotesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalCashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalElectronicAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalDiscountOnPaymentAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalTicketsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalDeferredReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.receiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.notCashedAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.invoicesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.receiptsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.creditNotesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.cashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.electronicAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.discountOnPaymentAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.ticketsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.deferredReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            // These three are read after the plain amounts because writeToParcel writes them last.
            // A new field must go at the same position in both lists.
            value.originalBillsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalBillsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalInvoicesCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            return value;
        }

        // Parcel calls this when it reads a typed array. It returns an array of nulls of the
        // requested length, with the interface as its element type.
        public DAOReconciliationTaxDepartment[] newArray(int size) {
            return (new DAOReconciliationTaxDepartment[size]);
        }
    };
    /**
     * The fields are public and have no setters, so values are set by direct assignment, as
     * createFromParcel does. The getters below return them unchanged, null included.
     */
    public String id;
    public String idReconciliationTax;
    public String idDepartment;
    public BigDecimal originalReceiptsAmount;
    public BigDecimal originalNotCashedAmount;
    public BigDecimal originalInvoicesAmount;
    public BigDecimal originalReceiptsCanceledAmount;
    public BigDecimal originalCreditNotesAmount;
    public BigDecimal originalCashAmount;
    public BigDecimal originalElectronicAmount;
    public BigDecimal originalDiscountOnPaymentAmount;
    public BigDecimal originalTicketsAmount;
    public BigDecimal originalDeferredReceiptsAmount;
    public BigDecimal receiptsAmount;
    public BigDecimal notCashedAmount;
    public BigDecimal invoicesAmount;
    public BigDecimal receiptsCanceledAmount;
    public BigDecimal creditNotesAmount;
    public BigDecimal cashAmount;
    public BigDecimal electronicAmount;
    public BigDecimal discountOnPaymentAmount;
    public BigDecimal ticketsAmount;
    public BigDecimal deferredReceiptsAmount;
    public BigDecimal originalBillsAmount;
    public BigDecimal originalBillsCanceledAmount;
    public BigDecimal originalInvoicesCanceledAmount;

    /**
     * Zero means that no flattened field is a file descriptor. That holds because every field is a
     * String, a BigDecimal or null.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(idReconciliationTax);
        dest.writeValue(idDepartment);
        dest.writeValue(originalReceiptsAmount);
        dest.writeValue(originalNotCashedAmount);
        dest.writeValue(originalInvoicesAmount);
        dest.writeValue(originalReceiptsCanceledAmount);
        dest.writeValue(originalCreditNotesAmount);
        dest.writeValue(originalCashAmount);
        dest.writeValue(originalElectronicAmount);
        dest.writeValue(originalDiscountOnPaymentAmount);
        dest.writeValue(originalTicketsAmount);
        dest.writeValue(originalDeferredReceiptsAmount);
        dest.writeValue(receiptsAmount);
        dest.writeValue(notCashedAmount);
        dest.writeValue(invoicesAmount);
        dest.writeValue(receiptsCanceledAmount);
        dest.writeValue(creditNotesAmount);
        dest.writeValue(cashAmount);
        dest.writeValue(electronicAmount);
        dest.writeValue(discountOnPaymentAmount);
        dest.writeValue(ticketsAmount);
        dest.writeValue(deferredReceiptsAmount);
        // These three are written after the plain amounts, which matches the last three reads in
        // CREATOR.
        dest.writeValue(originalBillsAmount);
        dest.writeValue(originalBillsCanceledAmount);
        dest.writeValue(originalInvoicesCanceledAmount);
    }

    /**
     * Each getter returns its field as stored, so an amount that was never set, or was parcelled
     * as null, comes back null. Callers must check for null before they do arithmetic on it.
     */
    public BigDecimal getReceiptsAmount() {
        return receiptsAmount;
    }

    public BigDecimal getInvoicesAmount() {
        return invoicesAmount;
    }

    public BigDecimal getReceiptsCanceledAmount() {
        return receiptsCanceledAmount;
    }

    public BigDecimal getCreditNotesAmount() {
        return creditNotesAmount;
    }

    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    public BigDecimal getElectronicAmount() {
        return electronicAmount;
    }

    public BigDecimal getDiscountOnPaymentAmount() {
        return discountOnPaymentAmount;
    }

    public BigDecimal getDeferredReceiptsAmount() {
        return deferredReceiptsAmount;
    }

    /**
     * The original* getters return their stored values as they are. Nothing here derives one from
     * its plain counterpart or compares the two.
     */
    public BigDecimal getOriginalReceiptsAmount() {
        return originalReceiptsAmount;
    }

    public BigDecimal getOriginalInvoicesAmount() {
        return originalInvoicesAmount;
    }

    public BigDecimal getOriginalReceiptsCanceledAmount() {
        return originalReceiptsCanceledAmount;
    }

    public BigDecimal getOriginalCreditNotesAmount() {
        return originalCreditNotesAmount;
    }

    public BigDecimal getOriginalCashAmount() {
        return originalCashAmount;
    }

    public BigDecimal getOriginalElectronicAmount() {
        return originalElectronicAmount;
    }

    public BigDecimal getOriginalDiscountOnPaymentAmount() {
        return originalDiscountOnPaymentAmount;
    }

    public BigDecimal getOriginalDeferredReceiptsAmount() {
        return originalDeferredReceiptsAmount;
    }

    public BigDecimal getOriginalNotCashedAmount() {
        return originalNotCashedAmount;
    }

    public BigDecimal getNotCashedAmount() {
        return notCashedAmount;
    }

    public BigDecimal getTicketsAmount() {
        return ticketsAmount;
    }

    public BigDecimal getOriginalTicketsAmount() {
        return originalTicketsAmount;
    }

    @Override
    public BigDecimal getOriginalBillsAmount() {
        return originalBillsAmount;
    }

    @Override
    public BigDecimal getOriginalBillsCanceledAmount() {
        return originalBillsCanceledAmount;
    }

    @Override
    public BigDecimal getOriginalInvoicesCanceledAmount() {
        return originalInvoicesCanceledAmount;
    }

    /**
     * The ids are returned as stored. Nothing in this class checks them for null or for format.
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdReconciliationTax() {
        return idReconciliationTax;
    }

    @Override
    public String getIdDepartment() {
        return idDepartment;
    }
}
