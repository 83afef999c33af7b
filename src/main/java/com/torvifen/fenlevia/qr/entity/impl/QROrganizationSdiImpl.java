/*
 * Holds two strings, pec and eInvoiceCode, as a Parcelable value that is also annotated for JSON
 * serialization. writeToParcel writes pec and then eInvoiceCode, and CREATOR reads them back in
 * that same order. Setters return this for chaining.
 */
package com.torvifen.fenlevia.qr.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.qr.entity.QROrganizationSdi;

import org.daltelin.framework.serialization.JSONElement;

public class QROrganizationSdiImpl implements QROrganizationSdi {

    public static final Parcelable.Creator<QROrganizationSdi> CREATOR = new Parcelable.Creator<QROrganizationSdi>() {
        @Override
        public QROrganizationSdi createFromParcel(Parcel source) {
            // Fields start as null, and a null written value reads back as null.
            final QROrganizationSdiImpl instance = new QROrganizationSdiImpl();
            instance.pec = (String) source.readValue(String.class.getClassLoader());
            instance.eInvoiceCode = (String) source.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public QROrganizationSdi[] newArray(int size) {
            return new QROrganizationSdi[size];
        }
    };

    public String pec;

    public String eInvoiceCode;

    public QROrganizationSdiImpl() {
    }

    public QROrganizationSdiImpl(int i) {
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in CREATOR: pec first, then eInvoiceCode.
        dest.writeValue(this.pec);
        dest.writeValue(this.eInvoiceCode);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The short JSON key "cod" is bound to the field named eInvoiceCode, not to a field called
     * cod.
     */
    @JSONElement(bind = "cod", name = "eInvoiceCode", type = String.class)
    @Override
    public String getEInvoiceCode() {
        return this.eInvoiceCode;
    }

    @JSONElement(bind = "pec", name = "pec", type = String.class)
    @Override
    public String getPec() {
        return this.pec;
    }

    @JSONElement(bind = "cod", name = "eInvoiceCode", type = String.class)
    @Override
    public QROrganizationSdi setEInvoiceCode(String value) {
        this.eInvoiceCode = value;
        return this;
    }

    @JSONElement(bind = "pec", name = "pec", type = String.class)
    @Override
    public QROrganizationSdi setPec(String value) {
        this.pec = value;
        return this;
    }

}
