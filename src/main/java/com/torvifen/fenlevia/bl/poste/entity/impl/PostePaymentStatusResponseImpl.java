/*
 * Wraps a payment status result together with the result string inherited from PosteResponseImpl,
 * for JSON binding and Parcel transport. When writing, the inherited result goes first and the
 * nested response second. When reading, the Parcel constructor lets the parent consume result
 * before CREATOR reads response, so both sides keep the same order.
 */
package com.torvifen.fenlevia.bl.poste.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.poste.entity.PostePaymentStatusResponse;
import com.torvifen.fenlevia.bl.poste.entity.PostePaymentStatusResult;

import org.daltelin.framework.serialization.JSONElement;

public class PostePaymentStatusResponseImpl
  extends PosteResponseImpl
  implements PostePaymentStatusResponse
{
  public PostePaymentStatusResult response;
  
  public PostePaymentStatusResponseImpl() {}
  
  @JSONElement(name="response", type=PostePaymentStatusResultImpl.class)
  public PostePaymentStatusResult getResponse()
  {
    return response;
  }
  
  @JSONElement(name="response", type=PostePaymentStatusResultImpl.class)
  public PostePaymentStatusResponse setResponse(PostePaymentStatusResult res)
  {
    response = res;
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
    // The inherited result must be written first because PosteResponseImpl(Parcel) reads it before
    // anything else.
    dest.writeValue(result);
    dest.writeValue(response);
  }
  
  public PostePaymentStatusResponseImpl(Parcel in)
  {
    super(in);
  }
  
  public static final Parcelable.Creator<PostePaymentStatusResponse> CREATOR = new Parcelable.Creator() {
    @Override
    public PostePaymentStatusResponse createFromParcel(Parcel in) {
      PostePaymentStatusResponseImpl instance = new PostePaymentStatusResponseImpl(in);
      // readValue rebuilds the nested result through its own Parcelable CREATOR, using the
      // interface's class loader; a null response written by writeToParcel comes back as null.
      instance.response = (PostePaymentStatusResult)in.readValue(PostePaymentStatusResult.class.getClassLoader());
      return instance;
    }
    
    @Override
    public PostePaymentStatusResponse[] newArray(int size)
    {
      return new PostePaymentStatusResponse[size];
    }
  };
}
