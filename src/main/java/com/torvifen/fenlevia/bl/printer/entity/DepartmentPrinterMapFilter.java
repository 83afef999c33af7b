/*
 * Read-only parcelable filter; unlike the payment filter, it holds an array of department ids
 * rather than a single one.
 */
package com.torvifen.fenlevia.bl.printer.entity;

import android.os.Parcelable;

/**
 * Department to printer mapping filter; a null value takes no part in the query.
 */
public interface DepartmentPrinterMapFilter extends Parcelable {
    String getId();
    String getIdPrinter();
    String[] getIdDepartment();
    String getValue();
    Boolean getLive();
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    Long getZeroClock();
}
