package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.CustomerSelling;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Page of bill records together with a totalCount. It is mapped to JSON and to a Parcel.
 */
public class CustomerSellingImpl implements CustomerSelling {
  public BigDecimal totalCount;
  
  public List<Bill> records;
  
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
    // A null records list is written as -1 and an empty list as 0, so the reader can restore the
    // two cases separately.
    if (this.records != null) {
      dest.writeInt(this.records.size());
      for(Bill i : this.records) {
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
  public CustomerSelling setTotalCount(final BigDecimal totalCount) {
    this.totalCount = totalCount;
    return this;
  }
  
  /**
   * In JSON the records are read as BillImpl instances inside an ArrayList, while Parcel reading
   * builds a LinkedList.
   */
  @JSONElement(
    name = "records",
    type = ArrayList.class,
    generic = BillImpl.class
  )
  public List<Bill> getRecords() {
    return this.records;
  }
  
  @JSONElement(
    name = "records",
    type = ArrayList.class,
    generic = BillImpl.class
  )
  public CustomerSelling setRecords(final List<Bill> records) {
    this.records = records;
    return this;
  }
  
  /**
   * The {@link android.os.Parcelable.Creator Creator} instance. It has to be present for marshalling/de-marshalling
   * from a Parcel and it is otherwise unused.
   */
  public static final Parcelable.Creator<CustomerSelling> CREATOR = new  Parcelable.Creator<CustomerSelling>() {
    /**
     * Create a new instance of CustomerSelling or a sub class hierarchy from a {@link Parcel}.
     * 
     * @param source The Parcel from which the object should be read.
     * @return A new instance of CustomerSelling or a sub class of CustomerSelling.
     * @see android.os.Parcelable.Creator#createFromParcel(Parcel)
     */
    @Override
    public final CustomerSelling createFromParcel(Parcel source) {
      final CustomerSelling t = new CustomerSellingImpl();
      t.setTotalCount((BigDecimal)source.readValue(BigDecimal.class.getClassLoader()));
      // totalCount is read before the records size because it was written first. A negative size
      // leaves records null.
      int recordsSize = source.readInt();
      if (recordsSize >= 0) {
        List<Bill> records = new LinkedList<Bill>();
        for(int i = 0; i < recordsSize; i++) {
          // Each element is cast to Bill, so the values written for it have to read back as Bill.
          records.add((Bill)source.readValue(Bill.class.getClassLoader()));
        }
        t.setRecords(records);
      }
      return t;
    }
    
    /**
     * Create a new array of CustomerSelling or of a sub class of CustomerSelling.
     * 
     * @param size The size of this array.
     * @return An array of CustomerSelling or of a sub class of CustomerSelling.
     * @see android.os.Parcelable.Creator#newArray(int)
     */
    @Override
    public final CustomerSelling[] newArray(int size) {
      return new CustomerSelling[size];
    }
  };
}
