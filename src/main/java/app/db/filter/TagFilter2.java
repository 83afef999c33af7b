/*
 * Holds tag id and name lists, set through public fields.
 */
package app.db.filter;

public final class TagFilter2 {
    
    public String[] ids;
    public String[] names;
}
