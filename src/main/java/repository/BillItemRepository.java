package repository;

/**
 * Implemented by SqliteBillItemDao.java
 */
public interface BillItemRepository {
}
