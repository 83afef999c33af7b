/*
 * Backs DAODeferredInvoiceBill with public fields and moves the row through a Parcel.
 * writeToParcel writes the superclass part, then id, idBill and idInvoice. CREATOR reads the
 * superclass part through the Parcel constructor and then the three strings in the same order.
 * Callers build rows empty, from synchronization values, or from a parcel.
 */
package com.torvifen.fenlevia.dal.deferred.invoice.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.deferred.invoice.bill.entity.DAODeferredInvoiceBill;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAODeferredInvoiceBill
 */
public class DAODeferredInvoiceBillImpl extends DAOSynchronizedEntityImpl implements DAODeferredInvoiceBill {

    public String id;
    public String idBill;
    public String idInvoice;

    public DAODeferredInvoiceBillImpl() {
    }

    /**
     * Reads only the superclass state. idBill and idInvoice remain null until CREATOR assigns
     * them.
     */
    public DAODeferredInvoiceBillImpl(Parcel in) {
        super(in);
    }

    public DAODeferredInvoiceBillImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    /**
     * The callers pass 0; the fields are assigned afterwards.
     */
    public DAODeferredInvoiceBillImpl(int unused) {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdBill() {
        return idBill;
    }

    @Override
    public String getIdInvoice() {
        return idInvoice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idBill);
        out.writeValue(idInvoice);
    }

    public static final Parcelable.Creator<DAODeferredInvoiceBill> CREATOR = new Parcelable.Creator<DAODeferredInvoiceBill>() {
        public DAODeferredInvoiceBillImpl createFromParcel(Parcel in) {
            // After super(in), id, idBill and idInvoice are read in write order. All three are
            // strings, so swapping idBill and idInvoice here would link the wrong records without
            // any error.
            DAODeferredInvoiceBillImpl row = new DAODeferredInvoiceBillImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idBill = (String) in.readValue(String.class.getClassLoader());
            row.idInvoice = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAODeferredInvoiceBill[] newArray(int size) {
            return new DAODeferredInvoiceBill[size];
        }
    };
}
