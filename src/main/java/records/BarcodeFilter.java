/*
 * Criteria for barcodes by id, sku and value, with live, active, local and enabled-for-sale flags
 * and a clock.
 */
package records;

/**
 * Filter of barcode rows; a null field does not filter, an empty array matches nothing.
 */
public final class BarcodeFilter {

    public String[] ids;
    public String[] skus;
    public String[] values;
    public Boolean live;
    public Long clock;
    public Boolean active;
    public Boolean local;
    public Boolean enableForSale;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Boolean flags count as set even when false, so active = FALSE makes the filter
        // non-empty.
        return this.ids == null && this.skus == null && this.values == null && this.live == null && this.clock == null && this.active == null && this.local == null && this.enableForSale == null;
    }
}
