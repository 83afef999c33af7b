/*
 * Mutable holder of optional movement criteria: id arrays, clock values, two Date fields and a
 * live flag, all checked together by isEmpty.
 */
package app.dal.filter;

import java.util.Date;

/**
 * Filter of risto_outgoing_movement rows; a null field does not filter, an empty array matches nothing.
 */
public final class MovementFilter {

    public String[] ids;
    public String[] stockStatusIds;
    public String[] orderIds;
    public String[] idSkus;
    public Boolean live;
    public Long clockAfter;
    public Long clockAfterAlt;
    public Long clockUntil;
    public Long clockEquals;
    /**
     * The Date fields hold references, so changing a Date after assigning it also changes this
     * filter.
     */
    public Date dateFrom;
    public Date dateTo;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        return this.ids == null && this.stockStatusIds == null && this.orderIds == null && this.idSkus == null && this.live == null && this.clockAfter == null && this.clockAfterAlt == null && this.clockUntil == null && this.clockEquals == null && this.dateFrom == null && this.dateTo == null;
    }
}
