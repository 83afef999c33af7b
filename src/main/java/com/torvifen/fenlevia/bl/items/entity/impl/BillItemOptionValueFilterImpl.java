/*
 * Holds three optional arrays of string keys for selecting bill item option values and carries
 * them across a Parcel. writeToParcel writes each array as its length followed by its elements, or
 * -1 for a null array, in the order id, billItemOptionValue, idBillItem. CREATOR reads them back
 * in that same order, so the two sides must change together. Fields are public and the interface
 * exposes only getters.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.BillItemOptionValueFilter;

public class BillItemOptionValueFilterImpl implements BillItemOptionValueFilter, Parcelable {

    public static final Creator<BillItemOptionValueFilter> CREATOR = new Creator<BillItemOptionValueFilter>() {
        @Override
        public BillItemOptionValueFilter createFromParcel(Parcel in) {
            BillItemOptionValueFilterImpl instance = new BillItemOptionValueFilterImpl();
            // A negative length means the array was null when written, so the field stays null. A
            // zero length gives an empty array, which is kept distinct from null.
            int idSize = in.readInt();
            if (idSize >= 0) {
                instance.id = new String[idSize];
                for (int i = 0; i < idSize; i++) {
                    instance.id[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int billItemOptionValueSize = in.readInt();
            if (billItemOptionValueSize >= 0) {
                instance.billItemOptionValue = new String[billItemOptionValueSize];
                for (int i = 0; i < billItemOptionValueSize; i++) {
                    instance.billItemOptionValue[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idBillItemSize = in.readInt();
            if (idBillItemSize >= 0) {
                instance.idBillItem = new String[idBillItemSize];
                for (int i = 0; i < idBillItemSize; i++) {
                    instance.idBillItem[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            return instance;
        }

        @Override
        public BillItemOptionValueFilter[] newArray(int size) {
            return new BillItemOptionValueFilter[size];
        }
    };
    public String[] id;

    public String[] billItemOptionValue;
    public String[] idBillItem;


    public BillItemOptionValueFilterImpl() {
    }

    /**
     * Getters hand out the array itself, not a copy, so edits made through them change this
     * filter.
     */
    @Override
    public String[] getId() {
        return id;
    }

    @Override
    public String[] getBillItemOptionValue() {
        return billItemOptionValue;
    }

    @Override
    public String[] getIdBillItem() {
        return idBillItem;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // For id = {x, y} this writes 2, then x, then y; a null id writes only -1. Elements go
        // through writeValue, so null entries inside an array come back as null.
        if (id != null) {
            out.writeInt(id.length);
            for (String val : id) {
                out.writeValue(val);
            }
        } else {
            out.writeInt(-1);
        }
        if (billItemOptionValue != null) {
            out.writeInt(billItemOptionValue.length);
            for (String val : billItemOptionValue) {
                out.writeValue(val);
            }
        } else {
            out.writeInt(-1);
        }
        if (idBillItem != null) {
            out.writeInt(idBillItem.length);
            for (String val : idBillItem) {
                out.writeValue(val);
            }
        } else {
            out.writeInt(-1);
        }
    }
}
