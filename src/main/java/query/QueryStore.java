package query;

/**
 * Implemented by FenteMexItemCourseSkuDao.java
 */
public interface QueryStore {
}
