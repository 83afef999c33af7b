package itemcriteria;

/**
 * Sub-filter of a variant filter; the query reads it as an ItemLookupFilter.
 */
public interface Criteria {
}
