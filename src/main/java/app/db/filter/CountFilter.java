/*
 * Holds ids, a from/to range and a limit, set through public fields.
 */
package app.db.filter;

public final class CountFilter {
    
    public String[] ids;
    public Long from;
    public Long to;
    public Long limit;
}
