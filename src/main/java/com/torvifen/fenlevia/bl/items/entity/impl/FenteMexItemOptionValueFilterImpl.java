/*
 * Holds optional filter criteria for item option values and carries them across an Android Parcel:
 * four string-id arrays, four Long clock values and a Boolean flag. writeToParcel flattens each
 * array as a length followed by its elements, or writes -1 when the array is null. Single values
 * go through writeValue, so null stays distinct from a real value. The CREATOR reads the same
 * sequence back into a new instance made with the int constructor. The getters hand back the
 * public fields themselves, so callers and the parceling code share the same array objects.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.FenteMexItemOptionValueFilter;

public class FenteMexItemOptionValueFilterImpl implements FenteMexItemOptionValueFilter {
    /**
     * Each array field is null when unset; null and empty arrays travel differently over the
     * parcel, as -1 and 0.
     */
    public String[] ids;
    public String[] idFenteMexItems;
    public String[] idOptionValues;
    /**
     * Boxed Longs rather than primitives, so an unset clock survives a round trip as null instead
     * of turning into 0.
     */
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public String[] idOptionValueBindings;
    public Boolean live;

    /**
     * Leaves every field null; callers fill the public fields directly.
     */
    public FenteMexItemOptionValueFilterImpl() {
    }

    /**
     * The int argument is ignored; the CREATOR uses this form, and it too leaves every field null.
     */
    public FenteMexItemOptionValueFilterImpl(int unused) {
    }

    /**
     * Returns 0, declaring no file descriptors among the parcelled contents.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * The wire order is ids, idFenteMexItems, idOptionValues, the four clock values,
     * idOptionValueBindings, then live. The Creator mirrors this order exactly.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        if (ids != null) {
            dest.writeInt(ids.length);
            for (String _i : ids) {
                dest.writeValue(_i);
            }
        } else {
            // -1 tells createFromParcel to leave ids null. For example, ids = {"a","b"} writes 2,
            // "a", "b", while an empty array writes just 0.
            dest.writeInt(-1);
        }
        if (idFenteMexItems != null) {
            dest.writeInt(idFenteMexItems.length);
            for (String _i : idFenteMexItems) {
                dest.writeValue(_i);
            }
        } else {
            dest.writeInt(-1);
        }
        if (idOptionValues != null) {
            dest.writeInt(idOptionValues.length);
            for (String _i : idOptionValues) {
                dest.writeValue(_i);
            }
        } else {
            dest.writeInt(-1);
        }
        dest.writeValue(clock);
        dest.writeValue(clockFrom);
        dest.writeValue(clockTo);
        dest.writeValue(zeroClock);
        if (idOptionValueBindings != null) {
            dest.writeInt(idOptionValueBindings.length);
            for (String _i : idOptionValueBindings) {
                dest.writeValue(_i);
            }
        } else {
            dest.writeInt(-1);
        }
        dest.writeValue(live);
    }

    public static final Parcelable.Creator<FenteMexItemOptionValueFilter> CREATOR = new Parcelable.Creator() {
        public final FenteMexItemOptionValueFilter createFromParcel(Parcel in) {
            FenteMexItemOptionValueFilterImpl _result = new FenteMexItemOptionValueFilterImpl(0);
            // Only a non-negative size allocates the array, so the -1 written for null leaves the
            // field null.
            int _idsSize = in.readInt();
            if (_idsSize >= 0) {
                _result.ids = new String[_idsSize];
                for (int _i = 0; _i < _idsSize; _i++) {
                    // Elements come back through readValue's tagged format, so a null element
                    // inside the array round-trips as null.
                    _result.ids[_i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int _idFenteMexItemsSize = in.readInt();
            if (_idFenteMexItemsSize >= 0) {
                _result.idFenteMexItems = new String[_idFenteMexItemsSize];
                for (int _i = 0; _i < _idFenteMexItemsSize; _i++) {
                    _result.idFenteMexItems[_i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int _idOptionValuesSize = in.readInt();
            if (_idOptionValuesSize >= 0) {
                _result.idOptionValues = new String[_idOptionValuesSize];
                for (int _i = 0; _i < _idOptionValuesSize; _i++) {
                    _result.idOptionValues[_i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // All four are Longs, so reading them out of the write order would silently swap
            // values rather than fail.
            _result.clock = (Long) in.readValue(Long.class.getClassLoader());
            _result.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
            _result.clockTo = (Long) in.readValue(Long.class.getClassLoader());
            _result.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
            int _idOptionValueBindingsSize = in.readInt();
            if (_idOptionValueBindingsSize >= 0) {
                _result.idOptionValueBindings = new String[_idOptionValueBindingsSize];
                for (int _i = 0; _i < _idOptionValueBindingsSize; _i++) {
                    _result.idOptionValueBindings[_i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            _result.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return _result;
        }

        // Supplies a typed array for Parcel's array-reading helpers.
        public final FenteMexItemOptionValueFilter[] newArray(int size) {
            return new FenteMexItemOptionValueFilter[size];
        }
    };

    /**
     * Returns the stored array, not a copy; changing its elements changes this filter.
     */
    public final String[] getId() {
        return ids;
    }

    public final String[] getIdFenteMexItem() {
        return idFenteMexItems;
    }

    public final String[] getIdOptionValue() {
        return idOptionValues;
    }

    public final Long getClock() {
        return clock;
    }

    public final Long getClockFrom() {
        return clockFrom;
    }

    public final Long getClockTo() {
        return clockTo;
    }

    public final Long getZeroClock() {
        return zeroClock;
    }

    public final String[] getIdOptionValueBinding() {
        return idOptionValueBindings;
    }

    public final Boolean getLive() {
        return live;
    }
}
