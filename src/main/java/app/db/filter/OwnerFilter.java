/*
 * Holds a single id list in a public field.
 */
package app.db.filter;

public final class OwnerFilter {
    
    public String[] ids;
}
