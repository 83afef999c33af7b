/*
 * Supplies the default memory cache lazily. Each invoke builds a new MemoryCache from the
 * builder's application context, read at the moment invoke runs.
 */
package imageloader;

import coil.memory.MemoryCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemoryCacheFactory extends Lambda implements Function0 {
    public final ImageLoader.Builder builder;

    public MemoryCacheFactory(ImageLoader.Builder builder) {
        super(0);
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        return new MemoryCache.Builder(this.builder.context).build();
    }
}
