package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.CustomerSelling;
import com.torvifen.fenlevia.bl.fidelity.entity.CustomerSellingResponse;
import com.torvifen.fenlevia.bl.fidelity.entity.CustomerSellingValue;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Wraps a CustomerSelling and a CustomerSellingValue. Both are written to a Parcel as nested
 * values and restored in the same order.
 */
public class CustomerSellingResponseImpl implements CustomerSellingResponse {
  public CustomerSelling selling;
  
  public CustomerSellingValue sellingValue;
  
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
    // Nested objects are written with writeValue, so each non-null value has to be a type Parcel
    // can write. The order must match the order read in createFromParcel.
    dest.writeValue(this.selling);
    dest.writeValue(this.sellingValue);
  }
  
  @JSONElement(
    name = "selling",
    type = CustomerSellingImpl.class
  )
  public CustomerSelling getSelling() {
    return this.selling;
  }
  
  @JSONElement(
    name = "selling",
    type = CustomerSellingImpl.class
  )
  public CustomerSellingResponse setSelling(final CustomerSelling selling) {
    this.selling = selling;
    return this;
  }
  
  @JSONElement(
    name = "sellingValue",
    type = CustomerSellingValueImpl.class
  )
  public CustomerSellingValue getSellingValue() {
    return this.sellingValue;
  }
  
  @JSONElement(
    name = "sellingValue",
    type = CustomerSellingValueImpl.class
  )
  public CustomerSellingResponse setSellingValue(final CustomerSellingValue sellingValue) {
    this.sellingValue = sellingValue;
    return this;
  }
  
  /**
   * The {@link android.os.Parcelable.Creator Creator} instance. It has to be present for marshalling/de-marshalling
   * from a Parcel and it is otherwise unused.
   */
  public static final Parcelable.Creator<CustomerSellingResponse> CREATOR = new  Parcelable.Creator<CustomerSellingResponse>() {
    /**
     * Create a new instance of CustomerSellingResponse or a sub class hierarchy from a {@link Parcel}.
     * 
     * @param source The Parcel from which the object should be read.
     * @return A new instance of CustomerSellingResponse or a sub class of CustomerSellingResponse.
     * @see android.os.Parcelable.Creator#createFromParcel(Parcel)
     */
    @Override
    public final CustomerSellingResponse createFromParcel(Parcel source) {
      final CustomerSellingResponse t = new CustomerSellingResponseImpl();
      // Either value may come back null when it was null on write. The casts assume the same types
      // that were written.
      t.setSelling((CustomerSelling)source.readValue(CustomerSelling.class.getClassLoader()));
      t.setSellingValue((CustomerSellingValue)source.readValue(CustomerSellingValue.class.getClassLoader()));
      return t;
    }
    
    /**
     * Create a new array of CustomerSellingResponse or of a sub class of CustomerSellingResponse.
     * 
     * @param size The size of this array.
     * @return An array of CustomerSellingResponse or of a sub class of CustomerSellingResponse.
     * @see android.os.Parcelable.Creator#newArray(int)
     */
    @Override
    public final CustomerSellingResponse[] newArray(int size) {
      return new CustomerSellingResponse[size];
    }
  };
}
