/*
 * Declares deletion of rows selected by a FenteMexItemCourseSkuCriteria, returning an Integer or
 * throwing DataAccessException.
 */
package app.db.store;

import app.db.filter.FenteMexItemCourseSkuCriteria;
import dataaccess.DataAccessException;

/**
 * Implemented by BillSqliteDao.java
 */
public interface BillStore {
    Integer delete(FenteMexItemCourseSkuCriteria criteria) throws DataAccessException;
}
