package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.CustomerSellingFilter;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Filter with four optional string-array criteria and a Boolean. A null array means the criterion
 * was not set, and the Parcel form keeps that distinction.
 */
public class CustomerSellingFilterImpl implements CustomerSellingFilter {
  public String[] id;
  
  public String[] idCustomer;
  
  public String[] idBill;
  
  public String[] billType;
  
  public Boolean document;
  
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
    // Each array is written as its length followed by its elements, or as -1 when the array is
    // null. For example, {"a","b"} is written as 2, "a", "b", while a null array takes a single
    // int, -1.
    if (this.id != null) {
      dest.writeInt(this.id.length);
      for(String i : this.id) {
        dest.writeValue(i);
      }
    } else {
      dest.writeInt(-1);
    }
    if (this.idCustomer != null) {
      dest.writeInt(this.idCustomer.length);
      for(String i : this.idCustomer) {
        dest.writeValue(i);
      }
    } else {
      dest.writeInt(-1);
    }
    if (this.idBill != null) {
      dest.writeInt(this.idBill.length);
      for(String i : this.idBill) {
        dest.writeValue(i);
      }
    } else {
      dest.writeInt(-1);
    }
    if (this.billType != null) {
      dest.writeInt(this.billType.length);
      for(String i : this.billType) {
        dest.writeValue(i);
      }
    } else {
      dest.writeInt(-1);
    }
    // The Boolean comes after all four arrays, and the reader expects it in exactly that place.
    dest.writeValue(this.document);
  }
  
  @JSONElement(
    name = "id",
    type = String[].class
  )
  public String[] getId() {
    return this.id;
  }
  
  @JSONElement(
    name = "id",
    type = String[].class
  )
  public CustomerSellingFilter setId(final String[] id) {
    this.id = id;
    return this;
  }
  
  @JSONElement(
    name = "idCustomer",
    type = String[].class
  )
  public String[] getIdCustomer() {
    return this.idCustomer;
  }
  
  @JSONElement(
    name = "idCustomer",
    type = String[].class
  )
  public CustomerSellingFilter setIdCustomer(final String[] idCustomer) {
    this.idCustomer = idCustomer;
    return this;
  }
  
  @JSONElement(
    name = "idBill",
    type = String[].class
  )
  public String[] getIdBill() {
    return this.idBill;
  }
  
  @JSONElement(
    name = "idBill",
    type = String[].class
  )
  public CustomerSellingFilter setIdBill(final String[] idBill) {
    this.idBill = idBill;
    return this;
  }
  
  @JSONElement(
    name = "billType",
    type = String[].class
  )
  public String[] getBillType() {
    return this.billType;
  }
  
  @JSONElement(
    name = "billType",
    type = String[].class
  )
  public CustomerSellingFilter setBillType(final String[] billType) {
    this.billType = billType;
    return this;
  }
  
  @JSONElement(
    name = "document",
    type = Boolean.class
  )
  public Boolean getDocument() {
    return this.document;
  }
  
  @JSONElement(
    name = "document",
    type = Boolean.class
  )
  public CustomerSellingFilter setDocument(final Boolean document) {
    this.document = document;
    return this;
  }
  
  /**
   * The {@link android.os.Parcelable.Creator Creator} instance. It has to be present for marshalling/de-marshalling
   * from a Parcel and it is otherwise unused.
   */
  public static final Parcelable.Creator<CustomerSellingFilter> CREATOR = new  Parcelable.Creator<CustomerSellingFilter>() {
    /**
     * Create a new instance of CustomerSellingFilter or a sub class hierarchy from a {@link Parcel}.
     * 
     * @param source The Parcel from which the object should be read.
     * @return A new instance of CustomerSellingFilter or a sub class of CustomerSellingFilter.
     * @see android.os.Parcelable.Creator#createFromParcel(Parcel)
     */
    @Override
    public final CustomerSellingFilter createFromParcel(Parcel source) {
      final CustomerSellingFilter t = new CustomerSellingFilterImpl();
      // Every array is read in the same order it was written: id, idCustomer, idBill, billType. A
      // negative size leaves the field unset, which is null on a new instance. A size of 0 gives
      // an empty array.
      int idSize = source.readInt();
      if (idSize >= 0) {
        String[] id = new String[idSize];
        for(int i = 0; i < idSize; i++) {
          // A null element written with writeValue comes back as null, so an element inside an
          // array can be null even when the array itself is not.
          id[i] = (String)source.readValue(String.class.getClassLoader());
        }
        t.setId(id);
      }
      int idCustomerSize = source.readInt();
      if (idCustomerSize >= 0) {
        String[] idCustomer = new String[idCustomerSize];
        for(int i = 0; i < idCustomerSize; i++) {
          idCustomer[i] = (String)source.readValue(String.class.getClassLoader());
        }
        t.setIdCustomer(idCustomer);
      }
      int idBillSize = source.readInt();
      if (idBillSize >= 0) {
        String[] idBill = new String[idBillSize];
        for(int i = 0; i < idBillSize; i++) {
          idBill[i] = (String)source.readValue(String.class.getClassLoader());
        }
        t.setIdBill(idBill);
      }
      int billTypeSize = source.readInt();
      if (billTypeSize >= 0) {
        String[] billType = new String[billTypeSize];
        for(int i = 0; i < billTypeSize; i++) {
          billType[i] = (String)source.readValue(String.class.getClassLoader());
        }
        t.setBillType(billType);
      }
      t.setDocument((Boolean)source.readValue(Boolean.class.getClassLoader()));
      return t;
    }
    
    /**
     * Create a new array of CustomerSellingFilter or of a sub class of CustomerSellingFilter.
     * 
     * @param size The size of this array.
     * @return An array of CustomerSellingFilter or of a sub class of CustomerSellingFilter.
     * @see android.os.Parcelable.Creator#newArray(int)
     */
    @Override
    public final CustomerSellingFilter[] newArray(int size) {
      return new CustomerSellingFilter[size];
    }
  };
}
