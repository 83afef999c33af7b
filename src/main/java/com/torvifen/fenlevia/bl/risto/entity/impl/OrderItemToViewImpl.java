/*
 * Pairs an order and an order item with four Boolean flags, on top of the synchronization fields
 * inherited from SynchronizedEntityImpl, and carries the whole through Android parcels and JSON.
 * writeToParcel lets the superclass write first and then writes its own six fields in a fixed
 * order that differs from their declaration order. The Parcel constructor reads them back in that
 * same order after super(parcel). The getter and setter of each property carry the same
 * JSONElement key, and setters return this for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemToView;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class OrderItemToViewImpl extends SynchronizedEntityImpl implements OrderItemToView {

  public static final Parcelable.Creator<OrderItemToView> CREATOR = new Parcelable.Creator<OrderItemToView>() {
    @Override
    public OrderItemToView createFromParcel(Parcel parcel) {
      return new OrderItemToViewImpl(parcel);
    }

    @Override
    public OrderItemToView[] newArray(int size) {
      return new OrderItemToView[size];
    }
  };

  /**
   * All six fields are boxed, so each may be null, and because they go through writeValue a null
   * value stays null through parceling.
   */
  private Boolean mCoverCharge;
  private Boolean mHeader;
  private Boolean mNote;
  private Boolean mNuovo;
  private Order mOrder;
  private OrderItem mOrderItem;

  public OrderItemToViewImpl() {
    super();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);

    // The sequence header, order, order item, note, cover charge, nuovo is the parcel format. The
    // Parcel constructor must read in exactly this sequence, or values land in the wrong fields or
    // the casts fail.
    parcel.writeValue(this.mHeader);
    parcel.writeValue(this.mOrder);
    parcel.writeValue(this.mOrderItem);
    parcel.writeValue(this.mNote);
    parcel.writeValue(this.mCoverCharge);
    parcel.writeValue(this.mNuovo);
  }

  /**
   * The arguments for this class follow the parcel order of its own fields, and the last five go
   * to the superclass constructor.
   */
  public OrderItemToViewImpl(Boolean header, Order order, OrderItem orderItem, Boolean note, Boolean coverCharge, Boolean nuovo, Long clock, Date deleted, Boolean live, Long zeroClock, String idHash) {
    super(clock, deleted, live, zeroClock, idHash);
    this.mHeader = header;
    this.mOrder = order;
    this.mOrderItem = orderItem;
    this.mNote = note;
    this.mCoverCharge = coverCharge;
    this.mNuovo = nuovo;
  }

  public OrderItemToViewImpl(Parcel parcel) {
    super(parcel);

    this.mHeader = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
    this.mOrder = (Order) parcel.readValue(Order.class.getClassLoader());
    this.mOrderItem = (OrderItem) parcel.readValue(OrderItem.class.getClassLoader());
    this.mNote = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
    this.mCoverCharge = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
    this.mNuovo = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
  }

  @JSONElement(name = "coverCharge", type = Boolean.class)
  @Override
  public Boolean getCoverCharge() {
    return this.mCoverCharge;
  }

  @JSONElement(name = "header", type = Boolean.class)
  @Override
  public Boolean getHeader() {
    return this.mHeader;
  }

  @JSONElement(name = "note", type = Boolean.class)
  @Override
  public Boolean getNote() {
    return this.mNote;
  }

  @JSONElement(name = "nuovo", type = Boolean.class)
  @Override
  public Boolean getNuovo() {
    return this.mNuovo;
  }

  @JSONElement(name = "order", type = OrderImpl.class)
  @Override
  public Order getOrder() {
    return this.mOrder;
  }

  /**
   * The key here is spelled OrderItem with a capital O, unlike the lower-case keys of the other
   * properties, and the setter below uses the same spelling, so JSON data must use this exact key.
   */
  @JSONElement(name = "OrderItem", type = OrderItemImpl.class)
  @Override
  public OrderItem getOrderItem() {
    return this.mOrderItem;
  }

  @JSONElement(name = "coverCharge", type = Boolean.class)
  @Override
  public OrderItemToView setCoverCharge(Boolean coverCharge) {
    this.mCoverCharge = coverCharge;
    return this;
  }

  @JSONElement(name = "header", type = Boolean.class)
  @Override
  public OrderItemToView setHeader(Boolean header) {
    this.mHeader = header;
    return this;
  }

  @JSONElement(name = "note", type = Boolean.class)
  @Override
  public OrderItemToView setNote(Boolean note) {
    this.mNote = note;
    return this;
  }

  @JSONElement(name = "nuovo", type = Boolean.class)
  @Override
  public OrderItemToView setNuovo(Boolean nuovo) {
    this.mNuovo = nuovo;
    return this;
  }

  @JSONElement(name = "order", type = OrderImpl.class)
  @Override
  public OrderItemToView setOrder(Order order) {
    this.mOrder = order;
    return this;
  }

  @JSONElement(name = "OrderItem", type = OrderItemImpl.class)
  @Override
  public OrderItemToView setOrderItem(OrderItem orderItem) {
    this.mOrderItem = orderItem;
    return this;
  }
}
