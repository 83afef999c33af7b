package itemcriteria;

/**
 * Sub-filter of a category or tax filter; the query reads it as an ItemNameFilter.
 */
public interface Filter {
}
