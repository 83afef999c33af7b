/*
 * Pairs a WorkshiftType value with a BigDecimal threshold, both nullable. Both are mapped to the
 * JSON keys "value" and "threshold" and carried through a Parcel. writeToParcel writes the value
 * first and then the threshold. CREATOR reads them into locals in that same order before calling
 * the setters, so the write order and the read order must stay matched.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.CashFlowSetting;
import com.torvifen.fenlevia.bl.cash.flow.entity.enumeration.WorkshiftType;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

/**
 * CashFlowSetting Parcelable Implementation.
 */

public class CashFlowSettingImpl implements CashFlowSetting {

    public WorkshiftType value;
    public BigDecimal threshold;

    public CashFlowSettingImpl() {
    }

    /**
     * The getter and setter both name WorkshiftType as the type for the key "value", so the
     * serializer pairs them.
     */
    @JSONElement(name = "value", type = WorkshiftType.class)
    @Override
    public WorkshiftType getValue() {
        return value;
    }

    @JSONElement(name = "threshold", type = BigDecimal.class)
    public BigDecimal getThreshold() {
        return threshold;
    }

    @JSONElement(name = "value", type = WorkshiftType.class)
    public CashFlowSetting setValue(WorkshiftType value) {
        this.value = value;
        return this;
    }

    @JSONElement(name = "threshold", type = BigDecimal.class)
    public CashFlowSetting setThreshold(BigDecimal threshold) {
        this.threshold = threshold;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The enum goes through writeValue's generic path, so readValue must be given a class
        // loader that can resolve WorkshiftType.
        parcel.writeValue(this.value);
        parcel.writeValue(this.threshold);
    }

    public static final Parcelable.Creator<CashFlowSetting> CREATOR = new Parcelable.Creator<CashFlowSetting>() {

        @Override
        public CashFlowSetting createFromParcel(Parcel parcel) {
            CashFlowSettingImpl setting = new CashFlowSettingImpl();

            // Both values are read before either setter runs. The reads follow the write order:
            // value, then threshold.
            WorkshiftType value = (WorkshiftType) parcel.readValue(WorkshiftType.class.getClassLoader());
            BigDecimal threshold = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());

            setting.setValue(value);
            setting.setThreshold(threshold);

            return setting;
        }

        @Override
        public CashFlowSetting[] newArray(int size) {
            return new CashFlowSetting[size];
        }
    };
}
