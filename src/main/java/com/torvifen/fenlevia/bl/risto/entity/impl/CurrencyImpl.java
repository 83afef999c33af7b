/*
 * Holds a currency's code and its number of decimals as a bean whose JSON keys come from its
 * JSONElement annotations. The two values pass through an Android Parcel in a fixed order, code
 * first and then decimals.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.Currency;

import org.daltelin.framework.serialization.JSONElement;

public class CurrencyImpl implements Currency {

    private String mCode;
    private Integer mDecimals;

    /**
     * Leaves the code and the decimals null.
     */
    public CurrencyImpl() {
    }

    public CurrencyImpl(String code, Integer decimals) {
        mCode = code;
        mDecimals = decimals;
    }

    @JSONElement(name = "code", type = String.class)
    @Override
    public String getCode() {
        return mCode;
    }

    /**
     * The decimals value is a boxed Integer, so it can be null when the JSON has no decimals key.
     */
    @JSONElement(name = "decimals", type = Integer.class)
    @Override
    public Integer getDecimals() {
        return mDecimals;
    }

    @JSONElement(name = "code", type = String.class)
    @Override
    public Currency setCode(String code) {
        mCode = code;
        return this;
    }

    @JSONElement(name = "decimals", type = Integer.class)
    @Override
    public Currency setDecimals(Integer decimals) {
        mDecimals = decimals;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads the code before the decimals, matching this order.
        // writeValue keeps a null Integer as null rather than 0.
        parcel.writeValue(mCode);
        parcel.writeValue(mDecimals);
    }

    /**
     * Reads back the two values written by writeToParcel, in the same order.
     */
    public CurrencyImpl(Parcel parcel) {
        mCode = (String) parcel.readValue(String.class.getClassLoader());
        mDecimals = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

    /**
     * Parcel uses this to rebuild currencies. newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<Currency> CREATOR = new Parcelable.Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel parcel) {
            return new CurrencyImpl(parcel);
        }
        @Override
        public Currency[] newArray(int i) {
            return new Currency[i];
        }
    };

}
