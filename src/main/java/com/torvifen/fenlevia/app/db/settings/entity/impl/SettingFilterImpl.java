/*
 * Holds filter criteria for settings as public fields that callers assign directly and read
 * through the getters: lists of ids, keys and values, three Boolean switches, a date and four Long
 * clock values. Any field may be null and is carried through a Parcel as null. writeToParcel
 * flattens each of the three arrays as a length followed by its elements, then writes the scalars.
 * CREATOR builds a new instance by reading everything back in exactly that order.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.SettingFilter;

import java.util.Date;

public class SettingFilterImpl implements SettingFilter, Parcelable {

    /**
     * No setters exist, so callers fill these fields directly. The getters return the same
     * references, so an array obtained from a getter is shared with the filter.
     */
    public Boolean device;
    public String[] id;
    public String[] key;
    public Boolean live;
    public Boolean local;
    public String[] value;
    public Date date;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;

    public SettingFilterImpl() {}

    // Same as the no-argument constructor; the argument is ignored.
    public SettingFilterImpl(int i) {}

    public Boolean getDevice() {
        return device;
    }

    public String[] getId() {
        return id;
    }

    public String[] getKey() {
        return key;
    }

    public Boolean getLive() {
        return live;
    }

    public Boolean getLocal() {
        return local;
    }

    public String[] getValue() {
        return value;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public Long getClock() {
        return clock;
    }

    @Override
    public Long getClockFrom() {
        return clockFrom;
    }

    @Override
    public Long getClockTo() {
        return clockTo;
    }

    @Override
    public Long getZeroClock() {
        return zeroClock;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each array is written as a count followed by its elements: {"a","b"} becomes 2, "a",
        // "b". A null array is marked by -1, while an empty array writes 0, so CREATOR can tell
        // the two apart.
        if (this.id != null) {
            out.writeInt(this.id.length);
            for (String value : this.id) {
                out.writeValue(value);
            }
        }
        else {
            out.writeInt(-1);
        }
        if (this.key != null) {
            out.writeInt(this.key.length);
            for (String value : this.key) {
                out.writeValue(value);
            }
        }
        else {
            out.writeInt(-1);
        }
        if (this.value != null) {
            out.writeInt(this.value.length);
            for (String value : this.value) {
                out.writeValue(value);
            }
        }
        else {
            out.writeInt(-1);
        }
        // The scalars follow the three arrays in an order that differs from the field
        // declarations, and CREATOR must read them in this written order. The date goes through
        // writeValue's generic path, which stores it as a Serializable.
        out.writeValue(this.device);
        out.writeValue(this.live);
        out.writeValue(this.local);
        out.writeValue(this.date);
        out.writeValue(this.clock);
        out.writeValue(this.clockFrom);
        out.writeValue(this.clockTo);
        out.writeValue(this.zeroClock);
    }

    public static final Creator<SettingFilter> CREATOR = new Creator<SettingFilter>() {
        public SettingFilterImpl createFromParcel(Parcel in) {
            SettingFilterImpl instance = new SettingFilterImpl();
            // A negative count leaves the array null. The same size variable is reused for all
            // three arrays.
            int size = in.readInt();
            if (size >= 0) {
                instance.id = new String[size];
                for (int i = 0; i < size; i++) {
                    instance.id[i] = (String)in.readValue(String.class.getClassLoader());
                }
            }
            size = in.readInt();
            if (size >= 0) {
                instance.key = new String[size];
                for (int i = 0; i < size; i++) {
                    instance.key[i] = (String)in.readValue(String.class.getClassLoader());
                }
            }
            size = in.readInt();
            if (size >= 0) {
                instance.value = new String[size];
                for (int i = 0; i < size; i++) {
                    instance.value[i] = (String)in.readValue(String.class.getClassLoader());
                }
            }
            instance.device = (Boolean)in.readValue(Boolean.class.getClassLoader());
            instance.live = (Boolean)in.readValue(Boolean.class.getClassLoader());
            instance.local = (Boolean)in.readValue(Boolean.class.getClassLoader());
            // Each cast relies on the written order; reading fields out of sequence would throw
            // ClassCastException on a mismatched type.
            instance.date = (Date)in.readValue(Date.class.getClassLoader());
            instance.clock = (Long)in.readValue(Long.class.getClassLoader());
            instance.clockFrom = (Long)in.readValue(Long.class.getClassLoader());
            instance.clockTo = (Long)in.readValue(Long.class.getClassLoader());
            instance.zeroClock = (Long)in.readValue(Long.class.getClassLoader());

            return instance;
        }

        public SettingFilter[] newArray(int size) {
            return new SettingFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
