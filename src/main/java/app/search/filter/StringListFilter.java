/*
 * Holds optional arrays of ids, codes and names for filtering.
 */
package app.search.filter;

public final class StringListFilter {

    public String[] ids;
    public String[] codes;
    public String[] names;
}
