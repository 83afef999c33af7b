/*
 * Holds a quotation's identifiers, title, number, numbering link and two expiration values in
 * public fields, with chained setters. Each getter and setter pair shares an @JSONElement key, and
 * the two dates use different date formats in JSON. Like the other entities it is Parcelable, and
 * CREATOR reads the eight fields in the same order that writeToParcel writes them.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.Quotation;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingImpl;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class QuotationImpl implements Quotation {

    /**
     * Exposed under the JSON key "id".
     */
    public String quotationId;

    /**
     * Exposed under the JSON key "idBill".
     */
    public String billId;

    public String title;

    /**
     * Boxed Long mapped to the JSON key "number". It is null until set.
     */
    public Long quotationNumber;

    public String documentNumberingId;

    /**
     * Both expiration fields are plain Dates. They differ only in the dateType their accessors
     * declare, and no code ties one to the other.
     */
    public Date expirationDate;

    public Date expirationDatetime;

    /**
     * Kept beside documentNumberingId without any syncing, so the two can disagree.
     */
    public DocumentNumbering documentNumbering;

    /**
     * Leaves every field null.
     */
    public QuotationImpl() {}

    // Used by CREATOR when restoring from a Parcel
    public QuotationImpl(int i) {}

    @Override
    @JSONElement(name = "id", type = String.class)
    public String getId() {
        return this.quotationId;
    }

    /**
     * Stores the id without checks and returns this for chaining.
     */
    @Override
    @JSONElement(name = "id", type = String.class)
    public Quotation setId(String id) {
        this.quotationId = id;
        return this;
    }

    @Override
    @JSONElement(name = "idBill", type = String.class)
    public String getIdBill() {
        return this.billId;
    }

    @Override
    @JSONElement(name = "idBill", type = String.class)
    public Quotation setIdBill(String idBill) {
        this.billId = idBill;
        return this;
    }

    @Override
    @JSONElement(name = "title", type = String.class)
    public String getTitle() {
        return this.title;
    }

    @Override
    @JSONElement(name = "title", type = String.class)
    public Quotation setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    @JSONElement(name = "number", type = Long.class)
    public Long getNumber() {
        return this.quotationNumber;
    }

    @Override
    @JSONElement(name = "number", type = Long.class)
    public Quotation setNumber(Long number) {
        this.quotationNumber = number;
        return this;
    }

    @Override
    @JSONElement(name = "idDocumentNumbering", type = String.class)
    public String getIdDocumentNumbering() {
        return this.documentNumberingId;
    }

    @Override
    @JSONElement(name = "idDocumentNumbering", type = String.class)
    public Quotation setIdDocumentNumbering(String idDocumentNumbering) {
        this.documentNumberingId = idDocumentNumbering;
        return this;
    }

    /**
     * dateType TIMESTAMP makes the JSON mapping read and write this Date in its timestamp format.
     */
    @Override
    @JSONElement(name = "expirationDate", dateType = DateType.TIMESTAMP, type = Date.class)
    public Date getExpirationDate() {
        return this.expirationDate;
    }

    @Override
    @JSONElement(name = "expirationDate", dateType = DateType.TIMESTAMP, type = Date.class)
    public Quotation setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
        return this;
    }

    /**
     * Same Date type as expirationDate, but dateType DATETIME selects the framework's date-time
     * format for this key.
     */
    @Override
    @JSONElement(name = "expirationDatetime", dateType = DateType.DATETIME, type = Date.class)
    public Date getExpirationDatetime() {
        return this.expirationDatetime;
    }

    @Override
    @JSONElement(name = "expirationDatetime", dateType = DateType.DATETIME, type = Date.class)
    public Quotation setExpirationDatetime(Date expirationDatetime) {
        this.expirationDatetime = expirationDatetime;
        return this;
    }

    /**
     * type names DocumentNumberingImpl so that reading JSON can create a concrete object for this
     * interface-typed field.
     */
    @JSONElement(name = "documentNumbering", type = DocumentNumberingImpl.class)
    public DocumentNumbering getDocumentNumbering() {
        return this.documentNumbering;
    }

    @JSONElement(name = "documentNumbering", type = DocumentNumberingImpl.class)
    public Quotation setDocumentNumbering(DocumentNumbering documentNumbering) {
        this.documentNumbering = documentNumbering;
        return this;
    }

    /**
     * The read order here must mirror writeToParcel exactly. Reordering either side misassigns
     * every field after the change.
     */
    public static final Parcelable.Creator<Quotation> CREATOR = new Parcelable.Creator<Quotation>() {
        @Override
        public Quotation createFromParcel(Parcel in) {
            QuotationImpl instance = new QuotationImpl(0);
            instance.quotationId = (String) in.readValue((String.class.getClassLoader()));
            instance.billId = (String) in.readValue((String.class.getClassLoader()));
            instance.title = (String) in.readValue((String.class.getClassLoader()));
            instance.quotationNumber = (Long) in.readValue((Long.class.getClassLoader()));
            instance.documentNumberingId = (String) in.readValue((String.class.getClassLoader()));
            // Date is Serializable, not Parcelable, so writeValue serializes it and readValue here
            // restores it. A null Date stays null.
            instance.expirationDate = (Date) in.readValue((Date.class.getClassLoader()));
            instance.expirationDatetime = (Date) in.readValue((Date.class.getClassLoader()));
            instance.documentNumbering = (DocumentNumbering) in.readValue((DocumentNumbering.class.getClassLoader()));
            return instance;
        }

        @Override
        public Quotation[] newArray(int size) {
            return new Quotation[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are parcelled.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes in declaration order, one tagged value each, so each null is recorded rather than
     * skipped.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.quotationId);
        dest.writeValue(this.billId);
        dest.writeValue(this.title);
        dest.writeValue(this.quotationNumber);
        dest.writeValue(this.documentNumberingId);
        dest.writeValue(this.expirationDate);
        dest.writeValue(this.expirationDatetime);
        dest.writeValue(this.documentNumbering);
    }
}
