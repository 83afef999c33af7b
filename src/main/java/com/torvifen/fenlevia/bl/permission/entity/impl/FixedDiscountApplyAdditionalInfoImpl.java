/*
 * Holds the data describing a discount variation: old and new variation amounts and percentages,
 * category and item identifiers, a preset description, a subtotal flag, bill type, identity,
 * number and date, table name, order code and variation type. Values move two ways: through an
 * Android Parcel, where writeToParcel writes all sixteen fields and CREATOR reads them back in the
 * same sequence, and through the framework's JSON mapping, which the JSONElement annotation on
 * each getter and setter ties to a key. Every setter returns the same instance, so an object can
 * be filled by chaining calls. Fields are public, unchecked and may each be null.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.FixedDiscountApplyAdditionalInfo;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class FixedDiscountApplyAdditionalInfoImpl implements FixedDiscountApplyAdditionalInfo {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.variationOld);
        dest.writeValue(this.variationNew);
        // percentageVariationNew is written before percentageVariationOld, the reverse of the
        // variationOld and variationNew pair above; both are BigDecimal, so reading them in the
        // other order would pass the casts and silently swap the two values.
        dest.writeValue(this.percentageVariationNew);
        dest.writeValue(this.percentageVariationOld);
        dest.writeValue(this.idCategory);
        dest.writeValue(this.itemName);
        dest.writeValue(this.idItem);
        dest.writeValue(this.presetVariationDescription);
        dest.writeValue(this.subtotal);
        dest.writeValue(this.billType);
        dest.writeValue(this.idBill);
        dest.writeValue(this.billNumber);
        dest.writeValue(this.billDate);
        dest.writeValue(this.tableName);
        dest.writeValue(this.orderCode);
        dest.writeValue(this.variationType);
    }

    /**
     * Android finds this object through the public static field named CREATOR when it rebuilds the
     * class from a parcel, so the field must keep that name and modifiers; it is typed to the
     * interface, so callers get a FixedDiscountApplyAdditionalInfo back.
     */
    public static final Parcelable.Creator<FixedDiscountApplyAdditionalInfo> CREATOR = new Creator<FixedDiscountApplyAdditionalInfo>() {


        @SuppressWarnings({
                "unchecked"
        })
        public FixedDiscountApplyAdditionalInfo createFromParcel(Parcel in) {
            FixedDiscountApplyAdditionalInfoImpl instance = new FixedDiscountApplyAdditionalInfoImpl();
            instance.variationOld = ((BigDecimal) in.readValue((BigDecimal.class.getClassLoader())));
            instance.variationNew = ((BigDecimal) in.readValue((BigDecimal.class.getClassLoader())));
            instance.percentageVariationNew = ((BigDecimal) in.readValue((BigDecimal.class.getClassLoader())));
            instance.percentageVariationOld = ((BigDecimal) in.readValue((BigDecimal.class.getClassLoader())));
            instance.idCategory = ((String) in.readValue((String.class.getClassLoader())));
            instance.itemName = ((String) in.readValue((String.class.getClassLoader())));
            instance.idItem = ((String) in.readValue((String.class.getClassLoader())));
            instance.presetVariationDescription = ((String) in.readValue((String.class.getClassLoader())));
            // subtotal is a boxed Boolean, so a null written for it reads back as null; code that
            // unboxes the result without a null check throws NullPointerException.
            instance.subtotal = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            instance.billType = ((String) in.readValue((String.class.getClassLoader())));
            instance.idBill = ((String) in.readValue((String.class.getClassLoader())));
            instance.billNumber = ((String) in.readValue((String.class.getClassLoader())));
            // billDate is read as whatever Date object the tag describes, or null if none was
            // written.
            instance.billDate = ((Date) in.readValue((Date.class.getClassLoader())));
            instance.tableName = ((String) in.readValue((String.class.getClassLoader())));
            instance.orderCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.variationType = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        // Gives Parcel a typed array of the requested length, every slot null, for reading arrays
        // of this type.
        public FixedDiscountApplyAdditionalInfo[] newArray(int size) {
            return (new FixedDiscountApplyAdditionalInfo[size]);
        }

    };

    /**
     * Public state shared by the accessors, the parcel code and the JSON mapping; nothing
     * validates or copies the values stored here.
     */
    public BigDecimal variationOld;
    public BigDecimal variationNew;
    public BigDecimal percentageVariationNew;
    public BigDecimal percentageVariationOld;
    public String idCategory;
    public String itemName;
    public String idItem;
    public String presetVariationDescription;
    public Boolean subtotal;
    public String billType;
    public String idBill;
    public String billNumber;
    public Date billDate;
    public String tableName;
    public String orderCode;
    public String variationType;

    /**
     * Each getter and setter pair carries the same JSONElement name and type, so one key serves
     * both reading and writing; a key renamed on only one of the two would make them disagree.
     */
    @JSONElement(type = BigDecimal.class, name = "variationOld")
    public BigDecimal getVariationOld() {
        return variationOld;
    }

    @JSONElement(type = BigDecimal.class, name = "variationOld")
    public FixedDiscountApplyAdditionalInfo setVariationOld(BigDecimal variationOld) {
        this.variationOld = variationOld;
        return this;
    }

    @JSONElement(type = BigDecimal.class, name = "variationNew")
    public BigDecimal getVariationNew() {
        return variationNew;
    }

    @Override
    @JSONElement(type = BigDecimal.class, name = "variationNew")
    public FixedDiscountApplyAdditionalInfo setVariationNew(BigDecimal variationNew) {
        this.variationNew = variationNew;
        return this;
    }

    @JSONElement(type = BigDecimal.class, name = "percentageVariationNew")
    public BigDecimal getPercentageVariationNew() {
        return percentageVariationNew;
    }

    @Override
    @JSONElement(type = BigDecimal.class, name = "percentageVariationNew")
    public FixedDiscountApplyAdditionalInfo setPercentageVariationNew(BigDecimal percentageVariationNew) {
        this.percentageVariationNew = percentageVariationNew;
        return this;
    }

    @JSONElement(type = BigDecimal.class, name = "percentageVariationOld")
    public BigDecimal getPercentageVariationOld() {
        return percentageVariationOld;
    }

    @JSONElement(type = BigDecimal.class, name = "percentageVariationOld")
    public FixedDiscountApplyAdditionalInfo setPercentageVariationOld(BigDecimal percentageVariationOld) {
        this.percentageVariationOld = percentageVariationOld;
        return this;
    }

    @JSONElement(type = String.class, name = "idCategory")
    public String getIdCategory() {
        return idCategory;
    }

    @Override
    @JSONElement(type = String.class, name = "idCategory")
    public FixedDiscountApplyAdditionalInfo setIdCategory(String idCategory) {
        this.idCategory = idCategory;
        return this;
    }

    @JSONElement(type = String.class, name = "itemName")
    public String getItemName() {
        return itemName;
    }

    @Override
    @JSONElement(type = String.class, name = "itemName")
    public FixedDiscountApplyAdditionalInfo setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    @JSONElement(type = String.class, name = "idItem")
    public String getIdItem() {
        return idItem;
    }

    @Override
    @JSONElement(type = String.class, name = "idItem")
    public FixedDiscountApplyAdditionalInfo setIdItem(String idItem) {
        this.idItem = idItem;
        return this;
    }

    @JSONElement(type = String.class, name = "presetVariationDescription")
    public String getPresetVariationDescription() {
        return presetVariationDescription;
    }

    @Override
    @JSONElement(type = String.class, name = "presetVariationDescription")
    public FixedDiscountApplyAdditionalInfo setPresetVariationDescription(String presetVariationDescription) {
        this.presetVariationDescription = presetVariationDescription;
        return this;
    }

    /**
     * Boxed Boolean, so the getter returns null until a value is set.
     */
    @JSONElement(type = Boolean.class, name = "subtotal")
    public Boolean getSubtotal() {
        return subtotal;
    }

    @Override
    @JSONElement(type = Boolean.class, name = "subtotal")
    public FixedDiscountApplyAdditionalInfo setSubtotal(Boolean subtotal) {
        this.subtotal = subtotal;
        return this;
    }

    @JSONElement(type = String.class, name = "billType")
    public String getBillType() {
        return billType;
    }

    @Override
    @JSONElement(type = String.class, name = "billType")
    public FixedDiscountApplyAdditionalInfo setBillType(String billType) {
        this.billType = billType;
        return this;
    }

    @JSONElement(type = String.class, name = "idBill")
    public String getIdBill() {
        return idBill;
    }

    @Override
    @JSONElement(type = String.class, name = "idBill")
    public FixedDiscountApplyAdditionalInfo setIdBill(String idBill) {
        this.idBill = idBill;
        return this;
    }

    @JSONElement(type = String.class, name = "billNumber")
    public String getBillNumber() {
        return billNumber;
    }

    @Override
    @JSONElement(type = String.class, name = "billNumber")
    public FixedDiscountApplyAdditionalInfo setBillNumber(String billNumber) {
        this.billNumber = billNumber;
        return this;
    }

    /**
     * DateType.DATETIME chooses how the framework represents this date; LogImpl's date field uses
     * TIMESTAMP instead, so the same Date may appear differently under the two keys.
     */
    @JSONElement(type = java.util.Date.class, name = "billDate", dateType = DateType.DATETIME)
    public Date getBillDate() {
        return billDate;
    }

    @Override
    @JSONElement(type = java.util.Date.class, name = "billDate", dateType = DateType.DATETIME)
    public FixedDiscountApplyAdditionalInfo setBillDate(Date billDate) {
        this.billDate = billDate;
        return this;
    }

    @JSONElement(type = String.class, name = "tableName")
    public String getTableName() {
        return tableName;
    }

    @Override
    @JSONElement(type = String.class, name = "tableName")
    public FixedDiscountApplyAdditionalInfo setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    @JSONElement(type = String.class, name = "orderCode")
    public String getOrderCode() {
        return orderCode;
    }

    @Override
    @JSONElement(type = String.class, name = "orderCode")
    public FixedDiscountApplyAdditionalInfo setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    @JSONElement(type = String.class, name = "variationType")
    public String getVariationType() {
        return variationType;
    }

    @Override
    @JSONElement(type = String.class, name = "variationType")
    public FixedDiscountApplyAdditionalInfo setVariationType(String variationType) {
        this.variationType = variationType;
        return this;
    }
}
