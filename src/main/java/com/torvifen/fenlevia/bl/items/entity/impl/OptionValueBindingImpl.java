/*
 * Holds the ids of an option value, an item and a category, two Boolean flags, an embedded
 * OptionValue and a list of Price objects, on top of the fields kept by SynchronizedEntityImpl.
 * Each getter and setter pair carries the same JSONElement name and type, and for nested values
 * the annotation names a concrete class. That is OptionValueImpl, or PriceImpl elements in an
 * ArrayList, while the Java signatures use interfaces. Setters return this so they can be chained.
 * Parceling writes the base fields through super first, then these fields in a fixed order, and
 * the Parcel constructor reads them back in that same order.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class OptionValueBindingImpl extends SynchronizedEntityImpl implements OptionValueBinding {
    private String mIdOptionValue;
    private String mIdItem;
    private String mIdCategory;
    private Boolean mLocal;
    private Boolean mIsDefault;
    private OptionValue mOptionValue;
    private List<Price> mPrices;

    /**
     * Leaves every field of this class null.
     */
    public OptionValueBindingImpl() {
    }

    @JSONElement(type = String.class, name = "idOptionValue")
    @Override
    public String getIdOptionValue() {
        return mIdOptionValue;
    }

    @JSONElement(type = String.class, name = "idOptionValue")
    @Override
    public OptionValueBinding setIdOptionValue(String idOptionValue) {
        mIdOptionValue = idOptionValue;
        return this;
    }

    @JSONElement(type = String.class, name = "idItem")
    @Override
    public String getIdItem() {
        return mIdItem;
    }

    @JSONElement(type = String.class, name = "idItem")
    @Override
    public OptionValueBinding setIdItem(String idItem) {
        mIdItem = idItem;
        return this;
    }

    @JSONElement(type = String.class, name = "idCategory")
    @Override
    public String getIdCategory() {
        return mIdCategory;
    }

    @JSONElement(type = String.class, name = "idCategory")
    @Override
    public OptionValueBinding setIdCategory(String idCategory) {
        mIdCategory = idCategory;
        return this;
    }

    @JSONElement(type = Boolean.class, name = "local")
    @Override
    public Boolean getLocal() {
        return mLocal;
    }

    @JSONElement(type = Boolean.class, name = "local")
    @Override
    public OptionValueBinding setLocal(Boolean local) {
        mLocal = local;
        return this;
    }

    @JSONElement(type = Boolean.class, name = "isDefault")
    @Override
    public Boolean getIsDefault() {
        return mIsDefault;
    }

    @JSONElement(type = Boolean.class, name = "isDefault")
    @Override
    public OptionValueBinding setIsDefault(Boolean isDefault) {
        mIsDefault = isDefault;
        return this;
    }

    /**
     * The annotation names OptionValueImpl because a concrete class is needed to build the nested
     * object, while the getter exposes only the OptionValue interface.
     */
    @JSONElement(type = OptionValueImpl.class, name = "optionValue")
    @Override
    public OptionValue getOptionValue() {
        return mOptionValue;
    }

    @JSONElement(type = OptionValueImpl.class, name = "optionValue")
    @Override
    public OptionValueBinding setOptionValue(OptionValue optionValue) {
        mOptionValue = optionValue;
        return this;
    }

    /**
     * The annotation describes an ArrayList of PriceImpl; this differs from the LinkedList that
     * the Parcel constructor builds.
     */
    @JSONElement(type = ArrayList.class, name = "prices", generic = PriceImpl.class)
    @Override
    public List<Price> getPrices() {
        return mPrices;
    }

    @JSONElement(type = ArrayList.class, name = "prices", generic = PriceImpl.class)
    @Override
    public OptionValueBinding setPrices(List<Price> prices) {
        // Stores the caller's list by reference, so later changes to that list show through
        // getPrices.
        mPrices = prices;
        return this;
    }

    /**
     * The last five arguments go to the base constructor, which runs before the seven fields of
     * this class are assigned; the prices list is kept as passed.
     */
    public OptionValueBindingImpl(String idOptionValue, String idItem, String idCategory, Boolean local, Boolean isDefault, OptionValue optionValue, List<Price> prices, Long id, Date serverTimestamp, Boolean deleted, Long clock, String externalId) {
        super(id, serverTimestamp, deleted, clock, externalId);
        mIdOptionValue = idOptionValue;
        mIdItem = idItem;
        mIdCategory = idCategory;
        mLocal = local;
        mIsDefault = isDefault;
        mOptionValue = optionValue;
        mPrices = prices;
    }

    public OptionValueBindingImpl(Parcel in) {
        // Must come first because writeToParcel writes the base fields before its own; the two
        // methods must change together or every later read shifts.
        super(in);
        mIdOptionValue = (String) in.readValue(String.class.getClassLoader());
        mIdItem = (String) in.readValue(String.class.getClassLoader());
        mIdCategory = (String) in.readValue(String.class.getClassLoader());
        mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mIsDefault = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readValue restores whatever Parcelable was written for the nested value, or null if none
        // was.
        mOptionValue = (OptionValue) in.readValue(OptionValue.class.getClassLoader());
        int _mPricesSize = in.readInt();
        // A negative size, written for a null list, leaves mPrices null. Otherwise a LinkedList is
        // filled, so a list of size 0 returns as an empty list rather than null.
        if (_mPricesSize >= 0) {
            mPrices = new LinkedList<>();
            for (int _i = 0; _i < _mPricesSize; _i++) {
                mPrices.add((Price) in.readValue(Price.class.getClassLoader()));
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeValue(mIdOptionValue);
        dest.writeValue(mIdItem);
        dest.writeValue(mIdCategory);
        dest.writeValue(mLocal);
        dest.writeValue(mIsDefault);
        dest.writeValue(mOptionValue);
        if (mPrices != null) {
            dest.writeInt(mPrices.size());
            for (Price _i : mPrices) {
                dest.writeValue(_i);
            }
        } else {
            // -1 marks a null price list, so the reader can tell it apart from an empty one, which
            // writes 0.
            dest.writeInt(-1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to the Parcel constructor, so the read order is defined in one place.
     */
    public static final Parcelable.Creator<OptionValueBinding> CREATOR = new Parcelable.Creator() {
        @Override
        public OptionValueBinding createFromParcel(Parcel in) {
            return new OptionValueBindingImpl(in);
        }

        @Override
        public OptionValueBinding[] newArray(int size) {
            return new OptionValueBinding[size];
        }
    };

}
