/*
 * Has the same shape as FenteMexItemCourseSkuFilter, fourteen fields of the same types in the same
 * order, under other names such as fenteMexItemIds and maxClock.
 */
package filter;

/**
 * Filter of fente_mex_item_course_sku rows; a null field does not filter, an empty array matches nothing.
 */
public final class FenteMexItemCourseSkuFilter2 {

    public String[] ids;
    public String[] fenteMexItemIds;
    public String[] courseIds;
    public String[] skuIds;
    public String[] itemIds;
    public String[] categoryIds;
    public String[] departmentIds;
    public String[] taxIds;
    public Boolean live;
    public Boolean local;
    public Long sinceClock;
    public Long clockAfter;
    public Long maxClock;
    public Long exactClock;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Null checks only, so an empty array still makes this false.
        return this.ids == null && this.fenteMexItemIds == null && this.courseIds == null && this.skuIds == null && this.itemIds == null && this.categoryIds == null && this.departmentIds == null && this.taxIds == null && this.live == null && this.local == null && this.sinceClock == null && this.clockAfter == null && this.maxClock == null && this.exactClock == null;
    }
}
