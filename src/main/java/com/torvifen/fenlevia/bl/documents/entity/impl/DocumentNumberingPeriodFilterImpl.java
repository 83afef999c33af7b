/*
 * Holds optional criteria for numbering periods: period ids, related numbering ids, a clock value,
 * document type, year and a flag for a null numbering id. Getters and fluent setters map each
 * field to a JSON key. Parceling writes the two string arrays as length-prefixed lists, each using
 * -1 for null. clock, documentType, year and isNullIdDocumentNumbering follow, and CREATOR reads
 * everything back in that same order.
 */
package com.torvifen.fenlevia.bl.documents.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.documents.entity.DocumentNumberingPeriodFilter;

import org.daltelin.framework.serialization.JSONElement;

public class DocumentNumberingPeriodFilterImpl implements DocumentNumberingPeriodFilter {

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<DocumentNumberingPeriodFilter> CREATOR = new Parcelable.Creator<DocumentNumberingPeriodFilter>() {

        @Override
        public DocumentNumberingPeriodFilter createFromParcel(Parcel in) {
            // All fields begin null. Each array is created only when its count is non-negative.
            DocumentNumberingPeriodFilterImpl filter = new DocumentNumberingPeriodFilterImpl(0);
            int idCount = in.readInt();
            // For example, ids null and idDocumentNumbering {"N1"} are written as -1, then 1 and
            // one value. Reading them leaves ids null and builds a one-element
            // idDocumentNumbering.
            if (idCount >= 0) {
                filter.ids = new String[idCount];
                for (int i = 0; i < idCount; i++) {
                    filter.ids[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // This second count only lines up if the first array was read in full. The two loops
            // must keep this order and match writeToParcel.
            int idDocumentNumberingCount = in.readInt();
            if (idDocumentNumberingCount >= 0) {
                filter.idDocumentNumbering = new String[idDocumentNumberingCount];
                for (int i = 0; i < idDocumentNumberingCount; i++) {
                    filter.idDocumentNumbering[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // clock is read as a Long and year as an Integer. readValue returns the type that
            // writeValue recorded, so the fields must keep these boxed types for the casts to
            // hold.
            filter.clock = (Long) in.readValue(Long.class.getClassLoader());
            filter.documentType = (String) in.readValue(String.class.getClassLoader());
            filter.year = (Integer) in.readValue(Integer.class.getClassLoader());
            filter.isNullIdDocumentNumbering = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return filter;
        }

        @Override
        public DocumentNumberingPeriodFilter[] newArray(int size) {
            return new DocumentNumberingPeriodFilter[size];
        }

    };

    //region PROPERTIES

    public String[] ids;
    public String[] idDocumentNumbering;
    public Long clock;
    public String documentType;
    public Integer year;
    public Boolean isNullIdDocumentNumbering;

    //endregion

    //region CONSTRUCTORS

    public DocumentNumberingPeriodFilterImpl() {
    }

    // Overload used when rebuilding the filter from a parcel
    public DocumentNumberingPeriodFilterImpl(int i) {
    }

    //endregion

    //region MEMBERS

    @Override
    @JSONElement(name = "id", type = String[].class)
    public String[] getId() {
        return this.ids;
    }

    @Override
    @JSONElement(name = "id", type = String[].class)
    public DocumentNumberingPeriodFilter setId(String[] idDocumentNumberingPeriods) {
        this.ids = idDocumentNumberingPeriods;
        return this;
    }

    /**
     * Under this JSON key the value is an array of ids, while the period entity below uses the
     * same key for a single string.
     */
    @Override
    @JSONElement(name = "idDocumentNumbering", type = String[].class)
    public String[] getIdDocumentNumbering() {
        return this.idDocumentNumbering;
    }

    @Override
    @JSONElement(name = "idDocumentNumbering", type = String[].class)
    public DocumentNumberingPeriodFilter setIdDocumentNumbering(String[] idDocumentNumberings) {
        this.idDocumentNumbering = idDocumentNumberings;
        return this;
    }

    @Override
    @JSONElement(name = "clock", type = Long.class)
    public Long getClock() {
        return this.clock;
    }

    @Override
    @JSONElement(name = "clock", type = Long.class)
    public DocumentNumberingPeriodFilter setClock(Long clock) {
        this.clock = clock;
        return this;
    }

    @Override
    @JSONElement(name = "documentType", type = String.class)
    public String getDocumentType() {
        return this.documentType;
    }

    @Override
    @JSONElement(name = "documentType", type = String.class)
    public DocumentNumberingPeriodFilter setDocumentType(String documentType) {
        this.documentType = documentType;
        return this;
    }

    @Override
    @JSONElement(name = "year", type = Integer.class)
    public Integer getYear() {
        return this.year;
    }

    @Override
    @JSONElement(name = "year", type = Integer.class)
    public DocumentNumberingPeriodFilter setYear(Integer year) {
        this.year = year;
        return this;
    }

    @Override
    @JSONElement(name = "isNullIdDocumentNumbering", type = Boolean.class)
    public Boolean getIsNullIdDocumentNumbering() {
        return this.isNullIdDocumentNumbering;
    }

    @Override
    @JSONElement(name = "isNullIdDocumentNumbering", type = Boolean.class)
    public DocumentNumberingPeriodFilter setIsNullIdDocumentNumbering(Boolean isNullIdDocumentNumbering) {
        this.isNullIdDocumentNumbering = isNullIdDocumentNumbering;
        return this;
    }

    //endregion

    //region PARCELABLE

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A count of -1 marks a null array. An empty array writes 0 and reads back as empty.
        if (this.ids != null) {
            dest.writeInt(this.ids.length);
            for (String id : this.ids) {
                dest.writeValue(id);
            }
        } else {
            dest.writeInt(-1);
        }
        // Written right after the ids list, so the reader finds this count immediately after the
        // last id.
        if (this.idDocumentNumbering != null) {
            dest.writeInt(this.idDocumentNumbering.length);
            for (String id : this.idDocumentNumbering) {
                dest.writeValue(id);
            }
        } else {
            dest.writeInt(-1);
        }
        // The scalar values follow both arrays, in the order CREATOR reads them.
        dest.writeValue(this.clock);
        dest.writeValue(this.documentType);
        dest.writeValue(this.year);
        dest.writeValue(this.isNullIdDocumentNumbering);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    //endregion

}
