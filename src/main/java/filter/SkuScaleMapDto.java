/*
 * Has both single and array forms of value, and a single idScale beside an idSkus array, plus
 * clock conditions and a live flag.
 */
package filter;

/**
 * Filter of sku_scale_map rows; a null field does not filter, an empty array matches nothing.
 */
public final class SkuScaleMapDto {

    public String[] ids;
    public String idScale;
    public String[] idSkus;
    public String value;
    public String[] values;
    public Long clock;
    public Boolean live;
    public Long clockFrom;
    public Long clockTo;
    public Long clockExact;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Ten null checks; setting value alone, or an empty values array, makes this false.
        return this.ids == null && this.idScale == null && this.idSkus == null && this.value == null && this.values == null && this.clock == null && this.live == null && this.clockFrom == null && this.clockTo == null && this.clockExact == null;
    }
}
