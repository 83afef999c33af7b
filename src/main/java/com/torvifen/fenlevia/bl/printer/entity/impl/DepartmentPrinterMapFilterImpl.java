package com.torvifen.fenlevia.bl.printer.entity.impl;

import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMapFilter;

/**
 * Query filter over department to printer mappings; a null field takes no part in the query.
 */
public class DepartmentPrinterMapFilterImpl implements DepartmentPrinterMapFilter {
    public String id;
    public String idPrinter;
    public String[] idDepartment;
    public String value;
    public Boolean live;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;

    public DepartmentPrinterMapFilterImpl() {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdPrinter() {
        return idPrinter;
    }

    @Override
    public String[] getIdDepartment() {
        return idDepartment;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Boolean getLive() {
        return live;
    }

    @Override
    public Long getClock() {
        return clock;
    }

    @Override
    public Long getClockFrom() {
        return clockFrom;
    }

    @Override
    public Long getClockTo() {
        return clockTo;
    }

    @Override
    public Long getZeroClock() {
        return zeroClock;
    }
}
