/*
 * Holds one SKU record as a mutable bean: its id, code, description label, a price list, a stock
 * status and a list of option values. Each getter and setter carries a JSONElement annotation that
 * maps it to a JSON key, and the setters return this so calls can be chained. The same state also
 * moves through an Android Parcel. writeToParcel emits the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order. Each list is framed
 * by a length prefix, with -1 standing for a null list.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiPrice;
import com.torvifen.fenlevia.bl.risto.entity.ComandiSku;
import com.torvifen.fenlevia.bl.risto.entity.ComandiSkuOptionValues;
import com.torvifen.fenlevia.bl.risto.entity.ComandiStockStatus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class ComandiSkuImpl implements ComandiSku {

    private String mCode;
    private String mDescriptionLabel;
    private String mId;
    private List<ComandiPrice> mPrices;
    private ComandiStockStatus mStockStatus;
    private List<ComandiSkuOptionValues> mSkuOptionValues;

    /**
     * Leaves every field null until the setters fill them.
     */
    public ComandiSkuImpl() {
    }

    /**
     * Stores both lists by reference, so later changes the caller makes to them show through
     * getPrices and getSkuOptionValues.
     */
    public ComandiSkuImpl(String id, String code, String descriptionLabel, List<ComandiPrice> prices, ComandiStockStatus stockStatus, List<ComandiSkuOptionValues> skuOptionValues) {
        mId = id;
        mCode = code;
        mDescriptionLabel = descriptionLabel;
        mPrices = prices;
        mStockStatus = stockStatus;
        mSkuOptionValues = skuOptionValues;
    }

    @JSONElement(name = "code", type = String.class)
    @Override
    public String getCode() {
        return mCode;
    }

    @JSONElement(name = "descriptionLabel", type = String.class)
    @Override
    public String getDescriptionLabel() {
        return mDescriptionLabel;
    }

    @JSONElement(name = "id", type = String.class)
    @Override
    public String getId() {
        return mId;
    }

    /**
     * Maps the key to an ArrayList whose elements are ComandiPriceImpl, while the Java side sees
     * only the interface type List<ComandiPrice>.
     */
    @JSONElement(name = "prices", type = ArrayList.class, generic = ComandiPriceImpl.class)
    @Override
    public List<ComandiPrice> getPrices() {
        return mPrices;
    }

    @JSONElement(name = "skuOptionValues", type = ArrayList.class, generic = ComandiSkuOptionValuesImpl.class)
    @Override
    public List<ComandiSkuOptionValues> getSkuOptionValues() {
        return mSkuOptionValues;
    }

    /**
     * Maps the stockStatus key to the concrete ComandiStockStatusImpl class rather than to the
     * interface.
     */
    @JSONElement(name = "stockStatus", type = ComandiStockStatusImpl.class)
    @Override
    public ComandiStockStatus getStockStatus() {
        return mStockStatus;
    }

    /**
     * Uses the same key and type as getCode, so reading and writing JSON agree on the field.
     */
    @JSONElement(name = "code", type = String.class)
    @Override
    public ComandiSku setCode(String code) {
        mCode = code;
        return this;
    }

    @JSONElement(name = "descriptionLabel", type = String.class)
    @Override
    public ComandiSku setDescriptionLabel(String descriptionLabel) {
        mDescriptionLabel = descriptionLabel;
        return this;
    }

    @JSONElement(name = "id", type = String.class)
    @Override
    public ComandiSku setId(String id) {
        mId = id;
        return this;
    }

    @JSONElement(name = "prices", type = ArrayList.class, generic = ComandiPriceImpl.class)
    @Override
    public ComandiSku setPrices(List<ComandiPrice> prices) {
        mPrices = prices;
        return this;
    }

    @JSONElement(name = "skuOptionValues", type = ArrayList.class, generic = ComandiSkuOptionValuesImpl.class)
    @Override
    public ComandiSku setSkuOptionValues(List<ComandiSkuOptionValues> skuOptionValues) {
        mSkuOptionValues = skuOptionValues;
        return this;
    }

    @JSONElement(name = "stockStatus", type = ComandiStockStatusImpl.class)
    @Override
    public ComandiSku setStockStatus(ComandiStockStatus stockStatus) {
        mStockStatus = stockStatus;
        return this;
    }

    @Override
    public int describeContents() {
    // Returns 0 because no field holds a file descriptor or other special object that Parcel must
    // track.
    return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes in this order: id, code, label, price count and prices, stock status, option
        // count and options. The Parcel constructor reads the same sequence, so moving a write on
        // either side shifts every later read.
        parcel.writeValue(mId);
        parcel.writeValue(mCode);
        parcel.writeValue(mDescriptionLabel);
        // a length of -1 marks a null list
        if(mPrices != null) {
            // With two prices this writes 2 followed by two values. An empty list writes 0 and
            // nothing more, and reads back as an empty list, not as null.
            parcel.writeInt(mPrices.size());
            for (ComandiPrice price: mPrices) {
                // Each element goes through writeValue, which writes a type tag before the value,
                // so the element's class must be one that Parcel can write, such as a Parcelable.
                parcel.writeValue(price);
            }
        }
        else{
            parcel.writeInt(-1);
        }
        parcel.writeValue(mStockStatus);
        if(mSkuOptionValues != null) {
            parcel.writeInt(mSkuOptionValues.size());
            for (ComandiSkuOptionValues skuOptionValues: mSkuOptionValues) {
                parcel.writeValue(skuOptionValues);
            }
        }
        else{
            parcel.writeInt(-1);
        }
    }

    /**
     * Rebuilds the object from a Parcel that writeToParcel filled, consuming values in the same
     * order they were written.
     */
    public ComandiSkuImpl(Parcel parcel) {
        mId = (String) parcel.readValue(String.class.getClassLoader());
        mCode = (String) parcel.readValue(String.class.getClassLoader());
        mDescriptionLabel = (String) parcel.readValue(String.class.getClassLoader());
        // A length of -1 skips the block and leaves mPrices null. Any length of 0 or more builds a
        // LinkedList, so a list written from an ArrayList comes back as a LinkedList.
        int lengthPrice = parcel.readInt();
        if (lengthPrice >= 0) {
            mPrices = new LinkedList<ComandiPrice>();
            for (int i = 0; i < lengthPrice; ++i) {
                // The ComandiPrice class loader lets readValue resolve the concrete Parcelable
                // class named by the type tag in the stream.
                mPrices.add((ComandiPrice) parcel.readValue(ComandiPrice.class.getClassLoader()));
            }
        }
        mStockStatus = (ComandiStockStatus) parcel.readValue(ComandiStockStatus.class.getClassLoader());
        // Follows the same -1 or count framing as the prices, read after the stock status to match
        // the write order.
        int lengthSkuOptionValues = parcel.readInt();
        if (lengthSkuOptionValues >= 0) {
            mSkuOptionValues = new LinkedList<ComandiSkuOptionValues>();
            for (int i = 0; i < lengthSkuOptionValues; ++i) {
                mSkuOptionValues.add((ComandiSkuOptionValues) parcel.readValue(ComandiSkuOptionValues.class.getClassLoader()));
            }
        }
    }

    /**
     * Parcel looks up this public static field to rebuild instances. newArray returns an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<ComandiSku> CREATOR = new Parcelable.Creator<ComandiSku>() {
        @Override
        public ComandiSku createFromParcel(Parcel parcel) {
            return new ComandiSkuImpl(parcel);
        }
        @Override
        public ComandiSku[] newArray(int i) {
            return new ComandiSku[i];
        }
    };

}
