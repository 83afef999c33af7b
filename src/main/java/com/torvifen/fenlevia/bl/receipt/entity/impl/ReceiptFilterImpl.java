/*
 * Carries two optional arrays, receipt ids and bill ids, through an Android Parcel. Each array is
 * written as its length and then its entries, ids first and bill ids second. The Parcel
 * constructor must read them back in that order.
 */
package com.torvifen.fenlevia.bl.receipt.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.receipt.entity.ReceiptFilter;

public class ReceiptFilterImpl implements ReceiptFilter {

    public String[] ids;
    public String[] idBills;

    public ReceiptFilterImpl() {}

    protected ReceiptFilterImpl(Parcel in) {
        int idsSize = in.readInt();
        // A length of -1 marks a null array, so ids stays null; a length of 2 allocates two slots
        // and reads two values.
        if(idsSize >= 0){
            ids = new String[idsSize];
            for(int i = 0; i < idsSize; i++){
                ids[i] = (String)in.readValue(String.class.getClassLoader());
            }
        }
        int idsBillSize = in.readInt();
        if(idsBillSize >= 0){
            idBills = new String[idsBillSize];
            for(int i = 0; i < idsBillSize; i++){
                idBills[i] = (String)in.readValue(String.class.getClassLoader());
            }
        }
    }

    public static final Creator<ReceiptFilter> CREATOR = new Creator<ReceiptFilter>() {
        @Override
        public ReceiptFilter createFromParcel(Parcel in) {
            return new ReceiptFilterImpl(in);
        }

        @Override
        public ReceiptFilter[] newArray(int size) {
            return new ReceiptFilter[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null array writes -1 instead of a length, so the reader can leave it null rather than
        // build an empty array.
        if(ids != null){
            dest.writeInt(ids.length);
            for(String aux : ids){
                dest.writeValue(aux);
            }
        }else{
            dest.writeInt(-1);
        }

        if(idBills != null){
            dest.writeInt(idBills.length);
            for(String aux : idBills){
                dest.writeValue(aux);
            }
        }else{
            dest.writeInt(-1);
        }
    }


    @Override
    public final String[] getId() {
        // Returns the array itself, so changes the caller makes show up in this filter.
        return ids;
    }

    @Override
    public final String[] getIdBill() {
        return idBills;
    }

}
