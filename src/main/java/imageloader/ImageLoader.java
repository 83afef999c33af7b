package imageloader;

import android.content.Context;

import coil.memory.MemoryCache;

import lang.Lazies;
import kotlin.Lazy;
import request.DefaultRequestOptions;
import request.Disposable;
import request.ImageRequest;
import util.ImageLoaderOptions;
import util.Utils;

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

        /**
         * Keeps the application context rather than the one passed in, so the builder does not
         * hold on to an Activity.
         */
        public Builder(Context context) {
            this.context = context.getApplicationContext();
            this.defaults = Utils.DEFAULT_REQUEST_OPTIONS;
            this.memoryCache = null;
            this.diskCache = null;
            this.componentRegistry = null;
            this.options = new ImageLoaderOptions(0);
        }

        /**
         * Unset memory and disk caches become lazies built from this builder. The call factory is
         * always the default lazy, and the event listener is always NONE. A null registry becomes
         * an empty one.
         */
        public final RealImageLoader build() {
            return new RealImageLoader(
                    this.context,
                    this.defaults,
                    this.memoryCache != null ? this.memoryCache : Lazies.lazy(new MemoryCacheFactory(this)),
                    this.diskCache != null ? this.diskCache : Lazies.lazy(new DiskCacheFactory(this)),
                    Lazies.lazy(DefaultCallFactory.INSTANCE),
                    EventListener.Factory.NONE,
                    this.componentRegistry != null ? this.componentRegistry : new ComponentRegistry(),
                    this.options
            );
        }
    }

}
