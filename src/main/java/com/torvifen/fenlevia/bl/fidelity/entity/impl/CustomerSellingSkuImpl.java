package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.CustomerSellingSku;
import com.torvifen.fenlevia.bl.fidelity.entity.LastSellingResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Page of LastSellingResult records together with a totalCount. It is mapped to JSON and to a
 * Parcel.
 */
public class CustomerSellingSkuImpl implements CustomerSellingSku {
  public BigDecimal totalCount;
  
  public List<LastSellingResult> records;
  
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
    dest.writeValue(this.totalCount);
    // A null records list is written as -1 and an empty list as 0. For example, three records are
    // written as 3 followed by three values.
    if (this.records != null) {
      dest.writeInt(this.records.size());
      for(LastSellingResult i : this.records) {
        dest.writeValue(i);
      }
    } else {
      dest.writeInt(-1);
    }
  }
  
  @JSONElement(
    name = "totalCount",
    type = BigDecimal.class
  )
  public BigDecimal getTotalCount() {
    return this.totalCount;
  }
  
  @JSONElement(
    name = "totalCount",
    type = BigDecimal.class
  )
  public CustomerSellingSku setTotalCount(final BigDecimal totalCount) {
    this.totalCount = totalCount;
    return this;
  }
  
  /**
   * JSON reads the records into an ArrayList of LastSellingResultImpl, while a Parcel gives back a
   * LinkedList.
   */
  @JSONElement(
    name = "records",
    type = ArrayList.class,
    generic = LastSellingResultImpl.class
  )
  public List<LastSellingResult> getRecords() {
    return this.records;
  }
  
  @JSONElement(
    name = "records",
    type = ArrayList.class,
    generic = LastSellingResultImpl.class
  )
  public CustomerSellingSku setRecords(final List<LastSellingResult> records) {
    this.records = records;
    return this;
  }
  
  /**
   * The {@link android.os.Parcelable.Creator Creator} instance. It has to be present for marshalling/de-marshalling
   * from a Parcel and it is otherwise unused.
   */
  public static final Parcelable.Creator<CustomerSellingSku> CREATOR = new  Parcelable.Creator<CustomerSellingSku>() {
    /**
     * Create a new instance of CustomerSellingSku or a sub class hierarchy from a {@link Parcel}.
     * 
     * @param source The Parcel from which the object should be read.
     * @return A new instance of CustomerSellingSku or a sub class of CustomerSellingSku.
     * @see android.os.Parcelable.Creator#createFromParcel(Parcel)
     */
    @Override
    public final CustomerSellingSku createFromParcel(Parcel source) {
      final CustomerSellingSku t = new CustomerSellingSkuImpl();
      t.setTotalCount((BigDecimal)source.readValue(BigDecimal.class.getClassLoader()));
      // The count is read after totalCount to match the write order. A negative count leaves
      // records null.
      int recordsSize = source.readInt();
      if (recordsSize >= 0) {
        List<LastSellingResult> records = new LinkedList<LastSellingResult>();
        for(int i = 0; i < recordsSize; i++) {
          records.add((LastSellingResult)source.readValue(LastSellingResult.class.getClassLoader()));
        }
        t.setRecords(records);
      }
      return t;
    }
    
    /**
     * Create a new array of CustomerSellingSku or of a sub class of CustomerSellingSku.
     * 
     * @param size The size of this array.
     * @return An array of CustomerSellingSku or of a sub class of CustomerSellingSku.
     * @see android.os.Parcelable.Creator#newArray(int)
     */
    @Override
    public final CustomerSellingSku[] newArray(int size) {
      return new CustomerSellingSku[size];
    }
  };
}
