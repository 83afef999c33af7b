/*
 * Combines id arrays, live and local flags and four separate Long clock bounds, each optional and
 * public.
 */
package filter;

/**
 * Filter of course rows; a null field does not filter, an empty array matches nothing.
 */
public final class CourseFilter2 {

    public String[] ids;
    public String[] itemIds;
    public Boolean live;
    public Boolean local;
    public Long clockGreaterThan;
    public Long sinceClock;
    public Long clockAtMost;
    public Long clockEquals;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Tests nulls only; an empty array still counts as set, so the result is false.
        return this.ids == null && this.itemIds == null && this.live == null && this.local == null && this.clockGreaterThan == null && this.sinceClock == null && this.clockAtMost == null && this.clockEquals == null;
    }
}
