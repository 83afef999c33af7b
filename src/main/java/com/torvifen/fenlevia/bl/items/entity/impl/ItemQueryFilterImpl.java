/*
 * Holds six optional string criteria, among them several descriptions and a barcode, and moves
 * them through an Android Parcel. It is the type ItemFilterImpl parcels as its query field. With
 * only getters present, values are set through the public fields.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.ItemQueryFilter;

public class ItemQueryFilterImpl implements ItemQueryFilter {
    public String description;
    public String descriptionLabel;
    public String descriptionShort;
    public String descriptionReceipt;
    public String barcode;
    public String tag;

    public ItemQueryFilterImpl() {
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getDescriptionLabel() {
        return descriptionLabel;
    }

    @Override
    public String getDescriptionShort() {
        return descriptionShort;
    }

    @Override
    public String getDescriptionReceipt() {
        return descriptionReceipt;
    }

    @Override
    public String getBarcode() {
        return barcode;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each String goes through writeValue, which tags nulls, so unset fields read back as
        // null. The six fields must be read in this same order.
        dest.writeValue(description);
        dest.writeValue(descriptionLabel);
        dest.writeValue(descriptionShort);
        dest.writeValue(descriptionReceipt);
        dest.writeValue(barcode);
        dest.writeValue(tag);
    }

    public static final Parcelable.Creator<ItemQueryFilter> CREATOR = new Parcelable.Creator<ItemQueryFilter>() {
        @Override
        public ItemQueryFilter createFromParcel(Parcel source) {
            // Reads in the order writeToParcel wrote. All six fields are Strings, so swapping two
            // lines here would silently exchange their values without raising any error.
            ItemQueryFilterImpl obj = new ItemQueryFilterImpl();
            obj.description = (String) source.readValue(String.class.getClassLoader());
            obj.descriptionLabel = (String) source.readValue(String.class.getClassLoader());
            obj.descriptionShort = (String) source.readValue(String.class.getClassLoader());
            obj.descriptionReceipt = (String) source.readValue(String.class.getClassLoader());
            obj.barcode = (String) source.readValue(String.class.getClassLoader());
            obj.tag = (String) source.readValue(String.class.getClassLoader());
            return obj;
        }

        @Override
        public ItemQueryFilter[] newArray(int size) {
            return new ItemQueryFilter[size];
        }
    };
}
