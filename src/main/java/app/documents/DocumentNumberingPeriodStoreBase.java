package app.documents;

/**
 * Implemented by DocumentNumberingPeriodWriter.java
 */
public interface DocumentNumberingPeriodStoreBase {
}
