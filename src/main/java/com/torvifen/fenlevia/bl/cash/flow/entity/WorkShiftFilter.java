package com.torvifen.fenlevia.bl.cash.flow.entity;

/**
 * Work shift query criteria; a null value sets no condition.
 */
public interface WorkShiftFilter {

    String[] getIds();

    Boolean getLive();

    /** Shifts changed after this clock. */
    Long getClockFrom();

    /** Shifts changed up to this clock. */
    Long getClockTo();

    /** Shifts linked to one of these reconciliations. */
    String[] getIdReconciliation();
}
