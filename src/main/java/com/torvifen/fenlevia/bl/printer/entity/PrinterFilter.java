/*
 * Parcelable printer filter by an array of ids, the live flag and a clock value; setters return
 * the filter for chaining.
 */
package com.torvifen.fenlevia.bl.printer.entity;

import android.os.Parcelable;

/**
 * Printer filter; a null value takes no part in the query.
 */
public interface PrinterFilter extends Parcelable {
    String[] getId();
    Boolean getLive();
    Long getClock();
    PrinterFilter setId(String[] id);
    PrinterFilter setLive(Boolean live);
    PrinterFilter setClock(Long clock);
}
