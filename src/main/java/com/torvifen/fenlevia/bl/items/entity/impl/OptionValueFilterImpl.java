/*
 * Holds optional criteria for querying option values and carries them across an Android Parcel:
 * id, option-id and external-id arrays, three Boolean flags and a clock. writeToParcel writes each
 * array as its length and then its elements, or -1 when the array is null. The single values are
 * written with writeValue, and the CREATOR reads them back in the identical order into an instance
 * built with the int constructor. The getters return the public fields as they are.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.OptionValueFilter;

public class OptionValueFilterImpl implements OptionValueFilter {
    /**
     * Array fields stay null when unset; the parcel keeps null and empty distinct by writing -1
     * and 0.
     */
    public String[] ids;
    public String[] idOptions;
    public Boolean live;
    /**
     * Boxed Booleans give three states, true, false and null, and writeValue preserves null across
     * the parcel.
     */
    public Boolean isDefault;
    public Boolean local;
    public Long clock;
    public String[] externalIds;

    public OptionValueFilterImpl() {
    }

    /**
     * The int argument is ignored; the CREATOR uses this form, and it too leaves every field null.
     */
    public OptionValueFilterImpl(int unused) {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        if (ids != null) {
            dest.writeInt(ids.length);
            for (String _i : ids) {
                dest.writeValue(_i);
            }
        } else {
            // -1 tells the reader to leave ids null. For example, ids = {"x"} writes 1 then "x".
            dest.writeInt(-1);
        }
        if (idOptions != null) {
            dest.writeInt(idOptions.length);
            for (String _i : idOptions) {
                dest.writeValue(_i);
            }
        } else {
            dest.writeInt(-1);
        }
        // The flags and the clock are written as tagged values between the idOptions and
        // externalIds arrays; the CREATOR must keep this exact order.
        dest.writeValue(live);
        dest.writeValue(isDefault);
        dest.writeValue(local);
        dest.writeValue(clock);
        if (externalIds != null) {
            dest.writeInt(externalIds.length);
            for (String _i : externalIds) {
                dest.writeValue(_i);
            }
        } else {
            dest.writeInt(-1);
        }
    }

    public static final Parcelable.Creator<OptionValueFilter> CREATOR = new Parcelable.Creator() {
        public final OptionValueFilter createFromParcel(Parcel in) {
            OptionValueFilterImpl _result = new OptionValueFilterImpl(0);
            // A negative size skips allocation, so a field written as -1 stays null after reading.
            int _idsSize = in.readInt();
            if (_idsSize >= 0) {
                _result.ids = new String[_idsSize];
                for (int _i = 0; _i < _idsSize; _i++) {
                    _result.ids[_i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int _idOptionsSize = in.readInt();
            if (_idOptionsSize >= 0) {
                _result.idOptions = new String[_idOptionsSize];
                for (int _i = 0; _i < _idOptionsSize; _i++) {
                    _result.idOptions[_i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // The three Booleans share a type, so reading them out of order would swap them
            // silently instead of failing.
            _result.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            _result.isDefault = (Boolean) in.readValue(Boolean.class.getClassLoader());
            _result.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            _result.clock = (Long) in.readValue(Long.class.getClassLoader());
            int _externalIdsSize = in.readInt();
            if (_externalIdsSize >= 0) {
                _result.externalIds = new String[_externalIdsSize];
                for (int _i = 0; _i < _externalIdsSize; _i++) {
                    _result.externalIds[_i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            return _result;
        }

        public final OptionValueFilter[] newArray(int size) {
            return new OptionValueFilter[size];
        }
    };

    /**
     * Returns the stored array, not a copy; callers that change elements change the filter.
     */
    public final String[] getId() {
        return ids;
    }

    public final String[] getIdOption() {
        return idOptions;
    }

    public final Boolean getLive() {
        return live;
    }

    public final Boolean getIsDefault() {
        return isDefault;
    }

    public final Boolean getLocal() {
        return local;
    }

    public final Long getClock() {
        return clock;
    }

    public final String[] getExternalId() {
        return externalIds;
    }
}
