package com.torvifen.fenlevia.bl.fentemex.entity.impl;

/**
 * Query filter over parked bills; a null field takes no part in the query.
 */
public class FenteMexFilterImpl {
    public String[] ids;
    public Boolean live;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;

    public FenteMexFilterImpl() {
    }

    public String[] getId() {
        return ids;
    }

    public Boolean getLive() {
        return live;
    }

    public Long getClock() {
        return clock;
    }

    public Long getClockFrom() {
        return clockFrom;
    }

    public Long getClockTo() {
        return clockTo;
    }

    public Long getZeroClock() {
        return zeroClock;
    }
}
