/*
 * Carries filter criteria typed as RoleLogFilter: four string arrays (id, defaultRole, idRole,
 * log), an idRoleNull Boolean, and the clock, clockFrom, clockTo, zeroClock and live values, all
 * nullable and set through chained setters. For Parcel transport the fields are interleaved: the
 * id array, then idRoleNull, then the other three arrays, then the Long and Boolean scalars. Each
 * array is written as a length prefix, with -1 for null. The CREATOR reads exactly that sequence
 * back, so writeToParcel and createFromParcel must always change together.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.RoleLogFilter;

import org.daltelin.framework.serialization.JSONElement;

public class RoleLogFilterImpl implements RoleLogFilter {

    public static final Parcelable.Creator<RoleLogFilter> CREATOR = new Parcelable.Creator<RoleLogFilter>() {
        // Fills the public fields directly on an instance made by the int constructor, so no
        // setter runs during parcel reading.
        @Override
        @SuppressWarnings("unchecked")
        public final RoleLogFilter createFromParcel(Parcel in) {
            RoleLogFilterImpl impl = new RoleLogFilterImpl(0);
            // -1 leaves id null and 0 gives an empty array. For example, {"r1"} is read as length
            // 1 followed by one value.
            int id$Len = in.readInt();
            if (id$Len >= 0) {
                impl.id = new String[id$Len];
                for (int i = 0; i < id$Len; i++) {
                    impl.id[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // idRoleNull sits between the id and defaultRole arrays in the stream, not with the
            // other scalars. Moving it on one side only would misalign every read after it.
            impl.idRoleNull = (Boolean) in.readValue(Boolean.class.getClassLoader());
            int defaultRole$Len = in.readInt();
            if (defaultRole$Len >= 0) {
                impl.defaultRole = new String[defaultRole$Len];
                for (int i = 0; i < defaultRole$Len; i++) {
                    impl.defaultRole[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idRole$Len = in.readInt();
            if (idRole$Len >= 0) {
                impl.idRole = new String[idRole$Len];
                for (int i = 0; i < idRole$Len; i++) {
                    impl.idRole[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // log is the last array; the five scalars follow it.
            int log$Len = in.readInt();
            if (log$Len >= 0) {
                impl.log = new String[log$Len];
                for (int i = 0; i < log$Len; i++) {
                    impl.log[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // Boxed Long values come back as null when written as null, not as 0.
            impl.clock = (Long) in.readValue(Long.class.getClassLoader());
            impl.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
            impl.clockTo = (Long) in.readValue(Long.class.getClassLoader());
            impl.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
            impl.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return impl;
        }

        @Override
        public final RoleLogFilter[] newArray(int size) {
            return new RoleLogFilter[size];
        }
    };

    /**
     * Arrays are kept by reference: setters store the caller's array and getters return it, so
     * later edits to it show up in the filter.
     */
    public String[] id;
    /**
     * As a Boolean it has three states, true, false and null, and all three survive the parcel.
     */
    public Boolean idRoleNull;
    public String[] defaultRole;
    public String[] idRole;
    public String[] log;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public Boolean live;

    public RoleLogFilterImpl() {
    }

    /**
     * Used by CREATOR when reading from a parcel.
     */
    public RoleLogFilterImpl(int i) {
    }

    @Override
    @JSONElement(name = "clock", type = Long.class)
    public Long getClock() {
        return clock;
    }

    @JSONElement(name = "clock", type = Long.class)
    @Override
    public RoleLogFilter setClock(Long clock) {
        this.clock = clock;
        return this;
    }

    @Override
    @JSONElement(name = "clockFrom", type = Long.class)
    public Long getClockFrom() {
        return clockFrom;
    }

    @JSONElement(name = "clockFrom", type = Long.class)
    public RoleLogFilter setClockFrom(Long clockFrom) {
        this.clockFrom = clockFrom;
        return this;
    }

    @Override
    @JSONElement(name = "clockTo", type = Long.class)
    public Long getClockTo() {
        return clockTo;
    }

    @JSONElement(name = "clockTo", type = Long.class)
    public RoleLogFilter setClockTo(Long clockTo) {
        this.clockTo = clockTo;
        return this;
    }

    /**
     * Each getter and its setter share one JSON key and declared type; the four arrays are
     * declared as String[].
     */
    @Override
    @JSONElement(name = "defaultRole", type = String[].class)
    public String[] getDefaultRole() {
        return defaultRole;
    }

    @JSONElement(name = "defaultRole", type = String[].class)
    public RoleLogFilter setDefaultRole(String[] defaultRole) {
        this.defaultRole = defaultRole;
        return this;
    }

    @Override
    @JSONElement(name = "id", type = String[].class)
    public String[] getId() {
        return id;
    }

    @JSONElement(name = "id", type = String[].class)
    public RoleLogFilter setId(String[] id) {
        this.id = id;
        return this;
    }

    @Override
    @JSONElement(name = "idRole", type = String[].class)
    public String[] getIdRole() {
        return idRole;
    }

    @JSONElement(name = "idRole", type = String[].class)
    @Override
    public RoleLogFilter setIdRole(String[] idRole) {
        this.idRole = idRole;
        return this;
    }

    @Override
    @JSONElement(name = "idRoleNull", type = Boolean.class)
    public Boolean getIdRoleNull() {
        return idRoleNull;
    }

    @JSONElement(name = "idRoleNull", type = Boolean.class)
    public RoleLogFilter setIdRoleNull(Boolean idRoleNull) {
        this.idRoleNull = idRoleNull;
        return this;
    }

    @Override
    @JSONElement(name = "live", type = Boolean.class)
    public Boolean getLive() {
        return live;
    }

    @JSONElement(name = "live", type = Boolean.class)
    public RoleLogFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @Override
    @JSONElement(name = "log", type = String[].class)
    public String[] getLog() {
        return log;
    }

    @JSONElement(name = "log", type = String[].class)
    public RoleLogFilter setLog(String[] log) {
        this.log = log;
        return this;
    }

    @Override
    @JSONElement(name = "zeroClock", type = Long.class)
    public Long getZeroClock() {
        return zeroClock;
    }

    @JSONElement(name = "zeroClock", type = Long.class)
    public RoleLogFilter setZeroClock(Long zeroClock) {
        this.zeroClock = zeroClock;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each array is written as its length followed by its elements, or as -1 when null, so the
        // reader always finds an int where it expects a length.
        if (id != null) {
            dest.writeInt(id.length);
            for (String id0 : id) {
                dest.writeValue(id0);
            }
        } else {
            dest.writeInt(-1);
        }
        // Written directly after the id array, to match where the CREATOR reads it.
        dest.writeValue(idRoleNull);
        if (defaultRole != null) {
            dest.writeInt(defaultRole.length);
            for (String defaultRole0 : defaultRole) {
                dest.writeValue(defaultRole0);
            }
        } else {
            dest.writeInt(-1);
        }
        if (idRole != null) {
            dest.writeInt(idRole.length);
            for (String idRole0 : idRole) {
                dest.writeValue(idRole0);
            }
        } else {
            dest.writeInt(-1);
        }
        if (log != null) {
            dest.writeInt(log.length);
            for (String log0 : log) {
                dest.writeValue(log0);
            }
        } else {
            dest.writeInt(-1);
        }
        // The scalars close the stream in the CREATOR's read order. Adding one here without the
        // matching read breaks every value after it.
        dest.writeValue(clock);
        dest.writeValue(clockFrom);
        dest.writeValue(clockTo);
        dest.writeValue(zeroClock);
        dest.writeValue(live);
    }
}
