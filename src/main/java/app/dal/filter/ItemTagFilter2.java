package app.dal.filter;

/**
 * Filters item tags by ids and names.
 */
public final class ItemTagFilter2 {
    
    public String[] ids;
    public String[] names;
}
