package dao;

/**
 * Implemented by OutgoingMovementWriter.java
 */
public interface OutgoingMovementWriteApi {
}
