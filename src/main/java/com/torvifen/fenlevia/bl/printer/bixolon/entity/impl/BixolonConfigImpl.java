/*
 * Holds the network address of a Bixolon printer, mapped to JSON through an annotated getter and
 * setter and carried across Parcels. The parcel layout is a single value, the address:
 * writeToParcel writes it, and the CREATOR reads it back into a fresh instance. The setter returns
 * this for chaining.
 */
package com.torvifen.fenlevia.bl.printer.bixolon.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.printer.bixolon.entity.BixolonConfig;

import org.daltelin.framework.serialization.JSONElement;

/**
 * JSON-mapped and parcelable holder for the Bixolon printer address.
 */
public class BixolonConfigImpl
  implements BixolonConfig
{
  public String address;

  public BixolonConfigImpl() {}

  @Override
  @JSONElement(name=BixolonConfig.ADDRESS, type=String.class)
  public String getAddress()
  {
    return address;
  }

  /**
   * Uses the same BixolonConfig.ADDRESS key as getAddress; keep the two equal so the getter and
   * setter map the same JSON key.
   */
  @Override
  @JSONElement(name=BixolonConfig.ADDRESS, type=String.class)
  public BixolonConfig setAddress(String newAddress)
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
    dest.writeValue(address);
  }

  public static final Parcelable.Creator<BixolonConfig> CREATOR = new Parcelable.Creator<BixolonConfig>() {
    @Override
    public BixolonConfig createFromParcel(Parcel in) {
      BixolonConfigImpl instance = new BixolonConfigImpl();
      // Reads the one value writeToParcel wrote. A null address comes back as null, because
      // writeValue also records null.
      instance.address = ((String)in.readValue(String.class.getClassLoader()));
      return instance;
    }

    @Override
    public BixolonConfig[] newArray(int size)
    {
      return new BixolonConfig[size];
    }
  };
}
