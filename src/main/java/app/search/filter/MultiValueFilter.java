/*
 * Holds four optional string arrays used as independent filter value lists.
 */
package app.search.filter;

public final class MultiValueFilter {

    public String[] first;
    public String[] second;
    public String[] third;
    public String[] fourth;
}
