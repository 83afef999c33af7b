package gb;

/**
 * Implemented by DocumentConnectionSqliteDao.java
 */
public interface DocumentConnectionDao {
}
