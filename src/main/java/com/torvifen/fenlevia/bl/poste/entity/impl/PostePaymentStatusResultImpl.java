/*
 * Carries a single transaction status string, bound to JSON through one annotated getter and
 * setter pair and written to a Parcel as one value. PostePaymentStatusResponseImpl names this
 * class as the JSON type of its response field and parcels it as a nested value.
 */
package com.torvifen.fenlevia.bl.poste.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.poste.entity.PostePaymentStatusResult;

import org.daltelin.framework.serialization.JSONElement;

public class PostePaymentStatusResultImpl
  implements PostePaymentStatusResult
{
  public String transactionStatus;
  
  public PostePaymentStatusResultImpl() {}
  
  /**
   * The int argument is ignored; the status stays null, as with the no-argument constructor.
   */
  public PostePaymentStatusResultImpl(int i) {}
  
  @JSONElement(name="transactionStatus", bind="transaction_status", type=String.class)
  public String getTransactionStatus()
  {
    return transactionStatus;
  }
  
  @JSONElement(name="transactionStatus", bind="transaction_status", type=String.class)
  public PostePaymentStatusResult setTransactionStatus(String status)
  {
    transactionStatus = status;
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
    // This is the only value written, and createFromParcel reads exactly one value back, so a
    // status that was never set round-trips as null.
    dest.writeValue(transactionStatus);
  }
  
  public static final Parcelable.Creator<PostePaymentStatusResult> CREATOR = new Parcelable.Creator() {
    @Override
    public PostePaymentStatusResult createFromParcel(Parcel in) {
      PostePaymentStatusResultImpl instance = new PostePaymentStatusResultImpl();
      instance.transactionStatus = ((String)in.readValue(String.class.getClassLoader()));
      return instance;
    }
    
    @Override
    public PostePaymentStatusResult[] newArray(int size)
    {
      return new PostePaymentStatusResult[size];
    }
  };
}
