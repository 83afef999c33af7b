/*
 * Declares the inject call EditPrinterDialogBase makes on first attach.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

public interface EditPrinterDialogSubcomponent {
  void inject(EditPrinterDialog dialog);
}
