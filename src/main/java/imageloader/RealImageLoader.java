/*
 * Puts the app's ImageLoader interface on top of coil's own loader. The constructor copies the app
 * registry into a coil registry builder in a fixed order: interceptors, mappers, keyers, fetcher
 * factories, then decoder factories. It then builds coil's loader with the caches and call factory
 * still wrapped in lazies. Afterwards every call goes to that wrapped loader, except
 * getComponents, which returns the app registry as it was given.
 */
package imageloader;

import android.content.Context;

import coil.EventListener;
import coil.decode.Decoder;
import coil.fetch.Fetcher;
import coil.intercept.Interceptor;
import coil.key.Keyer;
import coil.map.Mapper;
import coil.memory.MemoryCache;
import coil.request.DefaultRequestOptions;
import coil.request.Disposable;
import coil.request.ImageRequest;
import coil.util.ImageLoaderOptions;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

/**
 * The loader that ImageLoader.Builder builds: coil's image loader made from the builder's parts,
 * with the components of this registry in their order.
 */
public final class RealImageLoader implements ImageLoader {
    public final coil.RealImageLoader loader;
    public final ComponentRegistry components;

    public RealImageLoader(Context context, DefaultRequestOptions defaults, Lazy memoryCache, Lazy diskCache, Lazy callFactory,
                           EventListener.Factory eventListenerFactory, ComponentRegistry components, ImageLoaderOptions options) {
        coil.ComponentRegistry.Builder registry = new coil.ComponentRegistry.Builder();
        // Interceptors are added in list order, so reordering the list changes the order coil
        // holds them in.
        for (Interceptor interceptor : components.interceptors) {
            registry.add(interceptor);
        }
        // Each pair holds the component first and the input Class it serves second. A pair of
        // another shape fails here with ClassCastException.
        for (Pair pair : components.mappers) {
            registry.add((Mapper) pair.getFirst(), (Class) pair.getSecond());
        }
        for (Pair pair : components.keyers) {
            registry.add((Keyer) pair.getFirst(), (Class) pair.getSecond());
        }
        for (Pair pair : components.fetcherFactories) {
            registry.add((Fetcher.Factory) pair.getFirst(), (Class) pair.getSecond());
        }
        for (Decoder.Factory factory : components.decoderFactories) {
            registry.add(factory);
        }
        // The lazies go to coil unopened, so none of them is built here. The last argument is
        // passed as null.
        this.loader = new coil.RealImageLoader(context, defaults, memoryCache, diskCache, callFactory, eventListenerFactory, registry.build(), options, null);
        this.components = components;
    }

    @Override
    public MemoryCache memoryCache() {
        return loader.getMemoryCache();
    }

    @Override
    public Disposable enqueue(ImageRequest request) {
        // Returns a Disposable at once; the request itself runs asynchronously inside coil.
        return loader.enqueue(request);
    }

    @Override
    public ComponentRegistry getComponents() {
        return components;
    }

    /**
     * Runs the request on coil's loader and suspends until its result (ExecuteMainContinuation
     * resumes here).
     */
    public static Object executeMain(RealImageLoader loader, ImageRequest request, Continuation continuation) {
        // Returns coil's own value, which is the coroutine suspension marker when execution
        // suspends instead of finishing at once.
        return loader.loader.execute(request, continuation);
    }
}
