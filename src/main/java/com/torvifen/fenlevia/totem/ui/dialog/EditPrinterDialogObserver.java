/*
 * Routes three live-data streams into an EditPrinterDialog by kind: 0 sets the original result, 1
 * sets the updated result, and any other value sets the printer model list. Each change then calls
 * submitEdits.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

import java.util.List;
import com.google.common.base.Optional;

public final class EditPrinterDialogObserver implements androidx.lifecycle.Observer {
  public final int kind;

  public EditPrinterDialogObserver(EditPrinterDialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final void onChanged(Object it) {
    // A kind outside 0 and 1, such as 2, falls through to the model list.
    switch (kind) {
        case 0: {
            dialog.originalResult = (Optional) it;
            dialog.submitEdits();
            return;
        }
        case 1: {
            dialog.updatedResult = (Optional) it;
            dialog.submitEdits();
            return;
        }
        default: {
            dialog.printerModels = (List) it;
            dialog.submitEdits();
            return;
        }
    }
  }
  public final EditPrinterDialog dialog;
}
