/*
 * Represents one row of a purchase document as 25 public fields, with one annotated getter and one
 * annotated setter per field, and carries the row through an Android Parcel. writeToParcel writes
 * every field with writeValue in a fixed sequence, and CREATOR reads them back with readValue in
 * exactly that sequence, casting each result to the field's type. Every field is a boxed or
 * reference type, so any of them may be null, and null survives the parcel round trip. Each getter
 * and setter pair carries matching JSONElement metadata: a name, a type and, for decimals, a
 * precision.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.IncomingMovement;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDocumentItem;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementImpl;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class PurchaseDocumentItemImpl implements PurchaseDocumentItem {

    /**
     * Rebuilds an item from a Parcel produced by writeToParcel. Each readValue call takes the next
     * value in the stream, so this list must mirror writeToParcel field for field. Inserting,
     * dropping or reordering a line on only one side shifts every later value and typically ends
     * in a ClassCastException at the cast.
     */
    public static final Parcelable.Creator<PurchaseDocumentItem> CREATOR = new Parcelable.Creator() {

        @SuppressWarnings({"unchecked"})
        public PurchaseDocumentItem createFromParcel(Parcel in) {
            PurchaseDocumentItemImpl instance = new PurchaseDocumentItemImpl();
            instance.id = (String) in.readValue(String.class.getClassLoader());
            instance.idItem = (String) in.readValue(String.class.getClassLoader());
            instance.idSku = (String) in.readValue(String.class.getClassLoader());
            instance.idCategory = (String) in.readValue(String.class.getClassLoader());
            instance.idDepartment = (String) in.readValue(String.class.getClassLoader());
            instance.idTax = (String) in.readValue(String.class.getClassLoader());
            instance.idPurchaseDocument = (String) in.readValue(String.class.getClassLoader());
            // readValue returns Object, so the cast must match what writeToParcel put at this
            // position, here a Boolean or null.
            instance.stockMovementEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.idStockMovement = (String) in.readValue(String.class.getClassLoader());
            instance.idIncomingMovement = (String) in.readValue(String.class.getClassLoader());
            instance.idConnectedPurchaseDocument = (String) in.readValue(String.class.getClassLoader());
            instance.idConnectedPurchaseDocumentItem = (String) in.readValue(String.class.getClassLoader());
            instance.idConnectedBill = (String) in.readValue(String.class.getClassLoader());
            instance.idConnectedBillItem = (String) in.readValue(String.class.getClassLoader());
            instance.rowNumber = (Integer) in.readValue(Integer.class.getClassLoader());
            // BigDecimal has no dedicated Parcel type, so writeValue stores it through its
            // Serializable form and readValue deserializes it here. The value and scale come back
            // unchanged, for example 1.500 stays 1.500.
            instance.quantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            instance.confirmedQuantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            instance.cost = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            instance.percentageVariation = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            instance.variation = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            instance.subtotal = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.refund = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.note = (String) in.readValue(String.class.getClassLoader());
            // The two nested objects are rebuilt last, matching their position at the end of
            // writeToParcel. The class loader passed here lets readValue resolve the concrete
            // class that was recorded when the object was written.
            instance.incomingMovement = (IncomingMovement) in.readValue(IncomingMovement.class.getClassLoader());
            instance.stockMovement = (StockMovement) in.readValue(StockMovement.class.getClassLoader());
            return instance;
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null, for the Parcel
            // machinery to fill.
            return new PurchaseDocumentItem[size];
        }
    };

    /**
     * The fields are public, so code can set them directly and bypass the setters.
     * createFromParcel fills them the same way.
     */
    public String id;
    public String idItem;
    public String idSku;
    public String idCategory;
    public String idDepartment;
    public String idTax;
    public String idPurchaseDocument;
    /**
     * Boolean is boxed, so a null value is possible. Using it directly in a condition, such as if
     * (item.getRefund()), unboxes it and throws a NullPointerException when the value is null.
     */
    public Boolean stockMovementEnabled;
    public String idStockMovement;
    public String idIncomingMovement;
    public String idConnectedPurchaseDocument;
    public String idConnectedPurchaseDocumentItem;
    public String idConnectedBill;
    public String idConnectedBillItem;
    public Integer rowNumber;
    public BigDecimal quantity;
    public BigDecimal confirmedQuantity;
    public BigDecimal cost;
    public BigDecimal percentageVariation;
    public BigDecimal variation;
    public Boolean subtotal;
    public Boolean refund;
    public String note;
    public IncomingMovement incomingMovement;
    public StockMovement stockMovement;

    public PurchaseDocumentItemImpl() {
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 25 fields in the fixed order that createFromParcel reads back. The flag argument
     * does not change what is written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue accepts null for every field and records it so that readValue returns null,
        // so no null checks are needed before these calls.
        parcel.writeValue(id);
        parcel.writeValue(idItem);
        parcel.writeValue(idSku);
        parcel.writeValue(idCategory);
        parcel.writeValue(idDepartment);
        parcel.writeValue(idTax);
        parcel.writeValue(idPurchaseDocument);
        parcel.writeValue(stockMovementEnabled);
        parcel.writeValue(idStockMovement);
        parcel.writeValue(idIncomingMovement);
        parcel.writeValue(idConnectedPurchaseDocument);
        parcel.writeValue(idConnectedPurchaseDocumentItem);
        parcel.writeValue(idConnectedBill);
        parcel.writeValue(idConnectedBillItem);
        parcel.writeValue(rowNumber);
        parcel.writeValue(quantity);
        parcel.writeValue(confirmedQuantity);
        parcel.writeValue(cost);
        parcel.writeValue(percentageVariation);
        parcel.writeValue(variation);
        parcel.writeValue(subtotal);
        parcel.writeValue(refund);
        parcel.writeValue(note);
        parcel.writeValue(incomingMovement);
        parcel.writeValue(stockMovement);
    }

    /**
     * Each getter carries the same JSONElement name, type and precision as its setter. A change to
     * one annotation needs the same change on the other, or the two directions describe the
     * property differently.
     */
    @JSONElement(name = "confirmedQuantity", type = BigDecimal.class, precision = 3)
    public BigDecimal getConfirmedQuantity() {
        return confirmedQuantity;
    }

    @JSONElement(name = "cost", type = BigDecimal.class, precision = 5)
    public BigDecimal getCost() {
        return cost;
    }

    @JSONElement(name = "id", type = String.class)
    public String getId() {
        return id;
    }

    @JSONElement(name = "idCategory", type = String.class)
    public String getIdCategory() {
        return idCategory;
    }

    @JSONElement(name = "idConnectedBill", type = String.class)
    public String getIdConnectedBill() {
        return idConnectedBill;
    }

    @JSONElement(name = "idConnectedBillItem", type = String.class)
    public String getIdConnectedBillItem() {
        return idConnectedBillItem;
    }

    @JSONElement(name = "idConnectedPurchaseDocument", type = String.class)
    public String getIdConnectedPurchaseDocument() {
        return idConnectedPurchaseDocument;
    }

    @JSONElement(name = "idConnectedPurchaseDocumentItem", type = String.class)
    public String getIdConnectedPurchaseDocumentItem() {
        return idConnectedPurchaseDocumentItem;
    }

    @JSONElement(name = "idDepartment", type = String.class)
    public String getIdDepartment() {
        return idDepartment;
    }

    @JSONElement(name = "idIncomingMovement", type = String.class)
    public String getIdIncomingMovement() {
        return idIncomingMovement;
    }

    @JSONElement(name = "idItem", type = String.class)
    public String getIdItem() {
        return idItem;
    }

    @JSONElement(name = "idPurchaseDocument", type = String.class)
    public String getIdPurchaseDocument() {
        return idPurchaseDocument;
    }

    @JSONElement(name = "idSku", type = String.class)
    public String getIdSku() {
        return idSku;
    }

    @JSONElement(name = "idStockMovement", type = String.class)
    public String getIdStockMovement() {
        return idStockMovement;
    }

    @JSONElement(name = "idTax", type = String.class)
    public String getIdTax() {
        return idTax;
    }

    /**
     * The annotation names the concrete IncomingMovementImpl class, while the field and return
     * type are the IncomingMovement interface.
     */
    @JSONElement(name = "incomingMovement", type = IncomingMovementImpl.class)
    public IncomingMovement getIncomingMovement() {
        return incomingMovement;
    }

    @JSONElement(name = "note", type = String.class)
    public String getNote() {
        return note;
    }

    /**
     * Precision differs by property: 3 for quantity and confirmedQuantity, 5 for cost and
     * variation, and 2 here for percentageVariation.
     */
    @JSONElement(name = "percentageVariation", type = BigDecimal.class, precision = 2)
    public BigDecimal getPercentageVariation() {
        return percentageVariation;
    }

    @JSONElement(name = "quantity", type = BigDecimal.class, precision = 3)
    public BigDecimal getQuantity() {
        return quantity;
    }

    @JSONElement(name = "refund", type = Boolean.class)
    public Boolean getRefund() {
        return refund;
    }

    @JSONElement(name = "rowNumber", type = Integer.class)
    public Integer getRowNumber() {
        return rowNumber;
    }

    /**
     * As with incomingMovement, the annotation names StockMovementImpl while the field holds any
     * StockMovement.
     */
    @JSONElement(name = "stockMovement", type = StockMovementImpl.class)
    public StockMovement getStockMovement() {
        return stockMovement;
    }

    @JSONElement(name = "stockMovementEnabled", type = Boolean.class)
    public Boolean getStockMovementEnabled() {
        return stockMovementEnabled;
    }

    @JSONElement(name = "subtotal", type = Boolean.class)
    public Boolean getSubtotal() {
        return subtotal;
    }

    @JSONElement(name = "variation", type = BigDecimal.class, precision = 5)
    public BigDecimal getVariation() {
        return variation;
    }

    /**
     * Each setter stores the value without checks, so null, zero and negative values are kept as
     * given. It then returns this same object, typed as PurchaseDocumentItem.
     */
    @JSONElement(name = "confirmedQuantity", type = BigDecimal.class, precision = 3)
    public PurchaseDocumentItem setConfirmedQuantity(BigDecimal confirmedQuantity) {
        this.confirmedQuantity = confirmedQuantity;
        return this;
    }

    @JSONElement(name = "cost", type = BigDecimal.class, precision = 5)
    public PurchaseDocumentItem setCost(BigDecimal cost) {
        this.cost = cost;
        return this;
    }

    @JSONElement(name = "id", type = String.class)
    public PurchaseDocumentItem setId(String id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "idCategory", type = String.class)
    public PurchaseDocumentItem setIdCategory(String idCategory) {
        this.idCategory = idCategory;
        return this;
    }

    @JSONElement(name = "idConnectedBill", type = String.class)
    public PurchaseDocumentItem setIdConnectedBill(String idConnectedBill) {
        this.idConnectedBill = idConnectedBill;
        return this;
    }

    @JSONElement(name = "idConnectedBillItem", type = String.class)
    public PurchaseDocumentItem setIdConnectedBillItem(String idConnectedBillItem) {
        this.idConnectedBillItem = idConnectedBillItem;
        return this;
    }

    @JSONElement(name = "idConnectedPurchaseDocument", type = String.class)
    public PurchaseDocumentItem setIdConnectedPurchaseDocument(String idConnectedPurchaseDocument) {
        this.idConnectedPurchaseDocument = idConnectedPurchaseDocument;
        return this;
    }

    @JSONElement(name = "idConnectedPurchaseDocumentItem", type = String.class)
    public PurchaseDocumentItem setIdConnectedPurchaseDocumentItem(String idConnectedPurchaseDocumentItem) {
        this.idConnectedPurchaseDocumentItem = idConnectedPurchaseDocumentItem;
        return this;
    }

    @JSONElement(name = "idDepartment", type = String.class)
    public PurchaseDocumentItem setIdDepartment(String idDepartment) {
        this.idDepartment = idDepartment;
        return this;
    }

    @JSONElement(name = "idIncomingMovement", type = String.class)
    public PurchaseDocumentItem setIdIncomingMovement(String idIncomingMovement) {
        this.idIncomingMovement = idIncomingMovement;
        return this;
    }

    @JSONElement(name = "idItem", type = String.class)
    public PurchaseDocumentItem setIdItem(String idItem) {
        this.idItem = idItem;
        return this;
    }

    @JSONElement(name = "idPurchaseDocument", type = String.class)
    public PurchaseDocumentItem setIdPurchaseDocument(String idPurchaseDocument) {
        this.idPurchaseDocument = idPurchaseDocument;
        return this;
    }

    @JSONElement(name = "idSku", type = String.class)
    public PurchaseDocumentItem setIdSku(String idSku) {
        this.idSku = idSku;
        return this;
    }

    @JSONElement(name = "idStockMovement", type = String.class)
    public PurchaseDocumentItem setIdStockMovement(String idStockMovement) {
        this.idStockMovement = idStockMovement;
        return this;
    }

    @JSONElement(name = "idTax", type = String.class)
    public PurchaseDocumentItem setIdTax(String idTax) {
        this.idTax = idTax;
        return this;
    }

    /**
     * Stores the caller's object itself, not a copy, so this item and the caller share one
     * instance afterwards.
     */
    @JSONElement(name = "incomingMovement", type = IncomingMovementImpl.class)
    public PurchaseDocumentItem setIncomingMovement(IncomingMovement incomingMovement) {
        this.incomingMovement = incomingMovement;
        return this;
    }

    @JSONElement(name = "note", type = String.class)
    public PurchaseDocumentItem setNote(String note) {
        this.note = note;
        return this;
    }

    @JSONElement(name = "percentageVariation", type = BigDecimal.class, precision = 2)
    public PurchaseDocumentItem setPercentageVariation(BigDecimal percentageVariation) {
        this.percentageVariation = percentageVariation;
        return this;
    }

    @JSONElement(name = "quantity", type = BigDecimal.class, precision = 3)
    public PurchaseDocumentItem setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }

    @JSONElement(name = "refund", type = Boolean.class)
    public PurchaseDocumentItem setRefund(Boolean refund) {
        this.refund = refund;
        return this;
    }

    @JSONElement(name = "rowNumber", type = Integer.class)
    public PurchaseDocumentItem setRowNumber(Integer rowNumber) {
        this.rowNumber = rowNumber;
        return this;
    }

    /**
     * Stores the given StockMovement reference as is. Nothing links it to idStockMovement, which
     * is set separately.
     */
    @JSONElement(name = "stockMovement", type = StockMovementImpl.class)
    public PurchaseDocumentItem setStockMovement(StockMovement stockMovement) {
        this.stockMovement = stockMovement;
        return this;
    }

    @JSONElement(name = "stockMovementEnabled", type = Boolean.class)
    public PurchaseDocumentItem setStockMovementEnabled(Boolean stockMovementEnabled) {
        this.stockMovementEnabled = stockMovementEnabled;
        return this;
    }

    @JSONElement(name = "subtotal", type = Boolean.class)
    public PurchaseDocumentItem setSubtotal(Boolean subtotal) {
        this.subtotal = subtotal;
        return this;
    }

    /**
     * Uses precision 5 like setCost, matching getVariation.
     */
    @JSONElement(name = "variation", type = BigDecimal.class, precision = 5)
    public PurchaseDocumentItem setVariation(BigDecimal variation) {
        this.variation = variation;
        return this;
    }

}
