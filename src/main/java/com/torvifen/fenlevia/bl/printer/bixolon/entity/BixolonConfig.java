/*
 * Declares a Parcelable printer configuration holding one address, with a setter that returns the
 * config for chaining.
 */
package com.torvifen.fenlevia.bl.printer.bixolon.entity;

import android.os.Parcelable;

public abstract interface BixolonConfig
  extends Parcelable
{
  public static final String ADDRESS = "address";
  
  public abstract String getAddress();
  
  public abstract BixolonConfig setAddress(String address);
}
