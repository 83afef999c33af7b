package dao;

/**
 * Implemented by SkuSupplierCodeReader.java
 */
public interface DataAccess {
}
