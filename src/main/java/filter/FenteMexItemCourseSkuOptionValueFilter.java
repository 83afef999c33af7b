/*
 * Links rows to option values by id arrays, with live and local flags and four independent clock
 * bounds, all public and optional.
 */
package filter;

/**
 * Filter of fente_mex_item_course_sku_option_value rows; a null field does not filter, an empty array matches nothing.
 */
public final class FenteMexItemCourseSkuOptionValueFilter {

    public String[] ids;
    public String[] fenteMexItemCourseSkuIds;
    public String[] optionValueIds;
    public Boolean live;
    public Boolean local;
    public Long clockGreaterThan;
    public Long clockAfter;
    public Long clockUpTo;
    public Long clockEquals;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Null checks only; an empty array still makes this false.
        return this.ids == null && this.fenteMexItemCourseSkuIds == null && this.optionValueIds == null && this.live == null && this.local == null && this.clockGreaterThan == null && this.clockAfter == null && this.clockUpTo == null && this.clockEquals == null;
    }
}
