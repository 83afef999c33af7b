/*
 * Holds a filter made of two optional string arrays, id and idPurchaseDocument, and carries it
 * through an Android Parcel. Each array is written as its length followed by its elements, or as
 * -1 when it is null, and CREATOR reads the arrays back in the same order, so null and empty
 * arrays stay distinct.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.PurchaseInvoiceFilter;

public class PurchaseInvoiceFilterImpl implements PurchaseInvoiceFilter {

     /**
      * Reads id first and then idPurchaseDocument, mirroring writeToParcel. Swapping the order on
      * one side would load each array's values into the other field.
      */
     public static final Parcelable.Creator<PurchaseInvoiceFilter> CREATOR = new Parcelable.Creator() {

        @SuppressWarnings({"unchecked"})
        public PurchaseInvoiceFilter createFromParcel(Parcel in) {
            PurchaseInvoiceFilterImpl instance = new PurchaseInvoiceFilterImpl();
            int id_length = in.readInt();
            // A length of -1 leaves the field null. For example, the sequence 0 followed by -1
            // yields an empty id array and a null idPurchaseDocument.
            if (id_length >= 0) {
                instance.id = new String[id_length];
                for (int id_loop = 0; id_loop < id_length; id_loop++) {
                    instance.id[id_loop] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idPurchaseDocument_length = in.readInt();
            if (idPurchaseDocument_length >= 0) {
                instance.idPurchaseDocument = new String[idPurchaseDocument_length];
                for (int idPurchaseDocument_loop = 0; idPurchaseDocument_loop < idPurchaseDocument_length; idPurchaseDocument_loop++) {
                    instance.idPurchaseDocument[idPurchaseDocument_loop] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            return instance;
        }

        @Override
        public Object[] newArray(int size) {
            return new PurchaseInvoiceFilter[size];
        }
    };
    
    public String[] id;
    public String[] idPurchaseDocument;

    public PurchaseInvoiceFilterImpl() {
    }

    /**
     * Returns the array held by the filter itself, not a copy, so changing an element through the
     * result changes the filter.
     */
    @Override
    public String[] getId() {
        return id;
    }

    @Override
    public String[] getIdPurchaseDocument() {
        return idPurchaseDocument;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // A null array writes only -1, while each element of a non-null array is written with
        // writeValue, including null elements.
        if (id != null) {
            parcel.writeInt(id.length);
            for (String id_loop : id) {
                parcel.writeValue(id_loop);
            }
        } else {
            parcel.writeInt(-1);
        }
        if (idPurchaseDocument != null) {
            parcel.writeInt(idPurchaseDocument.length);
            for (String idPurchaseDocument_loop : idPurchaseDocument) {
                parcel.writeValue(idPurchaseDocument_loop);
            }
        } else {
            parcel.writeInt(-1);
        }
    }

}
