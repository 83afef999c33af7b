/*
 * Declares a Parcelable printer configuration holding one address, with a setter that returns the
 * config for chaining.
 */
package com.torvifen.fenlevia.bl.printer.axon.entity;

import android.os.Parcelable;

public abstract interface AxonTCPConfig
  extends Parcelable
{
  public static final String ADDRESS = "address";
  
  public abstract String getAddress();
  
  public abstract AxonTCPConfig setAddress(String address);
}
