/*
 * Id arrays for the row, its order item and option value, four separate clock bounds and a live
 * flag.
 */
package filter;

/**
 * Filter of table_order_item_option_value rows; a null field does not filter, an empty array matches nothing.
 */
public final class OrderItemOptionValueCriteria {

    public String[] ids;
    public String[] idOrderItems;
    public String[] idOptionValues;
    public Long clockFrom;
    public Long clockAfter;
    public Long clockAtMost;
    public Long clockEquals;
    public Boolean live;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Null checks only; an empty array still makes this false although it matches nothing.
        return this.ids == null && this.idOrderItems == null && this.idOptionValues == null && this.clockFrom == null && this.clockAfter == null && this.clockAtMost == null && this.clockEquals == null && this.live == null;
    }
}
