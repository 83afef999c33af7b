/*
 * Holds invoice filter criteria in public fields and moves them through an Android Parcel.
 * writeToParcel writes the ids array, the bill-ids array and the deferred flag in that order, and
 * CREATOR reads them back in the same order, so both sides must change together.
 */
package com.torvifen.fenlevia.bl.invoice.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.invoice.entity.InvoiceFilter;

public class InvoiceFilterImpl implements InvoiceFilter {
    public String[] ids;
    public String[] idBills;
    public Boolean deferred;

    public static final Parcelable.Creator<InvoiceFilter> CREATOR = new Parcelable.Creator<InvoiceFilter>() {
        @Override
        public InvoiceFilter createFromParcel(Parcel parcel) {
            InvoiceFilterImpl invoiceFilter = new InvoiceFilterImpl();
            // A length of -1 marks an array written as null, so the field stays null; 0 gives an
            // empty array. For ids {"a","b"} the parcel holds 2, "a", "b".
            int ids_length = parcel.readInt();
            if (ids_length >= 0) {
                invoiceFilter.ids = new String[ids_length];
                for (int i = 0; i < ids_length; i++) {
                    invoiceFilter.ids[i] = (String) parcel.readValue(String.class.getClassLoader());
                }
            }
            int idBills_length = parcel.readInt();
            if (idBills_length >= 0) {
                invoiceFilter.idBills = new String[idBills_length];
                for (int i = 0; i < idBills_length; i++) {
                    invoiceFilter.idBills[i] = (String) parcel.readValue(String.class.getClassLoader());
                }
            }
            // Read last because writeToParcel writes the flag after both arrays; readValue gives
            // null back when null was written.
            invoiceFilter.deferred = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
            return invoiceFilter;
        }

        @Override
        public InvoiceFilter[] newArray(int i) {
            return new InvoiceFilter[i];
        }
    };

    @Override
    public String[] getId() {
        return this.ids;
    }

    @Override
    public String[] getIdBill() {
        return this.idBills;
    }

    @Override
    public Boolean getDeferred() {
        return this.deferred;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public InvoiceFilterImpl() {

    }

    /**
     * The int argument is ignored; the object is built the same way as with the no-argument
     * constructor.
     */
    public InvoiceFilterImpl(int i) {

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Null and empty arrays are written differently, -1 versus 0, so the reader can tell them
        // apart.
        if (ids == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(ids.length);
            for (String b : ids) {
                parcel.writeValue(b);
            }
        }

        if (idBills == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(idBills.length);
            for (String b : idBills) {
                parcel.writeValue(b);
            }
        }

        // writeValue accepts a null Boolean, so an unset flag comes back as null after the round
        // trip.
        parcel.writeValue(this.deferred);
    }
}
