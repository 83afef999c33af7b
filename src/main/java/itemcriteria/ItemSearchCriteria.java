package itemcriteria;

/**
 * Sub-filter of an item detail filter; the query reads it as an ItemCodeFilter.
 */
public interface ItemSearchCriteria {
}
