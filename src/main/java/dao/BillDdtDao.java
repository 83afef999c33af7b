package dao;

/**
 * Implemented by BillDdtSqliteWriter.java
 */
public interface BillDdtDao {
}
