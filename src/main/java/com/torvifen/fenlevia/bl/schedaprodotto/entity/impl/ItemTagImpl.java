/*
 * Links one item to one tag by their ids and can also carry the full Item and Tag objects, on top
 * of the synchronization state kept by SynchronizedEntityImpl. The JSON annotations name ItemImpl
 * and TagImpl as the concrete types for the nested objects. writeToParcel and the Parcel
 * constructor both handle the superclass state first and then the four own fields in the same
 * order. CREATOR delegates to that constructor.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemTag;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.Tag;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class ItemTagImpl extends SynchronizedEntityImpl implements ItemTag {
    private String mIdItem;
    private String mIdTag;
    private Item mItem;
    private Tag mTag;

    public ItemTagImpl() {
    }

    /**
     * The last five arguments go straight to the superclass; ids and objects are stored
     * independently, so nothing here checks that idItem matches the item's own id.
     */
    public ItemTagImpl(String idItem, String idTag, Item item, Tag tag, Long timestamp, Date tmstILocalTO, Boolean cancelled, Long cid, String uuid) {
        super(timestamp, tmstILocalTO, cancelled, cid, uuid);
        this.mIdItem = idItem;
        this.mIdTag = idTag;
        this.mItem = item;
        this.mTag = tag;
    }

    @Override
    @JSONElement(type = String.class, name = "idItem")
    public String getIdItem() {
        return mIdItem;
    }

    @Override
    @JSONElement(type = String.class, name = "idTag")
    public String getIdTag() {
        return mIdTag;
    }

    @Override
    @JSONElement(type = ItemImpl.class, name = "item")
    public Item getItem() {
        return mItem;
    }

    @Override
    @JSONElement(type = TagImpl.class, name = "tag")
    public Tag getTag() {
        return mTag;
    }

    @Override
    @JSONElement(type = String.class, name = "idItem")
    public ItemTag setIdItem(String idItem) {
        this.mIdItem = idItem;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "idTag")
    public ItemTag setIdTag(String idTag) {
        this.mIdTag = idTag;
        return this;
    }

    @Override
    @JSONElement(type = ItemImpl.class, name = "item")
    public ItemTag setItem(Item item) {
        this.mItem = item;
        return this;
    }

    @Override
    @JSONElement(type = TagImpl.class, name = "tag")
    public ItemTag setTag(Tag tag) {
        this.mTag = tag;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state must come first because the Parcel constructor calls super(in) before
        // reading these fields.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.mIdItem);
        dest.writeValue(this.mIdTag);
        // writeValue needs item and tag to be of a type Parcel can write, such as a Parcelable; a
        // null is written as a null marker.
        dest.writeValue(this.mItem);
        dest.writeValue(this.mTag);
    }


    public ItemTagImpl(Parcel in) {
        super(in);
        this.mIdItem = ((String) in.readValue(String.class.getClassLoader()));
        this.mIdTag = ((String) in.readValue(String.class.getClassLoader()));
        // readValue uses the supplied class loader to find the concrete class recorded when the
        // value was written.
        this.mItem = ((Item) in.readValue(Item.class.getClassLoader()));
        this.mTag = ((Tag) in.readValue(Tag.class.getClassLoader()));
    }

    public static final Parcelable.Creator<ItemTag> CREATOR = new Parcelable.Creator<ItemTag>() {
        @Override
        public ItemTagImpl createFromParcel(Parcel source) {
            return new ItemTagImpl(source);
        }

        @Override
        public ItemTag[] newArray(int size) {
            return new ItemTag[size];
        }
    };
}
