/*
 * Polling step for the receipt printer status, working from a shared HardwareRepository. As an
 * RxJava predicate it lets a tick through only once the repository's initialized flag is set. As a
 * mapping function it loads the receipt document settings, builds a driver for the configured
 * printer and returns that driver's status. The tick value itself is ignored by both methods.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

import app.printer2.PrinterDriver;
import app.printer2.ReceiptPrinting;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import app.printer2.PrinterException;
import app.printer2.PrinterStatus;

import com.torvifen.fenlevia.bl.documents.entity.DocumentSettings;
import com.torvifen.fenlevia.printer.Status;
import com.torvifen.fenlevia.storage.StorageHandle;

public final class HardwarePrinterStatusLookup implements Predicate, Function {
  // Selects the variant; every variant checks the same state.
  public final int variant;
  public final HardwareRepository repository;

  public HardwarePrinterStatusLookup(HardwareRepository hardwareRepository, int variant) {
    this.variant = variant;
    this.repository = hardwareRepository;
  }

  @Override
  public final boolean test(Object tick) {
    return this.repository.initialized.get();
  }

  @Override
  public final Object apply(Object tick) {
    Application application = this.repository.mApplication;
    DocumentSettings settings = StorageHandle.getInstance().loadReceiptDocumentSettings();
    // If no printer id is stored, or the driver cannot be created, the result is an UNKNOWN status
    // with null details, so the stream emits a value instead of erroring.
    if (settings.getIdPrinter() == null) {
      return new PrinterStatus(Status.UNKNOWN, null, null);
    }
    PrinterDriver driver;
    try {
      driver = ReceiptPrinting.createPrinterDriver(application, settings.getIdPrinter());
    } catch (PrinterException e) {
      return new PrinterStatus(Status.UNKNOWN, null, null);
    }
    return driver.getStatus();
  }
}
