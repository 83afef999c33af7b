/*
 * Carries the optional conditions of a table status query in public fields set directly by
 * callers; isEmpty tells whether any of the ten was set.
 */
package he;

/**
 * Filter of table_status rows; a null field does not filter, an empty array matches nothing.
 */
public final class TableStatusFilter2 {

    public String[] ids;
    public String[] idTables;
    public String[] idOpenerUsers;
    public Integer[] seatsAvailable;
    public Long clockGreaterThan;
    public Long clockAfter;
    public Long clockAtMost;
    public Long clock;
    public Boolean live;
    public String[] idParentTables;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Every field appears in this chain; leaving a new field out would make a set filter look
        // empty.
        return this.ids == null && this.idTables == null && this.idOpenerUsers == null && this.seatsAvailable == null && this.clockGreaterThan == null && this.clockAfter == null && this.clockAtMost == null && this.clock == null && this.live == null && this.idParentTables == null;
    }
}
