/*
 * Records fifteen values: old and new variation amounts and percentages, item and category
 * identifiers, a preset description, a subtotal flag, bill type, id, number and date, table name
 * and order code. It moves them across Android Parcels and through JSON accessors. writeToParcel
 * emits the fields in a fixed sequence, and the CREATOR reads them back in that sequence into a
 * new instance, so the two lists form one contract. Getters and setters carry matching JSONElement
 * keys, with billDate marked DateType.DATETIME. The setters return this, so an instance can be
 * built in one chained expression.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.DiscountApplyAdditionalInfo;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class DiscountApplyAdditionalInfoImpl implements DiscountApplyAdditionalInfo {

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
      // Zero flags no special contents, since none of the fields is a file descriptor.
      return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries only type tags and values, with no field names, so position alone
        // decides which field a value lands in.
        dest.writeValue(this.variationOld);
        dest.writeValue(this.variationNew);
        // The percentages go new-then-old, the reverse of the amounts' old-then-new order, and the
        // CREATOR mirrors this. Both are BigDecimal, so changing the order on one side only would
        // silently swap the two percentages.
        dest.writeValue(this.percentageVariationNew);
        dest.writeValue(this.percentageVariationOld);
        dest.writeValue(this.idCategory);
        dest.writeValue(this.itemName);
        dest.writeValue(this.idItem);
        dest.writeValue(this.presetVariationDescription);
        dest.writeValue(this.subtotal);
        // Slots ten to thirteen (billType, idBill, billNumber, billDate) are the bill fields that
        // DiscountApplyAfterPrintAdditionalInfoImpl does not have. In that class, tableName
        // follows subtotal directly.
        dest.writeValue(this.billType);
        dest.writeValue(this.idBill);
        dest.writeValue(this.billNumber);
        // Parcel has no dedicated tag for java.util.Date, so writeValue falls back to Java
        // serialization. The restored Date is a new object with the same millisecond value.
        dest.writeValue(this.billDate);
        dest.writeValue(this.tableName);
        dest.writeValue(this.orderCode);
    }

    /**
     * Android looks for a public static final field named exactly CREATOR to rebuild this
     * Parcelable, so it must keep that name and those modifiers.
     */
    public static final Parcelable.Creator<DiscountApplyAdditionalInfo> CREATOR = new Parcelable.Creator<DiscountApplyAdditionalInfo>() {
        @Override
        public DiscountApplyAdditionalInfo createFromParcel(Parcel source) {
            DiscountApplyAdditionalInfoImpl instance = new DiscountApplyAdditionalInfoImpl();
            // The four BigDecimal reads come back through deserialization. If a string slot is
            // misplaced into one of these positions, the cast throws ClassCastException. A slip
            // between neighbouring string slots, such as idItem and itemName, passes unnoticed and
            // swaps the values.
            instance.variationOld = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            instance.variationNew = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            instance.percentageVariationNew = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            instance.percentageVariationOld = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            instance.idCategory = (String) source.readValue(String.class.getClassLoader());
            instance.itemName = (String) source.readValue(String.class.getClassLoader());
            instance.idItem = (String) source.readValue(String.class.getClassLoader());
            instance.presetVariationDescription = (String) source.readValue(String.class.getClassLoader());
            // subtotal is a Boolean object, so it keeps three states through the parcel: true,
            // false and null. Unboxing it into a boolean without a null check would throw
            // NullPointerException.
            instance.subtotal = (Boolean) source.readValue(Boolean.class.getClassLoader());
            instance.billType = (String) source.readValue(String.class.getClassLoader());
            instance.idBill = (String) source.readValue(String.class.getClassLoader());
            instance.billNumber = (String) source.readValue(String.class.getClassLoader());
            // The cast matches slot thirteen as written. If a bill field is added or removed
            // before it, the Date would be read from the wrong slot and this cast would fail.
            instance.billDate = (Date) source.readValue(Date.class.getClassLoader());
            instance.tableName = (String) source.readValue(String.class.getClassLoader());
            // This is the fifteenth and last read. It must stay in step with the final writeValue,
            // or the rest of a shared Parcel is read from the wrong position.
            instance.orderCode = (String) source.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public DiscountApplyAdditionalInfo[] newArray(int size) {
            // Used when a Parcel rebuilds an array of these objects. The returned array holds only
            // nulls until it is filled.
            return new DiscountApplyAdditionalInfo[size];
        }
    };

	/**
	 * The getter and setter both annotate billDate with DateType.DATETIME, so JSON reading and
	 * writing agree on one form for this value.
	 */
	public Date billDate;

    public String billNumber;

    public String billType;

    public String idBill;

    public String idCategory;

    public String idItem;

    public String itemName;

    public String orderCode;

    /**
     * The amounts and percentages are stored independently, and nothing here derives one from
     * another. For example, variationNew of 5 with percentageVariationNew null is a state this
     * class accepts.
     */
    public BigDecimal percentageVariationNew;

    public BigDecimal percentageVariationOld;

    public String presetVariationDescription;

    public Boolean subtotal;

    public String tableName;

    public BigDecimal variationNew;

    /**
     * All fifteen fields default to null. An untouched instance parcels fifteen null slots and
     * comes back the same.
     */
    public BigDecimal variationOld;

    /**
     * @return billDate
     */
    @JSONElement(name = "billDate", type = Date.class, dateType = DateType.DATETIME)
    public Date getBillDate() {
        // Returns the stored Date itself. Date is mutable, so a caller that calls setTime on the
        // result changes this object's billDate as well.
        return this.billDate;
    }

    /**
     * @return billNumber
     */
    @JSONElement(name = "billNumber", type = String.class)
    public String getBillNumber() {
        return this.billNumber;
    }

    /**
     * @return billType
     */
    @JSONElement(name = "billType", type = String.class)
    public String getBillType() {
        return this.billType;
    }

    /**
     * @return idBill
     */
    @JSONElement(name = "idBill", type = String.class)
    public String getIdBill() {
        return this.idBill;
    }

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
        // May return null, because the field is a Boolean object and is null until it is set.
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
     * @param billDate billDate
     */
    @Override
    @JSONElement(name = "billDate", type = Date.class, dateType = DateType.DATETIME)
    public DiscountApplyAdditionalInfo setBillDate(Date billDate) {
        this.billDate = billDate;
        // Keeps the caller's Date reference rather than a copy, so later changes to that Date show
        // up here.
        return this;
    }

    /**
     * @param billNumber billNumber
     */
    @Override
    @JSONElement(name = "billNumber", type = String.class)
    public DiscountApplyAdditionalInfo setBillNumber(String billNumber) {
        this.billNumber = billNumber;
        return this;
    }

    /**
     * @param billType billType
     */
    @Override
    @JSONElement(name = "billType", type = String.class)
    public DiscountApplyAdditionalInfo setBillType(String billType) {
        this.billType = billType;
        return this;
    }

    /**
     * @param idBill idBill
     */
    @Override
    @JSONElement(name = "idBill", type = String.class)
    public DiscountApplyAdditionalInfo setIdBill(String idBill) {
        this.idBill = idBill;
        return this;
    }

    /**
     * @param idCategory idCategory
     */
    @Override
    @JSONElement(name = "idCategory", type = String.class)
    public DiscountApplyAdditionalInfo setIdCategory(String idCategory) {
        this.idCategory = idCategory;
        return this;
    }

    /**
     * @param idItem idItem
     */
    @Override
    @JSONElement(name = "idItem", type = String.class)
    public DiscountApplyAdditionalInfo setIdItem(String idItem) {
        this.idItem = idItem;
        return this;
    }

    /**
     * @param itemName itemName
     */
    @Override
    @JSONElement(name = "itemName", type = String.class)
    public DiscountApplyAdditionalInfo setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    /**
     * @param orderCode orderCode
     */
    @Override
    @JSONElement(name = "orderCode", type = String.class)
    public DiscountApplyAdditionalInfo setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    /**
     * @param percentageVariationNew percentageVariationNew
     */
    @Override
    @JSONElement(name = "percentageVariationNew", type = BigDecimal.class)
    public DiscountApplyAdditionalInfo setPercentageVariationNew(BigDecimal percentageVariationNew) {
        this.percentageVariationNew = percentageVariationNew;
        return this;
    }

    /**
     * @param percentageVariationOld percentageVariationOld
     */
    @JSONElement(name = "percentageVariationOld", type = BigDecimal.class)
    public DiscountApplyAdditionalInfo setPercentageVariationOld(BigDecimal percentageVariationOld) {
        this.percentageVariationOld = percentageVariationOld;
        // Like every setter here, it stores the value without checks and returns this for
        // chaining.
        return this;
    }

    /**
     * @param presetVariationDescription presetVariationDescription
     */
    @Override
    @JSONElement(name = "presetVariationDescription", type = String.class)
    public DiscountApplyAdditionalInfo setPresetVariationDescription(String presetVariationDescription) {
        this.presetVariationDescription = presetVariationDescription;
        return this;
    }

    /**
     * @param subtotal subtotal
     */
    @Override
    @JSONElement(name = "subtotal", type = Boolean.class)
    public DiscountApplyAdditionalInfo setSubtotal(Boolean subtotal) {
        this.subtotal = subtotal;
        return this;
    }

    /**
     * @param tableName tableName
     */
    @Override
    @JSONElement(name = "tableName", type = String.class)
    public DiscountApplyAdditionalInfo setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    /**
     * @param variationNew variationNew
     */
    @Override
    @JSONElement(name = "variationNew", type = BigDecimal.class)
    public DiscountApplyAdditionalInfo setVariationNew(BigDecimal variationNew) {
        this.variationNew = variationNew;
        return this;
    }

    /**
     * @param variationOld variationOld
     */
    @JSONElement(name = "variationOld", type = BigDecimal.class)
    public DiscountApplyAdditionalInfo setVariationOld(BigDecimal variationOld) {
        this.variationOld = variationOld;
        // Each call returns the same instance, so new
        // DiscountApplyAdditionalInfoImpl().setVariationOld(a).setVariationNew(b) ends with one
        // object holding both values.
        return this;
    }

}
