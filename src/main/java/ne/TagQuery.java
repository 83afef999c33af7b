/*
 * Carries the optional conditions of a query in public fields set directly by callers, with four
 * separate clock fields.
 */
package ne;

/**
 * Filter of item_tag rows by id, item and tag; a null field does not filter, an empty array matches nothing.
 */
public final class TagQuery {

    public String[] ids;
    public String[] itemIds;
    public String[] tagIds;
    public Boolean live;
    public Long clockGreaterThan;
    public Long changedSinceClock;
    public Long clockAtMost;
    public Long clockEquals;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Every field must be named here, or a filter that sets it would still report empty.
        return this.ids == null && this.itemIds == null && this.tagIds == null && this.live == null && this.clockGreaterThan == null && this.changedSinceClock == null && this.clockAtMost == null && this.clockEquals == null;
    }
}
