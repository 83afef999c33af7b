/*
 * Holds ids, a from/to range and a BigDecimal amount in public fields.
 */
package app.db.filter;

import java.math.BigDecimal;

public final class AmountFilter {
    
    public String[] ids;
    public Long from;
    public Long to;
    public BigDecimal amount;
}
