/*
 * Holds one year-and-month row of document counts: several sale document kinds, three purchase
 * kinds and a sale delta value, stored with the synchronized-entity state of the superclass.
 * Values come in through the chaining setters or by writing the public fields, and go out through
 * the DAODocumentsCounts getters. writeToParcel emits the superclass state and then the sixteen
 * fields in declaration order, and CREATOR rebuilds the row by reading them in that same order.
 * Nothing here checks ranges, so month, year and the counts accept any Integer or null.
 */
package com.torvifen.fenlevia.dal.documents.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.documents.entity.DAODocumentsCounts;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAODocumentsCounts
 */
public class DAODocumentsCountsImpl extends DAOSynchronizedEntityImpl implements DAODocumentsCounts {

    /**
     * Identity of the row. It is written first after the superclass state, so it is the first
     * value CREATOR reads.
     */
    public String id;
    public Integer year;
    public Integer month;
    /**
     * Every count is a boxed Integer left null until set, so null means "not filled" rather than
     * zero, and callers that unbox must guard against it.
     */
    public Integer saleDeferredInvoices;
    public Integer saleInvoices;
    public Integer saleReceipts;
    public Integer saleBills;
    public Integer saleReceiptForDeferredInvoices;
    public Integer saleCreditNotes;
    public Integer saleOrders;
    public Integer saleDdts;
    public Integer saleQuotations;
    public Integer purchaseInvoices;
    public Integer purchaseOrders;
    public Integer purchaseDdts;
    /**
     * Stored and parceled like the counts, but no code here derives it from them, so whoever sets
     * it owns its value.
     */
    public Integer saleDocumentsDelta;

    public DAODocumentsCountsImpl() {
    }

    /**
     * Restores only the superclass part from the parcel; the sixteen subclass fields stay null
     * until CREATOR reads them.
     */
    public DAODocumentsCountsImpl(Parcel in) {
        super(in);
    }

    public DAODocumentsCountsImpl(Long clock, Date lastUpdate, Boolean live) {
        // Forwards the synchronization values to the superclass; all count fields start null.
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Integer getYear() {
        return year;
    }

    @Override
    public Integer getMonth() {
        return month;
    }

    @Override
    public Integer getSaleDeferredInvoices() {
        return saleDeferredInvoices;
    }

    @Override
    public Integer getSaleInvoices() {
        return saleInvoices;
    }

    @Override
    public Integer getSaleReceipts() {
        return saleReceipts;
    }

    @Override
    public Integer getSaleBills() {
        return saleBills;
    }

    @Override
    public Integer getSaleReceiptForDeferredInvoices() {
        return saleReceiptForDeferredInvoices;
    }

    @Override
    public Integer getSaleCreditNotes() {
        return saleCreditNotes;
    }

    @Override
    public Integer getSaleOrders() {
        return saleOrders;
    }

    @Override
    public Integer getSaleDdts() {
        return saleDdts;
    }

    @Override
    public Integer getSaleQuotations() {
        return saleQuotations;
    }

    @Override
    public Integer getPurchaseInvoices() {
        return purchaseInvoices;
    }

    @Override
    public Integer getPurchaseOrders() {
        return purchaseOrders;
    }

    @Override
    public Integer getPurchaseDdts() {
        return purchaseDdts;
    }

    @Override
    public Integer getSaleDocumentsDelta() {
        return saleDocumentsDelta;
    }

    /**
     * Each setter returns this so a row can be built in one chain: new
     * DAODocumentsCountsImpl().setId(id).setYear(y).setMonth(m) hands back the same instance at
     * every step.
     */
    public DAODocumentsCountsImpl setId(String id) {
        this.id = id;
        return this;
    }

    public DAODocumentsCountsImpl setYear(Integer year) {
        this.year = year;
        return this;
    }

    public DAODocumentsCountsImpl setMonth(Integer month) {
        this.month = month;
        return this;
    }

    public DAODocumentsCountsImpl setSaleDeferredInvoices(Integer saleDeferredInvoices) {
        this.saleDeferredInvoices = saleDeferredInvoices;
        return this;
    }

    public DAODocumentsCountsImpl setSaleInvoices(Integer saleInvoices) {
        this.saleInvoices = saleInvoices;
        return this;
    }

    public DAODocumentsCountsImpl setSaleReceipts(Integer saleReceipts) {
        this.saleReceipts = saleReceipts;
        return this;
    }

    public DAODocumentsCountsImpl setSaleBills(Integer saleBills) {
        this.saleBills = saleBills;
        return this;
    }

    public DAODocumentsCountsImpl setSaleReceiptForDeferredInvoices(Integer saleReceiptForDeferredInvoices) {
        this.saleReceiptForDeferredInvoices = saleReceiptForDeferredInvoices;
        return this;
    }

    public DAODocumentsCountsImpl setSaleCreditNotes(Integer saleCreditNotes) {
        this.saleCreditNotes = saleCreditNotes;
        return this;
    }

    public DAODocumentsCountsImpl setSaleOrders(Integer saleOrders) {
        this.saleOrders = saleOrders;
        return this;
    }

    public DAODocumentsCountsImpl setSaleDdts(Integer saleDdts) {
        this.saleDdts = saleDdts;
        return this;
    }

    public DAODocumentsCountsImpl setSaleQuotations(Integer saleQuotations) {
        this.saleQuotations = saleQuotations;
        return this;
    }

    public DAODocumentsCountsImpl setPurchaseInvoices(Integer purchaseInvoices) {
        this.purchaseInvoices = purchaseInvoices;
        return this;
    }

    public DAODocumentsCountsImpl setPurchaseOrders(Integer purchaseOrders) {
        this.purchaseOrders = purchaseOrders;
        return this;
    }

    public DAODocumentsCountsImpl setPurchaseDdts(Integer purchaseDdts) {
        this.purchaseDdts = purchaseDdts;
        return this;
    }

    public DAODocumentsCountsImpl setSaleDocumentsDelta(Integer saleDocumentsDelta) {
        this.saleDocumentsDelta = saleDocumentsDelta;
        return this;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass state must go first, because the Parcel constructor reads it before
        // CREATOR reads the subclass fields.
        super.writeToParcel(out, flags);
        // writeValue tags each value with its type and writes null as a marker, so unset counts
        // come back as null rather than zero.
        out.writeValue(id);
        out.writeValue(year);
        out.writeValue(month);
        out.writeValue(saleDeferredInvoices);
        out.writeValue(saleInvoices);
        out.writeValue(saleReceipts);
        out.writeValue(saleBills);
        out.writeValue(saleReceiptForDeferredInvoices);
        out.writeValue(saleCreditNotes);
        out.writeValue(saleOrders);
        out.writeValue(saleDdts);
        out.writeValue(saleQuotations);
        out.writeValue(purchaseInvoices);
        out.writeValue(purchaseOrders);
        out.writeValue(purchaseDdts);
        out.writeValue(saleDocumentsDelta);
    }

    /**
     * Declared for the interface so callers can unparcel a DAODocumentsCounts without naming this
     * class; createFromParcel still builds the concrete type.
     */
    public static final Parcelable.Creator<DAODocumentsCounts> CREATOR = new Parcelable.Creator<DAODocumentsCounts>() {
        public DAODocumentsCountsImpl createFromParcel(Parcel in) {
            DAODocumentsCountsImpl row = new DAODocumentsCountsImpl(in);
            // Reads follow writeToParcel one for one. If the month read were removed,
            // saleDeferredInvoices would receive the month value, each later field would receive
            // its predecessor's value, and the last value written would stay unread.
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.year = (Integer) in.readValue(Integer.class.getClassLoader());
            row.month = (Integer) in.readValue(Integer.class.getClassLoader());
            row.saleDeferredInvoices = (Integer) in.readValue(Integer.class.getClassLoader());
            row.saleInvoices = (Integer) in.readValue(Integer.class.getClassLoader());
            row.saleReceipts = (Integer) in.readValue(Integer.class.getClassLoader());
            row.saleBills = (Integer) in.readValue(Integer.class.getClassLoader());
            row.saleReceiptForDeferredInvoices = (Integer) in.readValue(Integer.class.getClassLoader());
            row.saleCreditNotes = (Integer) in.readValue(Integer.class.getClassLoader());
            row.saleOrders = (Integer) in.readValue(Integer.class.getClassLoader());
            row.saleDdts = (Integer) in.readValue(Integer.class.getClassLoader());
            row.saleQuotations = (Integer) in.readValue(Integer.class.getClassLoader());
            row.purchaseInvoices = (Integer) in.readValue(Integer.class.getClassLoader());
            row.purchaseOrders = (Integer) in.readValue(Integer.class.getClassLoader());
            row.purchaseDdts = (Integer) in.readValue(Integer.class.getClassLoader());
            row.saleDocumentsDelta = (Integer) in.readValue(Integer.class.getClassLoader());
            return row;
        }

        public DAODocumentsCounts[] newArray(int size) {
            // Returns an array of the requested size with every slot null; newArray(4) gives four
            // empty slots for the caller to fill.
            return new DAODocumentsCounts[size];
        }
    };
}
