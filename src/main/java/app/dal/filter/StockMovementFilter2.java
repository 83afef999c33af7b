/*
 * Mutable holder of optional stock movement criteria: id arrays, clock values, two Date fields, a
 * BigDecimal and a live flag, all tested together by isEmpty.
 */
package app.dal.filter;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Filter of stock_movement rows; a null field does not filter, an empty array matches nothing.
 */
public final class StockMovementFilter2 {

    public String[] ids;
    public String[] idStockStatuses;
    public String[] idUserApps;
    public String[] idPurchaseDocuments;
    public Boolean live;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public Date datetimeFrom;
    public Date datetimeTo;
    /**
     * A BigDecimal counts as set at any value, zero included; only null leaves it out of the
     * filter.
     */
    public BigDecimal quantityDeltaSyncPending;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // A field added to the class must also be added here, or a filter set only on that field
        // reports itself empty.
        return this.ids == null && this.idStockStatuses == null && this.idUserApps == null && this.idPurchaseDocuments == null && this.live == null && this.clock == null && this.clockFrom == null && this.clockTo == null && this.zeroClock == null && this.datetimeFrom == null && this.datetimeTo == null && this.quantityDeltaSyncPending == null;
    }
}
