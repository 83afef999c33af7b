/*
 * Declares one hook that receives an AddDevicePaymentDialog instance.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

public interface AddDevicePaymentDialogListener {

    void onDialogAttached(AddDevicePaymentDialog dialog);

}
