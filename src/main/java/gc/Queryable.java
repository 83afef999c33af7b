package gc;

/**
 * Implemented by StockMovementSqlReader.java
 */
public interface Queryable {
}
