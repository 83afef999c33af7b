/*
 * Carries filter criteria: an array of ids, an array of department ids, four Long clock values and
 * a Boolean live flag. None of its accessors carry JSONElement annotations, so only the Parcel
 * path serializes it. writeToParcel writes both arrays first, each with a length prefix, then the
 * scalar values. The Parcel constructor, reached through CREATOR, reads them in that same order.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.CoverChargeFilter;

public class CoverChargeFilterImpl implements CoverChargeFilter {

    private Long mClock;
    private Long mClockFrom;
    private Long mClockTo;
    private String[] mId;
    private String[] mIdDepartment;
    private Boolean mLive;
    private Long mZeroClock;

    /**
     * Leaves every criterion null.
     */
    public CoverChargeFilterImpl() {
    }

    /**
     * Keeps the two arrays by reference rather than copying them.
     */
    public CoverChargeFilterImpl(String[] id, String[] idDepartment, Long clock, Long clockFrom, Long clockTo, Long zeroClock, Boolean live) {
        mId = id;
        mIdDepartment = idDepartment;
        mClock = clock;
        mClockFrom = clockFrom;
        mClockTo = clockTo;
        mZeroClock = zeroClock;
        mLive = live;
    }

    @Override
    public Long getClock() {
        return mClock;
    }

    @Override
    public Long getClockFrom() {
        return mClockFrom;
    }

    @Override
    public Long getClockTo() {
        return mClockTo;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this filter.
     */
    @Override
    public String[] getId() {
        return mId;
    }

    @Override
    public String[] getIdDepartment() {
        return mIdDepartment;
    }

    @Override
    public Boolean getLive() {
        return mLive;
    }

    @Override
    public Long getZeroClock() {
        return mZeroClock;
    }

    @Override
    public CoverChargeFilter setClock(Long clock) {
        mClock = clock;
        return this;
    }

    @Override
    public CoverChargeFilter setClockFrom(Long clockFrom) {
        mClockFrom = clockFrom;
        return this;
    }

    @Override
    public CoverChargeFilter setClockTo(Long clockTo) {
        mClockTo = clockTo;
        return this;
    }

    @Override
    public CoverChargeFilter setId(String[] id) {
        mId = id;
        return this;
    }

    @Override
    public CoverChargeFilter setIdDepartment(String[] idDepartment) {
        mIdDepartment = idDepartment;
        return this;
    }

    @Override
    public CoverChargeFilter setLive(Boolean live) {
        mLive = live;
        return this;
    }

    @Override
    public CoverChargeFilter setZeroClock(Long zeroClock) {
        mZeroClock = zeroClock;
        return this;
    }

    @Override
    public int describeContents() {
    return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // a length of -1 marks a null array
        if(mId != null) {
            // For the array {"a", "b"} this writes 2, then "a", then "b". A null element is still
            // written by writeValue and reads back as null.
            parcel.writeInt(mId.length);
            for (String id: mId) {
                parcel.writeValue(id);
            }
        }
        else{
            parcel.writeInt(-1);
        }
        if(mIdDepartment != null) {
            parcel.writeInt(mIdDepartment.length);
            for (String idDepartment: mIdDepartment) {
                parcel.writeValue(idDepartment);
            }
        }
        else{
            parcel.writeInt(-1);
        }
        // The scalar values follow both arrays in a fixed order. writeValue tags each one, so a
        // null Long or Boolean reads back as null rather than 0 or false.
        parcel.writeValue(mClock);
        parcel.writeValue(mClockFrom);
        parcel.writeValue(mClockTo);
        parcel.writeValue(mZeroClock);
        parcel.writeValue(mLive);
    }

    public CoverChargeFilterImpl(Parcel parcel) {
        // Arrays are read first because writeToParcel writes them before the scalar values.
        int lengthId = parcel.readInt();
        // Only a length of 0 or more allocates an array, so -1 leaves mId null. A length of 0
        // yields an empty array.
        if (lengthId >= 0) {
            mId = new String[lengthId];
            for (int i = 0; i < lengthId; ++i) {
                mId[i] = (String) parcel.readValue(String.class.getClassLoader());
            }
        }
        int lengthIdDepartment = parcel.readInt();
        if (lengthIdDepartment >= 0) {
            mIdDepartment = new String[lengthIdDepartment];
            for (int i = 0; i < lengthIdDepartment; ++i) {
                mIdDepartment[i] = (String) parcel.readValue(String.class.getClassLoader());
            }
        }
        // Reads the four clock values and then live, in the order writeToParcel wrote them.
        mClock = (Long) parcel.readValue(Long.class.getClassLoader());
        mClockFrom = (Long) parcel.readValue(Long.class.getClassLoader());
        mClockTo = (Long) parcel.readValue(Long.class.getClassLoader());
        mZeroClock = (Long) parcel.readValue(Long.class.getClassLoader());
        mLive = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Parcel uses this to rebuild filters. newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<CoverChargeFilter> CREATOR = new Parcelable.Creator<CoverChargeFilter>() {
        @Override
        public CoverChargeFilter createFromParcel(Parcel parcel) {
            return new CoverChargeFilterImpl(parcel);
        }
        @Override
        public CoverChargeFilter[] newArray(int i) {
            return new CoverChargeFilter[i];
        }
    };

}
