/*
 * Immutable implementation: the constructor captures the entity class, the table name and the
 * history flag, and each getter returns its field unchanged. tracksHistory returns exactly the
 * history argument given at construction, with no further logic.
 */
package syncdescriptorimpl;

import syncdescriptor.SyncEntityDescriptor;

/**
 * @see SyncEntityDescriptor
 */
public final class SyncEntityDescriptorImpl implements SyncEntityDescriptor {

    private final Class<?> entityClass;
    private final String tableName;
    private final boolean history;

    public SyncEntityDescriptorImpl(Class<?> entityClass, String tableName, boolean history) {
        this.entityClass = entityClass;
        this.tableName = tableName;
        this.history = history;
    }

    @Override
    public Class<?> getEntityClass() {
        return entityClass;
    }

    @Override
    public String tableName() {
        return tableName;
    }

    @Override
    public boolean tracksHistory() {
        return history;
    }
}
