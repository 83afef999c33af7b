/*
 * Records a change in the number of seats at a table, as the old and new seat counts plus the
 * table name. Instances are filled through chained setters or the Parcel CREATOR and read through
 * getters or writeToParcel, which must keep the same field order. Each accessor carries a
 * JSONElement annotation with its field's name and type.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.ChangeOrderSeatsAdditionalInfo;

import org.daltelin.framework.serialization.JSONElement;

public class ChangeOrderSeatsAdditionalInfoImpl implements ChangeOrderSeatsAdditionalInfo {

    /**
     * The seat counts are boxed Integers, so an unset count stays null rather than 0. No range or
     * sign check is applied.
     */
    public Integer seatsNumberOld;
    public Integer seatsNumberNew;
    public String tableName;

    /**
     * Reads seatsNumberOld, seatsNumberNew, then tableName. If the two count reads were swapped,
     * old 4 and new 6 would come back as 6 and 4 without error. Reading tableName first would cast
     * an Integer to String and throw ClassCastException.
     */
    public static final Parcelable.Creator<ChangeOrderSeatsAdditionalInfo> CREATOR = new Parcelable.Creator<ChangeOrderSeatsAdditionalInfo>() {
        public ChangeOrderSeatsAdditionalInfo createFromParcel(Parcel in) {
            ChangeOrderSeatsAdditionalInfoImpl instance = new ChangeOrderSeatsAdditionalInfoImpl();
            instance.seatsNumberOld = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.seatsNumberNew = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.tableName = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        public ChangeOrderSeatsAdditionalInfo[] newArray(int size) {
            return new ChangeOrderSeatsAdditionalInfo[size];
        }
    };

    /**
     * Writes in the order createFromParcel reads. writeValue tags each value, so a null count
     * survives the round trip.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(seatsNumberOld);
        dest.writeValue(seatsNumberNew);
        dest.writeValue(tableName);

    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @JSONElement(name = "seatsNumberOld", type = Integer.class)
    public Integer getSeatsNumberOld() {
        return seatsNumberOld;
    }

    @Override
    @JSONElement(name = "seatsNumberOld", type = Integer.class)
    public ChangeOrderSeatsAdditionalInfo setSeatsNumberOld(Integer seatsNumberOld) {
        this.seatsNumberOld = seatsNumberOld;
        return this;
    }

    @Override
    @JSONElement(name = "seatsNumberNew", type = Integer.class)
    public Integer getSeatsNumberNew() {
        return seatsNumberNew;
    }

    @Override
    @JSONElement(name = "seatsNumberNew", type = Integer.class)
    public ChangeOrderSeatsAdditionalInfo setSeatsNumberNew(Integer seatsNumberNew) {
        this.seatsNumberNew = seatsNumberNew;
        return this;
    }

    @Override
    @JSONElement(name = "tableName", type = String.class)
    public String getTableName() {
        return tableName;
    }

    @Override
    @JSONElement(name = "tableName", type = String.class)
    public ChangeOrderSeatsAdditionalInfo setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }
}
