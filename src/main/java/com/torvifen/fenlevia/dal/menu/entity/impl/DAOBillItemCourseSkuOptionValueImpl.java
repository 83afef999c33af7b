/*
 * Mutable option value row of a bill item course sku line: four public fields on top of what
 * DAOSynchronizedEntityImpl holds. The Parcel round trip writes the base class share and then id,
 * idBillItemCourseSku, idOptionValue and price. CREATOR reads them back in that order after the
 * Parcel constructor has passed the Parcel to the base class. setId is a plain void setter outside
 * the interface, so it needs the Impl type.
 */
package com.torvifen.fenlevia.dal.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.menu.entity.DAOBillItemCourseSkuOptionValue;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @see DAOBillItemCourseSkuOptionValue
 */
public class DAOBillItemCourseSkuOptionValueImpl extends DAOSynchronizedEntityImpl implements DAOBillItemCourseSkuOptionValue {

    public String id;
    public String idBillItemCourseSku;
    public String idOptionValue;
    public BigDecimal price;

    public DAOBillItemCourseSkuOptionValueImpl() {
    }

    /**
     * The Parcel goes to the base class only; the four fields stay null for createFromParcel to
     * fill.
     */
    public DAOBillItemCourseSkuOptionValueImpl(Parcel in) {
        super(in);
    }

    /**
     * Passes clock, lastUpdate and live to the base class; the id, the two ids and the price stay
     * null.
     */
    public DAOBillItemCourseSkuOptionValueImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    /**
     * The callers pass 0; the fields are assigned afterwards.
     */
    public DAOBillItemCourseSkuOptionValueImpl(int unused) {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdBillItemCourseSku() {
        return idBillItemCourseSku;
    }

    @Override
    public String getIdOptionValue() {
        return idOptionValue;
    }

    @Override
    public BigDecimal getPrice() {
        return price;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idBillItemCourseSku);
        out.writeValue(idOptionValue);
        // price has no Parcel type of its own, so writeValue serializes it and keeps its scale:
        // 3.50 comes back as 3.50, not 3.5.
        out.writeValue(price);
    }

    public static final Parcelable.Creator<DAOBillItemCourseSkuOptionValue> CREATOR = new Parcelable.Creator<DAOBillItemCourseSkuOptionValue>() {
        public DAOBillItemCourseSkuOptionValueImpl createFromParcel(Parcel in) {
            DAOBillItemCourseSkuOptionValueImpl row = new DAOBillItemCourseSkuOptionValueImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idBillItemCourseSku = (String) in.readValue(String.class.getClassLoader());
            row.idOptionValue = (String) in.readValue(String.class.getClassLoader());
            row.price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            return row;
        }

        public DAOBillItemCourseSkuOptionValue[] newArray(int size) {
            return new DAOBillItemCourseSkuOptionValue[size];
        }
    };
}
