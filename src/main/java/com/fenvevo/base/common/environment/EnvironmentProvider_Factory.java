/*
 * Builds EnvironmentProvider objects from three providers: a Context, a ConfigProvider and an
 * EnvironmentStorage. get() asks each provider for its current value and passes the three values,
 * in that order, to newInstance, which calls the EnvironmentProvider constructor. create and the
 * constructor only store the providers.
 */
package com.fenvevo.base.common.environment;

import android.content.Context;

import com.fenvevo.base.common.config.ConfigProvider;

import provider.ObjectProvider;

public final class EnvironmentProvider_Factory implements ObjectProvider<EnvironmentProvider> {
    private final ObjectProvider<Context> contextProvider;
    private final ObjectProvider<ConfigProvider> configProvider;
    private final ObjectProvider<EnvironmentStorage> environmentStorageProvider;

    public EnvironmentProvider_Factory(ObjectProvider<Context> contextProvider,
                                       ObjectProvider<ConfigProvider> configProvider,
                                       ObjectProvider<EnvironmentStorage> environmentStorageProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.environmentStorageProvider = environmentStorageProvider;
    }

    public static EnvironmentProvider_Factory create(ObjectProvider<Context> contextProvider,
                                                     ObjectProvider<ConfigProvider> configProvider,
                                                     ObjectProvider<EnvironmentStorage> environmentStorageProvider) {
        return new EnvironmentProvider_Factory(contextProvider, configProvider, environmentStorageProvider);
    }

    /**
     * Lets callers that already hold the three values build an instance without any providers.
     */
    public static EnvironmentProvider newInstance(Context context, ConfigProvider configProvider,
                                                  EnvironmentStorage environmentStorage) {
        return new EnvironmentProvider(context, configProvider, environmentStorage);
    }

    @Override
    public EnvironmentProvider get() {
        // Nothing is cached, so every call constructs a new EnvironmentProvider, and the three
        // providers are queried on each call rather than when the factory is built.
        return newInstance(contextProvider.get(), configProvider.get(), environmentStorageProvider.get());
    }
}
