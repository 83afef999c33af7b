package dao;

/**
 * Implemented by BillItemOptionValueReader.java
 */
public interface BillItemOptionValueRetriever {
}
