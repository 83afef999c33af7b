package app.db;

/**
 * Implemented by PurchaseDdtDao.java
 */
public interface PurchaseDdtReader {
}
