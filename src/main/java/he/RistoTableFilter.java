/*
 * Carries the optional conditions of a table query in public fields, including two Boolean
 * null-flags and three clock fields, with isEmpty telling whether any was set.
 */
package he;

/**
 * Filter of table rows; a null field does not filter, an empty id array matches nothing.
 */
public final class RistoTableFilter {

    public String[] id;
    public String[] idRoom;
    public String[] idOrder;
    public Boolean idOrderNull;
    public String[] idTableStatus;
    public Integer[] seatsAvailable;
    public String[] idParent;
    public Boolean live;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public Boolean idParentNull;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // This chain must name every field. A field added to the class but left out here would let
        // isEmpty answer true while that field is set.
        return this.id == null && this.idRoom == null && this.idOrder == null && this.idOrderNull == null && this.idTableStatus == null && this.seatsAvailable == null && this.idParent == null && this.live == null && this.clock == null && this.clockFrom == null && this.clockTo == null && this.zeroClock == null && this.idParentNull == null;
    }
}
