/*
 * Holds one reconciliation tax payment row as a Parcelable value object: three String ids, a
 * DAOPaymentType, and eight nullable BigDecimal amounts. Receipts and canceled receipts have
 * original and plain values, while bills, canceled bills, invoices and canceled invoices have only
 * original values. writeToParcel and CREATOR share one positional layout, in which the original
 * and plain receipt amounts alternate, so both must change together.
 */
package com.torvifen.fenlevia.dal.reconciliation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;
import com.torvifen.fenlevia.dal.reconciliation.entity.DAOReconciliationTaxPayment;

import java.math.BigDecimal;

public class DAOReconciliationTaxPaymentImpl implements DAOReconciliationTaxPayment {

    public static final Parcelable.Creator<DAOReconciliationTaxPayment> CREATOR = new Parcelable.Creator<DAOReconciliationTaxPayment>() {
        // Reads are positional and must mirror writeToParcel. The receipt amounts alternate
        // original, plain, original, plain, so swapping two adjacent lines would silently swap
        // originalReceiptsAmount with receiptsAmount and raise no error, because both are
        // BigDecimal.
        public DAOReconciliationTaxPayment createFromParcel(Parcel in) {
            DAOReconciliationTaxPaymentImpl value = new DAOReconciliationTaxPaymentImpl();
            // readValue returns null for a slot written from a null field, so every id, the
            // payment type and every amount may come back null.
            value.id = (String) in.readValue(String.class.getClassLoader());
            value.idReconciliationTax = (String) in.readValue(String.class.getClassLoader());
            // The payment type is decoded with the class loader of DAOPaymentType, so it is
            // rebuilt as whatever kind of value writeValue stored for that type.
            value.paymentType = (DAOPaymentType) in.readValue(DAOPaymentType.class.getClassLoader());
            value.idCustomPayment = (String) in.readValue(String.class.getClassLoader());
            // writeValue stores BigDecimal through Java serialization, which keeps its scale, so
            // 5.00 comes back as 5.00.
            value.originalReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.receiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalReceiptsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.receiptsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalBillsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalBillsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalInvoicesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.originalInvoicesCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            return value;
        }

        // Parcel calls this when it reads a typed array. It returns a null-filled array of the
        // given length.
        public DAOReconciliationTaxPayment[] newArray(int size) {
            return (new DAOReconciliationTaxPayment[size]);
        }
    };
    /**
     * The fields are public and have no setters. Values are set by direct assignment, as CREATOR
     * does.
     */
    public String id;
    public String idReconciliationTax;
    public DAOPaymentType paymentType;
    public String idCustomPayment;
    public BigDecimal originalReceiptsAmount;
    public BigDecimal receiptsAmount;
    public BigDecimal originalReceiptsCanceledAmount;
    public BigDecimal receiptsCanceledAmount;
    public BigDecimal originalBillsAmount;
    public BigDecimal originalBillsCanceledAmount;
    public BigDecimal originalInvoicesAmount;
    public BigDecimal originalInvoicesCanceledAmount;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(idReconciliationTax);
        dest.writeValue(paymentType);
        dest.writeValue(idCustomPayment);
        dest.writeValue(originalReceiptsAmount);
        dest.writeValue(receiptsAmount);
        dest.writeValue(originalReceiptsCanceledAmount);
        dest.writeValue(receiptsCanceledAmount);
        dest.writeValue(originalBillsAmount);
        dest.writeValue(originalBillsCanceledAmount);
        dest.writeValue(originalInvoicesAmount);
        dest.writeValue(originalInvoicesCanceledAmount);
    }

    /**
     * The getters return fields as stored, so callers must expect null for any amount that was
     * never set.
     */
    public BigDecimal getReceiptsAmount() {
        return receiptsAmount;
    }

    public BigDecimal getReceiptsCanceledAmount() {
        return receiptsCanceledAmount;
    }

    public BigDecimal getOriginalReceiptsAmount() {
        return originalReceiptsAmount;
    }

    public BigDecimal getOriginalReceiptsCanceledAmount() {
        return originalReceiptsCanceledAmount;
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
    public BigDecimal getOriginalInvoicesAmount() {
        return originalInvoicesAmount;
    }

    @Override
    public BigDecimal getOriginalInvoicesCanceledAmount() {
        return originalInvoicesCanceledAmount;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdReconciliationTax() {
        return idReconciliationTax;
    }

    /**
     * Returns the stored type as it is, possibly null, and does no check against idCustomPayment.
     */
    @Override
    public DAOPaymentType getPaymentType() {
        return paymentType;
    }

    @Override
    public String getIdCustomPayment() {
        return idCustomPayment;
    }
}
