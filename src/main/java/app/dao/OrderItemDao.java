package app.dao;

/**
 * Implemented by SqliteOrderItemDao.java
 */
public interface OrderItemDao {
}
