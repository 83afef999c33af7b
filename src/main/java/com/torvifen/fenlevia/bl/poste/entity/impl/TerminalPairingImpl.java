/*
 * Pairs a terminal name with a QR code identifier, bound to JSON through annotated getter and
 * setter pairs and carried across Parcels in the order terminal, then qrCode. Setters return this
 * for chaining, and CREATOR rebuilds an instance by assigning the public fields directly.
 */
package com.torvifen.fenlevia.bl.poste.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.poste.entity.TerminalPairing;

import org.daltelin.framework.serialization.JSONElement;

public class TerminalPairingImpl
  implements TerminalPairing
{
  public String terminal;
  public String qrCode;
  
  public TerminalPairingImpl() {}
  
  /**
   * The int argument is ignored; both fields stay null.
   */
  public TerminalPairingImpl(int i) {}
  
  /**
   * The bind strings "qrcode_id" and "name_terminal" are literals separate from the Java field
   * names, so renaming a field leaves them unchanged.
   */
  @JSONElement(bind="qrcode_id", name="qrCode", type=String.class)
  public String getQrCode()
  {
    return qrCode;
  }
  
  @JSONElement(bind="name_terminal", name="terminal", type=String.class)
  public String getTerminal()
  {
    return terminal;
  }
  
  @JSONElement(bind="qrcode_id", name="qrCode", type=String.class)
  public TerminalPairing setQrCode(String code)
  {
    qrCode = code;
    return this;
  }
  
  @JSONElement(bind="name_terminal", name="terminal", type=String.class)
  public TerminalPairing setTerminal(String t)
  {
    terminal = t;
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
    // Both values are Strings, so swapping the order here without swapping the reads would raise
    // no error; the terminal and QR code would silently trade places.
    dest.writeValue(terminal);
    dest.writeValue(qrCode);
  }
  
  public static final Parcelable.Creator<TerminalPairing> CREATOR = new Parcelable.Creator() {
    @Override
    public TerminalPairing createFromParcel(Parcel in) {
      TerminalPairingImpl instance = new TerminalPairingImpl();
      instance.terminal = ((String)in.readValue(String.class.getClassLoader()));
      instance.qrCode = ((String)in.readValue(String.class.getClassLoader()));
      return instance;
    }
    
    @Override
    public TerminalPairing[] newArray(int size)
    {
      return new TerminalPairing[size];
    }
  };
}
