package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.CardRequest;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCard;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Request payload that pairs a fidelity card with a credit amount and a device and customer. It is
 * mapped to JSON through the annotations and to a Parcel through writeToParcel and CREATOR.
 */
public class CardRequestImpl implements CardRequest {
  public BigDecimal credit;
  
  public FidelityCard fidelityCard;
  
  public Long idDevice;
  
  public Boolean isSalesPointCustomer;
  
  public String idCustomer;
  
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
    // The Parcel order is idDevice, fidelityCard, credit, isSalesPointCustomer, idCustomer, which
    // differs from the order the fields are declared in. createFromParcel reads in exactly this
    // order, so the two must change together.
    dest.writeValue(this.idDevice);
    // The card is written with writeValue, so any non-null FidelityCard has to be a type Parcel
    // can write.
    dest.writeValue(this.fidelityCard);
    dest.writeValue(this.credit);
    dest.writeValue(this.isSalesPointCustomer);
    dest.writeValue(this.idCustomer);
  }
  
  @JSONElement(
    name = "credit",
    type = BigDecimal.class
  )
  public BigDecimal getCredit() {
    return this.credit;
  }
  
  @JSONElement(
    name = "credit",
    type = BigDecimal.class
  )
  public CardRequest setCredit(final BigDecimal credit) {
    this.credit = credit;
    return this;
  }
  
  @JSONElement(
    name = "fidelityCard",
    type = FidelityCardImpl.class
  )
  public FidelityCard getFidelityCard() {
    return this.fidelityCard;
  }
  
  @JSONElement(
    name = "fidelityCard",
    type = FidelityCardImpl.class
  )
  public CardRequest setFidelityCard(final FidelityCard fidelityCard) {
    this.fidelityCard = fidelityCard;
    return this;
  }
  
  @JSONElement(
    name = "idDevice",
    type = Long.class
  )
  public Long getIdDevice() {
    return this.idDevice;
  }
  
  @JSONElement(
    name = "idDevice",
    type = Long.class
  )
  public CardRequest setIdDevice(final Long idDevice) {
    this.idDevice = idDevice;
    return this;
  }
  
  @JSONElement(
    name = "isSalesPointCustomer",
    type = Boolean.class
  )
  public Boolean getIsSalesPointCustomer() {
    return this.isSalesPointCustomer;
  }
  
  @JSONElement(
    name = "isSalesPointCustomer",
    type = Boolean.class
  )
  public CardRequest setIsSalesPointCustomer(final Boolean isSalesPointCustomer) {
    this.isSalesPointCustomer = isSalesPointCustomer;
    return this;
  }
  
  @JSONElement(
    name = "idCustomer",
    type = String.class
  )
  public String getIdCustomer() {
    return this.idCustomer;
  }
  
  @JSONElement(
    name = "idCustomer",
    type = String.class
  )
  public CardRequest setIdCustomer(final String idCustomer) {
    this.idCustomer = idCustomer;
    return this;
  }
  
  /**
   * The {@link android.os.Parcelable.Creator Creator} instance. It has to be present for marshalling/de-marshalling
   * from a Parcel and it is otherwise unused.
   */
  public static final Parcelable.Creator<CardRequest> CREATOR = new  Parcelable.Creator<CardRequest>() {
    /**
     * Create a new instance of CardRequest or a sub class hierarchy from a {@link Parcel}.
     * 
     * @param source The Parcel from which the object should be read.
     * @return A new instance of CardRequest or a sub class of CardRequest.
     * @see android.os.Parcelable.Creator#createFromParcel(Parcel)
     */
    @Override
    public final CardRequest createFromParcel(Parcel source) {
      final CardRequest t = new CardRequestImpl();
      // The reads must follow the write order in writeToParcel one for one. Every value may come
      // back null, because writeValue keeps nulls.
      t.setIdDevice((Long)source.readValue(Long.class.getClassLoader()));
      t.setFidelityCard((FidelityCard)source.readValue(FidelityCard.class.getClassLoader()));
      t.setCredit((BigDecimal)source.readValue(BigDecimal.class.getClassLoader()));
      t.setIsSalesPointCustomer((Boolean)source.readValue(Boolean.class.getClassLoader()));
      t.setIdCustomer((String)source.readValue(String.class.getClassLoader()));
      return t;
    }
    
    /**
     * Create a new array of CardRequest or of a sub class of CardRequest.
     * 
     * @param size The size of this array.
     * @return An array of CardRequest or of a sub class of CardRequest.
     * @see android.os.Parcelable.Creator#newArray(int)
     */
    @Override
    public final CardRequest[] newArray(int size) {
      return new CardRequest[size];
    }
  };
}
