/*
 * Sku-scale binding criteria kept as public fields with final getters. The scale and the value are
 * single values, while id and idSku are arrays, and nothing is validated or copied.
 */
package com.torvifen.fenlevia.bl.scale.entity.impl;

/**
 * Sku-scale binding query criteria; a null field sets no condition. clockFrom and zeroClock
 * match bindings changed after that clock, clockTo up to it, clock exactly.
 */
public class SkuScaleMapFilterImpl {

    public String[] id;

    /**
     * Held as one id, not an array as idSku is.
     */
    public String idScale;

    public String[] idSku;

    public String value;

    public Long clock;

    public Boolean live;

    public Long clockFrom;

    public Long clockTo;

    public Long zeroClock;

    /**
     * Returns the stored array itself, not a copy, so edits through it change the filter.
     */
    public final String[] getId() {
        return id;
    }

    public final String getIdScale() {
        return idScale;
    }

    public final String[] getIdSku() {
        return idSku;
    }

    public final String getValue() {
        return value;
    }

    public final Long getClock() {
        return clock;
    }

    public final Boolean getLive() {
        return live;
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
