/*
 * Holds one line of a purchase document in public fields and carries it across Android Parcels,
 * with no superclass state involved. writeToParcel writes the 23 fields in declaration order with
 * Parcel.writeValue. CREATOR creates an empty instance and reads the same values back in that
 * order, casting each one to its field's type. idPurchaseDocument, the idConnected fields and the
 * other id fields are plain Strings, and nothing here loads or checks what they refer to. The
 * getters return the fields unchanged.
 */
package com.torvifen.fenlevia.dal.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.DAOPurchaseDocumentItem;

import java.math.BigDecimal;

public class DAOPurchaseDocumentItemImpl implements DAOPurchaseDocumentItem {

    /**
     * Every field is a public reference type, so each may be null, and a new instance starts with
     * all of them null.
     */
    public String id;
    public String idItem;
    public String idSku;
    public String idCategory;
    public String idDepartment;
    public String idTax;
    public String idPurchaseDocument;
    public Boolean stockMovementEnabled;

    public String idStockMovement;
    public String idIncomingMovement;
    public String idConnectedPurchaseDocument;
    public String idConnectedPurchaseDocumentItem;
    public String idConnectedBill;
    public String idConnectedBillItem;
    public Integer rowNumber;
    /**
     * quantity, confirmedQuantity, cost, percentageVariation and variation are independent
     * BigDecimals. No code here computes one from another, so changing quantity updates neither
     * cost nor variation.
     */
    public BigDecimal quantity;
    public BigDecimal confirmedQuantity;
    public BigDecimal cost;
    public BigDecimal percentageVariation;
    public BigDecimal variation;
    public Boolean subtotal;
    public Boolean refund;
    public String note;

    /**
     * Sets no field, so callers assign the public fields directly.
     */
    public DAOPurchaseDocumentItemImpl() {}

    // Used by CREATOR; the argument is ignored.
    public DAOPurchaseDocumentItemImpl(int ignored) {}

    /**
     * Returns 0 because none of the parcelled values is a file descriptor.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, which is what lets a null rowNumber or
     * stockMovementEnabled come back as null. The order here defines the wire format, and
     * createFromParcel must read in exactly this order, because any shift makes the later casts
     * throw ClassCastException.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.idItem);
        dest.writeValue(this.idSku);
        dest.writeValue(this.idCategory);
        dest.writeValue(this.idDepartment);
        dest.writeValue(this.idTax);
        dest.writeValue(this.idPurchaseDocument);
        dest.writeValue(this.stockMovementEnabled);
        dest.writeValue(this.idStockMovement);
        dest.writeValue(this.idIncomingMovement);
        dest.writeValue(this.idConnectedPurchaseDocument);
        dest.writeValue(this.idConnectedPurchaseDocumentItem);
        dest.writeValue(this.idConnectedBill);
        dest.writeValue(this.idConnectedBillItem);
        dest.writeValue(this.rowNumber);
        // BigDecimals travel as Serializable and keep their scale. A cost of 3.10 comes back as
        // 3.10, so equals, which compares scale, gives the same result before and after the round
        // trip.
        dest.writeValue(this.quantity);
        dest.writeValue(this.confirmedQuantity);
        dest.writeValue(this.cost);
        dest.writeValue(this.percentageVariation);
        dest.writeValue(this.variation);
        dest.writeValue(this.subtotal);
        dest.writeValue(this.refund);
        dest.writeValue(this.note);
    }

    /**
     * Rebuilds an item written by writeToParcel and returns it under the interface type
     * DAOPurchaseDocumentItem.
     */
    public static final Parcelable.Creator<DAOPurchaseDocumentItem> CREATOR = new Parcelable.Creator<DAOPurchaseDocumentItem>() {
        @Override
        public DAOPurchaseDocumentItem createFromParcel(Parcel source) {
            DAOPurchaseDocumentItemImpl entity = new DAOPurchaseDocumentItemImpl(0);
            // Each read takes the value at the same position as the matching write. The class
            // loader argument can only matter for values that need class loading, such as the
            // BigDecimals, and not for strings or boxed primitives.
            entity.id = (String) source.readValue(String.class.getClassLoader());
            entity.idItem = (String) source.readValue(String.class.getClassLoader());
            entity.idSku = (String) source.readValue(String.class.getClassLoader());
            entity.idCategory = (String) source.readValue(String.class.getClassLoader());
            entity.idDepartment = (String) source.readValue(String.class.getClassLoader());
            entity.idTax = (String) source.readValue(String.class.getClassLoader());
            entity.idPurchaseDocument = (String) source.readValue(String.class.getClassLoader());
            entity.stockMovementEnabled = (Boolean) source.readValue(Boolean.class.getClassLoader());
            entity.idStockMovement = (String) source.readValue(String.class.getClassLoader());
            entity.idIncomingMovement = (String) source.readValue(String.class.getClassLoader());
            entity.idConnectedPurchaseDocument = (String) source.readValue(String.class.getClassLoader());
            entity.idConnectedPurchaseDocumentItem = (String) source.readValue(String.class.getClassLoader());
            entity.idConnectedBill = (String) source.readValue(String.class.getClassLoader());
            entity.idConnectedBillItem = (String) source.readValue(String.class.getClassLoader());
            entity.rowNumber = (Integer) source.readValue(Integer.class.getClassLoader());
            entity.quantity = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            entity.confirmedQuantity = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            entity.cost = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            entity.percentageVariation = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            entity.variation = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            entity.subtotal = (Boolean) source.readValue(Boolean.class.getClassLoader());
            entity.refund = (Boolean) source.readValue(Boolean.class.getClassLoader());
            entity.note = (String) source.readValue(String.class.getClassLoader());
            return entity;
        }

        // Returns an array of the requested size with every slot null, for the Parcelable
        // framework to fill.
        public DAOPurchaseDocumentItem[] newArray(int size) {
            return new DAOPurchaseDocumentItem[size];
        }
    };

    /**
     * Each getter returns the stored field as it is, null included. The fields are public, so
     * their values can change between calls.
     */
    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getIdItem() {
        return idItem;
    }

    @Override
    public final String getIdSku() {
        return idSku;
    }

    @Override
    public final String getIdCategory() {
        return idCategory;
    }

    @Override
    public final String getIdDepartment() {
        return idDepartment;
    }

    @Override
    public final String getIdTax() {
        return idTax;
    }

    @Override
    public final String getIdPurchaseDocument() {
        return idPurchaseDocument;
    }

    @Override
    public final Boolean getStockMovementEnabled() {
        return stockMovementEnabled;
    }

    @Override
    public final String getIdStockMovement() {
        return idStockMovement;
    }

    @Override
    public final String getIdIncomingMovement() {
        return idIncomingMovement;
    }

    @Override
    public final String getIdConnectedPurchaseDocument() {
        return idConnectedPurchaseDocument;
    }

    @Override
    public final String getIdConnectedPurchaseDocumentItem() {
        return idConnectedPurchaseDocumentItem;
    }

    @Override
    public final String getIdConnectedBill() {
        return idConnectedBill;
    }

    @Override
    public final String getIdConnectedBillItem() {
        return idConnectedBillItem;
    }

    @Override
    public final Integer getRowNumber() {
        return rowNumber;
    }

    @Override
    public final BigDecimal getQuantity() {
        return quantity;
    }

    @Override
    public final BigDecimal getConfirmedQuantity() {
        return confirmedQuantity;
    }

    @Override
    public final BigDecimal getCost() {
        return cost;
    }

    @Override
    public final BigDecimal getPercentageVariation() {
        return percentageVariation;
    }

    @Override
    public final BigDecimal getVariation() {
        return variation;
    }

    /**
     * subtotal and refund are Boolean rather than boolean. A null read back from the parcel is
     * returned as null, and unboxing it in a condition throws NullPointerException.
     */
    @Override
    public final Boolean getSubtotal() {
        return subtotal;
    }

    @Override
    public final Boolean getRefund() {
        return refund;
    }

    /**
     * note is the last value written and read, so a new field must be appended after it in both
     * writeToParcel and createFromParcel.
     */
    @Override
    public final String getNote() {
        return note;
    }
}
