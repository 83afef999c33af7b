/*
 * Holds filter criteria (id lists, opener users, parent tables and seat counts, plus clock values
 * and a live flag) and moves them across a Parcel. writeToParcel and the Parcel constructor share
 * one layout: four arrays, each a length followed by its elements, then the five scalars in order,
 * then the parent-table array last. Arrays are stored and returned as given, with no copy, so a
 * caller that changes an array after passing it in also changes the filter. No member carries a
 * JSONElement annotation.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.TableStatusFilter;

public class TableStatusFilterImpl implements TableStatusFilter {

	/**
	 * Any field may be null. For the arrays, null and an empty array are distinct states, and both
	 * survive the parcel round trip.
	 */
	private String[] mId;
    private String[] mIdTable;
    private String[] mIdOpenerUser;
    private Integer[] mSeatsAvailable;
    private Long mClock;
    private Long mClockFrom;
    private Long mClockTo;
    private Long mZeroClock;
    private Boolean mLive;
    private String[] mIdParentTable;

    public TableStatusFilterImpl() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Arrays are written as their length followed by the elements; -1 marks a null array
        if (mId != null) {
            // For example, {"a", null} writes 2, then "a", then a null marker, since writeValue
            // accepts null elements; an empty array writes 0 and nothing else.
            dest.writeInt(mId.length);
            for (String v : mId)
                dest.writeValue(v);
        } else
            dest.writeInt(-1);
        if (mIdTable != null) {
            dest.writeInt(mIdTable.length);
            for (String v : mIdTable)
                dest.writeValue(v);
        } else
            dest.writeInt(-1);
        if (mIdOpenerUser != null) {
            dest.writeInt(mIdOpenerUser.length);
            for (String v : mIdOpenerUser)
                dest.writeValue(v);
        } else
            dest.writeInt(-1);
        if (mSeatsAvailable != null) {
            dest.writeInt(mSeatsAvailable.length);
            for (Integer v : mSeatsAvailable)
                dest.writeValue(v);
        } else
            dest.writeInt(-1);
        // The five scalars sit between the seat array and the parent-table array, and the
        // constructor reads them at that same position.
        dest.writeValue(mClock);
        dest.writeValue(mClockFrom);
        dest.writeValue(mClockTo);
        dest.writeValue(mZeroClock);
        dest.writeValue(mLive);
        // Written last, after the scalars, so it must also be read last.
        if (mIdParentTable != null) {
            dest.writeInt(mIdParentTable.length);
            for (String v : mIdParentTable)
                dest.writeValue(v);
        } else
            dest.writeInt(-1);
    }

    /**
     * Keeps the passed arrays by reference; none is copied or checked.
     */
    public TableStatusFilterImpl(String[] id, String[] idTable, String[] idOpenerUser, Integer[] seatsAvailable, Long clock, Long clockFrom, Long clockTo, Long zeroClock, Boolean live, String[] idParentTable) {
        mId = id;
        mIdTable = idTable;
        mIdOpenerUser = idOpenerUser;
        mSeatsAvailable = seatsAvailable;
        mClock = clock;
        mClockFrom = clockFrom;
        mClockTo = clockTo;
        mZeroClock = zeroClock;
        mLive = live;
        mIdParentTable = idParentTable;
    }

    /**
     * Reads in exactly the order writeToParcel writes: four arrays, then five scalars, then the
     * parent-table array.
     */
    public TableStatusFilterImpl(Parcel in) {
        // A length of -1 skips allocation and leaves mId null, while 0 yields an empty array; a
        // stored 3 allocates three slots and reads three values.
        int mIdLength = in.readInt();
        if (mIdLength >= 0) {
            mId = new String[mIdLength];
            for (int i = 0; i < mIdLength; ++i) {
                mId[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }
        // Decoded the same way as mId. Each array's length is read right after the previous
        // array's last element, so a count that disagrees with what was written shifts every later
        // read.
        int mIdTableLength = in.readInt();
        if (mIdTableLength >= 0) {
            mIdTable = new String[mIdTableLength];
            for (int i = 0; i < mIdTableLength; ++i) {
                mIdTable[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }
        int mIdOpenerUserLength = in.readInt();
        if (mIdOpenerUserLength >= 0) {
            mIdOpenerUser = new String[mIdOpenerUserLength];
            for (int i = 0; i < mIdOpenerUserLength; ++i) {
                mIdOpenerUser[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }
        // Elements are cast to Integer, so this slot must have been written from Integer values.
        int mSeatsAvailableLength = in.readInt();
        if (mSeatsAvailableLength >= 0) {
            mSeatsAvailable = new Integer[mSeatsAvailableLength];
            for (int i = 0; i < mSeatsAvailableLength; ++i) {
                mSeatsAvailable[i] = (Integer) in.readValue(Integer.class.getClassLoader());
            }
        }
        // Each scalar is read through its type marker and cast; a null written there returns as
        // null.
        this.mClock = (Long) in.readValue(Long.class.getClassLoader());
        this.mClockFrom = (Long) in.readValue(Long.class.getClassLoader());
        this.mClockTo = (Long) in.readValue(Long.class.getClassLoader());
        this.mZeroClock = (Long) in.readValue(Long.class.getClassLoader());
        this.mLive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        int mIdParentTableLength = in.readInt();
        if (mIdParentTableLength >= 0) {
            mIdParentTable = new String[mIdParentTableLength];
            for (int i = 0; i < mIdParentTableLength; ++i) {
                mIdParentTable[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }
    }

    /**
     * Rebuilds instances through the Parcel constructor and creates arrays typed by the
     * TableStatusFilter interface.
     */
    public static final Parcelable.Creator<TableStatusFilter> CREATOR = new Parcelable.Creator<TableStatusFilter>() {
        @Override
        public TableStatusFilter createFromParcel(Parcel source) {
            return new TableStatusFilterImpl(source);
        }

        @Override
        public TableStatusFilter[] newArray(int size) {
            return new TableStatusFilter[size];
        }
    };

    /**
     * Returns 0, flagging no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    

    /**
     * Getters return the stored references, arrays included, so changing a returned array changes
     * this filter.
     */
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

    @Override
    public String[] getId() {
        return mId;
    }

    @Override
    public String[] getIdOpenerUser() {
        return mIdOpenerUser;
    }

    @Override
    public String[] getIdParentTable() {
        return mIdParentTable;
    }

    @Override
    public String[] getIdTable() {
        return mIdTable;
    }

    @Override
    public Boolean getLive() {
        return mLive;
    }

    @Override
    public Integer[] getSeatsAvailable() {
        return mSeatsAvailable;
    }

    @Override
    public Long getZeroClock() {
        return mZeroClock;
    }

    /**
     * Setters store the value or array as given, accept null, and return this for chaining.
     */
    @Override
    public TableStatusFilter setClock(Long name) {
        mClock = name;
        return this;
    }

    @Override
    public TableStatusFilter setClockFrom(Long name) {
        mClockFrom = name;
        return this;
    }

    @Override
    public TableStatusFilter setClockTo(Long name) {
        mClockTo = name;
        return this;
    }

    @Override
    public TableStatusFilter setId(String[] name) {
        mId = name;
        return this;
    }

    @Override
    public TableStatusFilter setIdOpenerUser(String[] name) {
        mIdOpenerUser = name;
        return this;
    }

    @Override
    public TableStatusFilter setIdParentTable(String[] name) {
        mIdParentTable = name;
        return this;
    }

    @Override
    public TableStatusFilter setIdTable(String[] name) {
        mIdTable = name;
        return this;
    }

    @Override
    public TableStatusFilter setLive(Boolean name) {
        mLive = name;
        return this;
    }

    @Override
    public TableStatusFilter setSeatsAvailable(Integer[] name) {
        mSeatsAvailable = name;
        return this;
    }

    @Override
    public TableStatusFilter setZeroClock(Long name) {
        mZeroClock = name;
        return this;
    }
}
