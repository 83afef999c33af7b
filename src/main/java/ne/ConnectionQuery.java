/*
 * Carries the optional conditions of an item connection query in public fields, including Integer
 * positions and four clock fields; isEmpty tells whether any was set.
 */
package ne;

/**
 * Filter of item_connection rows; a null field does not filter, an empty array matches nothing.
 */
public final class ConnectionQuery {

    public String[] ids;
    public String[] idItems;
    public String[] idConnectedItems;
    public String[] connectionTypes;
    public Integer[] positions;
    public Boolean live;
    public Long clockGreaterThan;
    public Long sinceClock;
    public Long clockAtMost;
    public Long clockEquals;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // This chain lists all ten fields; a field missing here would let a set filter pass as
        // empty.
        return this.ids == null && this.idItems == null && this.idConnectedItems == null && this.connectionTypes == null && this.positions == null && this.live == null && this.clockGreaterThan == null && this.sinceClock == null && this.clockAtMost == null && this.clockEquals == null;
    }
}
