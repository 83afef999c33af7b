/*
 * Wraps one nullable Boolean under the JSON key "value". It is carried through a Parcel as a
 * single tagged value, which CREATOR reads into a fresh instance.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.EInvoiceSettingValue;

import org.daltelin.framework.serialization.JSONElement;

/**
 * EInvoiceSettingValue Parcelable Implementation.
 */

public class EInvoiceSettingValueImpl implements EInvoiceSettingValue {

    public Boolean value;

    public EInvoiceSettingValueImpl() {
    }

    @JSONElement(name = "value", type = Boolean.class)
    public Boolean getValue() {
        return value;
    }

    /**
     * The annotation matches the getter's, which pairs the two. Returns this so that calls can be
     * chained.
     */
    @JSONElement(name = "value", type = Boolean.class)
    public EInvoiceSettingValue setValue(Boolean value) {
        this.value = value;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue stores a type tag with the value, so a null value reads back as null instead
        // of defaulting to false.
        parcel.writeValue(value);
    }

    public static final Parcelable.Creator<EInvoiceSettingValue> CREATOR = new Parcelable.Creator<EInvoiceSettingValue>() {

        @Override
        public EInvoiceSettingValue createFromParcel(Parcel parcel) {
            EInvoiceSettingValueImpl eInvoiceSetting = new EInvoiceSettingValueImpl();
            // This single read consumes the whole payload that writeToParcel wrote.
            Boolean value = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
            eInvoiceSetting.setValue(value);
            return eInvoiceSetting;
        }

        @Override
        public EInvoiceSettingValue[] newArray(int size) {
            return new EInvoiceSettingValue[size];
        }
    };
}
