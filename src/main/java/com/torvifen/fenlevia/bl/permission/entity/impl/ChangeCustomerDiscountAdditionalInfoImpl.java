/*
 * Records a customer discount change as a mutable Parcelable: the new and old discount plus the
 * customer's id and name. Data comes in through chained setters or the CREATOR and goes out
 * through getters or writeToParcel. The two Parcel paths share one field order: newDiscount,
 * oldDiscount, idCustomer, customerName. Each field's getter and setter carry JSONElement
 * annotations with matching name and type.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.ChangeCustomerDiscountAdditionalInfo;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class ChangeCustomerDiscountAdditionalInfoImpl implements ChangeCustomerDiscountAdditionalInfo {

    /**
     * The fields are public and may be null; nothing here checks their values or their range.
     */
    public BigDecimal newDiscount;
    public BigDecimal oldDiscount;
    public String idCustomer;
    public String customerName;

    /**
     * Reads the four values back in the order writeToParcel wrote them. Both discounts are
     * BigDecimal, so swapping their two reads would not throw; it would silently exchange new and
     * old, for example 10 and 5 would come back as 5 and 10.
     */
    public static final Parcelable.Creator<ChangeCustomerDiscountAdditionalInfo> CREATOR = new Parcelable.Creator<ChangeCustomerDiscountAdditionalInfo>() {
        public ChangeCustomerDiscountAdditionalInfo createFromParcel(Parcel in) {
            ChangeCustomerDiscountAdditionalInfoImpl instance = new ChangeCustomerDiscountAdditionalInfoImpl();
            instance.newDiscount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            instance.oldDiscount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            instance.idCustomer = (String) in.readValue(String.class.getClassLoader());
            instance.customerName = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        // Returns an array of nulls of the given size for Parcel to fill.
        public ChangeCustomerDiscountAdditionalInfo[] newArray(int size) {
            return new ChangeCustomerDiscountAdditionalInfo[size];
        }
    };

    /**
     * Each writeValue stores a type tag first, which lets a null field come back as null.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.newDiscount);
        dest.writeValue(this.oldDiscount);
        dest.writeValue(this.idCustomer);
        dest.writeValue(this.customerName);

    }

    /**
     * No file descriptors are written, so this returns zero.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @JSONElement(name = "newDiscount", type = BigDecimal.class)
    public BigDecimal getNewDiscount() {
        return this.newDiscount;
    }

    @Override
    @JSONElement(name = "newDiscount", type = BigDecimal.class)
    public ChangeCustomerDiscountAdditionalInfo setNewDiscount(BigDecimal newDiscount) {
        this.newDiscount = newDiscount;
        return this;
    }

    @Override
    @JSONElement(name = "oldDiscount", type = BigDecimal.class)
    public BigDecimal getOldDiscount() {
        return this.oldDiscount;
    }

    @Override
    @JSONElement(name = "oldDiscount", type = BigDecimal.class)
    public ChangeCustomerDiscountAdditionalInfo setOldDiscount(BigDecimal oldDiscount) {
        this.oldDiscount = oldDiscount;
        return this;
    }

    @Override
    @JSONElement(name = "idCustomer", type = String.class)
    public String getIdCustomer() {
        return this.idCustomer;
    }

    @Override
    @JSONElement(name = "idCustomer", type = String.class)
    public ChangeCustomerDiscountAdditionalInfo setIdCustomer(String idCustomer) {
        this.idCustomer = idCustomer;
        return this;
    }

    @Override
    @JSONElement(name = "customerName", type = String.class)
    public String getCustomerName() {
        return this.customerName;
    }

    @Override
    @JSONElement(name = "customerName", type = String.class)
    public ChangeCustomerDiscountAdditionalInfo setCustomerName(String customerName) {
        this.customerName = customerName;
        return this;
    }
}
