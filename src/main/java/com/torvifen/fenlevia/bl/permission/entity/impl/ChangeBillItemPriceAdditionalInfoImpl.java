/*
 * Holds the old and new price of a bill item, along with the bill id, the item name and a level
 * flag, as one mutable record. Values come in through chained setters or the Parcel CREATOR and go
 * out through getters or writeToParcel. Both Parcel paths move the five fields in one fixed order,
 * so they must stay in step. Each getter and setter pair carries a JSONElement annotation with the
 * same name and type as its field.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.ChangeBillItemPriceAdditionalInfo;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class ChangeBillItemPriceAdditionalInfoImpl implements ChangeBillItemPriceAdditionalInfo {

    /**
     * The fields are public and unchecked, so direct writes bypass the setters. Any of the five
     * may be null, and writeValue and readValue carry a null through as null.
     */
    public BigDecimal priceOld;
    public BigDecimal priceNew;
    public String idBill;
    public String itemName;
    public Boolean isLevelInfo;

    /**
     * Rebuilds an instance by reading in the exact order writeToParcel wrote: priceOld, priceNew,
     * idBill, itemName, isLevelInfo. If idBill were read second, the value returned would be
     * priceNew's BigDecimal, and the String cast would throw ClassCastException.
     */
    public static final Parcelable.Creator<ChangeBillItemPriceAdditionalInfo> CREATOR = new Parcelable.Creator<ChangeBillItemPriceAdditionalInfo>() {
        public ChangeBillItemPriceAdditionalInfo createFromParcel(Parcel in) {
            ChangeBillItemPriceAdditionalInfoImpl instance = new ChangeBillItemPriceAdditionalInfoImpl();
            instance.priceOld = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            instance.priceNew = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            instance.idBill = (String) in.readValue(String.class.getClassLoader());
            instance.itemName = (String) in.readValue(String.class.getClassLoader());
            instance.isLevelInfo = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return instance;
        }

        // Gives the Parcel machinery a typed array of the requested size, filled with nulls.
        public ChangeBillItemPriceAdditionalInfo[] newArray(int size) {
            return new ChangeBillItemPriceAdditionalInfo[size];
        }
    };

    /**
     * writeValue stores a type tag before each value. A new field must be added here and in
     * createFromParcel at the same position.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(priceOld);
        dest.writeValue(priceNew);
        dest.writeValue(idBill);
        dest.writeValue(itemName);
        dest.writeValue(isLevelInfo);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @JSONElement(name = "priceOld", type = BigDecimal.class)
    public BigDecimal getPriceOld() {
        return priceOld;
    }

    @Override
    @JSONElement(name = "priceOld", type = BigDecimal.class)
    public ChangeBillItemPriceAdditionalInfo setPriceOld(BigDecimal priceOld) {
        this.priceOld = priceOld;
        return this;
    }

    @Override
    @JSONElement(name = "priceNew", type = BigDecimal.class)
    public BigDecimal getPriceNew() {
        return priceNew;
    }

    @Override
    @JSONElement(name = "priceNew", type = BigDecimal.class)
    public ChangeBillItemPriceAdditionalInfo setPriceNew(BigDecimal priceNew) {
        this.priceNew = priceNew;
        return this;
    }

    @Override
    @JSONElement(name = "idBill", type = String.class)
    public String getIdBill() {
        return idBill;
    }

    @Override
    @JSONElement(name = "idBill", type = String.class)
    public ChangeBillItemPriceAdditionalInfo setIdBill(String idBill) {
        this.idBill = idBill;
        return this;
    }

    @Override
    @JSONElement(name = "itemName", type = String.class)
    public String getItemName() {
        return itemName;
    }

    @Override
    @JSONElement(name = "itemName", type = String.class)
    public ChangeBillItemPriceAdditionalInfo setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    @Override
    @JSONElement(name = "isLevelInfo", type = Boolean.class)
    public Boolean getIsLevelInfo() {
        return isLevelInfo;
    }

    @Override
    @JSONElement(name = "isLevelInfo", type = Boolean.class)
    public ChangeBillItemPriceAdditionalInfo setIsLevelInfo(Boolean isLevelInfo) {
        this.isLevelInfo = isLevelInfo;
        return this;
    }
}
