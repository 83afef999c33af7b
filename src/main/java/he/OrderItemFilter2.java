/*
 * Carries the optional conditions of an order item query in public fields that callers set
 * directly, with four separate clock fields; isEmpty checks whether any was set.
 */
package he;

/**
 * Filter of table_order_item rows; a null field does not filter, an empty array matches nothing.
 */
public final class OrderItemFilter2 {

    public String[] ids;
    public String[] idOrders;
    public String[] idSkus;
    public String[] idMenuOrderItems;
    public Long clockGreaterThan;
    public Long clockAfter;
    public Long clockUpTo;
    public Long clockEquals;
    /**
     * Boxed so that null can stand for no condition; a primitive boolean would always hold true or
     * false.
     */
    public Boolean live;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        return this.ids == null && this.idOrders == null && this.idSkus == null && this.idMenuOrderItems == null && this.clockGreaterThan == null && this.clockAfter == null && this.clockUpTo == null && this.clockEquals == null && this.live == null;
    }
}
