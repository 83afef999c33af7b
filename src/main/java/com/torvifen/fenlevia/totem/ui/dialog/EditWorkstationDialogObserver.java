/*
 * Stores live-data values into an EditWorkstationDialog: kind 0 sets originalResult and any other
 * kind sets updatedResult. Both paths then call submitEdits with whatever the two fields hold.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

import com.google.common.base.Optional;

public final class EditWorkstationDialogObserver implements androidx.lifecycle.Observer {
  public final int kind;

  public EditWorkstationDialogObserver(EditWorkstationDialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final void onChanged(Object it) {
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
  public final EditWorkstationDialog dialog;
}
