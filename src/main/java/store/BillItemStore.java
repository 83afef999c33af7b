package store;

/**
 * Implemented by BillItemDao.java
 */
public interface BillItemStore {
}
