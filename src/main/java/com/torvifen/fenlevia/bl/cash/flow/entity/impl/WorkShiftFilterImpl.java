/*
 * Holds work shift query criteria in public fields that callers set directly, and the final
 * getters return them as stored; a field left null sets no condition.
 */
package com.torvifen.fenlevia.bl.cash.flow.entity.impl;

import com.torvifen.fenlevia.bl.cash.flow.entity.WorkShiftFilter;

public class WorkShiftFilterImpl implements WorkShiftFilter {

    public String[] ids;

    public Boolean live;

    public Long clockFrom;

    public Long clockTo;

    public String[] idReconciliation;

    @Override
    public final String[] getIds() {
        // The stored array is returned, not a copy.
        return ids;
    }

    @Override
    public final Boolean getLive() {
        return live;
    }

    @Override
    public final Long getClockFrom() {
        return clockFrom;
    }

    @Override
    public final Long getClockTo() {
        return clockTo;
    }

    @Override
    public final String[] getIdReconciliation() {
        return idReconciliation;
    }
}
