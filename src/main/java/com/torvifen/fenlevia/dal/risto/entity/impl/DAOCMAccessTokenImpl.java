/*
 * Carries the six public fields of a DAOCMAccessToken through an Android Parcel. writeToParcel
 * writes token, expiration, refreshToken, tokenType, scope and idUser in that order, and CREATOR
 * reads them back in the same order into an instance made by the no-argument constructor. There is
 * no superclass, so the parcel holds just these six values, and any of them may be null.
 */
package com.torvifen.fenlevia.dal.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.risto.entity.DAOCMAccessToken;

import java.util.Date;

public class DAOCMAccessTokenImpl implements DAOCMAccessToken {
    /**
     * Android looks up this public static field by the name CREATOR when it unparcels the object.
     * Its reads must keep writeToParcel's order: if two String slots are swapped, nothing fails,
     * but if a String meets the Date cast, a ClassCastException is thrown.
     */
    public static final Parcelable.Creator<DAOCMAccessToken> CREATOR = new Parcelable.Creator<DAOCMAccessToken>() {
        @Override
        public final DAOCMAccessToken createFromParcel(Parcel in) {
            DAOCMAccessTokenImpl instance = new DAOCMAccessTokenImpl();
            // Load instance fields.
            instance.token = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
            instance.expiration = (java.util.Date)in.readValue(java.util.Date.class.getClassLoader());
            instance.refreshToken = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
            instance.tokenType = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
            instance.scope = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
            instance.idUser = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
            // Return instance.
            return instance;
        }

        @Override
        public final DAOCMAccessToken[] newArray(int size) {
            return new DAOCMAccessToken[size];
        }
    };


    public String token;
    public Date expiration;
    public String refreshToken;
    public String tokenType;
    public String scope;
    public String idUser;

    public DAOCMAccessTokenImpl() {
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.token);
        out.writeValue(this.expiration);
        out.writeValue(this.refreshToken);
        out.writeValue(this.tokenType);
        out.writeValue(this.scope);
        out.writeValue(this.idUser);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
