package provider;

import dagger.internal.Provider;

/**
 * Hands out an instance of T on each get(): the factories and providers of the dependency graph
 * (a Dagger provider, so also a javax.inject one for Toothpick's toProviderInstance).
 */
public interface ObjectProvider<T> extends Provider<T> {
}
