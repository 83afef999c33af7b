/*
 * Backs DAODeferredBillInvoice with public fields and carries the row through a Parcel. Rows are
 * built empty, from synchronization values, or through CREATOR. writeToParcel lets the superclass
 * write first, then appends id, invoiceLive, idBillInvoice and idReceipt. createFromParcel reads
 * the superclass part through the Parcel constructor, then those four values in the same order.
 */
package com.torvifen.fenlevia.dal.deferred.invoice.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.deferred.invoice.bill.entity.DAODeferredBillInvoice;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAODeferredBillInvoice
 */
public class DAODeferredBillInvoiceImpl extends DAOSynchronizedEntityImpl implements DAODeferredBillInvoice {

    public String id;
    /**
     * A boxed Boolean, so it can be null, and writeValue and readValue carry null through the
     * parcel unchanged. It is separate from the live value handed to the superclass.
     */
    public Boolean invoiceLive;
    public String idBillInvoice;
    public String idReceipt;

    public DAODeferredBillInvoiceImpl() {
    }

    public DAODeferredBillInvoiceImpl(Parcel in) {
        super(in);
    }

    public DAODeferredBillInvoiceImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    /**
     * The callers pass 0; the fields are assigned afterwards.
     */
    public DAODeferredBillInvoiceImpl(int unused) {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Boolean getInvoiceLive() {
        return invoiceLive;
    }

    @Override
    public String getIdBillInvoice() {
        return idBillInvoice;
    }

    @Override
    public String getIdReceipt() {
        return idReceipt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(invoiceLive);
        out.writeValue(idBillInvoice);
        out.writeValue(idReceipt);
    }

    public static final Parcelable.Creator<DAODeferredBillInvoice> CREATOR = new Parcelable.Creator<DAODeferredBillInvoice>() {
        public DAODeferredBillInvoiceImpl createFromParcel(Parcel in) {
            // The four reads must follow the write order. invoiceLive is second, so moving it
            // would make the (Boolean) cast receive a String and throw a ClassCastException.
            DAODeferredBillInvoiceImpl row = new DAODeferredBillInvoiceImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.invoiceLive = (Boolean) in.readValue(Boolean.class.getClassLoader());
            row.idBillInvoice = (String) in.readValue(String.class.getClassLoader());
            row.idReceipt = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAODeferredBillInvoice[] newArray(int size) {
            return new DAODeferredBillInvoice[size];
        }
    };
}
