package com.torvifen.fenlevia.bl.printer.entity;

/**
 * Department to printer mapping filter; a null value takes no part in the query.
 */
public interface DepartmentPrinterMapFilter {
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
