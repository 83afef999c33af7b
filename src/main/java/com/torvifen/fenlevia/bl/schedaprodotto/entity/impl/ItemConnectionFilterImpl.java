/*
 * Holds a set of optional criteria for querying item connections and passes them between Android
 * components as a Parcelable. Every criterion is a boxed value or an array, so null stays distinct
 * from zero, false or an empty list. Setters store the reference they are given and return this,
 * so calls can be chained. writeToParcel and the private Parcel constructor form a pair that must
 * write and read the same fields in the same order, and CREATOR is how Android rebuilds an
 * instance from a parcel.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemConnectionFilter;

import org.daltelin.framework.serialization.JSONElement;

@SuppressWarnings("unused")
public class ItemConnectionFilterImpl implements ItemConnectionFilter {

    /**
     * The order of these fields differs from the parcel order, which is fixed by writeToParcel and
     * the Parcel constructor, not by this list.
     */
    private Long clock;
    private Long clockFrom;
    private Long clockTo;
    private String[] connectionType;
    private String[] id;
    private String[] idConnectedItem;
    private String[] idItem;
    private Boolean live;
    private Integer[] position;
    private Long zeroClock;

    /**
     * Leaves every criterion null; callers fill in only the ones they need through the chained
     * setters.
     */
    public ItemConnectionFilterImpl() {
    }

    /**
     * Each getter and its matching setter carry the same JSONElement name and type, so a rename or
     * type change must be made on both.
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

    @JSONElement(name = "connectionType", type = String[].class)
    @Override
    public String[] getConnectionType() {
        return connectionType;
    }

    @JSONElement(name = "id", type = String[].class)
    @Override
    public String[] getId() {
        return id;
    }

    @JSONElement(name = "idConnectedItem", type = String[].class)
    @Override
    public String[] getIdConnectedItem() {
        return idConnectedItem;
    }

    @JSONElement(name = "idItem", type = String[].class)
    @Override
    public String[] getIdItem() {
        return idItem;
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
    public ItemConnectionFilter setClock(Long clock) {
        this.clock = clock;
        return this;
    }

    @JSONElement(name = "clockFrom", type = Long.class)
    @Override
    public ItemConnectionFilter setClockFrom(Long clockFrom) {
        this.clockFrom = clockFrom;
        return this;
    }

    @JSONElement(name = "clockTo", type = Long.class)
    @Override
    public ItemConnectionFilter setClockTo(Long clockTo) {
        this.clockTo = clockTo;
        return this;
    }

    /**
     * The caller's array is stored as is, not copied, so later changes to it show up in this
     * filter and in any parcel written from it afterwards.
     */
    @JSONElement(name = "connectionType", type = String[].class)
    @Override
    public ItemConnectionFilter setConnectionType(String[] connectionType) {
        this.connectionType = connectionType;
        return this;
    }

    @JSONElement(name = "id", type = String[].class)
    @Override
    public ItemConnectionFilter setId(String[] id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "idConnectedItem", type = String[].class)
    @Override
    public ItemConnectionFilter setIdConnectedItem(String[] idConnectedItem) {
        this.idConnectedItem = idConnectedItem;
        return this;
    }

    @JSONElement(name = "idItem", type = String[].class)
    @Override
    public ItemConnectionFilter setIdItem(String[] idItem) {
        this.idItem = idItem;
        return this;
    }

    @JSONElement(name = "live", type = Boolean.class)
    @Override
    public ItemConnectionFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @JSONElement(name = "position", type = Integer[].class)
    @Override
    public ItemConnectionFilter setPosition(Integer[] position) {
        this.position = position;
        return this;
    }

    @JSONElement(name = "zeroClock", type = Long.class)
    @Override
    public ItemConnectionFilter setZeroClock(Long zeroClock) {
        this.zeroClock = zeroClock;
        return this;
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each array is written as a length prefix followed by one writeValue per element, and -1
        // marks a null array. For example, id {"a", "b"} writes 2, "a", "b"; a null id writes only
        // -1; an empty array writes 0.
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

        if (this.idConnectedItem != null) {
            dest.writeInt(this.idConnectedItem.length);
            for (String element : this.idConnectedItem) {
                dest.writeValue(element);
            }
        } else {
            dest.writeInt(-1);
        }

        if (this.connectionType != null) {
            dest.writeInt(this.connectionType.length);
            for (String element : this.connectionType) {
                dest.writeValue(element);
            }
        } else {
            dest.writeInt(-1);
        }

        // Elements go out through writeValue, which tags each value, so a null entry inside the
        // array survives the round trip.
        if (this.position != null) {
            dest.writeInt(this.position.length);
            for (Integer element : this.position) {
                dest.writeValue(element);
            }
        } else {
            dest.writeInt(-1);
        }

        // The scalars follow all five arrays in the order live, clock, clockFrom, clockTo,
        // zeroClock, and writeValue keeps null ones as null.
        dest.writeValue(this.live);
        dest.writeValue(this.clock);
        dest.writeValue(this.clockFrom);
        dest.writeValue(this.clockTo);
        dest.writeValue(this.zeroClock);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding, removing or reordering a
     * field on one side only shifts every later read and yields wrong values or a
     * ClassCastException.
     */
    private ItemConnectionFilterImpl(Parcel in) {
        int idSize = in.readInt();
        // A size of -1 leaves the field null, while 0 gives an empty array, so null and empty stay
        // distinct after the round trip.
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

        int idConnectedItemSize = in.readInt();
        if (idConnectedItemSize >= 0) {
            this.idConnectedItem = new String[idConnectedItemSize];
            for (int i = 0; i < idConnectedItemSize; i++) {
                this.idConnectedItem[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        int connectionTypeSize = in.readInt();
        if (connectionTypeSize >= 0) {
            this.connectionType = new String[connectionTypeSize];
            for (int i = 0; i < connectionTypeSize; i++) {
                this.connectionType[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        int positionSize = in.readInt();
        if (positionSize >= 0) {
            this.position = new Integer[positionSize];
            for (int i = 0; i < positionSize; i++) {
                // Each element is read back using the tag that writeValue stored, then cast to the
                // array's element type.
                this.position[i] = (Integer) in.readValue(Integer.class.getClassLoader());
            }
        }

        // These five reads mirror the trailing writeValue calls one for one; a null that was
        // written comes back as null.
        this.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.clock = (Long) in.readValue(Long.class.getClassLoader());
        this.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
        this.clockTo = (Long) in.readValue(Long.class.getClassLoader());
        this.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild instances; it is typed to the
     * interface, so callers receive an ItemConnectionFilter.
     */
    public static final Parcelable.Creator<ItemConnectionFilter> CREATOR = new Parcelable.Creator<ItemConnectionFilter>() {
        @Override
        public ItemConnectionFilter createFromParcel(Parcel source) {
            return new ItemConnectionFilterImpl(source);
        }

        @Override
        public ItemConnectionFilter[] newArray(int size) {
            // Returns an array of the given size with every slot null, for use when Parcel reads
            // arrays of this type.
            return new ItemConnectionFilter[size];
        }
    };
}
