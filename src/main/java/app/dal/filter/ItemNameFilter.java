/*
 * Holds id and name lists, usable wherever a Filter is expected, such as
 * ItemCategoryFilter.subFilter.
 */
package app.dal.filter;

import itemcriteria.Filter;

public final class ItemNameFilter implements Filter {
    
    public String[] ids;
    public String[] names;
}
