/*
 * Callable that keeps a context, a printer id and a kind, yet every call ends in a
 * PrinterException that names the printer. Callers therefore always get a failure from call and
 * never a serial number.
 */
package com.bugsnag.android;

import android.content.Context;

import java.util.concurrent.Callable;

import app.printer2.PrinterException;

/**
 * R8-merged Callable of the printer settings. Kind 1 reads the serial number of the printer with
 * the given id for its e-receipt registration; none of the project's printer drivers can read it,
 * so the call fails with a PrinterException.
 */
public final class PrinterSerialNumberReader implements Callable<String> {
    public final Context context;
    public final String idPrinter;
    public final int kind;

    public PrinterSerialNumberReader(Context context, String idPrinter, int kind) {
        this.context = context;
        this.idPrinter = idPrinter;
        this.kind = kind;
    }

    @Override
    public final String call() {
        // String concatenation puts the id into the message as given, so a null id shows as
        // "null".
        throw new PrinterException("The printer " + idPrinter + " cannot report its serial number");
    }
}
