/*
 * Holds two nullable Strings, idTable and idReservation, behind DAONextReservation getters, and
 * parcels them as two values in that order; CREATOR reads them back in the same order into a
 * no-argument instance.
 */
package com.torvifen.fenlevia.dal.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.risto.entity.DAONextReservation;

public class DAONextReservationImpl implements DAONextReservation {
    public static final Parcelable.Creator<DAONextReservation> CREATOR = new Parcelable.Creator<DAONextReservation>() {
        @Override
        public final DAONextReservation createFromParcel(Parcel in) {
            DAONextReservationImpl instance = new DAONextReservationImpl();
            // Load instance fields.
            instance.idTable = (String)in.readValue(String.class.getClassLoader());
            instance.idReservation = (String)in.readValue(String.class.getClassLoader());
            // Return instance.
            return instance;
        }


        @Override
        public final DAONextReservation[] newArray(int size) {
            return new DAONextReservation[size];
        }
    };

    public String idTable;
    public String idReservation;

    public DAONextReservationImpl() {

    }

    /**
     * Writes idTable before idReservation. Both are Strings, so swapping either side would not
     * throw, but the two ids would be exchanged after unparcelling.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.idTable);
        out.writeValue(this.idReservation);
    }

    /**
     * Zero declares that no file descriptors are among the parcelled values.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String getIdTable() {
        return idTable;
    }

    @Override
    public final String getIdReservation() {
        return idReservation;
    }
}
