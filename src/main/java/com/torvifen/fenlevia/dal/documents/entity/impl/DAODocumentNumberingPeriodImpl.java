/*
 * Holds one numbering period row: an id, the numbering it belongs to, a document type, the last
 * number used and a year, stored with the synchronized-entity state of the superclass. The
 * DAODocumentNumberingPeriod getters expose the fields, which the void setters or direct writes
 * fill. For parceling, the superclass state is written first and then the five fields, and CREATOR
 * reads them back in that same order.
 */
package com.torvifen.fenlevia.dal.documents.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.documents.entity.DAODocumentNumberingPeriod;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAODocumentNumberingPeriod
 */
public class DAODocumentNumberingPeriodImpl extends DAOSynchronizedEntityImpl implements DAODocumentNumberingPeriod {

    public String id;
    public String idDocumentNumbering;
    public String documentType;
    public Long lastNumber;
    public Integer year;

    public DAODocumentNumberingPeriodImpl() {
    }

    /**
     * Restores only the superclass state. CREATOR reads the five row fields afterwards, so a row
     * built from a parcel any other way keeps them null.
     */
    public DAODocumentNumberingPeriodImpl(Parcel in) {
        super(in);
    }

    /**
     * Passes the synchronization values straight to the superclass and leaves every row field
     * null.
     */
    public DAODocumentNumberingPeriodImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdDocumentNumbering() {
        return idDocumentNumbering;
    }

    @Override
    public String getDocumentType() {
        return documentType;
    }

    @Override
    public Long getLastNumber() {
        return lastNumber;
    }

    @Override
    public Integer getYear() {
        return year;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdDocumentNumbering(String idDocumentNumbering) {
        this.idDocumentNumbering = idDocumentNumbering;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setLastNumber(Long lastNumber) {
        this.lastNumber = lastNumber;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // writeValue tags each value with its type and writes null as a marker, so this sequence
        // is the wire format and createFromParcel must read the five values in exactly this order.
        out.writeValue(id);
        out.writeValue(idDocumentNumbering);
        out.writeValue(documentType);
        out.writeValue(lastNumber);
        out.writeValue(year);
    }

    public static final Parcelable.Creator<DAODocumentNumberingPeriod> CREATOR = new Parcelable.Creator<DAODocumentNumberingPeriod>() {
        public DAODocumentNumberingPeriodImpl createFromParcel(Parcel in) {
            DAODocumentNumberingPeriodImpl row = new DAODocumentNumberingPeriodImpl(in);
            // Reads must match writeToParcel position for position. A mismatch shifts every later
            // field and can make a cast fail: a String arriving where Long is expected throws
            // ClassCastException.
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idDocumentNumbering = (String) in.readValue(String.class.getClassLoader());
            row.documentType = (String) in.readValue(String.class.getClassLoader());
            row.lastNumber = (Long) in.readValue(Long.class.getClassLoader());
            row.year = (Integer) in.readValue(Integer.class.getClassLoader());
            return row;
        }

        public DAODocumentNumberingPeriod[] newArray(int size) {
            return new DAODocumentNumberingPeriod[size];
        }
    };
}
