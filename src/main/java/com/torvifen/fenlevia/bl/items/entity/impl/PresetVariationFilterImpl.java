/*
 * Holds query criteria for preset variations: a set of accepted IDs, a live flag and several clock
 * bounds. Fields are public and can also be set through setters that return this, with each getter
 * and setter pair sharing one JSONElement name. Parceling writes the ID array as a length followed
 * by its elements, then five nullable values. The Parcel constructor reads them in that same
 * order, so the two methods must stay in step.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.PresetVariationFilter;

import org.daltelin.framework.serialization.JSONElement;

public class PresetVariationFilterImpl implements PresetVariationFilter {

    //region Filtering fields.

    /**
     * Expected values for 'id' field.
     */
    public String[] id;

    /**
     * Expected values for 'live' field.
     */
    public Boolean live;

    /**
     * Greater or equal than the specified value <code>clock</code>.
     */
    public Long clock;

    /**
     * Must be between <code>clockFrom</code> and <code>clockTo</code>.
     */
    public Long clockFrom;

    /**
     * Must be between <code>clockFrom</code> and <code>clockTo</code>.
     */
    public Long clockTo;

    /**
     * Greater or equal than the specified value <code>clock</code> also for not pending/clocked items.
     */
    public Long zeroClock;

    //endregion

    //region Constructors.

    /**
     * Constructor.
     */
    public PresetVariationFilterImpl() {
    }

    /**
     * Constructor; the argument is ignored.
     */
    public PresetVariationFilterImpl(int i) {
    }

    //endregion

    //region Getters / Setters.

    @Override
    @JSONElement(name = "id", type = String[].class)
    public String[] getId() {
        // Returns the stored array itself, so writing into the result changes this filter.
        return id;
    }

    @Override
    @JSONElement(name = "id", type = String[].class)
    public PresetVariationFilter setId(String[] id) {
        this.id = id;
        return this;
    }

    @Override
    @JSONElement(name = "live", type = Boolean.class)
    public Boolean getLive() {
        return live;
    }

    @Override
    @JSONElement(name = "live", type = Boolean.class)
    public PresetVariationFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @Override
    @JSONElement(name = "clock", type = Long.class)
    public Long getClock() {
        return clock;
    }

    @Override
    @JSONElement(name = "clock", type = Long.class)
    public PresetVariationFilter setClock(Long clock) {
        this.clock = clock;
        return this;
    }

    @Override
    @JSONElement(name = "clockFrom", type = Long.class)
    public Long getClockFrom() {
        return clockFrom;
    }

    @Override
    @JSONElement(name = "clockFrom", type = Long.class)
    public PresetVariationFilter setClockFrom(Long clockFrom) {
        this.clockFrom = clockFrom;
        return this;
    }

    @Override
    @JSONElement(name = "clockTo", type = Long.class)
    public Long getClockTo() {
        return clockTo;
    }

    @Override
    @JSONElement(name = "clockTo", type = Long.class)
    public PresetVariationFilter setClockTo(Long clockTo) {
        this.clockTo = clockTo;
        return this;
    }

    @Override
    @JSONElement(name = "zeroClock", type = Long.class)
    public Long getZeroClock() {
        return zeroClock;
    }

    @Override
    @JSONElement(name = "zeroClock", type = Long.class)
    public PresetVariationFilter setZeroClock(Long zeroClock) {
        this.zeroClock = zeroClock;
        return this;
    }

    //endregion

    //region Parcelable.

    /* package */ PresetVariationFilterImpl(Parcel in) {
        // Id.
        int size = in.readInt();
        // A negative length marks an array that was null when written, and it leaves id null. Zero
        // yields an empty array, so null and empty stay distinct across the round trip.
        if (size >= 0) {
            id = new String[size];
            for (int i = 0; i < id.length; i++) {
                // readValue returns null for an element written as null, so null entries survive
                // the round trip.
                id[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        // Live.
        live = (Boolean) in.readValue(Boolean.class.getClassLoader());

        // Clock.
        clock = (Long) in.readValue(Long.class.getClassLoader());

        // Clock from.
        clockFrom = (Long) in.readValue(Long.class.getClassLoader());

        // Clock to.
        clockTo = (Long) in.readValue(Long.class.getClassLoader());

        // Zero clock.
        zeroClock = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * This method and writeToParcel are final, so a subclass cannot change the parcel layout the
     * Parcel constructor expects.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Id.
        if (id != null) {
            // For example, {"a","b"} is written as 2, "a", "b", and an empty array is written as 0
            // with no elements after it.
            dest.writeInt(id.length);
            for (String i : id) {
                dest.writeValue(i);
            }
        } else {
            // -1 stands for a null array, which the Parcel constructor turns back into null.
            dest.writeInt(-1);
        }

        // Live.
        dest.writeValue(live);

        // Clock.
        dest.writeValue(clock);

        // Clock from.
        dest.writeValue(clockFrom);

        // Clock to.
        dest.writeValue(clockTo);

        // Zero clock.
        dest.writeValue(zeroClock);
    }

    /**
     * createFromParcel goes through the package-private Parcel constructor. The Creator is typed
     * to the interface, so callers receive a PresetVariationFilter.
     */
    public static final Parcelable.Creator<PresetVariationFilter> CREATOR = new Parcelable.Creator<PresetVariationFilter>() {
        @Override
        public PresetVariationFilter createFromParcel(Parcel in) {
            return new PresetVariationFilterImpl(in);
        }

        @Override
        public PresetVariationFilter[] newArray(int size) {
            return new PresetVariationFilter[size];
        }
    };

    //endregion
}
