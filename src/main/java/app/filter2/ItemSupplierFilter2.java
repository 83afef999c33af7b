/*
 * Mutable holder of item_supplier criteria, set through its public fields and read back through
 * getters; isEmpty tells whether any field was set at all.
 */
package app.filter2;

/**
 * Filter of item_supplier rows; a null field does not filter, an empty array matches nothing.
 */
public final class ItemSupplierFilter2 {

    public String[] ids;
    public String[] itemIds;
    public String[] supplierIds;
    public Long clockFrom;
    public Long clockAfter;
    public Long clockUntil;
    public Long clock;
    public Boolean live;
    public Boolean local;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // An empty array still counts as set, so isEmpty is false for a filter that matches
        // nothing.
        return this.ids == null && this.itemIds == null && this.supplierIds == null && this.clockFrom == null && this.clockAfter == null && this.clockUntil == null && this.clock == null && this.live == null && this.local == null;
    }

    /**
     * Getters hand back the field's own array, not a copy, so changing that array changes the
     * filter.
     */
    public final String[] getIds() {
        return this.ids;
    }

    /**
     * Returns itemIds; the getter's name differs from the field's, as with getIdSuppliers.
     */
    public final String[] getIdItems() {
        return this.itemIds;
    }

    public final String[] getIdSuppliers() {
        return this.supplierIds;
    }

    public final Long getClockFrom() {
        return this.clockFrom;
    }

    public final Long getClockAfter() {
        return this.clockAfter;
    }

    public final Long getClockUntil() {
        return this.clockUntil;
    }

    public final Long getClock() {
        return this.clock;
    }

    public final Boolean getLive() {
        return this.live;
    }

    public final Boolean getLocal() {
        return this.local;
    }
}
