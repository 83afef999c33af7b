package app.api;

/**
 * Implemented by OrderLockSqliteRetriever.java
 */
public interface API_OrderLock {
}
