/*
 * Carries the optional conditions of an item list query in public fields, with a Date timestamp
 * and four clock fields; isEmpty tells whether any was set.
 */
package model;

import java.util.Date;

/**
 * Filter of item_list rows; a null field does not filter, an empty array matches nothing.
 */
public final class ItemListFilter2 {

    public String[] ids;
    public String[] externalIds;
    public Boolean live;
    public Boolean lockedPrices;
    public Date timestamp;
    public Long clockFrom;
    public Long clockAfter;
    public Long clockUntil;
    public Long clockEquals;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // A new field must be added to this chain too, or isEmpty would report a filter using it
        // as empty.
        return this.ids == null && this.externalIds == null && this.live == null && this.lockedPrices == null && this.timestamp == null && this.clockFrom == null && this.clockAfter == null && this.clockUntil == null && this.clockEquals == null;
    }
}
