/*
 * Base response that holds one result string, with JSON binding through its annotated getter and
 * setter, and with Parcel support. Reading is done in a Parcel constructor so that subclasses can
 * call super(in) to consume result before reading their own fields. writeToParcel and
 * describeContents are not final, so subclasses can override them.
 */
package com.torvifen.fenlevia.bl.poste.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.poste.entity.PosteResponse;

import org.daltelin.framework.serialization.JSONElement;

public class PosteResponseImpl
  implements PosteResponse
{
  public String result;

  @Override
  public int describeContents()
  {
    return 0;
  }

  public PosteResponseImpl() {}

  @JSONElement(name="result", type=String.class)
  public String getResult()
  {
    return result;
  }

  @JSONElement(name="result", type=String.class)
  public PosteResponse setResult(String res)
  {
    result = res;
    return this;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeValue(result);
  }

  public PosteResponseImpl(Parcel in)
  {
    // Reads exactly one value, so any subclass writer must put result first and its own fields
    // after it.
    result = ((String)in.readValue(String.class.getClassLoader()));
  }

  public static final Parcelable.Creator<PosteResponse> CREATOR = new Parcelable.Creator() {
    @Override
    public PosteResponse createFromParcel(Parcel in) {
      return new PosteResponseImpl(in);
    }

    @Override
    public PosteResponse[] newArray(int size) {
      return new PosteResponse[size];
    }
  };
}
