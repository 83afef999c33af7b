package dao;

/**
 * Implemented by BillPromoSqliteReader.java
 */
public interface BillPromoDao2 {
}
