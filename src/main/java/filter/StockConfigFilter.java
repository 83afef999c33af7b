/*
 * Id arrays for the row and its SKU, a live flag and four separate clock bounds, all optional and
 * public.
 */
package filter;

/**
 * Filter of stock_config rows; a null field does not filter, an empty array matches nothing.
 */
public final class StockConfigFilter {

    public String[] ids;
    public String[] idSkus;
    public Boolean live;
    public Long clockGreaterThan;
    public Long clockAfter;
    public Long clockLessThan;
    public Long clockEquals;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Null checks only; an empty idSkus array still makes this false.
        return this.ids == null && this.idSkus == null && this.live == null && this.clockGreaterThan == null && this.clockAfter == null && this.clockLessThan == null && this.clockEquals == null;
    }
}
