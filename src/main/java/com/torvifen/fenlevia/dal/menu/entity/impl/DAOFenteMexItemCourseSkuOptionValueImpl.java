/*
 * Holds one synchronized row that links a course item SKU to an option value at a given price, and
 * lets it travel between Android components as a Parcel. writeToParcel lets the parent write its
 * sync fields first, then writes id, idFenteMexItemCourseSku, idOptionValue and price in that
 * order. CREATOR reverses this: the Parcel constructor reads the parent part, then the four fields
 * are read back in the same order.
 */
package com.torvifen.fenlevia.dal.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.menu.entity.DAOFenteMexItemCourseSkuOptionValue;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @see DAOFenteMexItemCourseSkuOptionValue
 */
public class DAOFenteMexItemCourseSkuOptionValueImpl extends DAOSynchronizedEntityImpl implements DAOFenteMexItemCourseSkuOptionValue {

    public String id;
    public String idFenteMexItemCourseSku;
    public String idOptionValue;
    /**
     * May be null: writeValue stores a type tag with each value, so null comes back as null rather
     * than zero.
     */
    public BigDecimal price;

    public DAOFenteMexItemCourseSkuOptionValueImpl() {
    }

    /**
     * Reads only the inherited sync fields; the four own fields stay null until CREATOR fills
     * them.
     */
    public DAOFenteMexItemCourseSkuOptionValueImpl(Parcel in) {
        super(in);
    }

    /**
     * Sets only the sync metadata; the caller assigns the four public fields afterwards.
     */
    public DAOFenteMexItemCourseSkuOptionValueImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdFenteMexItemCourseSku() {
        return idFenteMexItemCourseSku;
    }

    @Override
    public String getIdOptionValue() {
        return idOptionValue;
    }

    @Override
    public BigDecimal getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // This sequence is the wire format, and createFromParcel must read the same fields in the
        // same order.
        out.writeValue(id);
        out.writeValue(idFenteMexItemCourseSku);
        out.writeValue(idOptionValue);
        out.writeValue(price);
    }

    /**
     * Typed on the interface but returning the concrete class, so the reader can set the public
     * fields directly.
     */
    public static final Parcelable.Creator<DAOFenteMexItemCourseSkuOptionValue> CREATOR = new Parcelable.Creator<DAOFenteMexItemCourseSkuOptionValue>() {
        public DAOFenteMexItemCourseSkuOptionValueImpl createFromParcel(Parcel in) {
            DAOFenteMexItemCourseSkuOptionValueImpl row = new DAOFenteMexItemCourseSkuOptionValueImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idFenteMexItemCourseSku = (String) in.readValue(String.class.getClassLoader());
            row.idOptionValue = (String) in.readValue(String.class.getClassLoader());
            row.price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            return row;
        }

        public DAOFenteMexItemCourseSkuOptionValue[] newArray(int size) {
            return new DAOFenteMexItemCourseSkuOptionValue[size];
        }
    };
}
