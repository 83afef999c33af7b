package com.torvifen.fenlevia.dal.reconciliation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.reconciliation.entity.DAOReconciliationTax;

import java.math.BigDecimal;

public class DAOReconciliationTaxImpl implements DAOReconciliationTax {

    /**
     * Android resolves this static field by the name CREATOR when it unparcels. It is typed to
     * DAOReconciliationTax so the result needs no cast.
     */
    public static final Parcelable.Creator<DAOReconciliationTax> CREATOR = new Parcelable.Creator<DAOReconciliationTax>() {
        // Every readValue takes the next slot in write order, so this list must mirror
        // writeToParcel exactly. One missing line would shift every later field, e.g.
        // originalNotCashedServicesAmount would get the value written for
        // originalPendingGoodsAmount, and so on to the end of the list.
        public DAOReconciliationTax createFromParcel(Parcel in) {
            DAOReconciliationTaxImpl value = new DAOReconciliationTaxImpl();
            // A slot written from a null field reads back as null, so any id or amount here may be
            // null after unparcelling.
            value.id = (String) in.readValue(String.class.getClassLoader());
            value.idReconciliation = (String) in.readValue(String.class.getClassLoader());
            value.idTax = (String) in.readValue(String.class.getClassLoader());
            // BigDecimal goes through Java serialization inside writeValue, so its scale survives
            // the trip: 0.10 returns as 0.10, not 0.1.
            value.originalReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalNotCashedAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalInvoicesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalReceiptsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalCreditNotesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            // In this original block, pendingGoods, notCashedServices, deferredReceipts and
            // notCashedGifts come before cash. In the plain block they come after tickets. The two
            // blocks do not follow one pattern, so the order to copy is the one in writeToParcel.
            value.originalPendingGoodsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalNotCashedServicesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalDeferredReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalNotCashedGiftsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalCashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalElectronicAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalDiscountOnPaymentAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalTicketsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.receiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.notCashedAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.invoicesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.receiptsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.creditNotesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.cashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.electronicAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.discountOnPaymentAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.ticketsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            // These four plain amounts sit after ticketsAmount, unlike their original
            // counterparts, and writeToParcel uses the same placement.
            value.pendingGoodsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.notCashedServicesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.deferredReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.notCashedGiftsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            // These three are read last because writeToParcel writes them last. A new field
            // belongs at the same position in both lists.
            value.originalBillsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalBillsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalInvoicesCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            return value;
        }

        // Parcel uses this to allocate typed arrays. The result holds nulls until Parcel fills it.
        public DAOReconciliationTax[] newArray(int size) {
            return (new DAOReconciliationTax[size]);
        }
    };
    /**
     * The fields are public and have no setters. createFromParcel assigns them directly, and code
     * that builds instances by other means must do the same.
     */
    public String id;
    public String idReconciliation;
    public String idTax;
    public BigDecimal originalReceiptsAmount;
    public BigDecimal originalNotCashedAmount;
    public BigDecimal originalInvoicesAmount;
    public BigDecimal originalReceiptsCanceledAmount;
    public BigDecimal originalCreditNotesAmount;
    public BigDecimal originalPendingGoodsAmount;
    public BigDecimal originalNotCashedServicesAmount;
    public BigDecimal originalDeferredReceiptsAmount;
    public BigDecimal originalNotCashedGiftsAmount;
    public BigDecimal originalCashAmount;
    public BigDecimal originalElectronicAmount;
    public BigDecimal originalDiscountOnPaymentAmount;
    public BigDecimal originalTicketsAmount;
    public BigDecimal receiptsAmount;
    public BigDecimal notCashedAmount;
    public BigDecimal invoicesAmount;
    public BigDecimal receiptsCanceledAmount;
    public BigDecimal creditNotesAmount;
    public BigDecimal cashAmount;
    public BigDecimal electronicAmount;
    public BigDecimal discountOnPaymentAmount;
    public BigDecimal ticketsAmount;
    public BigDecimal pendingGoodsAmount;
    public BigDecimal notCashedServicesAmount;
    public BigDecimal deferredReceiptsAmount;
    public BigDecimal notCashedGiftsAmount;
    public BigDecimal originalBillsAmount;
    public BigDecimal originalBillsCanceledAmount;
    public BigDecimal originalInvoicesCanceledAmount;

    /**
     * Returns 0 because no field is a file descriptor. Every field is a String, a BigDecimal or
     * null.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(idReconciliation);
        dest.writeValue(idTax);
        dest.writeValue(originalReceiptsAmount);
        dest.writeValue(originalNotCashedAmount);
        dest.writeValue(originalInvoicesAmount);
        dest.writeValue(originalReceiptsCanceledAmount);
        dest.writeValue(originalCreditNotesAmount);
        // The original block writes pendingGoods, notCashedServices, deferredReceipts and
        // notCashedGifts before cash. CREATOR reads them in that same spot.
        dest.writeValue(originalPendingGoodsAmount);
        dest.writeValue(originalNotCashedServicesAmount);
        dest.writeValue(originalDeferredReceiptsAmount);
        dest.writeValue(originalNotCashedGiftsAmount);
        dest.writeValue(originalCashAmount);
        dest.writeValue(originalElectronicAmount);
        dest.writeValue(originalDiscountOnPaymentAmount);
        dest.writeValue(originalTicketsAmount);
        dest.writeValue(receiptsAmount);
        dest.writeValue(notCashedAmount);
        dest.writeValue(invoicesAmount);
        dest.writeValue(receiptsCanceledAmount);
        dest.writeValue(creditNotesAmount);
        dest.writeValue(cashAmount);
        dest.writeValue(electronicAmount);
        dest.writeValue(discountOnPaymentAmount);
        dest.writeValue(ticketsAmount);
        // These four plain amounts are written after tickets, which mirrors where CREATOR reads
        // them.
        dest.writeValue(pendingGoodsAmount);
        dest.writeValue(notCashedServicesAmount);
        dest.writeValue(deferredReceiptsAmount);
        dest.writeValue(notCashedGiftsAmount);
        // These three are written last, which matches the last three reads in CREATOR.
        dest.writeValue(originalBillsAmount);
        dest.writeValue(originalBillsCanceledAmount);
        dest.writeValue(originalInvoicesCanceledAmount);
    }

    /**
     * Each getter returns its field as stored, so the result can be null when a value was never
     * assigned or was parcelled as null.
     */
    public BigDecimal getPendingGoodsAmount() {
        return pendingGoodsAmount;
    }

    public BigDecimal getNotCashedServicesAmount() {
        return notCashedServicesAmount;
    }

    public BigDecimal getDeferredReceiptsAmount() {
        return deferredReceiptsAmount;
    }

    public BigDecimal getNotCashedGiftsAmount() {
        return notCashedGiftsAmount;
    }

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

    /**
     * The original* values are returned unchanged. Nothing in this class computes them from, or
     * checks them against, the plain amounts.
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

    public BigDecimal getOriginalPendingGoodsAmount() {
        return originalPendingGoodsAmount;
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

    public BigDecimal getNotCashedAmount() {
        return notCashedAmount;
    }

    public BigDecimal getTicketsAmount() {
        return ticketsAmount;
    }

    public BigDecimal getOriginalNotCashedAmount() {
        return originalNotCashedAmount;
    }

    public BigDecimal getOriginalNotCashedServicesAmount() {
        return originalNotCashedServicesAmount;
    }

    public BigDecimal getOriginalDeferredReceiptsAmount() {
        return originalDeferredReceiptsAmount;
    }

    public BigDecimal getOriginalNotCashedGiftsAmount() {
        return originalNotCashedGiftsAmount;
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
     * The ids are returned as stored. This class does no null or format check on them.
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdReconciliation() {
        return idReconciliation;
    }

    @Override
    public String getIdTax() {
        return idTax;
    }
}
