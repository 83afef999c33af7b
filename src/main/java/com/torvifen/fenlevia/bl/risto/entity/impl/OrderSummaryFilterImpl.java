/*
 * Holds the optional criteria for selecting order summaries (lists of ids, covers, tables and
 * opener users, plus clock bounds and a live flag) and carries them across Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must agree on one fixed field order: first
 * the four arrays, each as a length followed by its elements, then the five scalar values. Any
 * field may be null. The setters return the same instance, so criteria can be chained onto one
 * filter before it is passed on.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.risto.entity.OrderSummaryFilter;

public class OrderSummaryFilterImpl implements OrderSummaryFilter {

	public OrderSummaryFilterImpl() {
	}

	/**
	 * Stores each argument by reference, so later changes to a caller's array show through this
	 * filter.
	 */
	public OrderSummaryFilterImpl(String[] id, Integer[] covers, String[] idTable,
			String[] idOpenerUser, Long clock, Long clockFrom, Long clockTo,
			Long zeroClock, Boolean live) {
		super();
		mId = id;
		mCovers = covers;
		mIdTable = idTable;
		mIdOpenerUser = idOpenerUser;
		mClock = clock;
		mClockFrom = clockFrom;
		mClockTo = clockTo;
		mZeroClock = zeroClock;
		mLive = live;
	}

	/* BEGIN Parcelable */
	public OrderSummaryFilterImpl(Parcel parcel) {
		{
			// Reads mirror writeToParcel's order. A negative length, which is written for a null
			// array, skips allocation and leaves the field null. A length of 0 yields an empty
			// array, so null and empty stay distinct after a round trip. For example, {"a", null}
			// arrives as 2, "a", null and is rebuilt as a two-element array whose second slot is
			// null.
			int length = parcel.readInt();
			if (length >= 0) {
				mId = new String[length];
				for(int i=0; i<length; i++) {
					mId[i] = (String)parcel.readValue(String.class.getClassLoader());
				}
			}
		}
		{
			int length = parcel.readInt();
			if (length >= 0) {
				mCovers = new Integer[length];
				for(int i=0; i<length; i++) {
					mCovers[i] = (Integer)parcel.readValue(Integer.class.getClassLoader());
				}
			}
		}
		{
			int length = parcel.readInt();
			if (length >= 0) {
				mIdTable = new String[length];
				for(int i=0; i<length; i++) {
					mIdTable[i] = (String)parcel.readValue(String.class.getClassLoader());
				}
			}
		}
		{
			int length = parcel.readInt();
			if (length >= 0) {
				mIdOpenerUser = new String[length];
				for(int i=0; i<length; i++) {
					mIdOpenerUser[i] = (String)parcel.readValue(String.class.getClassLoader());
				}
			}
		}
		// The scalars follow the four arrays in the order they are written, and readValue gives
		// back null for any value that was written as null.
		mClock = (Long)parcel.readValue(Long.class.getClassLoader());
		mClockFrom = (Long)parcel.readValue(Long.class.getClassLoader());
		mClockTo = (Long)parcel.readValue(Long.class.getClassLoader());
		mZeroClock = (Long)parcel.readValue(Long.class.getClassLoader());
		mLive = (Boolean)parcel.readValue(Boolean.class.getClassLoader());

	}
    
	/**
	 * Used by Android to rebuild a filter from a parcel; it produces OrderSummaryFilterImpl
	 * instances typed as the interface.
	 */
	public static final android.os.Parcelable.Creator<OrderSummaryFilter> CREATOR = new android.os.Parcelable.Creator<OrderSummaryFilter>(){
        @Override public OrderSummaryFilter createFromParcel(Parcel parcel) {return new OrderSummaryFilterImpl(parcel);}
        @Override public OrderSummaryFilter[] newArray(int size) {return new OrderSummaryFilter[size];}
    };

    @Override public int describeContents() {return 0;}
    @Override public void writeToParcel(Parcel parcel, int arg1) {
    	// a length of -1 marks a null array
    	if (mId != null) {
			parcel.writeInt(mId.length);
        	// Elements go through writeValue rather than a typed writer, so null entries inside a
        	// non-null array survive the round trip.
        	for(String value : mId) {
        		parcel.writeValue(value);
        	}
		} else {
			parcel.writeInt(-1);
		}
    	if (mCovers != null) {
			parcel.writeInt(mCovers.length);
        	for(Integer value : mCovers) {
        		parcel.writeValue(value);
        	}
		} else {
			parcel.writeInt(-1);
		}
    	if (mIdTable != null) {
			parcel.writeInt(mIdTable.length);
        	for(String value : mIdTable) {
        		parcel.writeValue(value);
        	}
		} else {
			parcel.writeInt(-1);
		}
    	if (mIdOpenerUser != null) {
			parcel.writeInt(mIdOpenerUser.length);
        	for(String value : mIdOpenerUser) {
        		parcel.writeValue(value);
        	}
		} else {
			parcel.writeInt(-1);
		}
    	// These are written after all four arrays; moving any of these lines requires the same
    	// move in the Parcel constructor.
    	parcel.writeValue(mClock);
    	parcel.writeValue(mClockFrom);
    	parcel.writeValue(mClockTo);
    	parcel.writeValue(mZeroClock);
    	parcel.writeValue(mLive);
    }
    /* END Parcelable */

    /* BEGIN Getter */

	private Boolean mLive;
	@Override
	public Boolean getLive() {
		return mLive;
	}

    private Long mClockTo;
    @Override
    public Long getClockTo() {
    	return mClockTo;
    }

    private Long mClockFrom;
    @Override
    public Long getClockFrom() {
    	return mClockFrom;
    }

    private Long mClock;
    @Override
    public Long getClock() {
    	return mClock;
    }

    private String[] mIdOpenerUser;
    @Override
	public String[] getIdOpenerUser() {
		return mIdOpenerUser;
	}

    private String[] mIdTable;
    @Override
    public String[] getIdTable() {
    	return mIdTable;
    }

    private Integer[] mCovers;
    @Override
	public Integer[] getCovers() {
		return mCovers;
	}

	private String[] mId;
	@Override
	public String[] getId() {
		// Returns the stored array itself, so a caller who edits it changes this filter's
		// criteria.
		return mId;
	}

	private Long mZeroClock;
	@Override
	public Long getZeroClock() {
		return mZeroClock;
	}

	/* END Getter */

    /* BEGIN Setter */

    @Override
    public OrderSummaryFilter setLive(Boolean live) {
    	mLive = live;
    	return this;
    }

	@Override
    public OrderSummaryFilter setClock(Long clock) {
	    mClock = clock;
	    return this;
    }

	@Override
    public OrderSummaryFilter setClockFrom(Long clockFrom) {
	    mClockFrom = clockFrom;
	    return this;
    }

	@Override
    public OrderSummaryFilter setClockTo(Long clockTo) {
	    mClockTo = clockTo;
	    return this;
    }

	@Override
	public OrderSummaryFilter setIdOpenerUser(String[] idOpenerUser) {
		mIdOpenerUser = idOpenerUser;
		return this;
	}

	@Override
    public OrderSummaryFilter setIdTable(String[] idTable) {
	    mIdTable = idTable;
	    return this;
    }

	@Override
	public OrderSummaryFilter setCovers(Integer[] covers) {
		mCovers = covers;
		return this;
	}

	@Override
	public OrderSummaryFilter setId(String[] id) {
		// Like the other setters, this stores the value without validation and returns this for
		// chaining.
		mId = id;
		return this;
	}

	@Override
	public OrderSummaryFilter setZeroClock(Long zeroClock) {
		mZeroClock = zeroClock;
		return this;
	}

	/* END Setter */

}
