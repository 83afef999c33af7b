/*
 * Four optional arrays, with positions as Integer values; there is no isEmpty check here.
 */
package filters;

/**
 * Filter of table_order_tag rows; a null field does not filter, an empty array matches nothing.
 */
public final class OrderTagFilter2 {

    public String[] ids;
    public String[] descriptions;
    public Integer[] positions;
    public String[] idOrders;
}
