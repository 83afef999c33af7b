/*
 * Besides exact values in an array, it has a single valueLike string, alongside ids, local and
 * live flags and four clock bounds.
 */
package filter;

/**
 * Filter of tag rows; a null field does not filter, an empty array matches nothing.
 */
public final class TagFilter {

    public String[] ids;
    public String[] values;
    public Boolean local;
    public Boolean live;
    public Long clockGreaterThan;
    public Long clockAfter;
    public Long clockAtMost;
    public Long clock;
    public String valueLike;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Nine null checks; a valueLike string set on its own already makes this false.
        return this.ids == null && this.values == null && this.local == null && this.live == null && this.clockGreaterThan == null && this.clockAfter == null && this.clockAtMost == null && this.clock == null && this.valueLike == null;
    }
}
