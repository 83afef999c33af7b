/*
 * Synchronized entity that adds four strings, prefix, suffix, document type and visibility, to the
 * state held by SynchronizedEntityImpl. The full constructor passes the sync fields to the
 * superclass and stores the strings here. Getters and fluent setters expose the strings under JSON
 * names. Parceling writes the superclass state first and then the four strings. The Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.torvifen.fenlevia.bl.documents.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class DocumentNumberingImpl extends SynchronizedEntityImpl implements DocumentNumbering {

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<DocumentNumbering> CREATOR = new Parcelable.Creator<DocumentNumbering>() {

        @Override
        public DocumentNumbering createFromParcel(Parcel in) {
            return new DocumentNumberingImpl(in);
        }

        @Override
        public DocumentNumbering[] newArray(int size) {
            return new DocumentNumbering[size];
        }

    };

    //region PROPERTIES

    private String mPrefix;
    private String mSuffix;
    private String mDocumentType;
    private String mVisibility;

    //endregion

    //region CONSTRUCTORS

    public DocumentNumberingImpl() {
    }

    /**
     * idOperator, clock, adjustClock, syncClock and recepit go unchanged to the
     * SynchronizedEntityImpl constructor. Only the first four arguments are kept in this class.
     */
    public DocumentNumberingImpl(String prefix, String suffix, String documentType, String visibility, Long idOperator, Date clock, Boolean adjustClock,
                          Long syncClock, String recepit) {
        super(idOperator, clock, adjustClock, syncClock, recepit);
        this.mPrefix = prefix;
        this.mSuffix = suffix;
        this.mDocumentType = documentType;
        this.mVisibility = visibility;
    }

    public DocumentNumberingImpl(Parcel in) {
        // The superclass must consume its part of the parcel first, because writeToParcel writes
        // that part before the four strings. Reading in any other order would assign values to the
        // wrong fields.
        super(in);
        mPrefix = (String) in.readValue(String.class.getClassLoader());
        mSuffix = (String) in.readValue(String.class.getClassLoader());
        mDocumentType = (String) in.readValue(String.class.getClassLoader());
        mVisibility = (String) in.readValue(String.class.getClassLoader());
    }

    //endregion

    //region SETTERS & GETTERS

    @Override
    @JSONElement(name = "prefix", type = String.class)
    public String getPrefix() {
        return this.mPrefix;
    }

    @Override
    @JSONElement(name = "prefix", type = String.class)
    public DocumentNumbering setPrefix(String prefix) {
        this.mPrefix = prefix;
        return this;
    }

    @Override
    @JSONElement(name = "suffix", type = String.class)
    public String getSuffix() {
        return this.mSuffix;
    }

    @Override
    @JSONElement(name = "suffix", type = String.class)
    public DocumentNumbering setSuffix(String suffix) {
        this.mSuffix = suffix;
        return this;
    }

    @Override
    @JSONElement(name = "documentType", type = String.class)
    public String getDocumentType() {
        return this.mDocumentType;
    }

    @Override
    @JSONElement(name = "documentType", type = String.class)
    public DocumentNumbering setDocumentType(String documentType) {
        this.mDocumentType = documentType;
        return this;
    }

    @Override
    @JSONElement(name = "visibility", type = String.class)
    public String getVisibility() {
        return this.mVisibility;
    }

    @Override
    @JSONElement(name = "visibility", type = String.class)
    public DocumentNumbering setVisibility(String visibility) {
        this.mVisibility = visibility;
        return this;
    }

    //endregion

    //region PARCELABLE

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Not final, so a subclass that extends the parcel must call this first and append its own
        // values. It then reads those values after this class's Parcel constructor has run.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.mPrefix);
        dest.writeValue(this.mSuffix);
        dest.writeValue(this.mDocumentType);
        dest.writeValue(this.mVisibility);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //endregion

}
