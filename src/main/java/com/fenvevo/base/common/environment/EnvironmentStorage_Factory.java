/*
 * Builds EnvironmentStorage objects from a provider of PreferenceStorageBuilder: get() fetches the
 * builder and hands it to newInstance, which calls the EnvironmentStorage constructor.
 */
package com.fenvevo.base.common.environment;

import com.fenvevo.base.common.storage.PreferenceStorageBuilder;

import provider.ObjectProvider;

public final class EnvironmentStorage_Factory implements ObjectProvider<EnvironmentStorage> {
    private final ObjectProvider<PreferenceStorageBuilder> preferenceBuilderProvider;

    public EnvironmentStorage_Factory(ObjectProvider<PreferenceStorageBuilder> preferenceBuilderProvider) {
        this.preferenceBuilderProvider = preferenceBuilderProvider;
    }

    public static EnvironmentStorage_Factory create(ObjectProvider<PreferenceStorageBuilder> preferenceBuilderProvider) {
        return new EnvironmentStorage_Factory(preferenceBuilderProvider);
    }

    public static EnvironmentStorage newInstance(PreferenceStorageBuilder preferenceBuilder) {
        return new EnvironmentStorage(preferenceBuilder);
    }

    @Override
    public EnvironmentStorage get() {
        // No caching: each call fetches the builder afresh and returns a new EnvironmentStorage.
        return newInstance(preferenceBuilderProvider.get());
    }
}
