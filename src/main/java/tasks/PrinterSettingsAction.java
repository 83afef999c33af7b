/*
 * RxJava Action whose run always throws a PrinterException with a message naming idPrinter.
 * Because Action.run may throw, a Completable built from it, for example with
 * Completable.fromAction, ends with an error instead of completing.
 */
package tasks;

import android.content.Context;

import app.printer2.PrinterException;
import io.reactivex.functions.Action;

/**
 * Sends the e-receipt settings (sender name and address) typed in the printer settings to the
 * printer with the given id. None of the project's printer drivers offers an e-receipt
 * registration command, so the submission fails with a PrinterException that the screen shows.
 */
public final class PrinterSettingsAction implements Action {
    public final Context context;
    public final String idPrinter;
    public final String name;
    public final String address;
    public final int kind;

    public PrinterSettingsAction(Context context, String idPrinter, String name, String address, int kind) {
        this.context = context;
        this.idPrinter = idPrinter;
        this.name = name;
        this.address = address;
        this.kind = kind;
    }

    @Override
    public final void run() {
        throw new PrinterException("The printer " + idPrinter + " has no e-receipt settings command");
    }
}
