/*
 * Holds ids, an active flag and from/to bounds for quantity and price.
 */
package app.dal.filter;

public final class QuantityFilter {
    
    public String[] ids;
    public Boolean active;
    public Long fromQuantity;
    public Long toQuantity;
    public Long fromPrice;
    public Long toPrice;
}
