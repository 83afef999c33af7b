package app.dao;

/**
 * Implemented by OrderSummaryStore.java
 */
public interface OrderStore {
}
