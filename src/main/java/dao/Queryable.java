package dao;

/**
 * Implemented by CurrencyRetriever.java
 */
public interface Queryable {
}
