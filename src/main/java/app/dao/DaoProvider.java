package app.dao;

/**
 * Implemented by OrderItemOptionValueRetriever.java
 */
public interface DaoProvider {
}
