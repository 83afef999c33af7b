/*
 * Holds the criteria of a query on order item option values (three arrays of identifiers, four
 * Long clock values and a live flag) and carries them across Android parcels. Callers build it
 * either with the all-fields constructor or with the no-argument one followed by chained setters,
 * each of which returns the same instance. writeToParcel and the Parcel constructor form a pair:
 * the constructor reads fields in exactly the order they are written, so any field added, removed
 * or reordered must be changed in both together.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValueFilter;

public class OrderItemOptionValueFilterImpl implements OrderItemOptionValueFilter {
  /**
   * Android uses this creator to rebuild instances from a parcel, and newArray returns an array
   * typed by the interface rather than by this class.
   */
  public static final Parcelable.Creator<OrderItemOptionValueFilter> CREATOR = new Parcelable.Creator<OrderItemOptionValueFilter>() {
    @Override
    public OrderItemOptionValueFilter createFromParcel(Parcel parcel) {
      return new OrderItemOptionValueFilterImpl(parcel);
    }

    @Override
    public OrderItemOptionValueFilter[] newArray(int size) {
      return new OrderItemOptionValueFilter[size];
    }
  };

  /**
   * Each array field may be null, empty or filled, and the parcel format keeps those three cases
   * apart.
   */
  private String[] mId;
  private String[] mIdOrderItem;
  private String[] mIdOptionValue;
  private Long mClock;
  private Long mClockFrom;
  private Long mClockTo;
  private Long mZeroClock;
  private Boolean mLive;

  public OrderItemOptionValueFilterImpl() {
    super();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each array goes out as a length prefix followed by its elements, with -1 marking a null
    // array. A null field therefore comes back null, while an empty array, written as 0, comes
    // back as an empty array. writeValue accepts null elements, so null entries inside an array
    // survive the round trip.
    if(this.mId != null) {
      parcel.writeInt(this.mId.length);
      for(String value : mId) {
        parcel.writeValue(value);
      }
    }
    else {
      parcel.writeInt(-1);
    }

    if(this.mIdOrderItem != null) {
      parcel.writeInt(this.mIdOrderItem.length);
      for(String value : mIdOrderItem) {
        parcel.writeValue(value);
      }
    }
    else {
      parcel.writeInt(-1);
    }

    if(this.mIdOptionValue != null) {
      parcel.writeInt(this.mIdOptionValue.length);
      for(String value : mIdOptionValue) {
        parcel.writeValue(value);
      }
    }
    else {
      parcel.writeInt(-1);
    }

    // The boxed values go through writeValue rather than writeLong or writeInt so that null is
    // kept: a null clock is read back as null instead of 0.
    parcel.writeValue(this.mClock);
    parcel.writeValue(this.mClockFrom);
    parcel.writeValue(this.mClockTo);
    parcel.writeValue(this.mZeroClock);
    parcel.writeValue(this.mLive);
  }

  public OrderItemOptionValueFilterImpl(String[] id, String[] idOrderItem, String[] idOptionValue, Long clock, Long clockFrom, Long clockTo, Long zeroClock, Boolean live) {
    super();
    this.mId = id;
    this.mIdOrderItem = idOrderItem;
    this.mIdOptionValue = idOptionValue;
    this.mClock = clock;
    this.mClockFrom = clockFrom;
    this.mClockTo = clockTo;
    this.mZeroClock = zeroClock;
    this.mLive = live;
  }

  public OrderItemOptionValueFilterImpl(Parcel parcel) {
    super();
    int len;

    len = parcel.readInt();
    // Any negative length leaves the field null, matching the -1 written for a null array; a
    // prefix of 2, for example, reads the next two values into a new two-element array.
    if(len >= 0) {
      mId = new String[len];
      for(int i = 0; i < len; i++) {
        mId[i] = (String) parcel.readValue(String.class.getClassLoader());
      }
    }

    len = parcel.readInt();
    if(len >= 0) {
      mIdOrderItem = new String[len];
      for(int i = 0; i < len; i++) {
        mIdOrderItem[i] = (String) parcel.readValue(String.class.getClassLoader());
      }
    }

    len = parcel.readInt();
    if(len >= 0) {
      mIdOptionValue = new String[len];
      for(int i = 0; i < len; i++) {
        mIdOptionValue[i] = (String) parcel.readValue(String.class.getClassLoader());
      }
    }

    mClock = (Long) parcel.readValue(Long.class.getClassLoader());
    mClockFrom = (Long) parcel.readValue(Long.class.getClassLoader());
    mClockTo = (Long) parcel.readValue(Long.class.getClassLoader());
    mZeroClock = (Long) parcel.readValue(Long.class.getClassLoader());
    mLive = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
  }

  @Override
  public String[] getId() {
    return this.mId;
  }

  @Override
  public String[] getIdOrderItem() {
    return this.mIdOrderItem;
  }

  @Override
  public String[] getIdOptionValue() {
    return this.mIdOptionValue;
  }

  @Override
  public Long getClock() {
    return this.mClock;
  }

  @Override
  public Long getClockFrom() {
    return this.mClockFrom;
  }

  @Override
  public Long getClockTo() {
    return this.mClockTo;
  }

  @Override
  public Long getZeroClock() {
    return this.mZeroClock;
  }

  @Override
  public Boolean getLive() {
    return this.mLive;
  }

  /**
   * Setters store the given array reference itself and return this, so calls can be chained, as in
   * new OrderItemOptionValueFilterImpl().setIdOrderItem(ids).setLive(true).
   */
  @Override
  public OrderItemOptionValueFilter setId(String[] id) {
    this.mId = id;
    return this;
  }

  @Override
  public OrderItemOptionValueFilter setIdOrderItem(String[] idOrderItem) {
    this.mIdOrderItem = idOrderItem;
    return this;
  }

  @Override
  public OrderItemOptionValueFilter setIdOptionValue(String[] idOptionValue) {
    this.mIdOptionValue = idOptionValue;
    return this;
  }

  @Override
  public OrderItemOptionValueFilter setClock(Long clock) {
    this.mClock = clock;
    return this;
  }

  @Override
  public OrderItemOptionValueFilter setClockFrom(Long clockFrom) {
    this.mClockFrom = clockFrom;
    return this;
  }

  @Override
  public OrderItemOptionValueFilter setClockTo(Long clockTo) {
    this.mClockTo = clockTo;
    return this;
  }

  @Override
  public OrderItemOptionValueFilter setZeroClock(Long zeroClock) {
    this.mZeroClock = zeroClock;
    return this;
  }

  @Override
  public OrderItemOptionValueFilter setLive(Boolean live) {
    this.mLive = live;
    return this;
  }
}
