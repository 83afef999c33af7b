/*
 * A Guava predicate that accepts a PrinterModelDescription when its model equals the model of the
 * owner's printer. The kind chosen at construction picks a switch branch, but every branch, for 0
 * through 10 and any other value, returns that same equals test.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

import printers.PrinterInfo;
import com.torvifen.fenlevia.bl.printer.entity.PrinterModelDescription;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrinterDepartmentMapFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrinterFragment;
import com.google.common.base.Predicate;

public final class PrinterModelMatcher implements Predicate {
  public final int kind;
  /**
   * Supplies the reference model through owner.printer, which is read on each apply call rather
   * than captured at construction.
   */
  public final PrinterInfo owner;

  /**
   * kind and owner are final, so a matcher's behaviour is fixed once it is built.
   */
  public PrinterModelMatcher(PrinterInfo owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final boolean apply(Object it) {
    // Each input is cast to PrinterModelDescription, so passing any other type throws
    // ClassCastException whatever the kind.
    switch (kind) {
      case 0: {
        PrinterModelDescription description = (PrinterModelDescription) it;
        int defaultIndex = AddPrinterDialog.DEFAULT_INDEX;
        // equals is called on the description's model, so a null model there throws
        // NullPointerException; the result depends on equals, not on identity.
        return description.getModel().equals(owner.printer.getModel());
      }
      case 1: {
        PrinterModelDescription description = (PrinterModelDescription) it;
        int defaultIndex = EditPrinterDialog.DEFAULT_INDEX;
        return description.getModel().equals(owner.printer.getModel());
      }
      case 2: {
        PrinterModelDescription description = (PrinterModelDescription) it;
        int defaultIndex = SettingsPrinterDepartmentMapFragment.DEFAULT_FLAG;
        return description.getModel().equals(owner.printer.getModel());
      }
      case 3: {
        PrinterModelDescription description = (PrinterModelDescription) it;
        int defaultIndex = SettingsPrinterFragment.DEFAULT_INDEX;
        return description.getModel().equals(owner.printer.getModel());
      }
      case 4: {
        PrinterModelDescription description = (PrinterModelDescription) it;
        int defaultIndex = SettingsPrinterFragment.DEFAULT_INDEX;
        return description.getModel().equals(owner.printer.getModel());
      }
      case 5: {
        PrinterModelDescription description = (PrinterModelDescription) it;
        int defaultIndex = SettingsPrinterFragment.DEFAULT_INDEX;
        return description.getModel().equals(owner.printer.getModel());
      }
      case 6: {
        PrinterModelDescription description = (PrinterModelDescription) it;
        int defaultIndex = SettingsPrinterFragment.DEFAULT_INDEX;
        return description.getModel().equals(owner.printer.getModel());
      }
      // Kinds 7 to 10 and the default give the same result as kinds 0 to 6, so changing kind never
      // changes the outcome.
      case 7:
        return ((PrinterModelDescription) it).getModel().equals(owner.printer.getModel());
      case 8:
        return ((PrinterModelDescription) it).getModel().equals(owner.printer.getModel());
      case 9:
        return ((PrinterModelDescription) it).getModel().equals(owner.printer.getModel());
      case 10:
        return ((PrinterModelDescription) it).getModel().equals(owner.printer.getModel());
      default:
        return ((PrinterModelDescription) it).getModel().equals(owner.printer.getModel());
    }
  }
}
