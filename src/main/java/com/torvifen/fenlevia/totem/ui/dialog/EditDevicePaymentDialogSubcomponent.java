/*
 * Declares the inject call EditDevicePaymentDialogBase makes on first attach.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

public interface EditDevicePaymentDialogSubcomponent {
  void inject(EditDevicePaymentDialog dialog);
}
