/*
 * Holds id, code and tag lists, read and written through public fields.
 */
package app.db.filter;

public final class CodeFilter {
    
    public String[] ids;
    public String[] codes;
    public String[] tags;
}
