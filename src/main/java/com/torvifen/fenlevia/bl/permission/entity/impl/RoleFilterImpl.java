/*
 * Carries filter criteria typed as RoleFilter: id and description string arrays plus Boolean and
 * Long values, all nullable, set through chained setters and exposed through JSON-tagged getters.
 * For Parcel transport each array is written as a length followed by its elements, with -1 for a
 * null array, and then the scalars follow in a fixed order. The CREATOR reads that same layout
 * back, so the two methods must change together.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.RoleFilter;

import org.daltelin.framework.serialization.JSONElement;

public class RoleFilterImpl implements RoleFilter {

    public static final Parcelable.Creator<RoleFilter> CREATOR = new Parcelable.Creator<RoleFilter>() {
        // Reads ids, then descriptions, then local, clock, clockFrom, clockTo, zeroClock and live,
        // which is the order writeToParcel writes them.
        @Override
        public final RoleFilter createFromParcel(Parcel in) {
            RoleFilterImpl impl = new RoleFilterImpl(0);
            // A length of -1 leaves the array null, while 0 gives an empty array, so null and
            // empty stay distinct. For example, {"a","b"} arrives as 2 followed by the two
            // strings.
            int id$Len = in.readInt();
            if (id$Len >= 0) {
                impl.id = new String[id$Len];
                for (int i = 0; i < id$Len; i++) {
                    // Each element is read with readValue, so a null entry inside the array comes
                    // back as null.
                    impl.id[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int description$Len = in.readInt();
            if (description$Len >= 0) {
                impl.description = new String[description$Len];
                for (int i = 0; i < description$Len; i++) {
                    impl.description[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // Scalars are boxed and written with writeValue, so a null Long or Boolean returns as
            // null, not as 0 or false.
            impl.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            impl.clock = (Long) in.readValue(Long.class.getClassLoader());
            impl.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
            impl.clockTo = (Long) in.readValue(Long.class.getClassLoader());
            impl.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
            impl.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return impl;
        }

        @Override
        public final RoleFilter[] newArray(int size) {
            return new RoleFilter[size];
        }
    };
    /**
     * Arrays are kept by reference: setId stores the caller's array and getId returns it, so later
     * edits to that array change the filter.
     */
    public String[] id;
    public String[] description;
    public Boolean local;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public Boolean live;

    public RoleFilterImpl() {

    }

    /**
     * Used by CREATOR when reading from a parcel.
     */
    public RoleFilterImpl(int i) {
    }

    /**
     * Each getter and its setter share one JSON key and declared type; array properties are
     * declared as String[].
     */
    @Override
    @JSONElement(name = "clock", type = Long.class)
    public Long getClock() {
        return clock;
    }

    @JSONElement(name = "clock", type = Long.class)
    @Override
    public RoleFilter setClock(Long clock) {
        this.clock = clock;
        return this;
    }

    @Override
    @JSONElement(name = "clockFrom", type = Long.class)
    public Long getClockFrom() {
        return clockFrom;
    }

    @JSONElement(name = "clockFrom", type = Long.class)
    public RoleFilter setClockFrom(Long clockFrom) {
        this.clockFrom = clockFrom;
        return this;
    }

    @Override
    @JSONElement(name = "clockTo", type = Long.class)
    public Long getClockTo() {
        return clockTo;
    }

    @JSONElement(name = "clockTo", type = Long.class)
    public RoleFilter setClockTo(Long clockTo) {
        this.clockTo = clockTo;
        return this;
    }

    @Override
    @JSONElement(name = "description", type = String[].class)
    public String[] getDescription() {
        return description;
    }

    @JSONElement(name = "description", type = String[].class)
    public RoleFilter setDescription(String[] description) {
        this.description = description;
        return this;
    }

    @Override
    @JSONElement(name = "id", type = String[].class)
    public String[] getId() {
        return id;
    }

    @JSONElement(name = "id", type = String[].class)
    @Override
    public RoleFilter setId(String[] id) {
        this.id = id;
        return this;
    }

    @Override
    @JSONElement(name = "live", type = Boolean.class)
    public Boolean getLive() {
        return live;
    }

    @JSONElement(name = "live", type = Boolean.class)
    public RoleFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal() {
        return local;
    }

    @JSONElement(name = "local", type = Boolean.class)
    public RoleFilter setLocal(Boolean local) {
        this.local = local;
        return this;
    }

    @Override
    @JSONElement(name = "zeroClock", type = Long.class)
    public Long getZeroClock() {
        return zeroClock;
    }

    @JSONElement(name = "zeroClock", type = Long.class)
    public RoleFilter setZeroClock(Long zeroClock) {
        this.zeroClock = zeroClock;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null array is written as -1 rather than skipped, so the reader always finds a length
        // int here. Skipping it would make the next readInt consume the description length or a
        // scalar's tag instead.
        if (id != null) {
            dest.writeInt(id.length);
            for (String id0 : id) {
                dest.writeValue(id0);
            }
        } else {
            dest.writeInt(-1);
        }
        if (description != null) {
            dest.writeInt(description.length);
            for (String description0 : description) {
                dest.writeValue(description0);
            }
        } else {
            dest.writeInt(-1);
        }
        // Scalars come after both arrays, in the order the CREATOR reads them. A new field must be
        // added at the same position on both sides.
        dest.writeValue(local);
        dest.writeValue(clock);
        dest.writeValue(clockFrom);
        dest.writeValue(clockTo);
        dest.writeValue(zeroClock);
        dest.writeValue(live);
    }
}
