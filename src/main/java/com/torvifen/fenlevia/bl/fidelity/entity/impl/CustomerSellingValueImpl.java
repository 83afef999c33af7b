package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.CustomerSellingValue;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Three BigDecimal sales totals: current month, last month and current year. They are mapped to
 * JSON and to a Parcel.
 */
public class CustomerSellingValueImpl implements CustomerSellingValue {
  public BigDecimal actualMonthSold;
  
  public BigDecimal lastMonthSold;
  
  public BigDecimal actualYearSold;
  
  /**
   * Describe the kinds of special contents this Parcelable's marshalled representation contains. If an object
   * implements Parcelable directly (as opposed to implementing it through inheritance from an implementation that
   * already implements it), the return value of this method should be zero.
   * 
   * @return a bitmask indicating the set of special object types marshalled by the Parcelable. Value is either 0 or
   * CONTENTS_FILE_DESCRIPTOR.
   * @see android.os.Parcelable#describeContents()
   * @see android.os.Parcelable.Creator#createFromParcel(Parcel)
   * @see android.os.Parcelable.Creator#newArray(int)
   */
  @Override
  public final int describeContents() {
    return 0;
  }
  
  /**
   * Flatten this object in to a Parcel.
   * 
   * @param dest The Parcel in which the object should be written.
   * @param flags Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
   * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
   * @see android.os.Parcelable.Creator#createFromParcel(Parcel)
   * @see android.os.Parcelable.Creator#newArray(int)
   */
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The three totals are written in a fixed order, and createFromParcel reads them back in the
    // same order. Swapping two lines here would silently swap the values, because they share a
    // type and no cast would fail.
    dest.writeValue(this.actualMonthSold);
    dest.writeValue(this.lastMonthSold);
    dest.writeValue(this.actualYearSold);
  }
  
  @JSONElement(
    name = "actualMonthSold",
    type = BigDecimal.class
  )
  public BigDecimal getActualMonthSold() {
    return this.actualMonthSold;
  }
  
  @JSONElement(
    name = "actualMonthSold",
    type = BigDecimal.class
  )
  public CustomerSellingValue setActualMonthSold(final BigDecimal actualMonthSold) {
    this.actualMonthSold = actualMonthSold;
    return this;
  }
  
  @JSONElement(
    name = "lastMonthSold",
    type = BigDecimal.class
  )
  public BigDecimal getLastMonthSold() {
    return this.lastMonthSold;
  }
  
  @JSONElement(
    name = "lastMonthSold",
    type = BigDecimal.class
  )
  public CustomerSellingValue setLastMonthSold(final BigDecimal lastMonthSold) {
    this.lastMonthSold = lastMonthSold;
    return this;
  }
  
  @JSONElement(
    name = "actualYearSold",
    type = BigDecimal.class
  )
  public BigDecimal getActualYearSold() {
    return this.actualYearSold;
  }
  
  @JSONElement(
    name = "actualYearSold",
    type = BigDecimal.class
  )
  public CustomerSellingValue setActualYearSold(final BigDecimal actualYearSold) {
    this.actualYearSold = actualYearSold;
    return this;
  }
  
  /**
   * The {@link android.os.Parcelable.Creator Creator} instance. It has to be present for marshalling/de-marshalling
   * from a Parcel and it is otherwise unused.
   */
  public static final Parcelable.Creator<CustomerSellingValue> CREATOR = new  Parcelable.Creator<CustomerSellingValue>() {
    /**
     * Create a new instance of CustomerSellingValue or a sub class hierarchy from a {@link Parcel}.
     * 
     * @param source The Parcel from which the object should be read.
     * @return A new instance of CustomerSellingValue or a sub class of CustomerSellingValue.
     * @see android.os.Parcelable.Creator#createFromParcel(Parcel)
     */
    @Override
    public final CustomerSellingValue createFromParcel(Parcel source) {
      final CustomerSellingValue t = new CustomerSellingValueImpl();
      // These reads must match the write order exactly. Any total that was null on write comes
      // back null.
      t.setActualMonthSold((BigDecimal)source.readValue(BigDecimal.class.getClassLoader()));
      t.setLastMonthSold((BigDecimal)source.readValue(BigDecimal.class.getClassLoader()));
      t.setActualYearSold((BigDecimal)source.readValue(BigDecimal.class.getClassLoader()));
      return t;
    }
    
    /**
     * Create a new array of CustomerSellingValue or of a sub class of CustomerSellingValue.
     * 
     * @param size The size of this array.
     * @return An array of CustomerSellingValue or of a sub class of CustomerSellingValue.
     * @see android.os.Parcelable.Creator#newArray(int)
     */
    @Override
    public final CustomerSellingValue[] newArray(int size) {
      return new CustomerSellingValue[size];
    }
  };
}
