/*
 * Besides id arrays and clock bounds, it has codes and statuses as string arrays and withoutTable
 * as its own Boolean, which leaves the table link unconstrained while null.
 */
package filter;

/**
 * Filter of table_order rows; a null field does not filter, an empty array matches nothing.
 */
public final class OrderFilter2 {

    public String[] ids;
    public String[] idTables;
    public String[] idCoverTables;
    public String[] idCoverCharges;
    public Long clockGreaterThan;
    public Long clockAfter;
    public Long clockUpTo;
    public Long clockEquals;
    public Boolean live;
    public String[] idOrderLocks;
    public Boolean withoutTable;
    public String[] codes;
    public String[] statuses;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Thirteen null checks; e.g. withoutTable set to false on its own already makes this
        // false, as does any empty array.
        return this.ids == null && this.idTables == null && this.idCoverTables == null && this.idCoverCharges == null && this.clockGreaterThan == null && this.clockAfter == null && this.clockUpTo == null && this.clockEquals == null && this.live == null && this.idOrderLocks == null && this.withoutTable == null && this.codes == null && this.statuses == null;
    }
}
