/*
 * Mutable holder of reconciliation-row criteria: ids, a date range, a number, types, workshift ids
 * and clock bounds; isEmpty tells whether any was set.
 */
package app.filters;

import java.util.Date;

/**
 * Filter of reconciliation rows; a null field does not filter, an empty array matches nothing.
 */
public final class ReconciliationDeleteQuery {

    public String[] ids;
    public Date dateFrom;
    public Date dateTo;
    public Long number;
    public String[] reconciliationTypes;
    public String[] idWorkshifts;
    public Long clockAfter;
    public Long clockAfterOther;
    public Long clockUpTo;
    public Boolean live;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // The two Date fields count like the rest: setting only dateFrom makes the filter
        // non-empty.
        return this.ids == null && this.dateFrom == null && this.dateTo == null && this.number == null && this.reconciliationTypes == null && this.idWorkshifts == null && this.clockAfter == null && this.clockAfterOther == null && this.clockUpTo == null && this.live == null;
    }
}
