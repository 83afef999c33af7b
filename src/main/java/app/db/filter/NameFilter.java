/*
 * Holds id and name lists, set through public fields.
 */
package app.db.filter;

public final class NameFilter {
    
    public String[] ids;
    public String[] names;
}
