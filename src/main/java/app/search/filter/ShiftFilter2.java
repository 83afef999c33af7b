/*
 * Holds the optional criteria a shift query is narrowed by: id, name and repetition-type lists,
 * four clock bounds and the live flag.
 */
package app.search.filter;

/**
 * Filter of shift rows; a null field does not filter, an empty array matches nothing.
 */
public final class ShiftFilter2 {

    public String[] ids;
    public String[] names;
    public String[] repetitionTypes;
    public Long clockFrom;
    public Long clockAfter;
    public Long clockTo;
    public Long clockEquals;
    public Boolean live;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // An empty array or a live of false still counts as set, so such a filter is not empty.
        return this.ids == null && this.names == null && this.repetitionTypes == null && this.clockFrom == null && this.clockAfter == null && this.clockTo == null && this.clockEquals == null && this.live == null;
    }
}
