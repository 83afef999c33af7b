/*
 * Synchronized entity recording a numbering period: a document numbering id, a document type, a
 * last number and a year. These sit on top of the state kept by SynchronizedEntityImpl. The full
 * constructor passes the sync fields to the superclass, and getters and fluent setters expose the
 * four fields under JSON names. The parcel form is the superclass state followed by the four
 * values, read back by the Parcel constructor in the same order.
 */
package com.torvifen.fenlevia.bl.documents.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.documents.entity.DocumentNumberingPeriod;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class DocumentNumberingPeriodImpl extends SynchronizedEntityImpl implements DocumentNumberingPeriod {

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<DocumentNumberingPeriod> CREATOR = new Parcelable.Creator<DocumentNumberingPeriod>() {

        @Override
        public DocumentNumberingPeriod createFromParcel(Parcel in) {
            return new DocumentNumberingPeriodImpl(in);
        }

        @Override
        public DocumentNumberingPeriod[] newArray(int size) {
            return new DocumentNumberingPeriod[size];
        }

    };

    //region PROPERTIES

    private String mIdDocumentNumbering;
    private String mDocumentType;
    private Long mLastNumber;
    private Integer mYear;

    //endregion

    //region CONSTRUCTORS

    public DocumentNumberingPeriodImpl() {
    }

    /**
     * The five trailing arguments go to SynchronizedEntityImpl. lastNumber and year are stored as
     * given, with no range check.
     */
    public DocumentNumberingPeriodImpl(String idDocumentNumbering, String documentType, Long lastNumber, Integer year, Long idOperator, Date clock, Boolean adjustClock,
                                Long syncClock, String recepit) {
        super(idOperator, clock, adjustClock, syncClock, recepit);
        this.mIdDocumentNumbering = idDocumentNumbering;
        this.mDocumentType = documentType;
        this.mLastNumber = lastNumber;
        this.mYear = year;
    }

    public DocumentNumberingPeriodImpl(Parcel in) {
        // Superclass state comes first in the parcel, matching writeToParcel, so it must be read
        // before the four fields below.
        super(in);
        mIdDocumentNumbering = (String) in.readValue(String.class.getClassLoader());
        mDocumentType = (String) in.readValue(String.class.getClassLoader());
        // These casts rely on writeToParcel having written mLastNumber as a Long and mYear as an
        // Integer. Changing either field's type means changing both sides.
        mLastNumber = (Long) in.readValue(Long.class.getClassLoader());
        mYear = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    //endregion

    //region SETTERS & GETTERS

    @Override
    @JSONElement(name = "idDocumentNumbering", type = String.class)
    public String getIdDocumentNumbering() {
        return this.mIdDocumentNumbering;
    }

    @Override
    @JSONElement(name = "idDocumentNumbering", type = String.class)
    public DocumentNumberingPeriod setIdDocumentNumbering(String documentNumberingId) {
        this.mIdDocumentNumbering = documentNumberingId;
        return this;
    }

    @Override
    @JSONElement(name = "documentType", type = String.class)
    public String getDocumentType() {
        return this.mDocumentType;
    }

    @Override
    @JSONElement(name = "documentType", type = String.class)
    public DocumentNumberingPeriod setDocumentType(String documentType) {
        this.mDocumentType = documentType;
        return this;
    }

    @Override
    @JSONElement(name = "lastNumber", type = Long.class)
    public Long getLastNumber() {
        return this.mLastNumber;
    }

    @Override
    @JSONElement(name = "lastNumber", type = Long.class)
    public DocumentNumberingPeriod setLastNumber(Long lastNumber) {
        // Stores the value as given. Nothing here compares it with the current value.
        this.mLastNumber = lastNumber;
        return this;
    }

    @Override
    @JSONElement(name = "year", type = Integer.class)
    public Integer getYear() {
        return this.mYear;
    }

    @Override
    @JSONElement(name = "year", type = Integer.class)
    public DocumentNumberingPeriod setYear(Integer year) {
        this.mYear = year;
        return this;
    }

    //endregion

    //region PARCELABLE

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Not final, so an overriding subclass must call this first and append its own values.
        // That keeps the Parcel constructor chain reading in write order.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.mIdDocumentNumbering);
        dest.writeValue(this.mDocumentType);
        dest.writeValue(this.mLastNumber);
        dest.writeValue(this.mYear);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //endregion

}
