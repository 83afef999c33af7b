/*
 * Holds a filter made of three optional arrays of string identifiers (id, idItem, idSku) and
 * carries it through an Android Parcel. writeToParcel writes each array as its length followed by
 * its elements, or as -1 when the array is null. CREATOR reads the arrays back in the same order,
 * so a null array and an empty array stay distinct after the round trip.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.PurchaseDocumentItemFilter;

public class PurchaseDocumentItemFilterImpl implements PurchaseDocumentItemFilter {

    /**
     * Rebuilds a filter from a Parcel written by writeToParcel. Reads must follow the same id,
     * idItem, idSku order, or lengths and strings are read from the wrong positions.
     */
    public static final Parcelable.Creator<PurchaseDocumentItemFilter> CREATOR = new Parcelable.Creator() {

        @SuppressWarnings({"unchecked"})
        public PurchaseDocumentItemFilter createFromParcel(Parcel in) {
            PurchaseDocumentItemFilterImpl instance = new PurchaseDocumentItemFilterImpl();
            int id_length = in.readInt();
            // A length of -1 leaves the field null, and 0 gives an empty array. For example, a
            // written id of {"a", null} arrives as 2, "a", null and becomes a two-element array
            // whose second entry is null.
            if (id_length >= 0) {
                instance.id = new String[id_length];
                for (int id_loop = 0; id_loop < id_length; id_loop++) {
                    instance.id[id_loop] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idItem_length = in.readInt();
            if (idItem_length >= 0) {
                instance.idItem = new String[idItem_length];
                for (int idItem_loop = 0; idItem_loop < idItem_length; idItem_loop++) {
                    instance.idItem[idItem_loop] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idSku_length = in.readInt();
            if (idSku_length >= 0) {
                instance.idSku = new String[idSku_length];
                for (int idSku_loop = 0; idSku_loop < idSku_length; idSku_loop++) {
                    instance.idSku[idSku_loop] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            return instance;
        }

        @Override
        public Object[] newArray(int size) {
            return new PurchaseDocumentItemFilter[size];
        }
    };
    
    /**
     * The parcel order is id, idItem, idSku, not this declaration order, and that order must match
     * in both directions.
     */
    public String[] idItem;
    public String[] idSku;
    public String[] id;

    public PurchaseDocumentItemFilterImpl() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // Each element goes through writeValue, which also accepts a null element. A null array
        // writes only the -1 marker and no elements.
        if (id != null) {
            parcel.writeInt(id.length);
            for (String id_loop : id) {
                parcel.writeValue(id_loop);
            }
        } else {
            parcel.writeInt(-1);
        }
        if (idItem != null) {
            parcel.writeInt(idItem.length);
            for (String idItem_loop : idItem) {
                parcel.writeValue(idItem_loop);
            }
        } else {
            parcel.writeInt(-1);
        }
        if (idSku != null) {
            parcel.writeInt(idSku.length);
            for (String idSku_loop : idSku) {
                parcel.writeValue(idSku_loop);
            }
        } else {
            parcel.writeInt(-1);
        }
    }

}
