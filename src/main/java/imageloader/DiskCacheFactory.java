/*
 * Wraps a builder as a Kotlin zero-argument function, so the disk cache is fetched only when the
 * function is invoked.
 */
package imageloader;

import coil.util.SingletonDiskCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the process-wide disk cache (in the builder's context's cache folder) when a lazy asks
 * for it.
 */
public final class DiskCacheFactory extends Lambda implements Function0 {
    public final ImageLoader.Builder builder;

    public DiskCacheFactory(ImageLoader.Builder builder) {
        // The 0 passed up is the lambda's arity: invoke takes no arguments.
        super(0);
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        // Reads the builder's context at call time, not at construction.
        return SingletonDiskCache.INSTANCE.get(this.builder.context);
    }
}
