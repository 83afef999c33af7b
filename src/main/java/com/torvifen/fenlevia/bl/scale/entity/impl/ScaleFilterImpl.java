/*
 * Scale query criteria kept as public fields with final getters. Nothing is validated, defaulted
 * or copied, so whatever a caller assigns is exactly what a reader of the filter sees.
 */
package com.torvifen.fenlevia.bl.scale.entity.impl;

/**
 * Scale query criteria; a null field sets no condition. clockFrom and zeroClock match scales
 * changed after that clock, clockTo up to it, clock exactly.
 */
public class ScaleFilterImpl {

    public String[] id;

    public Boolean live;

    public Long clock;

    public String[] code;

    public String[] model;

    public Long clockFrom;

    public Long clockTo;

    public Long zeroClock;

    /**
     * Returns the array held by the filter, not a copy, so changes made through the result alter
     * the filter too.
     */
    public final String[] getId() {
        return id;
    }

    public final Boolean getLive() {
        return live;
    }

    public final Long getClock() {
        return clock;
    }

    public final String[] getCode() {
        return code;
    }

    public final String[] getModel() {
        return model;
    }

    public final Long getClockFrom() {
        return clockFrom;
    }

    public final Long getClockTo() {
        return clockTo;
    }

    public final Long getZeroClock() {
        return zeroClock;
    }
}
