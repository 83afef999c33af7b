/*
 * Holds the criteria for selecting shared-bill reasons: lists of ids and descriptions, a clock
 * with a from/to range, a zero clock and a live flag, and any of them may be left null. The
 * setters return this, so a filter can be built by chaining them on an empty instance. For Parcel
 * transport, each array is written as a count followed by its elements, with -1 standing for a
 * null array, and the scalar criteria follow as tagged values. The Parcel constructor reads them
 * in that same sequence.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.SharedBillReasonFilter;

public class SharedBillReasonFilterImpl implements SharedBillReasonFilter {

    public SharedBillReasonFilterImpl() {
    }

    //@formatter:off
    private String[] mId;
    private String[] mDescription;
    /**
     * Wrapper types let any criterion be null, and writeValue and readValue carry that null
     * through a parcel unchanged.
     */
    private Long mClock;
    private Long mClockFrom;
    private Long mClockTo;
    private Long mZeroClock;
    private Boolean mLive;
    //@formatter:on

    //@formatter:off
    public SharedBillReasonFilterImpl(String[] id, String[] description, Long clock, Long clockFrom, Long clockTo, Long zeroClock, Boolean live) {
        // The arrays are stored as passed, so later changes to the caller's arrays show up in this
        // filter.
        this.mId = id;
        this.mDescription = description;
        this.mClock = clock;
        this.mClockFrom = clockFrom;
        this.mClockTo = clockTo;
        this.mZeroClock = zeroClock;
        this.mLive = live;
    }
    //@formatter:on

    //@formatter:off
    @Override
    public String[] getId() {
        return mId;
    }
    //@formatter:on

    //@formatter:off
    @Override
    public SharedBillReasonFilter setId(String[] id) {
        this.mId = id;
        return this;
    }
    //@formatter:on

    //@formatter:off
    @Override
    public String[] getDescription() {
        return mDescription;
    }
    //@formatter:on

    //@formatter:off
    @Override
    public SharedBillReasonFilter setDescription(String[] description) {
        this.mDescription = description;
        return this;
    }
    //@formatter:on

    //@formatter:off
    @Override
    public Long getClock() {
        return mClock;
    }
    //@formatter:on

    //@formatter:off
    @Override
    public SharedBillReasonFilter setClock(Long clock) {
        this.mClock = clock;
        return this;
    }
    //@formatter:on

    //@formatter:off
    @Override
    public Long getClockFrom() {
        return mClockFrom;
    }
    //@formatter:on

    //@formatter:off
    @Override
    public SharedBillReasonFilter setClockFrom(Long clockFrom) {
        this.mClockFrom = clockFrom;
        return this;
    }
    //@formatter:on

    //@formatter:off
    @Override
    public Long getClockTo() {
        return mClockTo;
    }
    //@formatter:on

    //@formatter:off
    @Override
    public SharedBillReasonFilter setClockTo(Long clockTo) {
        this.mClockTo = clockTo;
        return this;
    }
    //@formatter:on

    //@formatter:off
    @Override
    public Long getZeroClock() {
        return mZeroClock;
    }
    //@formatter:on

    //@formatter:off
    @Override
    public SharedBillReasonFilter setZeroClock(Long zeroClock) {
        this.mZeroClock = zeroClock;
        return this;
    }
    //@formatter:on

    //@formatter:off
    @Override
    public Boolean getLive() {
        return mLive;
    }
    //@formatter:on

    //@formatter:off
    @Override
    public SharedBillReasonFilter setLive(Boolean live) {
        this.mLive = live;
        return this;
    }
    //@formatter:on

    //@formatter:off
    public SharedBillReasonFilterImpl(Parcel in) {
        // a negative count marks a null array
        int idCount = in.readInt();
        if (idCount >= 0) {
            // A count of 0 gives an empty array rather than null, so an empty criterion and an
            // unset one stay distinct after the round trip.
            this.mId = new String[idCount];
            for (int i = 0; i < idCount; i++) {
                // Elements are read with readValue to match the per-item writeValue in
                // writeToParcel, so a null entry inside the array comes back as null.
                this.mId[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }
        int descriptionCount = in.readInt();
        if (descriptionCount >= 0) {
            this.mDescription = new String[descriptionCount];
            for (int i = 0; i < descriptionCount; i++) {
                this.mDescription[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }
        // The scalars must be read in the order they are written: clock, clockFrom, clockTo,
        // zeroClock, live.
        this.mClock = (Long) in.readValue(Long.class.getClassLoader());
        this.mClockFrom = (Long) in.readValue(Long.class.getClassLoader());
        this.mClockTo = (Long) in.readValue(Long.class.getClassLoader());
        this.mZeroClock = (Long) in.readValue(Long.class.getClassLoader());
        this.mLive = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, mId = {"7","9"} writes 2, "7", "9"; an empty array writes just 0; and a
        // null array writes -1.
        if (mId != null) {
            dest.writeInt(mId.length);
            for (String item: mId) {
                dest.writeValue(item);
            }
        } else {
            dest.writeInt(-1);
        }
        if (mDescription != null) {
            dest.writeInt(mDescription.length);
            for (String item: mDescription) {
                dest.writeValue(item);
            }
        } else {
            dest.writeInt(-1);
        }
        // These are written after both arrays, in the order the Parcel constructor expects.
        dest.writeValue(mClock);
        dest.writeValue(mClockFrom);
        dest.writeValue(mClockTo);
        dest.writeValue(mZeroClock);
        dest.writeValue(mLive);
    }

    /**
     * Android uses this creator to rebuild filters, and createFromParcel hands the parcel to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SharedBillReasonFilter> CREATOR = new Parcelable.Creator<SharedBillReasonFilter>() {
        @Override
        public SharedBillReasonFilter createFromParcel(Parcel in) {
            return new SharedBillReasonFilterImpl(in);
        }

        @Override
        public SharedBillReasonFilter[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return new SharedBillReasonFilter[size];
        }
    };
    //@formatter:on
}
