package repository;

/**
 * Implemented by OutgoingMovementReader.java
 */
public interface MovementQueryable {
}
