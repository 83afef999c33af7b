/*
 * Carries the criteria for selecting orders (id lists, table and cover lists, clock bounds, flags,
 * codes and statuses) and moves them across an Android Parcel. writeToParcel and the Parcel
 * constructor walk the fourteen fields in one fixed order, so both must be changed together, and
 * CREATOR hands unparcelling to that constructor. Any field may be null, and the setters return
 * this so a filter can be built by chaining. Arrays are stored and returned by reference, never
 * copied.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.OrderFilter;

public class OrderFilterImpl implements OrderFilter {

	/**
	 * Every field is optional and null means it was never set. The parcel format keeps a null
	 * array distinct from an empty one.
	 */
	private String[] mId;
	private String[] mIdTable;
	private String[] mIdCoverTable;
	private String[] mIdCoverCharge;
	private Long mClock;
	private Long mClockFrom;
	private Long mClockTo;
	private Long mZeroClock;
	private Boolean mLive;
	private String mIdOrderSummary;
	private String[] mIdOrderLock;
	private Boolean mOrderWithoutTable;
	private String[] mCode;
	private String[] mStatus;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Each array is written as a length followed by its elements, with -1 standing for a null
	 * array. For example {"a","b"} becomes 2, "a", "b", while an empty array becomes just 0.
	 * Elements and scalar values go through writeValue, so null entries and null Long or Boolean
	 * fields survive the round trip.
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
		if (mIdTable != null) {
			dest.writeInt(mIdTable.length);
			for (String item : mIdTable) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
		if (mIdCoverTable != null) {
			dest.writeInt(mIdCoverTable.length);
			for (String item : mIdCoverTable) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
		if (mIdCoverCharge != null) {
			dest.writeInt(mIdCoverCharge.length);
			for (String item : mIdCoverCharge) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
		// The scalar fields sit between the fourth array and mIdOrderLock, and the Parcel
		// constructor reads them at the same position.
		dest.writeValue(mClock);
		dest.writeValue(mClockFrom);
		dest.writeValue(mClockTo);
		dest.writeValue(mZeroClock);
		dest.writeValue(mLive);
		dest.writeValue(mIdOrderSummary);
		if (mIdOrderLock != null) {
			dest.writeInt(mIdOrderLock.length);
			for (String item : mIdOrderLock) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
		// mOrderWithoutTable is written between the mIdOrderLock and mCode arrays, matching the
		// read order.
		dest.writeValue(mOrderWithoutTable);
		if (mCode != null) {
			dest.writeInt(mCode.length);
			for (String item : mCode) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
		if (mStatus != null) {
			dest.writeInt(mStatus.length);
			for (String item : mStatus) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
	}

	/**
	 * Leaves every field null, which writeToParcel encodes as -1 for arrays and a null value for
	 * the rest.
	 */
	public OrderFilterImpl() {
	}

	/**
	 * Assigns every argument as given, including null, with arrays kept by reference.
	 */
	public OrderFilterImpl(String[] _id, String[] _idTable, String[] _idCoverTable, String[] _idCoverCharge, Long _clock, Long _clockFrom, Long _clockTo, Long _zeroClock, Boolean _live, String _idOrderSummary, String[] _idOrderLock, Boolean _orderWithoutTable, String[] _code, String[] _status) {
		mId = _id;
		mIdTable = _idTable;
		mIdCoverTable = _idCoverTable;
		mIdCoverCharge = _idCoverCharge;
		mClock = _clock;
		mClockFrom = _clockFrom;
		mClockTo = _clockTo;
		mZeroClock = _zeroClock;
		mLive = _live;
		mIdOrderSummary = _idOrderSummary;
		mIdOrderLock = _idOrderLock;
		mOrderWithoutTable = _orderWithoutTable;
		mCode = _code;
		mStatus = _status;
	}

	/**
	 * Mirrors writeToParcel step by step. For each array it reads the length first and allocates
	 * only when that length is zero or more, so the -1 marker, or any other negative length,
	 * leaves the field null. A length of 0 gives an empty array rather than null. Reading out of
	 * order would shift every later value and break the casts.
	 */
	public OrderFilterImpl(Parcel in) {
		int id_SIZE = in.readInt();
		if (id_SIZE >= 0) {
			mId = new String[id_SIZE];
			for (int i = 0; i < id_SIZE; i++) {
				mId[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}
		int idTable_SIZE = in.readInt();
		if (idTable_SIZE >= 0) {
			mIdTable = new String[idTable_SIZE];
			for (int i = 0; i < idTable_SIZE; i++) {
				mIdTable[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}
		int idCoverTable_SIZE = in.readInt();
		if (idCoverTable_SIZE >= 0) {
			mIdCoverTable = new String[idCoverTable_SIZE];
			for (int i = 0; i < idCoverTable_SIZE; i++) {
				mIdCoverTable[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}
		int idCoverCharge_SIZE = in.readInt();
		if (idCoverCharge_SIZE >= 0) {
			mIdCoverCharge = new String[idCoverCharge_SIZE];
			for (int i = 0; i < idCoverCharge_SIZE; i++) {
				mIdCoverCharge[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}
		// Each cast expects the type writeToParcel put at this position, and a null written there
		// reads back as null.
		mClock = (Long) in.readValue(Long.class.getClassLoader());
		mClockFrom = (Long) in.readValue(Long.class.getClassLoader());
		mClockTo = (Long) in.readValue(Long.class.getClassLoader());
		mZeroClock = (Long) in.readValue(Long.class.getClassLoader());
		mLive = (Boolean) in.readValue(Boolean.class.getClassLoader());
		mIdOrderSummary = (String) in.readValue(String.class.getClassLoader());
		int idOrderLock_SIZE = in.readInt();
		if (idOrderLock_SIZE >= 0) {
			mIdOrderLock = new String[idOrderLock_SIZE];
			for (int i = 0; i < idOrderLock_SIZE; i++) {
				mIdOrderLock[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}
		mOrderWithoutTable = (Boolean) in.readValue(Boolean.class.getClassLoader());
		int code_SIZE = in.readInt();
		if (code_SIZE >= 0) {
			mCode = new String[code_SIZE];
			for (int i = 0; i < code_SIZE; i++) {
				mCode[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}
		int status_SIZE = in.readInt();
		if (status_SIZE >= 0) {
			mStatus = new String[status_SIZE];
			for (int i = 0; i < status_SIZE; i++) {
				mStatus[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}
	}

	/**
	 * Typed on the OrderFilter interface, so callers unparcel and create arrays of the interface
	 * rather than this class.
	 */
	public static final Parcelable.Creator<OrderFilter> CREATOR = new Parcelable.Creator<OrderFilter>() {
		@Override
		public OrderFilter createFromParcel(Parcel in) {
			return new OrderFilterImpl(in);
		}

		@Override
		public OrderFilter[] newArray(int size) {
			return new OrderFilter[size];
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
	 * The array getters return the stored references directly, so a caller that changes a returned
	 * array changes this filter.
	 */
	@Override
	public String[] getCode() {
		return mCode;
	}

	@Override
	public String[] getId() {
		return mId;
	}

	@Override
	public String[] getIdCoverCharge() {
		return mIdCoverCharge;
	}

	@Override
	public String[] getIdCoverTable() {
		return mIdCoverTable;
	}

	@Override
	public String[] getIdOrderLock() {
		return mIdOrderLock;
	}

	@Override
	public String getIdOrderSummary() {
		return mIdOrderSummary;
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
	public Boolean getOrderWithoutTable() {
		return mOrderWithoutTable;
	}

	@Override
	public String[] getStatus() {
		return mStatus;
	}

	@Override
	public Long getZeroClock() {
		return mZeroClock;
	}

	/**
	 * Each setter replaces one field, null included, and returns this instance so calls can be
	 * chained, e.g. new OrderFilterImpl().setLive(true).setStatus(s).
	 */
	@Override
	public OrderFilter setClock(Long _clock) {
		mClock = _clock;
		return this;
	}

	@Override
	public OrderFilter setClockFrom(Long _clockFrom) {
		mClockFrom = _clockFrom;
		return this;
	}

	@Override
	public OrderFilter setClockTo(Long _clockTo) {
		mClockTo = _clockTo;
		return this;
	}

	@Override
	public OrderFilter setCode(String[] _code) {
		mCode = _code;
		return this;
	}

	@Override
	public OrderFilter setId(String[] _id) {
		mId = _id;
		return this;
	}

	@Override
	public OrderFilter setIdCoverCharge(String[] _idCoverCharge) {
		mIdCoverCharge = _idCoverCharge;
		return this;
	}

	@Override
	public OrderFilter setIdCoverTable(String[] _idCoverTable) {
		mIdCoverTable = _idCoverTable;
		return this;
	}

	@Override
	public OrderFilter setIdOrderLock(String[] _idOrderLock) {
		mIdOrderLock = _idOrderLock;
		return this;
	}

	@Override
	public OrderFilter setIdOrderSummary(String _idOrderSummary) {
		mIdOrderSummary = _idOrderSummary;
		return this;
	}

	@Override
	public OrderFilter setIdTable(String[] _idTable) {
		mIdTable = _idTable;
		return this;
	}

	@Override
	public OrderFilter setLive(Boolean _live) {
		mLive = _live;
		return this;
	}

	@Override
	public OrderFilter setOrderWithoutTable(Boolean _orderWithoutTable) {
		mOrderWithoutTable = _orderWithoutTable;
		return this;
	}

	@Override
	public OrderFilter setStatus(String[] _status) {
		mStatus = _status;
		return this;
	}

	@Override
	public OrderFilter setZeroClock(Long _zeroClock) {
		mZeroClock = _zeroClock;
		return this;
	}
}
