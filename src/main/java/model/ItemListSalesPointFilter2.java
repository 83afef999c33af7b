/*
 * Carries the optional conditions of an item list sales point query in public fields, with a Date
 * timestamp and four clock fields.
 */
package model;

import java.util.Date;

/**
 * Filter of item_list_sales_point rows; a null field does not filter, an empty array matches nothing.
 */
public final class ItemListSalesPointFilter2 {

    public String[] ids;
    public String[] itemListIds;
    public Date timestamp;
    public Boolean live;
    public Long clockAfter;
    public Long clockSince;
    public Long clockUntil;
    public Long clock;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Every field belongs in this chain; leaving one out would make a set filter read as
        // empty.
        return this.ids == null && this.itemListIds == null && this.timestamp == null && this.live == null && this.clockAfter == null && this.clockSince == null && this.clockUntil == null && this.clock == null;
    }
}
