/*
 * Holds ids, a from/to range and a BigDecimal amount, usable wherever a PriceCriteria is expected.
 */
package app.db.filter;

import criteria.PriceCriteria;

import java.math.BigDecimal;

public final class PriceRangeFilter implements PriceCriteria {
    
    public String[] ids;
    public Long from;
    public Long to;
    public BigDecimal amount;
}
