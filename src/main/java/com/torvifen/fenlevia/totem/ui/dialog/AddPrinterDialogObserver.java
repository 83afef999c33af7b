package com.torvifen.fenlevia.totem.ui.dialog;

import printers.PrinterInfo;
import java.util.List;
import com.google.common.base.Optional;

/**
 * Gathers two live-data streams. A new printer is started only once both the result and the model
 * list are present.
 */
public final class AddPrinterDialogObserver implements androidx.lifecycle.Observer {
  public final int kind;

  /**
   * The value of kind selects which stream this observer handles: 0 for the printer result,
   * anything else for the model list.
   */
  public AddPrinterDialogObserver(AddPrinterDialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final void onChanged(Object it) {
    switch (kind) {
        // Keeps the latest result. It starts a new printer only if the model list has already
        // arrived and the result is still empty.
        case 0: {
            Optional printerResult = (Optional) it;
            dialog.printerResult = printerResult;
            if (printerResult != null && dialog.printerModels != null && !printerResult.isPresent()) {
                dialog.viewModel.initNewPrinter(dialog.printerId);
            }
            return;
        }
        default: {
            // Stores the model list first, so the check below and later result callbacks both see
            // it.
            List printerModels = dialog.printerModels = (List) it;
            Optional<PrinterInfo> printerResult = dialog.printerResult;
            // Either order of arrival reaches this check, so the printer starts after whichever
            // value comes second. A null on either side skips it.
            if (printerResult != null && printerModels != null && !printerResult.isPresent()) {
                dialog.viewModel.initNewPrinter(dialog.printerId);
            }
            return;
        }
    }
  }
  public final AddPrinterDialog dialog;
}
