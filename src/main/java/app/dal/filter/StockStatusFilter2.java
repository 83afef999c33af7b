/*
 * Mutable holder of optional stock status criteria set through public fields; isEmpty is true only
 * while all eight fields are null.
 */
package app.dal.filter;

import java.util.Date;

/**
 * Filter of stock_status rows; a null field does not filter, an empty array matches nothing.
 */
public final class StockStatusFilter2 {

    public String[] ids;
    public String[] externalIds;
    public Boolean live;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    /**
     * date is held by reference, so changing the Date object later also changes the filter.
     */
    public Date date;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        return this.ids == null && this.externalIds == null && this.live == null && this.clock == null && this.clockFrom == null && this.clockTo == null && this.zeroClock == null && this.date == null;
    }
}
