package app.position.store;

/**
 * Implemented by PositionSqliteReader.java
 */
public interface PositionReader {
}
