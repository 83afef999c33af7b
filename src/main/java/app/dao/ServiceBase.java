package app.dao;

/**
 * Implemented by ReservationSqliteRetriever.java
 */
public interface ServiceBase {
}
