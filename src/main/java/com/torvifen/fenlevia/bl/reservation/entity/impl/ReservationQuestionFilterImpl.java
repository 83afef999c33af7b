/*
 * Holds an optional set of criteria: arrays of ids and question types, four Long clock values and
 * a live flag. It is a plain Parcelable holder with no superclass state, so the parcel contains
 * only these fields. writeToParcel writes them and the Parcel constructor reads them back in the
 * same order. Setters return this for chaining and store arrays by reference.
 */
package com.torvifen.fenlevia.bl.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestionFilter;

public class ReservationQuestionFilterImpl implements ReservationQuestionFilter {

  public ReservationQuestionFilterImpl() {

  }

  /**
   * Parameter names keep the m prefix of the fields; arrays are stored by reference, not copied.
   */
  public ReservationQuestionFilterImpl(String[] mId, String[] mReservationQuestionType, Long mClock, Long mClockFrom, Long mClockTo, Long mZeroClock, Boolean mLive) {
    this.mId = mId;
    this.mReservationQuestionType = mReservationQuestionType;
    this.mClock = mClock;
    this.mClockFrom = mClockFrom;
    this.mClockTo = mClockTo;
    this.mZeroClock = mZeroClock;
    this.mLive = mLive;
  }

  private String[] mId;
  private String[] mReservationQuestionType;
  private Long mClock;
  private Long mClockFrom;
  private Long mClockTo;
  private Long mZeroClock;
  private Boolean mLive;


  public int describeContents() {
    return 0;
  }

  /**
   * Each array goes out as its length followed by its items, or -1 when null. An array of three
   * ids writes 3 and then three strings; an empty array writes 0 and reads back as an empty array
   * rather than null.
   */
  public void writeToParcel(Parcel dest, int flags) {
    if(this.mId != null) {
      dest.writeInt(this.mId.length);
      for (String item : this.mId) {
        dest.writeValue(item);
      }
    }
    else{
      dest.writeInt(-1);
    }
    if(mReservationQuestionType != null) {
      dest.writeInt(this.mReservationQuestionType.length);
      for (String item : this.mReservationQuestionType) {
        dest.writeValue(item);
      }
    }
    else{
      dest.writeInt(-1);
    }
    // writeValue records null as well, so absent clocks or live flag round-trip as null.
    dest.writeValue(this.mClock);
    dest.writeValue(this.mClockFrom);
    dest.writeValue(this.mClockTo);
    dest.writeValue(this.mZeroClock);
    dest.writeValue(this.mLive);
  }

  /**
   * Reads in the order writeToParcel wrote. A negative length leaves the array null; otherwise a
   * String array of that length is filled item by item.
   */
  public ReservationQuestionFilterImpl(Parcel in) {
    int mIdSize;
    int mReservationQuestionTypeSize;
    mIdSize = in.readInt();
    if(mIdSize >= 0) {
      this.mId = new String[mIdSize];
      for (int i = 0; i < mIdSize; i++) {
        this.mId[i] = (String) in.readValue(String.class.getClassLoader());
      }
    }
    mReservationQuestionTypeSize = in.readInt();
    if(mReservationQuestionTypeSize >= 0) {
      this.mReservationQuestionType = new String[mReservationQuestionTypeSize];
      for (int i = 0; i < mReservationQuestionTypeSize; i++) {
        this.mReservationQuestionType[i] = (String) in.readValue(String.class.getClassLoader());
      }
    }
    this.mClock = (Long) in.readValue(Long.class.getClassLoader());
    this.mClockFrom = (Long) in.readValue(Long.class.getClassLoader());
    this.mClockTo = (Long) in.readValue(Long.class.getClassLoader());
    this.mZeroClock = (Long) in.readValue(Long.class.getClassLoader());
    this.mLive = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }

  /**
   * Android uses this static CREATOR field to rebuild parceled filters.
   */
  public static final Parcelable.Creator<ReservationQuestionFilter> CREATOR = new Parcelable.Creator<ReservationQuestionFilter>() {
    @Override
    public ReservationQuestionFilter createFromParcel(Parcel source) {
      return new ReservationQuestionFilterImpl(source);
    }

    @Override
    public ReservationQuestionFilter[] newArray(int size) {
      return new ReservationQuestionFilter[size];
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
   * getId and getReservationQuestionType return the internal arrays themselves, so writes into
   * them change this filter.
   */
  @Override
  public String[] getId() {
    return mId;
  }

  @Override
  public Boolean getLive() {
    return mLive;
  }

  @Override
  public String[] getReservationQuestionType() {
    return mReservationQuestionType;
  }

  @Override
  public Long getZeroClock() {
    return mZeroClock;
  }

  /**
   * Setters store values without checks, so a clockFrom greater than clockTo, or a null clock, is
   * kept as given.
   */
  @Override
  public ReservationQuestionFilter setClock(Long clock) {
    this.mClock = clock;
    return this;
  }

  @Override
  public ReservationQuestionFilter setClockFrom(Long clockFrom) {
    this.mClockFrom = clockFrom;
    return this;
  }

  @Override
  public ReservationQuestionFilter setClockTo(Long clockTo) {
    this.mClockTo = clockTo;
    return this;
  }

  @Override
  public ReservationQuestionFilter setId(String[] id) {
    this.mId = id;
    return this;
  }

  @Override
  public ReservationQuestionFilter setLive(Boolean live) {
    this.mLive = live;
    return this;
  }

  @Override
  public ReservationQuestionFilter setReservationQuestionType(String[] reservationQuestionType) {
    this.mReservationQuestionType = reservationQuestionType;
    return this;
  }

  @Override
  public ReservationQuestionFilter setZeroClock(Long zeroClock) {
    this.mZeroClock = zeroClock;
    return this;
  }

}
