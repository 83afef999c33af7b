package dao;

/**
 * Implemented by ScaleReader.java
 */
public interface ScaleQuery {
}
