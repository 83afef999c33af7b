/*
 * Implements AxonTCPConfig with one public address field. It is bound to JSON under the same key
 * string as the interface constant ADDRESS and written to a Parcel as a single value. The setter
 * returns this so calls can be chained.
 */
package com.torvifen.fenlevia.bl.printer.axon.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.printer.axon.entity.AxonTCPConfig;

import org.daltelin.framework.serialization.JSONElement;

public class AxonTCPConfigImpl
  implements AxonTCPConfig
{
  public String address;
  
  public AxonTCPConfigImpl() {}
  
  /**
   * The int argument is ignored; the address stays null.
   */
  public AxonTCPConfigImpl(int i) {}
  
  @Override
  @JSONElement(name="address", type=String.class)
  public String getAddress()
  {
    return address;
  }
  
  @Override
  @JSONElement(name="address", type=String.class)
  public AxonTCPConfig setAddress(String newAddress)
  {
    address = newAddress;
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
    // This is the only value written, matching the single read in createFromParcel; a null address
    // round-trips as null.
    dest.writeValue(address);
  }
  
  public static final Parcelable.Creator<AxonTCPConfig> CREATOR = new Parcelable.Creator() {
    @Override
    public AxonTCPConfig createFromParcel(Parcel in) {
      AxonTCPConfigImpl instance = new AxonTCPConfigImpl();
      instance.address = ((String)in.readValue(String.class.getClassLoader()));
      return instance;
    }
    
    @Override
    public AxonTCPConfig[] newArray(int size)
    {
      return new AxonTCPConfig[size];
    }
  };
}
