/*
 * Holds the values of one RemoveFromOrderAdditionalInfo record as public, nullable fields, with
 * chained setters, JSON-tagged getters and Android Parcel support. writeToParcel and the CREATOR
 * must walk the same seven fields in the same order, because a Parcel carries no field names. Each
 * value goes through writeValue, which stores a type tag with it, so a null field comes back as
 * null rather than as a default.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.RemoveFromOrderAdditionalInfo;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class RemoveFromOrderAdditionalInfoImpl implements RemoveFromOrderAdditionalInfo {

    /**
     * Parcelable only
     */
    public static final Parcelable.Creator<RemoveFromOrderAdditionalInfo> CREATOR = new Parcelable.Creator<RemoveFromOrderAdditionalInfo>() {
        @Override
        public final RemoveFromOrderAdditionalInfo createFromParcel(Parcel in) {
            // The int argument is ignored; it only picks the constructor set aside for parcel
            // reading.
            RemoveFromOrderAdditionalInfoImpl impl = new RemoveFromOrderAdditionalInfoImpl(0);
            impl.tableName = (String) in.readValue(String.class.getClassLoader());
            impl.itemName = (String) in.readValue(String.class.getClassLoader());
            // Quantities are BigDecimal, so old and new amounts keep their exact value and scale
            // through the parcel round trip.
            impl.quantityNew = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            impl.idItem = (String) in.readValue(String.class.getClassLoader());
            impl.idOrderSummary = (String) in.readValue(String.class.getClassLoader());
            impl.quantityOld = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            impl.isLevelInfo = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return impl;
        }

        @Override
        public final RemoveFromOrderAdditionalInfo[] newArray(int size) {
            // Returns an array of the interface type with every slot null, for the caller to fill.
            return new RemoveFromOrderAdditionalInfo[size];
        }
    };
    /**
     * Fields are public and are assigned directly by the CREATOR, so the setters are not the only
     * way values get in; any of them may be null.
     */
    public String tableName;
    public String itemName;
    public BigDecimal quantityNew;
    public String idItem;
    public String idOrderSummary;
    public BigDecimal quantityOld;
    public Boolean isLevelInfo;

    public RemoveFromOrderAdditionalInfoImpl() {
    }

    /**
     * Used by CREATOR when reading from a parcel.
     */
    public RemoveFromOrderAdditionalInfoImpl(int i) {
    }

    /**
     * Each getter and its setter carry the same JSON key and declared type as the property they
     * expose.
     */
    @JSONElement(name = "idItem", type = String.class)
    public String getIdItem() {
        return idItem;
    }

    @JSONElement(name = "idItem", type = String.class)
    public RemoveFromOrderAdditionalInfo setIdItem(String idItem) {
        this.idItem = idItem;
        return this;
    }

    @JSONElement(name = "idOrderSummary", type = String.class)
    public String getIdOrderSummary() {
        return idOrderSummary;
    }

    @JSONElement(name = "idOrderSummary", type = String.class)
    public RemoveFromOrderAdditionalInfo setIdOrderSummary(String idOrderSummary) {
        this.idOrderSummary = idOrderSummary;
        return this;
    }

    @JSONElement(name = "isLevelInfo", type = Boolean.class)
    public Boolean getIsLevelInfo() {
        return isLevelInfo;
    }

    @JSONElement(name = "isLevelInfo", type = Boolean.class)
    public RemoveFromOrderAdditionalInfo setIsLevelInfo(Boolean isLevelInfo) {
        this.isLevelInfo = isLevelInfo;
        return this;
    }

    @JSONElement(name = "itemName", type = String.class)
    public String getItemName() {
        return itemName;
    }

    @JSONElement(name = "itemName", type = String.class)
    public RemoveFromOrderAdditionalInfo setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    @JSONElement(name = "quantityNew", type = BigDecimal.class)
    public BigDecimal getQuantityNew() {
        return quantityNew;
    }

    @JSONElement(name = "quantityNew", type = BigDecimal.class)
    public RemoveFromOrderAdditionalInfo setQuantityNew(BigDecimal quantityNew) {
        this.quantityNew = quantityNew;
        return this;
    }

    @JSONElement(name = "quantityOld", type = BigDecimal.class)
    public BigDecimal getQuantityOld() {
        return quantityOld;
    }

    @JSONElement(name = "quantityOld", type = BigDecimal.class)
    public RemoveFromOrderAdditionalInfo setQuantityOld(BigDecimal quantityOld) {
        this.quantityOld = quantityOld;
        return this;
    }

    @JSONElement(name = "tableName", type = String.class)
    public String getTableName() {
        return tableName;
    }

    @JSONElement(name = "tableName", type = String.class)
    public RemoveFromOrderAdditionalInfo setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable only
     *
     * @param dest  out parcel
     * @param flags parcel flags
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. A new field must go in at the same position here
        // and in the CREATOR, or every value after it is read into the wrong field.
        dest.writeValue(tableName);
        dest.writeValue(itemName);
        dest.writeValue(quantityNew);
        dest.writeValue(idItem);
        dest.writeValue(idOrderSummary);
        dest.writeValue(quantityOld);
        dest.writeValue(isLevelInfo);
    }
}
