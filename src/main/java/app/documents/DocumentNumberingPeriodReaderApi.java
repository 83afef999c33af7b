package app.documents;

/**
 * Implemented by DocumentNumberingPeriodReader.java
 */
public interface DocumentNumberingPeriodReaderApi {
}
