/*
 * Holds eight nullable values and moves them through Android Parcels. Seven of them are String ids
 * or codes and one is an Integer order. writeToParcel writes them in declaration order, and the
 * CREATOR reads them back in that same order into an object made by the DAOBillPromoImpl(int)
 * constructor, which sets nothing. fidelitySystem is a plain String here, not an enum, so it
 * crosses the Parcel as text.
 */
package com.torvifen.fenlevia.dal.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.DAOBillPromo;

public class DAOBillPromoImpl implements DAOBillPromo {
    public static final Parcelable.Creator<com.torvifen.fenlevia.dal.bill.entity.DAOBillPromo> CREATOR = new Parcelable.Creator<com.torvifen.fenlevia.dal.bill.entity.DAOBillPromo>() {
        public final com.torvifen.fenlevia.dal.bill.entity.DAOBillPromo createFromParcel(Parcel in) {
            // The int argument is ignored, so every field stays null until it is read below.
            DAOBillPromoImpl impl = new DAOBillPromoImpl(0);
            impl.id = (String) in.readValue(String.class.getClassLoader());
            impl.idBill = (String) in.readValue(String.class.getClassLoader());
            impl.idPromo = (String) in.readValue(String.class.getClassLoader());
            impl.idCommunication = (String) in.readValue(String.class.getClassLoader());
            // This is read as a String to match writeToParcel. An enum value written here would
            // fail the cast.
            impl.fidelitySystem = (String) in.readValue(String.class.getClassLoader());
            impl.idCustomerDevice = (String) in.readValue(String.class.getClassLoader());
            impl.idFidelityAccount = (String) in.readValue(String.class.getClassLoader());
            // order is the last value read and may come back null, so unboxing it needs a check.
            impl.order = (Integer) in.readValue(Integer.class.getClassLoader());
            return impl;
        }

        public final com.torvifen.fenlevia.dal.bill.entity.DAOBillPromo[] newArray(int size) {
            return new com.torvifen.fenlevia.dal.bill.entity.DAOBillPromo[size];
        }
    };
    public String id;
    public String idBill;
    public String idPromo;
    public String idCommunication;
    public String fidelitySystem;
    public String idCustomerDevice;
    public String idFidelityAccount;
    public Integer order;

    public DAOBillPromoImpl() {
    }

    /**
     * Must keep the same order as createFromParcel. Each writeValue tags its value, so nulls
     * survive. flags is not used.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.idBill);
        dest.writeValue(this.idPromo);
        dest.writeValue(this.idCommunication);
        dest.writeValue(this.fidelitySystem);
        dest.writeValue(this.idCustomerDevice);
        dest.writeValue(this.idFidelityAccount);
        dest.writeValue(this.order);
    }

    public final int describeContents() {
        return 0;
    }

    public final String getFidelitySystem() {
        return this.fidelitySystem;
    }

    public final String getId() {
        return this.id;
    }

    public final String getIdBill() {
        return this.idBill;
    }

    public final String getIdCommunication() {
        return this.idCommunication;
    }

    public final String getIdCustomerDevice() {
        return this.idCustomerDevice;
    }

    public final String getIdFidelityAccount() {
        return this.idFidelityAccount;
    }

    public final String getIdPromo() {
        return this.idPromo;
    }

    /**
     * Returns a boxed Integer that may be null.
     */
    public final Integer getOrder() {
        return this.order;
    }

    /**
     * Ignores its argument and sets nothing. The CREATOR uses it to get an empty instance.
     */
    public DAOBillPromoImpl(int i) {
    }
}
