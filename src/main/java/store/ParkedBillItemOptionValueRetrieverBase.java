package store;

/**
 * Implemented by FenteMexItemOptionValueRetriever.java
 */
public interface ParkedBillItemOptionValueRetrieverBase {
}
