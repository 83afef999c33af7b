/*
 * Wraps a single nullable Boolean. It is exposed to the JSON serializer under the key "value" and
 * carried through a Parcel as one tagged value. CREATOR builds a fresh instance and sets the one
 * value it reads.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.AdditionalCurrencySettingValue;

import org.daltelin.framework.serialization.JSONElement;

/**
 * AdditionalCurrencySettingValueImpl Parcelable Implementation.
 */

public class AdditionalCurrencySettingValueImpl implements AdditionalCurrencySettingValue {

    public Boolean value;

    public AdditionalCurrencySettingValueImpl() {

    }

    @JSONElement(name = "value", type = Boolean.class)
    @Override
    public Boolean getValue() {
        return value;
    }

    /**
     * Returns this so that calls can be chained. The annotation matches the getter's, which pairs
     * the two under one key.
     */
    @JSONElement(name = "value", type = Boolean.class)
    public AdditionalCurrencySettingValue setValue(Boolean value) {
        this.value = value;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue stores a type tag with the value, so a null value reads back as null rather
        // than false.
        parcel.writeValue(this.value);
    }

    public static final Parcelable.Creator<AdditionalCurrencySettingValue> CREATOR = new Parcelable.Creator<AdditionalCurrencySettingValue>() {

        @Override
        public AdditionalCurrencySettingValue createFromParcel(Parcel parcel) {
            AdditionalCurrencySettingValueImpl setting = new AdditionalCurrencySettingValueImpl();
            // This is the only value in the parcel, so no order has to be matched beyond this
            // single read.
            Boolean value = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
            setting.setValue(value);
            return setting;
        }

        @Override
        public AdditionalCurrencySettingValue[] newArray(int size) {
            return new AdditionalCurrencySettingValue[size];
        }
    };
}
