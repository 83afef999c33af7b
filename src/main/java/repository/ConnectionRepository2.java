package repository;

/**
 * Type of the item connection reader.
 */
public interface ConnectionRepository2 {
}
