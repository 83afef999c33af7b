/*
 * Holds a set of optional criteria for querying item images and passes them between Android
 * components as a Parcelable. Each criterion is a boxed value or an array, so null stays distinct
 * from zero, false or empty. Setters store the given reference and return this for chaining.
 * writeToParcel and the private Parcel constructor must handle the same fields in the same order,
 * and CREATOR rebuilds instances from a parcel.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemImageFilter;

import org.daltelin.framework.serialization.JSONElement;

@SuppressWarnings("unused")
public class ItemImageFilterImpl implements ItemImageFilter {

    /**
     * The parcel order is the four arrays id, idItem, imageUrl, position, then live, clock,
     * clockFrom, clockTo, zeroClock, which differs from this list.
     */
    private String[] id;
    private String[] idItem;
    private String[] imageUrl;
    private Boolean live;
    private Integer[] position;
    private Long clock;
    private Long clockFrom;
    private Long clockTo;
    private Long zeroClock;

    /**
     * Leaves every criterion null; callers set only the ones they need.
     */
    public ItemImageFilterImpl() {
    }

    /**
     * Each getter and its matching setter share one JSONElement name and type, so both must change
     * together.
     */
    @JSONElement(name = "clock", type = Long.class)
    @Override
    public Long getClock() {
        return clock;
    }

    @JSONElement(name = "clockFrom", type = Long.class)
    @Override
    public Long getClockFrom() {
        return clockFrom;
    }

    @JSONElement(name = "clockTo", type = Long.class)
    @Override
    public Long getClockTo() {
        return clockTo;
    }

    @JSONElement(name = "id", type = String[].class)
    @Override
    public String[] getId() {
        return id;
    }

    @JSONElement(name = "idItem", type = String[].class)
    @Override
    public String[] getIdItem() {
        return idItem;
    }

    @JSONElement(name = "imageUrl", type = String[].class)
    @Override
    public String[] getImageUrl() {
        return imageUrl;
    }

    @JSONElement(name = "live", type = Boolean.class)
    @Override
    public Boolean getLive() {
        return live;
    }

    @JSONElement(name = "position", type = Integer[].class)
    @Override
    public Integer[] getPosition() {
        return position;
    }

    @JSONElement(name = "zeroClock", type = Long.class)
    @Override
    public Long getZeroClock() {
        return zeroClock;
    }

    @JSONElement(name = "clock", type = Long.class)
    @Override
    public ItemImageFilter setClock(Long clock) {
        this.clock = clock;
        return this;
    }

    @JSONElement(name = "clockFrom", type = Long.class)
    @Override
    public ItemImageFilter setClockFrom(Long clockFrom) {
        this.clockFrom = clockFrom;
        return this;
    }

    @JSONElement(name = "clockTo", type = Long.class)
    @Override
    public ItemImageFilter setClockTo(Long clockTo) {
        this.clockTo = clockTo;
        return this;
    }

    /**
     * The caller's array is kept by reference, not copied, so later changes to it are visible here
     * and in any parcel written afterwards.
     */
    @JSONElement(name = "id", type = String[].class)
    @Override
    public ItemImageFilter setId(String[] id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "idItem", type = String[].class)
    @Override
    public ItemImageFilter setIdItem(String[] idItem) {
        this.idItem = idItem;
        return this;
    }

    @JSONElement(name = "imageUrl", type = String[].class)
    @Override
    public ItemImageFilter setImageUrl(String[] imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    @JSONElement(name = "live", type = Boolean.class)
    @Override
    public ItemImageFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @JSONElement(name = "position", type = Integer[].class)
    @Override
    public ItemImageFilter setPosition(Integer[] position) {
        this.position = position;
        return this;
    }

    @JSONElement(name = "zeroClock", type = Long.class)
    @Override
    public ItemImageFilter setZeroClock(Long zeroClock) {
        this.zeroClock = zeroClock;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each array is written as a length followed by one writeValue per element, with -1
        // standing for null. For example, imageUrl {"x"} writes 1, "x", while a null imageUrl
        // writes only -1.
        if (this.id != null) {
            dest.writeInt(this.id.length);
            for (String element : this.id) {
                dest.writeValue(element);
            }
        } else {
            dest.writeInt(-1);
        }

        if (this.idItem != null) {
            dest.writeInt(this.idItem.length);
            for (String element : this.idItem) {
                dest.writeValue(element);
            }
        } else {
            dest.writeInt(-1);
        }

        if (this.imageUrl != null) {
            dest.writeInt(this.imageUrl.length);
            for (String element : this.imageUrl) {
                dest.writeValue(element);
            }
        } else {
            dest.writeInt(-1);
        }

        if (this.position != null) {
            dest.writeInt(this.position.length);
            for (Integer element : this.position) {
                dest.writeValue(element);
            }
        } else {
            dest.writeInt(-1);
        }

        // The scalars are written after the four arrays; writeValue tags each one, so nulls come
        // back as null.
        dest.writeValue(this.live);
        dest.writeValue(this.clock);
        dest.writeValue(this.clockFrom);
        dest.writeValue(this.clockTo);
        dest.writeValue(this.zeroClock);
    }

    /**
     * Must read in exactly the order writeToParcel wrote; any mismatch shifts every later read and
     * gives wrong values or a ClassCastException.
     */
    private ItemImageFilterImpl(Parcel in) {
        int idSize = in.readInt();
        // A size of -1 keeps the field null, and 0 gives an empty array, so null and empty survive
        // the round trip separately.
        if (idSize >= 0) {
            this.id = new String[idSize];
            for (int i = 0; i < idSize; i++) {
                this.id[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        int idItemSize = in.readInt();
        if (idItemSize >= 0) {
            this.idItem = new String[idItemSize];
            for (int i = 0; i < idItemSize; i++) {
                this.idItem[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        int imageUrlSize = in.readInt();
        if (imageUrlSize >= 0) {
            this.imageUrl = new String[imageUrlSize];
            for (int i = 0; i < imageUrlSize; i++) {
                this.imageUrl[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        int positionSize = in.readInt();
        if (positionSize >= 0) {
            this.position = new Integer[positionSize];
            for (int i = 0; i < positionSize; i++) {
                this.position[i] = (Integer) in.readValue(Integer.class.getClassLoader());
            }
        }

        // These five reads mirror the trailing writeValue calls one for one.
        this.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.clock = (Long) in.readValue(Long.class.getClassLoader());
        this.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
        this.clockTo = (Long) in.readValue(Long.class.getClassLoader());
        this.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Public static creator that Android finds by name; it calls the private Parcel constructor.
     */
    public static final Parcelable.Creator<ItemImageFilter> CREATOR = new Parcelable.Creator<ItemImageFilter>() {
        @Override
        public ItemImageFilter createFromParcel(Parcel source) {
            return new ItemImageFilterImpl(source);
        }

        @Override
        public ItemImageFilter[] newArray(int size) {
            // Returns an array of the given size with every slot null, for use when Parcel reads
            // arrays of this type.
            return new ItemImageFilter[size];
        }
    };
}
