package service;

import androidx.annotation.NonNull;

/**
 * Process-wide holder for the single ServiceApi.
 */
public final class ServiceApiHolder {

    public static ServiceApi instance;
    public static final ServiceApiHolder INSTANCE = new ServiceApiHolder();

    private ServiceApiHolder() {
    }

    /**
     * @return singleton of ServiceApi
     */
    public static ServiceApi getInstance() {
        // Fails fast when register has not run yet.
        if(instance == null) {
            throw new UnsupportedOperationException("need initialization before call getInstance");
        }
        return instance;
    }

    /**
     * register singleton instance
     * @param singletonInstance singleton instance that implements {@link ServiceApi} interface
     */
    public static synchronized void register(@NonNull ServiceApi singletonInstance) {
        // First registration wins; later calls are ignored.
        if(instance == null) {
            instance = singletonInstance;
        }
    }
}
