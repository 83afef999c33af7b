/*
 * Feeds two live-data streams into an EditDevicePaymentDialog: kind 0 stores the original result,
 * any other kind stores the updated one, and each change then calls submitEdits.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

import com.google.common.base.Optional;

public final class EditDevicePaymentDialogObserver implements androidx.lifecycle.Observer {
  public final int kind;

  public EditDevicePaymentDialogObserver(EditDevicePaymentDialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final void onChanged(Object it) {
    // kind is fixed at construction, so each observer instance feeds only one of the two fields.
    switch (kind) {
        case 0: {
            dialog.originalResult = (Optional) it;
            dialog.submitEdits();
            return;
        }
        default: {
            dialog.updatedResult = (Optional) it;
            dialog.submitEdits();
            return;
        }
    }
  }
  public final EditDevicePaymentDialog dialog;
}
