/*
 * Holds group id and name lists, set through public fields.
 */
package app.db.filter;

public final class GroupFilter {
    
    public String[] ids;
    public String[] names;
}
