package itemcriteria;

/**
 * Sub-filter of an item search filter; the query reads it as an ItemIdFilter.
 */
public interface CriteriaNode {
}
