/*
 * A Kotlin function that builds a new memory cache with coil's default settings for the stored
 * context on each invoke; wrapping it in a lazy keeps it to one build.
 */
package initializer;

import android.content.Context;

import coil.memory.MemoryCache;
import kotlin.jvm.functions.Function0;

/**
 * Builds the image loader's memory cache when the loader first needs it.
 */
public final class PrimaryInitializer implements Function0<MemoryCache> {
    public final Context context;

    public PrimaryInitializer(Context context) {
        this.context = context;
    }

    @Override
    public final MemoryCache invoke() {
        return new MemoryCache.Builder(context).build();
    }
}
