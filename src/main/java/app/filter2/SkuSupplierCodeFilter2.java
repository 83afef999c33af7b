/*
 * Mutable holder of sku_supplier_code criteria; callers set the public fields they need, and
 * isEmpty tells whether any was set.
 */
package app.filter2;

/**
 * Filter of sku_supplier_code rows; a null field does not filter, an empty array matches nothing.
 */
public final class SkuSupplierCodeFilter2 {

    public String[] ids;
    public String[] skuIds;
    public String[] supplierIds;
    public String[] codes;
    public Long fromClock;
    public Long clockGreaterThan;
    public Long toClock;
    public Long clock;
    public Boolean live;
    public Boolean local;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Every field counts, codes and the four clock fields included; an empty array is set, not
        // empty.
        return this.ids == null && this.skuIds == null && this.supplierIds == null && this.codes == null && this.fromClock == null && this.clockGreaterThan == null && this.toClock == null && this.clock == null && this.live == null && this.local == null;
    }
}
