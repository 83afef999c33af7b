/*
 * Holds tag ids and names. Each getter returns the stored array itself, so changes made through it
 * show in the filter.
 */
package app.dal.filter;

public final class ItemTagFilter2 {
    
    public String[] ids;
    public String[] names;

    public final String[] getIds() {
        return this.ids;
    }

    public final String[] getNames() {
        return this.names;
    }
}
