package app.dao;

/**
 * Implemented by CoverChargeSqliteRetriever.java
 */
public interface DataAccess {
}
