/*
 * Extends an item option value with the order item it belongs to, held both as an identifier and
 * as an object, plus a percentage price. Parceling chains to ItemOptionValueImpl: the superclass
 * writes and reads its own fields first, and this class appends its three fields after them. Both
 * writeToParcel and the Parcel constructor must therefore call the superclass before touching
 * their own fields. Each getter and setter carries a JSONElement annotation that pairs the
 * property with a JSON key.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.menu.entity.impl.ItemOptionValueImpl;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class OrderItemOptionValueImpl extends ItemOptionValueImpl implements OrderItemOptionValue {
  public static final Parcelable.Creator<OrderItemOptionValue> CREATOR = new Parcelable.Creator<OrderItemOptionValue>() {
    @Override
    public OrderItemOptionValue createFromParcel(Parcel parcel) {
      return new OrderItemOptionValueImpl(parcel);
    }

    @Override
    public OrderItemOptionValue[] newArray(int size) {
      return new OrderItemOptionValue[size];
    }
  };

  private String mIdOrderItem;
  private OrderItem mOrderItem;
  private BigDecimal mPercentagePrice;

  public OrderItemOptionValueImpl() {
    super();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The superclass fields must come first because the Parcel constructor calls super(parcel)
    // before reading the three fields below.
    super.writeToParcel(parcel, flags);
    parcel.writeValue(this.mIdOrderItem);
    // The order item goes through writeValue, so it is written in whatever form Parcel.writeValue
    // supports for its runtime class; BigDecimal, being Serializable, is written through Java
    // serialization.
    parcel.writeValue(this.mOrderItem);
    parcel.writeValue(this.mPercentagePrice);
  }

  /**
   * The first three arguments fill this class, and the rest pass straight to the superclass
   * constructor in its own order.
   */
  public OrderItemOptionValueImpl(String idOrderItem, OrderItem orderItem, BigDecimal percentagePrice, String id, OptionValue item, BigDecimal priceDifference, Long clock, Date deleted, Boolean live, Long zeroClock, String idHash) {
    super(id, item, priceDifference, clock, deleted, live, zeroClock, idHash);
    this.mIdOrderItem = idOrderItem;
    this.mOrderItem = orderItem;
    this.mPercentagePrice = percentagePrice;
  }

  public OrderItemOptionValueImpl(Parcel parcel) {
    super(parcel);
    this.mIdOrderItem = (String) parcel.readValue(String.class.getClassLoader());
    this.mOrderItem = (OrderItem) parcel.readValue(OrderItem.class.getClassLoader());
    this.mPercentagePrice = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
  }

  @Override
  @JSONElement(name = "idOrderItem", type = String.class)
  public String getIdOrderItem() {
    return this.mIdOrderItem;
  }

  /**
   * The annotation's type names OrderItemImpl, a concrete class, rather than the OrderItem
   * interface that this getter returns.
   */
  @Override
  @JSONElement(name = "orderItem", type = OrderItemImpl.class)
  public OrderItem getOrderItem() {
    return this.mOrderItem;
  }

  @Override
  @JSONElement(name = "percentagePrice", type = BigDecimal.class)
  public BigDecimal getPercentagePrice() {
    return this.mPercentagePrice;
  }

  @Override
  @JSONElement(name = "idOrderItem", type = String.class)
  public OrderItemOptionValue setIdOrderItem(String idOrderItem) {
    this.mIdOrderItem = idOrderItem;
    return this;
  }

  @Override
  @JSONElement(name = "orderItem", type = OrderItemImpl.class)
  public OrderItemOptionValue setOrderItem(OrderItem orderItem) {
    this.mOrderItem = orderItem;
    return this;
  }

  @Override
  @JSONElement(name = "percentagePrice", type = BigDecimal.class)
  public OrderItemOptionValue setPercentagePrice(BigDecimal percentagePrice) {
    this.mPercentagePrice = percentagePrice;
    return this;
  }
}
