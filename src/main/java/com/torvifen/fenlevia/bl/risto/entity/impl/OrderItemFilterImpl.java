/*
 * Carries the criteria for selecting order items (arrays for id, idOrder, idSku and
 * idMenuOrderItem, four clock values and a live flag) and moves them across an Android Parcel.
 * writeToParcel emits the four arrays and then the five scalar values, and the Parcel constructor
 * reads them back in that same order. CREATOR routes unparcelling to that constructor. Setters
 * return this for chaining and keep arrays by reference.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.OrderItemFilter;

public class OrderItemFilterImpl implements OrderItemFilter {

	/**
	 * Any field may be null, and arrays keep null distinct from empty when parcelled.
	 */
	private String[] mId;
	private String[] mIdOrder;
	private String[] mIdSku;
	private String[] mIdMenuOrderItem;
	private Long mClock;
	private Long mClockFrom;
	private Long mClockTo;
	private Long mZeroClock;
	private Boolean mLive;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Arrays are length-prefixed with -1 for null, so {"x"} writes 1 then "x" and null writes only
	 * -1. Scalars follow via writeValue, which keeps null values null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (mId != null) {
			dest.writeInt(mId.length);
			for (String item : mId) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
		if (mIdOrder != null) {
			dest.writeInt(mIdOrder.length);
			for (String item : mIdOrder) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
		if (mIdSku != null) {
			dest.writeInt(mIdSku.length);
			for (String item : mIdSku) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
		if (mIdMenuOrderItem != null) {
			dest.writeInt(mIdMenuOrderItem.length);
			for (String item : mIdMenuOrderItem) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
		// The scalars come after all four arrays, in the order the Parcel constructor reads them.
		dest.writeValue(mClock);
		dest.writeValue(mClockFrom);
		dest.writeValue(mClockTo);
		dest.writeValue(mZeroClock);
		dest.writeValue(mLive);
	}

	public OrderItemFilterImpl() {
	}

	/**
	 * Stores each argument as given, arrays by reference.
	 */
	public OrderItemFilterImpl(String[] _id, String[] _idOrder, String[] _idSku, String[] _idMenuOrderItem, Long _clock, Long _clockFrom, Long _clockTo, Long _zeroClock, Boolean _live) {
		mId = _id;
		mIdOrder = _idOrder;
		mIdSku = _idSku;
		mIdMenuOrderItem = _idMenuOrderItem;
		mClock = _clock;
		mClockFrom = _clockFrom;
		mClockTo = _clockTo;
		mZeroClock = _zeroClock;
		mLive = _live;
	}

	/**
	 * For each array, reads a length and then that many elements. A negative length leaves the
	 * field null and 0 yields an empty array. Any change to the write order in writeToParcel must
	 * be repeated here, or later values are read from the wrong position.
	 */
	public OrderItemFilterImpl(Parcel in) {
		int id_SIZE = in.readInt();
		if (id_SIZE >= 0) {
			mId = new String[id_SIZE];
			for (int i = 0; i < id_SIZE; i++) {
				mId[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}
		int idOrder_SIZE = in.readInt();
		if (idOrder_SIZE >= 0) {
			mIdOrder = new String[idOrder_SIZE];
			for (int i = 0; i < idOrder_SIZE; i++) {
				mIdOrder[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}
		int idSku_SIZE = in.readInt();
		if (idSku_SIZE >= 0) {
			mIdSku = new String[idSku_SIZE];
			for (int i = 0; i < idSku_SIZE; i++) {
				mIdSku[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}
		int idMenuOrderItem_SIZE = in.readInt();
		if (idMenuOrderItem_SIZE >= 0) {
			mIdMenuOrderItem = new String[idMenuOrderItem_SIZE];
			for (int i = 0; i < idMenuOrderItem_SIZE; i++) {
				mIdMenuOrderItem[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}
		mClock = (Long) in.readValue(Long.class.getClassLoader());
		mClockFrom = (Long) in.readValue(Long.class.getClassLoader());
		mClockTo = (Long) in.readValue(Long.class.getClassLoader());
		mZeroClock = (Long) in.readValue(Long.class.getClassLoader());
		mLive = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	/**
	 * Declared against OrderItemFilter so unparcelled instances and arrays are typed as the
	 * interface.
	 */
	public static final Parcelable.Creator<OrderItemFilter> CREATOR = new Parcelable.Creator<OrderItemFilter>() {
		@Override
		public OrderItemFilter createFromParcel(Parcel in) {
			return new OrderItemFilterImpl(in);
		}

		@Override
		public OrderItemFilter[] newArray(int size) {
			return new OrderItemFilter[size];
		}
	};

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
	 * Returns the stored array itself, not a copy, and the same holds for the other array getters.
	 */
	@Override
	public String[] getId() {
		return mId;
	}

	@Override
	public String[] getIdMenuOrderItem() {
		return mIdMenuOrderItem;
	}

	@Override
	public String[] getIdOrder() {
		return mIdOrder;
	}

	@Override
	public String[] getIdSku() {
		return mIdSku;
	}

	@Override
	public Boolean getLive() {
		return mLive;
	}

	@Override
	public Long getZeroClock() {
		return mZeroClock;
	}

	/**
	 * Each setter overwrites one field, accepts null, and returns this so a filter can be built in
	 * one chained expression.
	 */
	@Override
	public OrderItemFilter setClock(Long _clock) {
		mClock = _clock;
		return this;
	}

	@Override
	public OrderItemFilter setClockFrom(Long _clockFrom) {
		mClockFrom = _clockFrom;
		return this;
	}

	@Override
	public OrderItemFilter setClockTo(Long _clockTo) {
		mClockTo = _clockTo;
		return this;
	}

	@Override
	public OrderItemFilter setId(String[] _id) {
		mId = _id;
		return this;
	}

	@Override
	public OrderItemFilter setIdMenuOrderItem(String[] _idMenuOrderItem) {
		mIdMenuOrderItem = _idMenuOrderItem;
		return this;
	}

	@Override
	public OrderItemFilter setIdOrder(String[] _idOrder) {
		mIdOrder = _idOrder;
		return this;
	}

	@Override
	public OrderItemFilter setIdSku(String[] _idSku) {
		mIdSku = _idSku;
		return this;
	}

	@Override
	public OrderItemFilter setLive(Boolean _live) {
		mLive = _live;
		return this;
	}

	@Override
	public OrderItemFilter setZeroClock(Long _zeroClock) {
		mZeroClock = _zeroClock;
		return this;
	}
}
