package repository;

/**
 * Implemented by SqliteBillItemCourseSkuDao.java
 */
public interface BillItemCourseSkuRepository {
}
