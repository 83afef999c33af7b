/*
 * Mutable holder of supplier criteria with a free-form Criteria slot beside the fixed fields;
 * isEmpty tells whether any was set.
 */
package app.filter2;

import app.filter.Criteria;

/**
 * Filter of supplier rows; a null field does not filter, an empty array matches nothing.
 */
public final class SupplierFilter2 {

    public String[] ids;
    public String[] externalIds;
    public String[] vatNumbers;
    public Criteria criteria;
    public Long clockFrom;
    public Long clockAfter;
    public Long clockTo;
    public Long clockEquals;
    public Boolean live;
    public Boolean local;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // A set criteria object makes the filter non-empty even if that object itself holds
        // nothing.
        return this.ids == null && this.externalIds == null && this.vatNumbers == null && this.criteria == null && this.clockFrom == null && this.clockAfter == null && this.clockTo == null && this.clockEquals == null && this.live == null && this.local == null;
    }
}
