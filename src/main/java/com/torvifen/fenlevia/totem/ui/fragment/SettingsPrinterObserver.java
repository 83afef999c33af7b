package com.torvifen.fenlevia.totem.ui.fragment;

import androidx.lifecycle.Observer;

import java.util.List;
import com.google.common.base.Optional;

/**
 * One observer serves several streams; kind decides the cast and which fragment field gets the
 * value.
 */
public final class SettingsPrinterObserver implements Observer {
  public SettingsPrinterObserver(SettingsPrinterFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  public final int kind;

  public final SettingsPrinterFragment fragment;

  @Override
  public final void onChanged(Object value) {
    // Kind 0 sets the selected printer, kind 1 the model descriptions, any other kind the USB devices; each
    // update redraws from all three fields.
    switch(this.kind) {
      case 0:
        this.fragment.printerState = (Optional) value;
        this.fragment.refreshViews();
      break;
      case 1:
        this.fragment.modelDescriptions = (List) value;
        this.fragment.refreshViews();
      break;
      default:
        this.fragment.usbDevices = (List) value;
        this.fragment.refreshViews();
      break;
    }
  }
}
