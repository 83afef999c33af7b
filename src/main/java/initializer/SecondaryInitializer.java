/*
 * A Kotlin function that builds a disk cache for the image loader from the stored context whenever
 * it is invoked.
 */
package initializer;

import android.content.Context;

import java.io.File;

import coil.disk.DiskCache;
import kotlin.jvm.functions.Function0;

/**
 * Builds the image loader's disk cache, in the app's cache directory, when the loader first needs
 * it.
 */
public final class SecondaryInitializer implements Function0<DiskCache> {
    public final Context context;

    public SecondaryInitializer(Context context) {
        this.context = context;
    }

    @Override
    public final DiskCache invoke() {
        // Each invoke builds a new cache object on the same image_cache folder, with coil's
        // default size settings.
        return new DiskCache.Builder().directory(new File(context.getCacheDir(), "image_cache")).build();
    }
}
