package dao;

/**
 * Implemented by ItemListBindingRetriever.java
 */
public interface ItemListBindingDao {
}
