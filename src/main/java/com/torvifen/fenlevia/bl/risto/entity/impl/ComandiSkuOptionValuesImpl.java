/*
 * Pairs an id with an option-value id as a small bean whose JSON keys come from its JSONElement
 * annotations. Both strings are written to and read from an Android Parcel in the same order.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiSkuOptionValues;

import org.daltelin.framework.serialization.JSONElement;

public class ComandiSkuOptionValuesImpl implements ComandiSkuOptionValues {

    private String mId;
    private String mIdOptionValue;

    /**
     * Leaves both ids null until the setters fill them.
     */
    public ComandiSkuOptionValuesImpl() {
    }

    public ComandiSkuOptionValuesImpl(String id, String idOptionValue) {
        mId = id;
        mIdOptionValue = idOptionValue;
    }

    @JSONElement(name = "id", type = String.class)
    @Override
    public String getId() {
        return mId;
    }

    @JSONElement(name = "idOptionValue", type = String.class)
    @Override
    public String getIdOptionValue() {
        return mIdOptionValue;
    }

    @JSONElement(name = "id", type = String.class)
    @Override
    public ComandiSkuOptionValues setId(String id) {
        mId = id;
        return this;
    }

    @JSONElement(name = "idOptionValue", type = String.class)
    @Override
    public ComandiSkuOptionValues setIdOptionValue(String idOptionValue) {
        mIdOptionValue = idOptionValue;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes id before idOptionValue, and the Parcel constructor reads them in that order.
        // Using writeValue lets a null id survive the round trip.
        parcel.writeValue(mId);
        parcel.writeValue(mIdOptionValue);
    }

    /**
     * Reads the two strings back in the order writeToParcel wrote them.
     */
    public ComandiSkuOptionValuesImpl(Parcel parcel) {
        mId = (String) parcel.readValue(String.class.getClassLoader());
        mIdOptionValue = (String) parcel.readValue(String.class.getClassLoader());
    }

    /**
     * Lets ComandiSkuImpl read this class back as a list element through readValue.
     */
    public static final Parcelable.Creator<ComandiSkuOptionValues> CREATOR = new Parcelable.Creator<ComandiSkuOptionValues>() {
        @Override
        public ComandiSkuOptionValues createFromParcel(Parcel parcel) {
            return new ComandiSkuOptionValuesImpl(parcel);
        }
        @Override
        public ComandiSkuOptionValues[] newArray(int i) {
            return new ComandiSkuOptionValues[i];
        }
    };

}
