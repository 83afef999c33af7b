/*
 * Guava predicate that compares one identifier of an element against a fixed string. The variant
 * decides which element type the argument is cast to and which identifier is read from it.
 */
package com.torvifen.fenlevia.totem.repository;

import android.hardware.usb.UsbDevice;

import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationBinding;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.google.common.base.Predicate;

public final class IdMatchPredicate implements Predicate {
  // Selects which kind of element is matched against the expected value.
  public final int variant;
  public final String expectedValue;

  public IdMatchPredicate(String expectedValue, int variant) {
    this.variant = variant;
    this.expectedValue = expectedValue;
  }

  @Override
  public final boolean apply(Object o) {
    // Variants 2 and 3 act the same, and so do 4 and 5. Any value not listed falls to the default
    // branch, which casts the argument to a USB device and compares its device name.
    switch (this.variant) {
      case 0:
        return ((DaltaVel) o).getId().equals(this.expectedValue);
      case 1:
        return ((DepartmentPrinterMap) o).getId().equals(this.expectedValue);
      case 2:
      case 3: {
        WorkstationBinding binding = (WorkstationBinding) o;
        // Only this branch guards against a null id, so a binding with no category id simply does
        // not match.
        return binding.getIdCategory() != null && binding.getIdCategory().equals(this.expectedValue);
      }
      case 4:
      case 5:
        return ((Workstation) o).getId().equals(this.expectedValue);
      default:
        return ((UsbDevice) o).getDeviceName().equals(this.expectedValue);
    }
  }
}
