/*
 * Records a change of an order's sales mode: the table name, the old and new sales mode ids, and
 * their descriptions, all as Strings. Values arrive through chained setters or the Parcel CREATOR
 * and leave through getters or writeToParcel. These two paths share one field order, in which old
 * and new values are interleaved rather than grouped. Each getter and setter pair carries a
 * JSONElement annotation naming its field.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.ChangeOrderSalesModeAdditionalInfo;

import org.daltelin.framework.serialization.JSONElement;

public class ChangeOrderSalesModeAdditionalInfoImpl implements ChangeOrderSalesModeAdditionalInfo {

    /**
     * The fields are public, nullable Strings; the setters check nothing.
     */
    public String tableName;
    public String salesModeOldDescr;
    public String idSalesModeNew;
    public String idSalesModeOld;
    public String salesModeNewDescr;

    /**
     * Reads in the order written: tableName, salesModeOldDescr, idSalesModeNew, idSalesModeOld,
     * salesModeNewDescr. Since all are Strings, a wrong order does not fail. It shifts values
     * silently: reading idSalesModeOld before idSalesModeNew would store the new id as the old
     * one.
     */
    public static final Parcelable.Creator<ChangeOrderSalesModeAdditionalInfo> CREATOR = new Parcelable.Creator<ChangeOrderSalesModeAdditionalInfo>() {
        public ChangeOrderSalesModeAdditionalInfo createFromParcel(Parcel in) {
            ChangeOrderSalesModeAdditionalInfoImpl instance = new ChangeOrderSalesModeAdditionalInfoImpl();
            instance.tableName = (String) in.readValue(String.class.getClassLoader());
            instance.salesModeOldDescr = (String) in.readValue(String.class.getClassLoader());
            instance.idSalesModeNew = (String) in.readValue(String.class.getClassLoader());
            instance.idSalesModeOld = (String) in.readValue(String.class.getClassLoader());
            instance.salesModeNewDescr = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        // Returns an array of nulls of the given size for Parcel to fill.
        public ChangeOrderSalesModeAdditionalInfo[] newArray(int size) {
            return new ChangeOrderSalesModeAdditionalInfo[size];
        }
    };

    /**
     * Must match the read order in createFromParcel exactly. The interleaved old/new order is easy
     * to break when a field is added.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(tableName);
        dest.writeValue(salesModeOldDescr);
        dest.writeValue(idSalesModeNew);
        dest.writeValue(idSalesModeOld);
        dest.writeValue(salesModeNewDescr);

    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @JSONElement(name = "tableName", type = String.class)
    public String getTableName() {
        return tableName;
    }

    @Override
    @JSONElement(name = "tableName", type = String.class)
    public ChangeOrderSalesModeAdditionalInfo setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    @Override
    @JSONElement(name = "salesModeOldDescr", type = String.class)
    public String getSalesModeOldDescr() {
        return salesModeOldDescr;
    }

    @Override
    @JSONElement(name = "salesModeOldDescr", type = String.class)
    public ChangeOrderSalesModeAdditionalInfo setSalesModeOldDescr(String salesModeOldDescr) {
        this.salesModeOldDescr = salesModeOldDescr;
        return this;
    }

    @Override
    @JSONElement(name = "idSalesModeNew", type = String.class)
    public String getIdSalesModeNew() {
        return idSalesModeNew;
    }

    @Override
    @JSONElement(name = "idSalesModeNew", type = String.class)
    public ChangeOrderSalesModeAdditionalInfo setIdSalesModeNew(String idSalesModeNew) {
        this.idSalesModeNew = idSalesModeNew;
        return this;
    }

    @Override
    @JSONElement(name = "idSalesModeOld", type = String.class)
    public String getIdSalesModeOld() {
        return idSalesModeOld;
    }

    @Override
    @JSONElement(name = "idSalesModeOld", type = String.class)
    public ChangeOrderSalesModeAdditionalInfo setIdSalesModeOld(String idSalesModeOld) {
        this.idSalesModeOld = idSalesModeOld;
        return this;
    }

    @Override
    @JSONElement(name = "salesModeNewDescr", type = String.class)
    public String getSalesModeNewDescr() {
        return salesModeNewDescr;
    }

    @Override
    @JSONElement(name = "salesModeNewDescr", type = String.class)
    public ChangeOrderSalesModeAdditionalInfo setSalesModeNewDescr(String salesModeNewDescr) {
        this.salesModeNewDescr = salesModeNewDescr;
        return this;
    }

}
