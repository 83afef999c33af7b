package app.db;

/**
 * Implemented by SqliteInvoiceStorage.java
 */
public interface InvoiceStorage {
}
