/*
 * Holds the criteria of a query on order locks (an array of identifiers, one device identifier and
 * an array of lock types) and carries them through Android parcels. The two arrays use the same
 * format as the other filters: a length prefix, then each element, with -1 for null. The single
 * device string is written between the two arrays, and the Parcel constructor reads them back in
 * that order.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.OrderLockFilter;

public class OrderLockFilterImpl implements OrderLockFilter {
  public static final Parcelable.Creator<OrderLockFilter> CREATOR = new Parcelable.Creator<OrderLockFilter>() {
    @Override
    public OrderLockFilter createFromParcel(Parcel parcel) {
      return new OrderLockFilterImpl(parcel);
    }
    
    @Override
    public OrderLockFilter[] newArray(int size) {
      return new OrderLockFilter[size];
    }
  };
  
  private String[] mId;
  private String mIdDevice;
  private String[] mLockType;
  
  public OrderLockFilterImpl() {
    super();
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A null array is written as -1 and read back as null, while an empty array writes 0 and comes
    // back empty.
    if (this.mId != null) {
      parcel.writeInt(this.mId.length);
      for (String value : mId) {
        parcel.writeValue(value);
      }
      
    } else {
      parcel.writeInt(-1);
    }
    
    parcel.writeValue(this.mIdDevice);
    
    if (this.mLockType != null) {
      parcel.writeInt(this.mLockType.length);
      for (String value : mLockType) {
        parcel.writeValue(value);
      }
      
    } else {
      parcel.writeInt(-1);
    }
  }
  
  public OrderLockFilterImpl(String[] id, String idDevice, String[] lockType) {
    super();
    
    this.mId = id;
    this.mIdDevice = idDevice;
    this.mLockType = lockType;
  }
  
  public OrderLockFilterImpl(Parcel parcel) {
    super();
    
    int len;
    
    len = parcel.readInt();
    if (len >= 0) {
      mId = new String[len];
      for (int i = 0; i < len; i++) {
        mId[i] = (String) parcel.readValue(String.class.getClassLoader());
      }
    }
    
    // The device identifier must be read between the two arrays, mirroring writeToParcel, since a
    // parcel has no field names to realign on.
    mIdDevice = (String) parcel.readValue(String.class.getClassLoader());
    
    len = parcel.readInt();
    if (len >= 0) {
      mLockType = new String[len];
      for (int i = 0; i < len; i++) {
        mLockType[i] = (String) parcel.readValue(String.class.getClassLoader());
      }
    }
  }
  
  @Override
  public String[] getId() {
    return this.mId;
  }
  
  @Override
  public String getIdDevice() {
    return this.mIdDevice;
  }
  
  @Override
  public String[] getLockType() {
    return this.mLockType;
  }
  
  /**
   * Setters keep the passed array as is and return this, so a filter can be built in one chained
   * expression.
   */
  @Override
  public OrderLockFilter setId(String[] id) {
    this.mId = id;
    return this;
  }
  
  @Override
  public OrderLockFilter setIdDevice(String idDevice) {
    this.mIdDevice = idDevice;
    return this;
  }
  
  @Override
  public OrderLockFilter setLockType(String[] lockType) {
    this.mLockType = lockType;
    return this;
  }
}
