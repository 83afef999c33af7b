/*
 * Mutable holder of optional criteria for option-value rows, filled through public fields, with
 * isEmpty as its only logic.
 */
package app.dal.filter;

/**
 * Filter of fente_mex_item_option_value rows; a null field does not filter, an empty array matches nothing.
 */
public final class FenteMexItemOptionValueFilter2 {

    /**
     * An empty ids array is non-null, so it makes isEmpty false even though it matches nothing.
     */
    public String[] ids;
    public Long clockFrom;
    public String[] optionValueIds;
    public String[] fenteMexItemIds;
    public Long clockAfter;
    public Long clockUntil;
    public Long clockEquals;
    public String[] optionValueBindingIds;
    public Boolean live;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        return this.ids == null && this.clockFrom == null && this.optionValueIds == null && this.fenteMexItemIds == null && this.clockAfter == null && this.clockUntil == null && this.clockEquals == null && this.optionValueBindingIds == null && this.live == null;
    }
}
