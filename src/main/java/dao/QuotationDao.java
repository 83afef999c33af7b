package dao;

/**
 * Implemented by QuotationSqliteDao.java
 */
public interface QuotationDao {
}
