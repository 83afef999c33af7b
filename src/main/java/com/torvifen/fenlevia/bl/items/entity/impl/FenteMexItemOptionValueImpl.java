/*
 * Holds an option value attached to a parked bill item: two string IDs, an absolute price and a
 * percentage price, on top of the synchronization fields kept by SynchronizedEntityImpl. Each
 * getter and setter pair carries the same JSONElement name, so both sides map to one JSON key, and
 * each setter returns this so calls can be chained. Parceling writes the base fields first and
 * then the four own fields. The Parcel constructor reads them back in that exact order, so the two
 * must change together.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.FenteMexItemOptionValue;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Parked bill item option value entity.
 */
public class FenteMexItemOptionValueImpl extends SynchronizedEntityImpl implements FenteMexItemOptionValue {

    //region Entity fields.

    /**
     * Option Value ID.
     */
    private String mIdOptionValue;

    /**
     * FenteMexItem ID.
     */
    private String mIdFenteMexItem;

    /**
     * Price.
     */
    private BigDecimal mPrice;

    /**
     * Percentage Price.
     */
    private BigDecimal mPercentagePrice;

    //endregion

    //region Constructors.

    /**
     * Constructor.
     */
    public FenteMexItemOptionValueImpl() {
    }

    /**
     * Constructor.
     * @param idOptionValue         ID.
     * @param idFenteMexItem      ID.
     * @param price                 Price.
     * @param percentagePrice       Percentage Price.
     * @param id                    ID.
     * @param date                  Date.
     * @param pending               Pending.
     * @param clock                 Clock.
     * @param guid                  GUID.
     */
    public FenteMexItemOptionValueImpl(String idOptionValue, String idFenteMexItem,
                                      BigDecimal price, BigDecimal percentagePrice,
                                      Long id, Date date, Boolean pending,
                                      Long clock, String guid) {
        // The base class receives id, date, pending, clock and guid before the own fields are
        // assigned.
        super(id, date, pending, clock, guid);
        mIdOptionValue = idOptionValue;
        mIdFenteMexItem = idFenteMexItem;
        mPrice = price;
        mPercentagePrice = percentagePrice;
    }

    //endregion

    //region Getters / Setters.

    @Override
    @JSONElement(name = "idOptionValue", type = String.class)
    public String getIdOptionValue() {
        return mIdOptionValue;
    }

    /**
     * Returns the same instance, so calls such as setIdOptionValue(a).setPrice(p) can be chained.
     */
    @Override
    @JSONElement(name = "idOptionValue", type = String.class)
    public FenteMexItemOptionValue setIdOptionValue(String idOptionValue) {
        mIdOptionValue = idOptionValue;
        return this;
    }

    @Override
    @JSONElement(name = "idFenteMexItem", type = String.class)
    public String getIdFenteMexItem() {
        return mIdFenteMexItem;
    }

    @Override
    @JSONElement(name = "idFenteMexItem", type = String.class)
    public FenteMexItemOptionValue setIdFenteMexItem(String idFenteMexItem) {
        mIdFenteMexItem = idFenteMexItem;
        return this;
    }

    @Override
    @JSONElement(name = "price", type = BigDecimal.class)
    public BigDecimal getPrice() {
        return mPrice;
    }

    @Override
    @JSONElement(name = "price", type = BigDecimal.class)
    public FenteMexItemOptionValue setPrice(BigDecimal price) {
        this.mPrice = price;
        return this;
    }

    @Override
    @JSONElement(name = "percentagePrice", type = BigDecimal.class)
    public BigDecimal getPercentagePrice() {
        return mPercentagePrice;
    }

    @Override
    @JSONElement(name = "percentagePrice", type = BigDecimal.class)
    public FenteMexItemOptionValue setPercentagePrice(BigDecimal percentagePrice) {
        this.mPercentagePrice = percentagePrice;
        return this;
    }

    //endregion

    //region Parcelable

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before reading the
        // four fields below. Adding a field here needs a matching read at the same position there.
        super.writeToParcel(dest, flags);
        // writeValue tags each value with its type, so a null field is written as null and read
        // back as null instead of failing.
        dest.writeValue(mIdOptionValue);
        dest.writeValue(mIdFenteMexItem);
        dest.writeValue(mPrice);
        dest.writeValue(mPercentagePrice);
    }

    public FenteMexItemOptionValueImpl(Parcel in) {
        super(in);
        // Reads follow the write order: option value ID, item ID, price, percentage price.
        // Swapping two reads would cast a value to the wrong type, for example a String to
        // BigDecimal, and throw ClassCastException.
        mIdOptionValue = (String) in.readValue(String.class.getClassLoader());
        mIdFenteMexItem = (String) in.readValue(String.class.getClassLoader());
        mPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mPercentagePrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The Creator is typed to the interface, so code that unparcels through it gets a
     * FenteMexItemOptionValue, while createFromParcel itself returns the concrete class.
     */
    public final static Parcelable.Creator<FenteMexItemOptionValue> CREATOR = new Parcelable.Creator<FenteMexItemOptionValue>() {

        public FenteMexItemOptionValueImpl createFromParcel(Parcel in) {
            return new FenteMexItemOptionValueImpl(in);
        }

        // The array is typed to the interface, matching the Creator's type parameter.
        public FenteMexItemOptionValue[] newArray(int size) {
            return (new FenteMexItemOptionValue[size]);
        }

    };

    //endregion
}
