/*
 * Id arrays for the row, its item and its tag, a live flag and four separate clock bounds, all
 * optional.
 */
package filter;

/**
 * Filter of item_tag rows; a null field does not filter, an empty array matches nothing.
 */
public final class ItemTagFilter {

    public String[] ids;
    public String[] itemIds;
    public String[] tagIds;
    public Boolean live;
    public Long clockGreaterThan;
    public Long clockAfter;
    public Long clockAtMost;
    public Long clock;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Null checks only; an empty array still makes this false although it matches nothing.
        return this.ids == null && this.itemIds == null && this.tagIds == null && this.live == null && this.clockGreaterThan == null && this.clockAfter == null && this.clockAtMost == null && this.clock == null;
    }
}
