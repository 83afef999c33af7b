/*
 * Holds three id lists (ids, excluded ids and SKU ids) with no behaviour of its own.
 */
package app.db.filter;

public final class IdListFilter {
    
    public String[] ids;
    public String[] excludedIds;
    public String[] skuIds;
}
