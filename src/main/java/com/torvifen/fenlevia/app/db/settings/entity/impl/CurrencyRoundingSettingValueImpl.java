/*
 * Holds a rounding setting: a BigDecimal value, a CurrencyRoundingMode and an enabled flag. Each
 * is mapped to a JSON key by matching annotations on its getter and setter. The Parcel layout is
 * value, mode, enabled. CREATOR reads the three in that order into locals and then assigns them
 * through the setters. The rounding itself is not applied here; the object only carries its
 * parameters.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.CurrencyRoundingSettingValue;
import com.torvifen.fenlevia.app.db.settings.entity.enumeration.CurrencyRoundingMode;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

/**
 * CurrencyRoundingSettingValue Parcelable Implementation.
 */

public class CurrencyRoundingSettingValueImpl implements CurrencyRoundingSettingValue {

    /**
     * The fields are public and nullable, so callers can assign them directly without going
     * through the setters.
     */
    public BigDecimal value;
    public CurrencyRoundingMode mode;
    public Boolean enabled;

    public CurrencyRoundingSettingValueImpl() {
    }

    /**
     * The setter carries an identical annotation, which pairs the two under the key "value" with
     * type BigDecimal.
     */
    @JSONElement(name = "value", type = BigDecimal.class)
    @Override
    public BigDecimal getValue() {
        return value;
    }

    @JSONElement(name = "mode", type = CurrencyRoundingMode.class)
    @Override
    public CurrencyRoundingMode getMode() {
        return mode;
    }

    @JSONElement(name = "enabled", type = Boolean.class)
    @Override
    public Boolean getEnabled() {
        return enabled;
    }

    @JSONElement(name = "value", type = BigDecimal.class)
    public CurrencyRoundingSettingValue setValue(BigDecimal value) {
        this.value = value;
        return this;
    }

    @JSONElement(name = "mode", type = CurrencyRoundingMode.class)
    public CurrencyRoundingSettingValue setMode(CurrencyRoundingMode mode) {
        this.mode = mode;
        return this;
    }

    @JSONElement(name = "enabled", type = Boolean.class)
    public CurrencyRoundingSettingValue setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is value, mode, enabled. createFromParcel must read in exactly this
        // order.
        parcel.writeValue(this.value);
        parcel.writeValue(this.mode);
        parcel.writeValue(this.enabled);
    }

    public static final Parcelable.Creator<CurrencyRoundingSettingValue> CREATOR = new Parcelable.Creator<CurrencyRoundingSettingValue>() {

        @Override
        public CurrencyRoundingSettingValue createFromParcel(Parcel parcel) {
            CurrencyRoundingSettingValueImpl setting = new CurrencyRoundingSettingValueImpl();
            // Each cast must match the type written at the same position. If the order changes on
            // only one side, these casts throw ClassCastException.
            BigDecimal value = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
            CurrencyRoundingMode mode = (CurrencyRoundingMode) parcel.readValue(CurrencyRoundingMode.class.getClassLoader());
            Boolean enabled = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
            // The setters run only after all three reads, so a failed cast leaves no partly filled
            // object behind.
            setting.setValue(value);
            setting.setMode(mode);
            setting.setEnabled(enabled);
            return setting;
        }

        @Override
        public CurrencyRoundingSettingValue[] newArray(int size) {
            return new CurrencyRoundingSettingValue[size];
        }
    };

}
