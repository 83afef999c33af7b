/*
 * Holds the six fields of a payment status query and moves them between three forms: JSON through
 * the @JSONElement getter and setter pairs, Android Parcels through writeToParcel and CREATOR, and
 * direct access through the public fields. Each setter returns the same instance, so a request can
 * be built in one chained expression and passed on as a PostePaymentStatusRequest.
 */
package com.torvifen.fenlevia.bl.poste.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.poste.entity.PostePaymentStatusRequest;

import org.daltelin.framework.serialization.JSONElement;

public class PostePaymentStatusRequestImpl
  implements PostePaymentStatusRequest
{
  public String channel;
  public String merchantId;
  public String shopId;
  public String terminalId;
  /**
   * Timestamp is a boxed Long, so it may be null; writeValue and readValue carry that null across
   * a Parcel unchanged.
   */
  public Long timestamp;
  public String transactionId;

  public PostePaymentStatusRequestImpl() {}
  
  /**
   * The int argument is ignored, so this constructor leaves every field null, just like the
   * no-argument one.
   */
  public PostePaymentStatusRequestImpl(int i) {}
  
  @JSONElement(name="channel", type=String.class)
  public String getChannel()
  {
    return channel;
  }
  
  /**
   * Each getter carries the same name, bind and type as its matching setter; editing one
   * annotation without the other lets reading and writing disagree about the same field.
   */
  @JSONElement(name="merchantId", bind="merchant_id", type=String.class)
  public String getMerchantId()
  {
    return merchantId;
  }
  
  @JSONElement(name="shopId", bind="shop_id", type=String.class)
  public String getShopId()
  {
    return shopId;
  }
  
  @JSONElement(name="terminalId", bind="terminal_id", type=String.class)
  public String getTerminalId()
  {
    return terminalId;
  }
  
  @JSONElement(name="timestamp", type=Long.class)
  public Long getTimestamp()
  {
    return timestamp;
  }
  
  @JSONElement(name="transactionId", bind="transaction_id", type=String.class)
  public String getTransactionId()
  {
    return transactionId;
  }
  
  /**
   * The setters do no checks, so null or empty values are stored as given.
   */
  @JSONElement(name="channel", type=String.class)
  public PostePaymentStatusRequest setChannel(String channel)
  {
    this.channel = channel;
    return this;
  }
  
  @JSONElement(name="merchantId", bind="merchant_id", type=String.class)
  public PostePaymentStatusRequest setMerchantId(String merchantId)
  {
    this.merchantId = merchantId;
    return this;
  }
  
  @JSONElement(name="shopId", bind="shop_id", type=String.class)
  public PostePaymentStatusRequest setShopId(String shopId)
  {
    this.shopId = shopId;
    return this;
  }
  
  @JSONElement(name="terminalId", bind="terminal_id", type=String.class)
  public PostePaymentStatusRequest setTerminalId(String terminalId)
  {
    this.terminalId = terminalId;
    return this;
  }
  
  @JSONElement(name="timestamp", type=Long.class)
  public PostePaymentStatusRequest setTimestamp(Long timestamp)
  {
    this.timestamp = timestamp;
    return this;
  }
  
  @JSONElement(name="transactionId", bind="transaction_id", type=String.class)
  public PostePaymentStatusRequest setTransactionId(String transactionId)
  {
    this.transactionId = transactionId;
    return this;
  }
  
  @Override
  public final int describeContents()
  {
    return 0;
  }
  
  @Override
  public final void writeToParcel(Parcel dest, int flags)
  {
    // The write order here must match the read order in createFromParcel, because the Parcel
    // stores values by position, not by field name. For example, swapping timestamp and channel on
    // one side only would make the Long cast in createFromParcel receive a String and throw
    // ClassCastException.
    dest.writeValue(timestamp);
    dest.writeValue(channel);
    dest.writeValue(merchantId);
    dest.writeValue(shopId);
    dest.writeValue(terminalId);
    dest.writeValue(transactionId);
  }
  
  public static final Parcelable.Creator<PostePaymentStatusRequest> CREATOR = new Parcelable.Creator() {
    @Override
    public PostePaymentStatusRequest createFromParcel(Parcel in) {
      // Fields are assigned directly rather than through the setters, so any logic later added to
      // a setter is skipped on unparcelling.
      PostePaymentStatusRequestImpl instance = new PostePaymentStatusRequestImpl();
      instance.timestamp = ((Long)in.readValue(Long.class.getClassLoader()));
      instance.channel = ((String)in.readValue(String.class.getClassLoader()));
      instance.merchantId = ((String)in.readValue(String.class.getClassLoader()));
      instance.shopId = ((String)in.readValue(String.class.getClassLoader()));
      instance.terminalId = ((String)in.readValue(String.class.getClassLoader()));
      instance.transactionId = ((String)in.readValue(String.class.getClassLoader()));
      return instance;
    }
    
    @Override
    public PostePaymentStatusRequest[] newArray(int size)
    {
      // Returns an array whose slots are all null, typed as the interface so it fits the CREATOR's
      // declared type.
      return new PostePaymentStatusRequest[size];
    }
  };
}
