/*
 * Holds optional keys, from/to bounds for min and max, and a flag.
 */
package app.search.filter;

public final class RangeFilter {

    public String[] keys;
    public Long minFrom;
    public Long minTo;
    public Long maxFrom;
    public Long maxTo;
    public Boolean flagged;
}
