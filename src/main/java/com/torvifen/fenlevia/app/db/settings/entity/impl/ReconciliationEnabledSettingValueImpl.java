/*
 * Holds a single nullable Boolean flag that is read and written through a JSON-annotated getter
 * and setter pair and can be carried across a Parcel. writeToParcel stores the one value and
 * CREATOR reads it back into a fresh instance, so both must be changed together if a field is
 * added.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.ReconciliationEnabledSettingValue;

import org.daltelin.framework.serialization.JSONElement;

public class ReconciliationEnabledSettingValueImpl implements ReconciliationEnabledSettingValue, Parcelable {

    private Boolean value;

    public ReconciliationEnabledSettingValueImpl() {}

    // Same as the no-argument constructor; the argument is ignored.
    public ReconciliationEnabledSettingValueImpl(int i) {}

    @JSONElement(name = "value", type = Boolean.class)
    public Boolean getValue() {
        return value;
    }

    @JSONElement(name = "value", type = Boolean.class)
    public ReconciliationEnabledSettingValue setValue(Boolean value) {
        this.value = value;

        return this;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue records a type tag along with the value, so a null flag comes back as null
        // rather than false.
        out.writeValue(this.value);
    }

    public static final Creator<ReconciliationEnabledSettingValue> CREATOR = new Creator<ReconciliationEnabledSettingValue>() {
        public ReconciliationEnabledSettingValueImpl createFromParcel(Parcel in) {
            ReconciliationEnabledSettingValueImpl instance = new ReconciliationEnabledSettingValueImpl();
            instance.value = (Boolean)in.readValue(Boolean.class.getClassLoader());

            return instance;
        }

        public ReconciliationEnabledSettingValue[] newArray(int size) {
            return new ReconciliationEnabledSettingValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
