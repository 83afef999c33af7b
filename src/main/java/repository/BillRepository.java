package repository;

/**
 * Implemented by SqliteBillRepository.java
 */
public interface BillRepository {
}
