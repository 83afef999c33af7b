package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.AppCommunication;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Data holder for one promo applied to a bill, with two mappings: JSON through the JSONElement
 * annotations on each getter and setter pair, and an Android Parcel through writeToParcel and
 * CREATOR. The two mappings are independent, so a new field must be added to both.
 */
public class BillPromoImpl implements BillPromo {
  public String id;
  
  public String idBill;
  
  public String idPromo;
  
  public String idCommunication;
  
  public String fidelitySystem;
  
  public String idCustomerDevice;
  
  public String idFidelityAccount;
  
  public Integer order;
  
  public List<BillItemPromo> billItemPromos;
  
  public AppCommunication appCommunication;
  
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
    // The fields are written in a fixed order that createFromParcel reads back in the same order.
    // Parcel values carry no names, so reordering, adding or removing a write here without the
    // matching read shifts every later field.
    dest.writeValue(this.id);
    dest.writeValue(this.idBill);
    dest.writeValue(this.idPromo);
    dest.writeValue(this.idCommunication);
    dest.writeValue(this.fidelitySystem);
    dest.writeValue(this.idCustomerDevice);
    dest.writeValue(this.idFidelityAccount);
    dest.writeValue(this.order);
    // A list is written as its size followed by one value per element. A null list is written as
    // the size -1, so the reader can tell null apart from an empty list, which is written as 0.
    if (this.billItemPromos != null) {
      dest.writeInt(this.billItemPromos.size());
      for(BillItemPromo i : this.billItemPromos) {
        // writeValue tags each element with its runtime type, so each BillItemPromo element has to
        // be a type Parcel can write, or the write fails.
        dest.writeValue(i);
      }
    } else {
      dest.writeInt(-1);
    }
    // This value comes after the list, so its position depends on the list having written exactly
    // size elements.
    dest.writeValue(this.appCommunication);
  }
  
  @Override
  @JSONElement(
    name = "id",
    type = String.class
  )
  public String getId() {
    return this.id;
  }
  
  @Override
  @JSONElement(
    name = "id",
    type = String.class
  )
  public BillPromo setId(final String id) {
    this.id = id;
    return this;
  }
  
  @Override
  @JSONElement(
    name = "idBill",
    type = String.class
  )
  public String getIdBill() {
    return this.idBill;
  }
  
  @Override
  @JSONElement(
    name = "idBill",
    type = String.class
  )
  public BillPromo setIdBill(final String idBill) {
    this.idBill = idBill;
    return this;
  }
  
  @Override
  @JSONElement(
    name = "idPromo",
    type = String.class
  )
  public String getIdPromo() {
    return this.idPromo;
  }
  
  @Override
  @JSONElement(
    name = "idPromo",
    type = String.class
  )
  public BillPromo setIdPromo(final String idPromo) {
    this.idPromo = idPromo;
    return this;
  }
  
  @Override
  @JSONElement(
    name = "idCommunication",
    type = String.class
  )
  public String getIdCommunication() {
    return this.idCommunication;
  }
  
  @Override
  @JSONElement(
    name = "idCommunication",
    type = String.class
  )
  public BillPromo setIdCommunication(final String idCommunication) {
    this.idCommunication = idCommunication;
    return this;
  }
  
  @Override
  @JSONElement(
    name = "fidelitySystem",
    type = String.class
  )
  public String getFidelitySystem() {
    return this.fidelitySystem;
  }
  
  @Override
  @JSONElement(
    name = "fidelitySystem",
    type = String.class
  )
  public BillPromo setFidelitySystem(final String fidelitySystem) {
    this.fidelitySystem = fidelitySystem;
    return this;
  }
  
  @Override
  @JSONElement(
    name = "idCustomerDevice",
    type = String.class
  )
  public String getIdCustomerDevice() {
    return this.idCustomerDevice;
  }
  
  @Override
  @JSONElement(
    name = "idCustomerDevice",
    type = String.class
  )
  public BillPromo setIdCustomerDevice(final String idCustomerDevice) {
    this.idCustomerDevice = idCustomerDevice;
    return this;
  }
  
  @Override
  @JSONElement(
    name = "idFidelityAccount",
    type = String.class
  )
  public String getIdFidelityAccount() {
    return this.idFidelityAccount;
  }
  
  @Override
  @JSONElement(
    name = "idFidelityAccount",
    type = String.class
  )
  public BillPromo setIdFidelityAccount(final String idFidelityAccount) {
    this.idFidelityAccount = idFidelityAccount;
    return this;
  }
  
  @Override
  @JSONElement(
    name = "order",
    type = Integer.class
  )
  public Integer getOrder() {
    return this.order;
  }
  
  @Override
  @JSONElement(
    name = "order",
    type = Integer.class
  )
  public BillPromo setOrder(final Integer order) {
    this.order = order;
    return this;
  }
  
  /**
   * For JSON the list is read as an ArrayList of BillItemPromoImpl, while reading back from a
   * Parcel gives a LinkedList. Callers should rely only on the List interface.
   */
  @Override
  @JSONElement(
    name = "billItemPromos",
    type = ArrayList.class,
    generic = BillItemPromoImpl.class
  )
  public List<BillItemPromo> getBillItemPromos() {
    return this.billItemPromos;
  }
  
  @Override
  @JSONElement(
    name = "billItemPromos",
    type = ArrayList.class,
    generic = BillItemPromoImpl.class
  )
  public BillPromo setBillItemPromos(final List<BillItemPromo> billItemPromos) {
    this.billItemPromos = billItemPromos;
    return this;
  }
  
  @Override
  @JSONElement(
    name = "appCommunication",
    type = AppCommunicationImpl.class
  )
  public AppCommunication getAppCommunication() {
    return this.appCommunication;
  }
  
  @Override
  @JSONElement(
    name = "appCommunication",
    type = AppCommunicationImpl.class
  )
  public BillPromo setAppCommunication(final AppCommunication appCommunication) {
    this.appCommunication = appCommunication;
    return this;
  }
  
  /**
   * The {@link android.os.Parcelable.Creator Creator} instance. It has to be present for marshalling/de-marshalling
   * from a Parcel and it is otherwise unused.
   */
  public static final Parcelable.Creator<BillPromo> CREATOR = new  Parcelable.Creator<BillPromo>() {
    /**
     * Create a new instance of BillPromo or a sub class hierarchy from a {@link Parcel}.
     * 
     * @param source The Parcel from which the object should be read.
     * @return A new instance of BillPromo or a sub class of BillPromo.
     * @see android.os.Parcelable.Creator#createFromParcel(Parcel)
     */
    @Override
    public final BillPromo createFromParcel(Parcel source) {
      final BillPromo t = new BillPromoImpl();
      t.setId((String)source.readValue(String.class.getClassLoader()));
      t.setIdBill((String)source.readValue(String.class.getClassLoader()));
      t.setIdPromo((String)source.readValue(String.class.getClassLoader()));
      t.setIdCommunication((String)source.readValue(String.class.getClassLoader()));
      t.setFidelitySystem((String)source.readValue(String.class.getClassLoader()));
      t.setIdCustomerDevice((String)source.readValue(String.class.getClassLoader()));
      t.setIdFidelityAccount((String)source.readValue(String.class.getClassLoader()));
      t.setOrder((Integer)source.readValue(Integer.class.getClassLoader()));
      // A negative size leaves billItemPromos null, which mirrors the -1 written for a null list.
      // A size of 0 gives an empty list.
      int billItemPromosSize = source.readInt();
      if (billItemPromosSize >= 0) {
        List<BillItemPromo> billItemPromos = new LinkedList<BillItemPromo>();
        for(int i = 0; i < billItemPromosSize; i++) {
          // The cast assumes the stored value is a BillItemPromo. A Parcel written by some other
          // layout would fail here with a ClassCastException.
          billItemPromos.add((BillItemPromo)source.readValue(BillItemPromo.class.getClassLoader()));
        }
        t.setBillItemPromos(billItemPromos);
      }
      t.setAppCommunication((AppCommunication)source.readValue(AppCommunication.class.getClassLoader()));
      return t;
    }
    
    /**
     * Create a new array of BillPromo or of a sub class of BillPromo.
     * 
     * @param size The size of this array.
     * @return An array of BillPromo or of a sub class of BillPromo.
     * @see android.os.Parcelable.Creator#newArray(int)
     */
    @Override
    public final BillPromo[] newArray(int size) {
      return new BillPromo[size];
    }
  };
}
