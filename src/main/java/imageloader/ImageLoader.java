/*
 * Defines the image loader contract and its Builder. build assembles a RealImageLoader from the
 * builder's settings and fills every unset part with a default.
 */
package imageloader;

import android.content.Context;

import coil.memory.MemoryCache;

import coil.EventListener;
import coil.request.DefaultRequestOptions;
import coil.request.Disposable;
import coil.request.ImageRequest;
import coil.util.ImageLoaderOptions;
import kotlin.Lazy;
import kotlin.LazyKt;

public interface ImageLoader {

    MemoryCache memoryCache();
    Disposable enqueue(ImageRequest request);
    ComponentRegistry getComponents();

    public final class Builder {
        public final Context context;
        public final DefaultRequestOptions defaults;
        public Lazy memoryCache;
        public Lazy diskCache;
        public ComponentRegistry componentRegistry;

        public final ImageLoaderOptions options;

        public Builder(Context context) {
            // Keeps the application context rather than the one passed in, so the builder and the
            // caches it creates are tied to the application's lifetime.
            this.context = context.getApplicationContext();
            this.defaults = new DefaultRequestOptions();
            this.memoryCache = null;
            this.diskCache = null;
            this.componentRegistry = null;
            this.options = new ImageLoaderOptions();
        }

        public final RealImageLoader build() {
            // Unset memory and disk caches become lazies that build them from this builder on
            // first use. The network client is always a lazy OkHttpClient, events go nowhere, and
            // an unset registry becomes an empty one.
            return new RealImageLoader(
                    this.context,
                    this.defaults,
                    this.memoryCache != null ? this.memoryCache : LazyKt.lazy(new MemoryCacheFactory(this)),
                    this.diskCache != null ? this.diskCache : LazyKt.lazy(new DiskCacheFactory(this)),
                    LazyKt.lazy(DefaultCallFactory.INSTANCE),
                    EventListener.Factory.NONE,
                    this.componentRegistry != null ? this.componentRegistry : new ComponentRegistry(),
                    this.options
            );
        }
    }

}
