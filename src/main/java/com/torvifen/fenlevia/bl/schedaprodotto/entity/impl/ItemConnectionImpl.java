/*
 * Represents one connection between items, with a connection type and a position, on top of the
 * synchronization data kept by SynchronizedEntityImpl. Its parcel form is the superclass part
 * followed by five fields, and the Parcel constructor that CREATOR calls reads them back in the
 * same order.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemConnection;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ItemConnectionImpl extends SynchronizedEntityImpl implements ItemConnection {

    private String mConnectionType;
    private String mIdConnectedItem;
    private String mIdItem;
    // Nothing in this class ties mItem to mIdItem; each is set and read on its own.
    private Item mItem;
    private Integer mPosition;

    public ItemConnectionImpl() {
        super();
    }

    // Passes id, clock, live, zeroClock and hash up to the superclass and keeps the rest here;
    // clock arrives as a Date, while the filter classes carry clock values as Long.
    public ItemConnectionImpl(String idItem, Item item, String idConnectedItem, String connectionType, Integer position, Long id, Date clock, Boolean live, Long zeroClock, String hash) {
        super(id, clock, live, zeroClock, hash);
        mIdItem = idItem;
        mItem = item;
        mIdConnectedItem = idConnectedItem;
        mConnectionType = connectionType;
        mPosition = position;
    }

    @JSONElement(name = "connectionType", type = String.class)
    @Override
    public String getConnectionType() {
        return mConnectionType;
    }

    @JSONElement(name = "idConnectedItem", type = String.class)
    @Override
    public String getIdConnectedItem() {
        return mIdConnectedItem;
    }

    @JSONElement(name = "idItem", type = String.class)
    @Override
    public String getIdItem() {
        return mIdItem;
    }

    // The JSON type given here and on setItem is the concrete ItemImpl, not the Item interface.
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

    @JSONElement(name = "connectionType", type = String.class)
    @Override
    public ItemConnection setConnectionType(String connectionType) {
        mConnectionType = connectionType;
        return this;
    }

    @JSONElement(name = "idConnectedItem", type = String.class)
    @Override
    public ItemConnection setIdConnectedItem(String idConnectedItem) {
        mIdConnectedItem = idConnectedItem;
        return this;
    }

    @JSONElement(name = "idItem", type = String.class)
    @Override
    public ItemConnection setIdItem(String idItem) {
        mIdItem = idItem;
        return this;
    }

    @JSONElement(name = "item", type = ItemImpl.class)
    @Override
    public ItemConnection setItem(Item item) {
        mItem = item;
        return this;
    }

    @JSONElement(name = "position", type = Integer.class)
    @Override
    public ItemConnection setPosition(Integer position) {
        mPosition = position;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its part first; the Parcel constructor calls super(in) first, so
        // both sides stay aligned.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.mIdItem);
        // writeValue can only write the item if its runtime type is one Parcel supports, such as a
        // Parcelable, and throws otherwise; a null item is written as null.
        dest.writeValue(this.mItem);
        dest.writeValue(this.mIdConnectedItem);
        dest.writeValue(this.mConnectionType);
        dest.writeValue(this.mPosition);
    }

    // Reads the five fields in the order writeToParcel wrote them, after super(in) has consumed
    // the superclass part.
    public ItemConnectionImpl(Parcel in) {
        super(in);
        this.mIdItem = (String) in.readValue(String.class.getClassLoader());
        // The Item class loader is passed so that the item's class can be found when a Parcelable
        // item is rebuilt.
        this.mItem = (Item) in.readValue(Item.class.getClassLoader());
        this.mIdConnectedItem = (String) in.readValue(String.class.getClassLoader());
        this.mConnectionType = (String) in.readValue(String.class.getClassLoader());
        this.mPosition = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    // Android looks up this public static creator by name; it delegates to the Parcel constructor.
    public static final Parcelable.Creator<ItemConnection> CREATOR = new Parcelable.Creator<ItemConnection>() {
        @Override
        public ItemConnection createFromParcel(Parcel source) {
            return new ItemConnectionImpl(source);
        }

        @Override
        public ItemConnection[] newArray(int size) {
            return new ItemConnection[size];
        }
    };
}
