/*
 * Implements DAODocumentNumbering with public fields and carries the row through a Parcel.
 * writeToParcel writes the superclass part first, then id, prefix, suffix, documentType and
 * visibility. CREATOR builds the row with the Parcel constructor, which reads only the superclass
 * part, and then reads the five strings in that order. A field added here needs a matching write
 * and read at the same position.
 */
package com.torvifen.fenlevia.dal.documents.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.documents.entity.DAODocumentNumbering;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAODocumentNumbering
 */
public class DAODocumentNumberingImpl extends DAOSynchronizedEntityImpl implements DAODocumentNumbering {

    public String id;
    public String prefix;
    public String suffix;
    public String documentType;
    public String visibility;

    public DAODocumentNumberingImpl() {
    }

    /**
     * Reads only the superclass part. The five numbering strings stay null until CREATOR assigns
     * them.
     */
    public DAODocumentNumberingImpl(Parcel in) {
        super(in);
    }

    public DAODocumentNumberingImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getPrefix() {
        return prefix;
    }

    @Override
    public String getSuffix() {
        return suffix;
    }

    @Override
    public String getDocumentType() {
        return documentType;
    }

    @Override
    public String getVisibility() {
        return visibility;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(prefix);
        out.writeValue(suffix);
        out.writeValue(documentType);
        out.writeValue(visibility);
    }

    public static final Parcelable.Creator<DAODocumentNumbering> CREATOR = new Parcelable.Creator<DAODocumentNumbering>() {
        public DAODocumentNumberingImpl createFromParcel(Parcel in) {
            // All five fields are strings read after the superclass part, in write order. Moving
            // prefix and suffix against writeToParcel would swap them silently, so prefix A and
            // suffix B would come back as prefix B and suffix A.
            DAODocumentNumberingImpl row = new DAODocumentNumberingImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.prefix = (String) in.readValue(String.class.getClassLoader());
            row.suffix = (String) in.readValue(String.class.getClassLoader());
            row.documentType = (String) in.readValue(String.class.getClassLoader());
            row.visibility = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAODocumentNumbering[] newArray(int size) {
            return new DAODocumentNumbering[size];
        }
    };
}
