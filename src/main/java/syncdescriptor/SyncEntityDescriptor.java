/*
 * Three getters that describe one synced entity; implementations return fixed values, as
 * SyncEntityDescriptorImpl does.
 */
package syncdescriptor;

/**
 * Pairs a synced entity class with its table.
 */
public interface SyncEntityDescriptor {
    Class<?> getEntityClass();

    String tableName();

    /**
     * True for the tables whose rows form the sync history (bills, movements, reservations...).
     */
    boolean tracksHistory();
}
