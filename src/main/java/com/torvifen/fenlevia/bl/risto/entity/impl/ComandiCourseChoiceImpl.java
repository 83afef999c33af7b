/*
 * Holds one course choice as three string ids and two BigDecimal amounts, with matching getters
 * and chained setters. writeToParcel and the Parcel constructor move the five fields in the same
 * fixed order, and CREATOR hands Android's unparcelling to that constructor.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiCourseChoice;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class ComandiCourseChoiceImpl implements ComandiCourseChoice {

    /**
     * Any of the five fields may be null; nothing in this class checks or defaults them.
     */
    private String mId;
    private String mIdItem;
    private String mIdCategory;
    private BigDecimal mMultiplier;
    private BigDecimal mPrice;

    public ComandiCourseChoiceImpl() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, idItem, idCategory, multiplier and price in that order. writeValue stores
        // each BigDecimal as a Serializable object and writes a null as a null marker.
        dest.writeValue(this.mId);
        dest.writeValue(this.mIdItem);
        dest.writeValue(this.mIdCategory);
        dest.writeValue(this.mMultiplier);
        dest.writeValue(this.mPrice);
    }

    /**
     * Stores the arguments as given. BigDecimal values are immutable, so the caller cannot change
     * the stored amounts through its own reference.
     */
    public ComandiCourseChoiceImpl(String id, String idItem, String idCategory, BigDecimal multiplier, BigDecimal price) {
        this.mId = id;
        this.mIdItem = idItem;
        this.mIdCategory = idCategory;
        this.mMultiplier = multiplier;
        this.mPrice = price;
    }

    /**
     * Reads in writeToParcel order. mId, mIdItem and mIdCategory are all String, so swapping two
     * of them in only one of the two methods would raise no cast error and would just put ids in
     * the wrong fields.
     */
    public ComandiCourseChoiceImpl(Parcel source) {
        this.mId = (String) source.readValue(String.class.getClassLoader());
        this.mIdItem = (String) source.readValue(String.class.getClassLoader());
        this.mIdCategory = (String) source.readValue(String.class.getClassLoader());
        this.mMultiplier = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
        this.mPrice = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
    }

    /**
     * Returns 0, meaning no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @JSONElement(name = "id", type = String.class)
    public String getId() {
        return mId;
    }

    @Override
    @JSONElement(name = "idCategory", type = String.class)
    public String getIdCategory() {
        return mIdCategory;
    }

    @Override
    @JSONElement(name = "idItem", type = String.class)
    public String getIdItem() {
        return mIdItem;
    }

    @Override
    @JSONElement(name = "multiplier", type = BigDecimal.class)
    public BigDecimal getMultiplier() {
        return mMultiplier;
    }

    @Override
    @JSONElement(name = "price", type = BigDecimal.class)
    public BigDecimal getPrice() {
        return mPrice;
    }

    /**
     * Each setter replaces one field and returns this as ComandiCourseChoice for chaining. The
     * getter and setter for each key carry the same JSONElement name and type.
     */
    @Override
    @JSONElement(name = "id", type = String.class)
    public ComandiCourseChoice setId(String id) {
        this.mId = id;
        return this;
    }

    @Override
    @JSONElement(name = "idCategory", type = String.class)
    public ComandiCourseChoice setIdCategory(String idCategory) {
        this.mIdCategory = idCategory;
        return this;
    }

    @Override
    @JSONElement(name = "idItem", type = String.class)
    public ComandiCourseChoice setIdItem(String idItem) {
        this.mIdItem = idItem;
        return this;
    }

    @Override
    @JSONElement(name = "multiplier", type = BigDecimal.class)
    public ComandiCourseChoice setMultiplier(BigDecimal multiplier) {
        this.mMultiplier = multiplier;
        return this;
    }

    @Override
    @JSONElement(name = "price", type = BigDecimal.class)
    public ComandiCourseChoice setPrice(BigDecimal price) {
        this.mPrice = price;
        return this;
    }


    /**
     * createFromParcel builds an instance through the Parcel constructor. newArray returns an
     * array of the interface type whose slots all start as null.
     */
    public static final Parcelable.Creator<ComandiCourseChoice> CREATOR = new Parcelable.Creator<ComandiCourseChoice>() {
        @Override
        public ComandiCourseChoice createFromParcel(Parcel source) {
            return new ComandiCourseChoiceImpl(source);
        }

        @Override
        public ComandiCourseChoice[] newArray(int size) {
            return new ComandiCourseChoice[size];
        }
    };
}
