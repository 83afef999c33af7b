package storage;

/**
 * Implemented by BillItemCourseSkuOptionValueTable.java
 */
public interface BillItemCourseSkuOptionValueStoreBase {
}
