package com.torvifen.fenlevia.bl.printer.entity.impl;

import com.torvifen.fenlevia.bl.printer.entity.PrinterFilter;

/**
 * Query filter over printers; a null field takes no part in the query.
 */
public class PrinterFilterImpl implements PrinterFilter {
    public String[] id;
    public Boolean live;
    public Long clock;

    public PrinterFilterImpl() {
    }

    @Override
    public String[] getId() {
        return id;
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
    public PrinterFilter setId(String[] id) {
        this.id = id;
        return this;
    }

    @Override
    public PrinterFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @Override
    public PrinterFilter setClock(Long clock) {
        this.clock = clock;
        return this;
    }
}
