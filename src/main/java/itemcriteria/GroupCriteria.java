package itemcriteria;

/**
 * Group sub-filter of an item detail filter; the query reads it as an ItemGroupFilter.
 */
public interface GroupCriteria {
}
