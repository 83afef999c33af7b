package com.torvifen.fenlevia.bl.printer.entity.impl;

import com.torvifen.fenlevia.bl.printer.entity.DaltaVelFilter;

/**
 * Query filter over payment to printer mappings; a null field takes no part in the query.
 */
public class DaltaVelFilterImpl implements DaltaVelFilter {
    public String id;
    public String idPrinter;
    public String paymentType;
    public String idCustomPayment;
    public Boolean live;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;

    public DaltaVelFilterImpl() {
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
    public String getPaymentType() {
        return paymentType;
    }

    @Override
    public String getIdCustomPayment() {
        return idCustomPayment;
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

    @Override
    public DaltaVelFilter setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public DaltaVelFilter setIdPrinter(String idPrinter) {
        this.idPrinter = idPrinter;
        return this;
    }

    @Override
    public DaltaVelFilter setPaymentType(String paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    @Override
    public DaltaVelFilter setIdCustomPayment(String idCustomPayment) {
        this.idCustomPayment = idCustomPayment;
        return this;
    }

    @Override
    public DaltaVelFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @Override
    public DaltaVelFilter setClock(Long clock) {
        this.clock = clock;
        return this;
    }

    @Override
    public DaltaVelFilter setClockFrom(Long clockFrom) {
        this.clockFrom = clockFrom;
        return this;
    }

    @Override
    public DaltaVelFilter setClockTo(Long clockTo) {
        this.clockTo = clockTo;
        return this;
    }

    @Override
    public DaltaVelFilter setZeroClock(Long zeroClock) {
        this.zeroClock = zeroClock;
        return this;
    }
}
