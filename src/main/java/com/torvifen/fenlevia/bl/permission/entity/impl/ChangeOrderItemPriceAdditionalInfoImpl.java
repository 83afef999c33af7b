/*
 * Records a change to an order item's price: the item name and id, the table name, the old and new
 * price, and a level flag. Instances are filled through chained setters or the Parcel CREATOR and
 * read through getters or writeToParcel. The two Parcel paths must list the six fields in the same
 * order. Each getter and setter pair is annotated with JSONElement, using the field's name and
 * type.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.ChangeOrderItemPriceAdditionalInfo;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class ChangeOrderItemPriceAdditionalInfoImpl implements ChangeOrderItemPriceAdditionalInfo {

    /**
     * The fields are public, unchecked and nullable. The order in which they are declared here has
     * no effect on the Parcel order, which writeToParcel and createFromParcel alone fix.
     */
    public String itemName;
    public BigDecimal priceOld;
    public String idItem;
    public String tableName;
    public BigDecimal priceNew;
    public Boolean isLevelInfo;


    /**
     * Reads in this fixed order: itemName, priceOld, idItem, tableName, priceNew, isLevelInfo.
     * Strings and BigDecimals alternate, so a read shifted by one position fails fast. For
     * example, reading priceOld first would cast itemName's String to BigDecimal and throw
     * ClassCastException.
     */
    public static final Parcelable.Creator<ChangeOrderItemPriceAdditionalInfo> CREATOR = new Parcelable.Creator<ChangeOrderItemPriceAdditionalInfo>() {
        public ChangeOrderItemPriceAdditionalInfo createFromParcel(Parcel in) {
            ChangeOrderItemPriceAdditionalInfoImpl instance = new ChangeOrderItemPriceAdditionalInfoImpl();
            instance.itemName = (String) in.readValue(String.class.getClassLoader());
            instance.priceOld = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            instance.idItem = (String) in.readValue(String.class.getClassLoader());
            instance.tableName = (String) in.readValue(String.class.getClassLoader());
            instance.priceNew = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            instance.isLevelInfo = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return instance;
        }

        // Supplies a typed array of nulls with the length Parcel asks for.
        public ChangeOrderItemPriceAdditionalInfo[] newArray(int size) {
            return new ChangeOrderItemPriceAdditionalInfo[size];
        }
    };

    /**
     * Writes the same six fields in the same order that createFromParcel reads them. writeValue
     * tags each value's type, so null fields survive the round trip.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(itemName);
        dest.writeValue(priceOld);
        dest.writeValue(idItem);
        dest.writeValue(tableName);
        dest.writeValue(priceNew);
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
    @JSONElement(name = "itemName", type = String.class)
    public String getItemName() {
        return itemName;
    }

    @Override
    @JSONElement(name = "itemName", type = String.class)
    public ChangeOrderItemPriceAdditionalInfo setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    @Override
    @JSONElement(name = "priceOld", type = BigDecimal.class)
    public BigDecimal getPriceOld() {
        return priceOld;
    }

    @Override
    @JSONElement(name = "priceOld", type = BigDecimal.class)
    public ChangeOrderItemPriceAdditionalInfo setPriceOld(BigDecimal priceOld) {
        this.priceOld = priceOld;
        return this;
    }

    @Override
    @JSONElement(name = "idItem", type = String.class)
    public String getIdItem() {
        return idItem;
    }

    @Override
    @JSONElement(name = "idItem", type = String.class)
    public ChangeOrderItemPriceAdditionalInfo setIdItem(String idItem) {
        this.idItem = idItem;
        return this;
    }

    @Override
    @JSONElement(name = "tableName", type = String.class)
    public String getTableName() {
        return tableName;
    }

    @Override
    @JSONElement(name = "tableName", type = String.class)
    public ChangeOrderItemPriceAdditionalInfo setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    @Override
    @JSONElement(name = "priceNew", type = BigDecimal.class)
    public BigDecimal getPriceNew() {
        return priceNew;
    }

    @Override
    @JSONElement(name = "priceNew", type = BigDecimal.class)
    public ChangeOrderItemPriceAdditionalInfo setPriceNew(BigDecimal priceNew) {
        this.priceNew = priceNew;
        return this;
    }

    @Override
    @JSONElement(name = "isLevelInfo", type = Boolean.class)
    public Boolean getIsLevelInfo() {
        return this.isLevelInfo;
    }

    @Override
    @JSONElement(name = "isLevelInfo", type = Boolean.class)
    public ChangeOrderItemPriceAdditionalInfo setIsLevelInfo(Boolean isLevelInfo) {
        this.isLevelInfo = isLevelInfo;
        return this;
    }
}
