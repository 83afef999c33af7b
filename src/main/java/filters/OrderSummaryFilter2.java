/*
 * Conditions on ids, covers as Integer values, tables and opener users, plus four separate clock
 * bounds and a live flag.
 */
package filters;

/**
 * Filter of table_order_summary rows; a null field does not filter, an empty array matches nothing.
 */
public final class OrderSummaryFilter2 {

    public String[] ids;
    public Integer[] covers;
    public String[] idTables;
    public String[] idOpenerUsers;
    public Long minClock;
    public Long sinceClock;
    public Long maxClock;
    public Long clock;
    public Boolean live;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Null checks only; an empty covers array still makes this false.
        return this.ids == null && this.covers == null && this.idTables == null && this.idOpenerUsers == null && this.minClock == null && this.sinceClock == null && this.maxClock == null && this.clock == null && this.live == null;
    }
}
