/*
 * Declares the inject call that AddPrinterDialogBase makes on its first attach.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

public interface AddPrinterDialogSubcomponent {
  void inject(AddPrinterDialog dialog);
}
