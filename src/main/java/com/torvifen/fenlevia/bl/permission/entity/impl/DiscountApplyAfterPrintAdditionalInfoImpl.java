/*
 * Holds the same variation, item, description, subtotal, table and order fields as
 * DiscountApplyAdditionalInfoImpl, without its billType, idBill, billNumber and billDate. It moves
 * them across Android Parcels and through JSON accessors. writeToParcel writes eleven values and
 * the CREATOR reads eleven in the same order into a new instance, so the two lists must change
 * together. Each getter and its setter share one JSONElement key and type, and the setters return
 * this for chaining.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.DiscountApplyAfterPrintAdditionalInfo;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class DiscountApplyAfterPrintAdditionalInfoImpl implements DiscountApplyAfterPrintAdditionalInfo {

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
      // Zero flags no special contents, since none of the eleven fields holds a file descriptor.
      return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Slot order is four BigDecimal values (variationOld, variationNew,
        // percentageVariationNew, percentageVariationOld), then four strings, then the Boolean
        // subtotal, then tableName and orderCode. The parcel stores type tags and values but no
        // names, so only position links a value to its field.
        dest.writeValue(this.variationOld);
        dest.writeValue(this.variationNew);
        dest.writeValue(this.percentageVariationNew);
        dest.writeValue(this.percentageVariationOld);
        dest.writeValue(this.idCategory);
        dest.writeValue(this.itemName);
        dest.writeValue(this.idItem);
        dest.writeValue(this.presetVariationDescription);
        dest.writeValue(this.subtotal);
        // The first nine slots match DiscountApplyAdditionalInfoImpl, but that class puts four
        // bill slots between subtotal and tableName. A parcel written by one class therefore
        // cannot be read by the other's CREATOR.
        dest.writeValue(this.tableName);
        dest.writeValue(this.orderCode);
    }

    /**
     * The name CREATOR with public static final is what Android looks up to rebuild the object, so
     * it must not change.
     */
    public static final Parcelable.Creator<DiscountApplyAfterPrintAdditionalInfo> CREATOR = new Parcelable.Creator<DiscountApplyAfterPrintAdditionalInfo>() {
        @Override
        public DiscountApplyAfterPrintAdditionalInfo createFromParcel(Parcel source) {
            DiscountApplyAfterPrintAdditionalInfoImpl instance = new DiscountApplyAfterPrintAdditionalInfoImpl();
            // BigDecimal has no dedicated Parcel tag, so it travels through Java serialization. A
            // String in this slot would make the cast throw ClassCastException.
            instance.variationOld = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            instance.variationNew = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            // Read third, matching the new-before-old order of the percentages on the write side.
            // Both slots are BigDecimal, so a mismatch here would swap them without any error.
            instance.percentageVariationNew = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            instance.percentageVariationOld = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            instance.idCategory = (String) source.readValue(String.class.getClassLoader());
            instance.itemName = (String) source.readValue(String.class.getClassLoader());
            instance.idItem = (String) source.readValue(String.class.getClassLoader());
            instance.presetVariationDescription = (String) source.readValue(String.class.getClassLoader());
            // The Boolean keeps null as a third state next to true and false. Unboxing it without
            // a null check throws NullPointerException.
            instance.subtotal = (Boolean) source.readValue(Boolean.class.getClassLoader());
            instance.tableName = (String) source.readValue(String.class.getClassLoader());
            instance.orderCode = (String) source.readValue(String.class.getClassLoader());
            // Eleven reads match eleven writes. A count mismatch would leave a shared Parcel's
            // position off for whatever is read next.
            return instance;
        }

        @Override
        public DiscountApplyAfterPrintAdditionalInfo[] newArray(int size) {
            // Used when a Parcel rebuilds an array of these objects. The array starts out holding
            // only nulls.
            return new DiscountApplyAfterPrintAdditionalInfo[size];
        }
    };

    /**
     * All fields default to null. An untouched instance parcels eleven null slots and reads back
     * eleven nulls.
     */
    public String idCategory;

    public String idItem;

    public String itemName;

    public String orderCode;

    /**
     * Old and new percentages are stored independently of the amounts, and nothing here computes
     * one from another.
     */
    public BigDecimal percentageVariationNew;

    public BigDecimal percentageVariationOld;

    public String presetVariationDescription;

    public Boolean subtotal;

    public String tableName;

    public BigDecimal variationNew;

    /**
     * Compare these amounts with compareTo, because BigDecimal equals treats 2.0 and 2.00 as
     * different values.
     */
    public BigDecimal variationOld;

    /**
     * @return idCategory
     */
    @JSONElement(name = "idCategory", type = String.class)
    public String getIdCategory() {
        return this.idCategory;
    }

    /**
     * @return idItem
     */
    @JSONElement(name = "idItem", type = String.class)
    public String getIdItem() {
        return this.idItem;
    }

    /**
     * @return itemName
     */
    @JSONElement(name = "itemName", type = String.class)
    public String getItemName() {
        return this.itemName;
    }

    /**
     * @return orderCode
     */
    @JSONElement(name = "orderCode", type = String.class)
    public String getOrderCode() {
        return this.orderCode;
    }

    /**
     * @return percentageVariationNew
     */
    @JSONElement(name = "percentageVariationNew", type = BigDecimal.class)
    public BigDecimal getPercentageVariationNew() {
        return this.percentageVariationNew;
    }

    /**
     * @return percentageVariationOld
     */
    @JSONElement(name = "percentageVariationOld", type = BigDecimal.class)
    public BigDecimal getPercentageVariationOld() {
        return this.percentageVariationOld;
    }

    /**
     * @return presetVariationDescription
     */
    @JSONElement(name = "presetVariationDescription", type = String.class)
    public String getPresetVariationDescription() {
        return this.presetVariationDescription;
    }

    /**
     * @return subtotal
     */
    @JSONElement(name = "subtotal", type = Boolean.class)
    public Boolean getSubtotal() {
        // May be null when subtotal was never set or was parcelled as null.
        return this.subtotal;
    }

    /**
     * @return tableName
     */
    @JSONElement(name = "tableName", type = String.class)
    public String getTableName() {
        return this.tableName;
    }

    /**
     * @return variationNew
     */
    @JSONElement(name = "variationNew", type = BigDecimal.class)
    public BigDecimal getVariationNew() {
        return this.variationNew;
    }

    /**
     * @return variationOld
     */
    @JSONElement(name = "variationOld", type = BigDecimal.class)
    public BigDecimal getVariationOld() {
        return this.variationOld;
    }

    /**
     * @param idCategory idCategory
     */
    @JSONElement(name = "idCategory", type = String.class)
    public DiscountApplyAfterPrintAdditionalInfo setIdCategory(String idCategory) {
        this.idCategory = idCategory;
        return this;
    }

    /**
     * @param idItem idItem
     */
    @JSONElement(name = "idItem", type = String.class)
    public DiscountApplyAfterPrintAdditionalInfo setIdItem(String idItem) {
        this.idItem = idItem;
        return this;
    }

    /**
     * @param itemName itemName
     */
    @JSONElement(name = "itemName", type = String.class)
    public DiscountApplyAfterPrintAdditionalInfo setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    /**
     * @param orderCode orderCode
     */
    @JSONElement(name = "orderCode", type = String.class)
    public DiscountApplyAfterPrintAdditionalInfo setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    /**
     * @param percentageVariationNew percentageVariationNew
     */
    @JSONElement(name = "percentageVariationNew", type = BigDecimal.class)
    public DiscountApplyAfterPrintAdditionalInfo setPercentageVariationNew(BigDecimal percentageVariationNew) {
        this.percentageVariationNew = percentageVariationNew;
        return this;
    }

    /**
     * @param percentageVariationOld percentageVariationOld
     */
    @JSONElement(name = "percentageVariationOld", type = BigDecimal.class)
    public DiscountApplyAfterPrintAdditionalInfo setPercentageVariationOld(BigDecimal percentageVariationOld) {
        this.percentageVariationOld = percentageVariationOld;
        return this;
    }

    /**
     * @param presetVariationDescription presetVariationDescription
     */
    @JSONElement(name = "presetVariationDescription", type = String.class)
    public DiscountApplyAfterPrintAdditionalInfo setPresetVariationDescription(String presetVariationDescription) {
        this.presetVariationDescription = presetVariationDescription;
        return this;
    }

    /**
     * @param subtotal subtotal
     */
    @JSONElement(name = "subtotal", type = Boolean.class)
    public DiscountApplyAfterPrintAdditionalInfo setSubtotal(Boolean subtotal) {
        this.subtotal = subtotal;
        // Stores the Boolean as given, null included, and returns this.
        return this;
    }

    /**
     * @param tableName tableName
     */
    @JSONElement(name = "tableName", type = String.class)
    public DiscountApplyAfterPrintAdditionalInfo setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    /**
     * @param variationNew variationNew
     */
    @JSONElement(name = "variationNew", type = BigDecimal.class)
    public DiscountApplyAfterPrintAdditionalInfo setVariationNew(BigDecimal variationNew) {
        this.variationNew = variationNew;
        return this;
    }

    /**
     * @param variationOld variationOld
     */
    @JSONElement(name = "variationOld", type = BigDecimal.class)
    public DiscountApplyAfterPrintAdditionalInfo setVariationOld(BigDecimal variationOld) {
        this.variationOld = variationOld;
        // Each setter returns the same instance, so new
        // DiscountApplyAfterPrintAdditionalInfoImpl().setVariationOld(a).setVariationNew(b) builds
        // one object holding both values.
        return this;
    }

}
