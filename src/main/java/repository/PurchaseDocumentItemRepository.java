package repository;

/**
 * Implemented by PurchaseDocumentItemStore.java
 */
public interface PurchaseDocumentItemRepository {
}
