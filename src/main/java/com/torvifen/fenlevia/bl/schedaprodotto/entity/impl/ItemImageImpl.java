/*
 * Represents one image attached to an item, with its URL and position, on top of the
 * synchronization data of SynchronizedEntityImpl. In its parcel the superclass part comes first,
 * then idItem, item, imageUrl and position, read back in the same order by the Parcel constructor.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemImage;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ItemImageImpl extends SynchronizedEntityImpl implements ItemImage {

    private String mIdItem;
    // Nothing here ties mItem to mIdItem; each is set and read on its own.
    private Item mItem;
    private String mImageUrl;
    private Integer mPosition;

    public ItemImageImpl() {
        super();
    }

    // id, clock, live, zeroClock and hash go to the superclass; clock arrives here as a Date.
    public ItemImageImpl(String idItem, Item item, String imageUrl, Integer position, Long id, Date clock, Boolean live, Long zeroClock, String hash) {
        super(id, clock, live, zeroClock, hash);
        mIdItem = idItem;
        mItem = item;
        mImageUrl = imageUrl;
        mPosition = position;
    }

    @JSONElement(name = "idItem", type = String.class)
    @Override
    public String getIdItem() {
        return mIdItem;
    }

    @JSONElement(name = "imageUrl", type = String.class)
    @Override
    public String getImageUrl() {
        return mImageUrl;
    }

    @JSONElement(name = "item", type = ItemImpl.class)
    @Override
    public Item getItem() {
        return mItem;
    }

    @JSONElement(name = "position", type = Integer.class)
    @Override
    public Integer getPosition() {
        return mPosition;
    }

    @JSONElement(name = "idItem", type = String.class)
    @Override
    public ItemImage setIdItem(String idItem) {
        mIdItem = idItem;
        return this;
    }

    @JSONElement(name = "imageUrl", type = String.class)
    @Override
    public ItemImage setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
        return this;
    }

    @JSONElement(name = "item", type = ItemImpl.class)
    @Override
    public ItemImage setItem(Item item) {
        mItem = item;
        return this;
    }

    @JSONElement(name = "position", type = Integer.class)
    @Override
    public ItemImage setPosition(Integer position) {
        mPosition= position;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first, matching super(in) at the start of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.mIdItem);
        // writeValue throws unless the item's runtime type is one Parcel supports, such as a
        // Parcelable; a null item is written as null.
        dest.writeValue(this.mItem);
        dest.writeValue(this.mImageUrl);
        dest.writeValue(this.mPosition);
    }

    // Reads the four fields in write order, after super(in) has consumed the superclass part.
    public ItemImageImpl(Parcel in) {
        super(in);
        this.mIdItem = (String) in.readValue(String.class.getClassLoader());
        // The Item class loader lets Parcel find the item's class when rebuilding a Parcelable
        // item.
        this.mItem = (Item) in.readValue(Item.class.getClassLoader());
        this.mImageUrl = (String) in.readValue(String.class.getClassLoader());
        this.mPosition = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ItemImage> CREATOR = new Parcelable.Creator<ItemImage>() {
        @Override
        public ItemImage createFromParcel(Parcel source) {
            return new ItemImageImpl(source);
        }

        @Override
        public ItemImage[] newArray(int size) {
            return new ItemImage[size];
        }
    };
}
