/*
 * Holds optional values for matching item-tag links: arrays of link ids, item ids and tag ids, a
 * live flag and four clock values. They sit in public mutable fields, and annotated getters and
 * setters expose them to the JSON layer under singular keys such as "id" and "idItem". Each setter
 * returns the same instance so calls can be chained. As a Parcelable it writes the three arrays,
 * then the flag, then the clocks, and CREATOR reads them back into a new instance in that exact
 * order.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemTagFilter;

import org.daltelin.framework.serialization.JSONElement;

public class ItemTagFilterImpl implements  ItemTagFilter{

    /**
     * Every field may be null, meaning not set, and the parcel format keeps null apart from an
     * empty array or a zero.
     */
    public Long clock;
    public Long zeroClock;
    public Long clockTo;
    public Long clockFrom;
    /**
     * Serialized as "id" although the field name is plural; the annotation, not the field name,
     * fixes the JSON key.
     */
    public String[] ids;
    public String[] idItems;
    public String[] idTags;
    public Boolean live;

@Override
@JSONElement(name = "clock", type = Long.class)
public Long getClock() {
        return this.clock;
        }

@Override
@JSONElement(name = "clockFrom", type = Long.class)
public Long getClockFrom() {
        return this.clockFrom;
        }

@Override
@JSONElement(name = "clockTo", type = Long.class)
public Long getClockTo() {
        return this.clockTo;
        }

@Override
@JSONElement(name = "id", type = String[].class)
public String[] getId() {
        return this.ids;
        }

@Override
@JSONElement(name = "idItem", type = String[].class)
public String[] getIdItem() {
        return this.idItems;
        }

@Override
@JSONElement(name = "idTag", type = String[].class)
public String[] getIdTag() {
        return this.idTags;
        }

@Override
@JSONElement(name = "live", type = Boolean.class)
public Boolean getLive() {
        return this.live;
        }

@Override
@JSONElement(name = "zeroClock", type = Long.class)
public Long getZeroClock() {
        return this.zeroClock;
        }

@Override
@JSONElement(name = "clock", type = Long.class)
public ItemTagFilter setClock(Long clock) {
        this.clock = clock;
        return this;
        }

@JSONElement(name = "clockFrom", type = Long.class)
public ItemTagFilter setClockFrom(Long clockFrom) {
        this.clockFrom = clockFrom;
        return this;
        }

@JSONElement(name = "clockTo", type = Long.class)
public ItemTagFilter setClockTo(Long clockTo) {
        this.clockTo = clockTo;
        return this;
        }

@JSONElement(name = "id", type = String[].class)
public ItemTagFilter setId(String[] ids) {
        this.ids = ids;
        return this;
        }

@JSONElement(name = "idItem", type = String[].class)
public ItemTagFilter setIdItem(String[] idItems) {
        this.idItems = idItems;
        return this;
        }

@JSONElement(name = "idTag", type = String[].class)
public ItemTagFilter setIdTag(String[] idTags) {
        this.idTags = idTags;
        return this;
        }

@JSONElement(name = "live", type = Boolean.class)
public ItemTagFilter setLive(Boolean live) {
        this.live = live;
        return this;
        }

@JSONElement(name = "zeroClock", type = Long.class)
public ItemTagFilter setZeroClock(Long zeroClock) {
        this.zeroClock = zeroClock;
        return this;
        }


@Override
public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
        }

@Override
public void writeToParcel(Parcel dest, int flags) {
        // Arrays are written as length followed by elements; -1 marks null
        if (this.ids != null) {
        dest.writeInt(this.ids.length);
        for (String valueTmp : this.ids) {
        dest.writeValue(valueTmp);
        }
        } else {
        dest.writeInt(-1);
        }

        if (this.idItems != null) {
        dest.writeInt(this.idItems.length);
        for (String valueTmp : this.idItems) {
        dest.writeValue(valueTmp);
        }
        } else {
        dest.writeInt(-1);
        }

        if (this.idTags != null) {
        dest.writeInt(this.idTags.length);
        for (String valueTmp : this.idTags) {
        dest.writeValue(valueTmp);
        }
        } else {
        dest.writeInt(-1);
        }

        // The scalars follow the arrays in a fixed order that createFromParcel mirrors; writeValue
        // tags each value with its type, including null, so unset fields read back as null.
        dest.writeValue(this.live);
        dest.writeValue(this.clock);
        dest.writeValue(this.clockFrom);
        dest.writeValue(this.clockTo);
        dest.writeValue(this.zeroClock);
        }

/**
 * Android finds this static field by name to rebuild instances; it is typed to the interface, so
 * results come back as ItemTagFilter.
 */
public static final Parcelable.Creator<ItemTagFilter> CREATOR = new Parcelable.Creator<ItemTagFilter>() {
@Override
public ItemTagFilter createFromParcel(Parcel in) {
        ItemTagFilterImpl res = new ItemTagFilterImpl();

        // A negative length, as written for a null array, skips allocation and leaves the field
        // null.
        int idLength = in.readInt();
        if (idLength >= 0) {
final String[] ids = res.ids = new String[idLength];
        for (int i = 0; i < idLength; i++) {
        ids[i] = ((String) in.readValue(String.class.getClassLoader()));
        }
        }

        int idItemsLength = in.readInt();
        if (idItemsLength >= 0) {
final String[] idItems = res.idItems = new String[idItemsLength];
        for (int i = 0; i < idItemsLength; i++) {
        idItems[i] = ((String) in.readValue(String.class.getClassLoader()));
        }
        }

        int idTagsLength = in.readInt();
        if (idTagsLength >= 0) {
final String[] idTags = res.idTags = new String[idTagsLength];
        for (int i = 0; i < idTagsLength; i++) {
        idTags[i] = ((String) in.readValue(String.class.getClassLoader()));
        }
        }

        // Must read in the order writeToParcel wrote; swapping two Long reads would silently
        // exchange their values, while a Boolean/Long mix-up would fail at the cast.
        res.live = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        res.clock = ((Long) in.readValue(Long.class.getClassLoader()));
        res.clockFrom = ((Long) in.readValue(Long.class.getClassLoader()));
        res.clockTo = ((Long) in.readValue(Long.class.getClassLoader()));
        res.zeroClock = ((Long) in.readValue(Long.class.getClassLoader()));

        return res;
        }

@Override
public ItemTagFilter[] newArray(int size) {
        return new ItemTagFilter[size];
        }
        };
}
