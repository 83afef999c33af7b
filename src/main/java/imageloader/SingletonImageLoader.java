/*
 * Keeps one process-wide ImageLoader, created on first use by get. get uses double-checked locking
 * on the class: it reads the volatile field without a lock, and only rechecks and fills it inside
 * the synchronized block. set locks the same class, so it cannot interleave with that creation.
 */
package imageloader;

import android.content.Context;

/**
 * Singleton holder for images loading
 */
public final class SingletonImageLoader {
    public static volatile ImageLoader imageLoader;
    public static final SingletonImageLoader INSTANCE = new SingletonImageLoader();

    public static final ImageLoader get(Context context) {
        // Reading into a local means the fast path reads the volatile field only once and returns
        // the value it saw.
        ImageLoader imageLoader = SingletonImageLoader.imageLoader;
        if (imageLoader == null) {
            synchronized (SingletonImageLoader.class) {
                imageLoader = SingletonImageLoader.imageLoader;
                if (imageLoader == null) {
                    Context applicationContext = context.getApplicationContext();
                    // If the application object implements ImageLoaderFactory, its loader is used.
                    // Otherwise a default loader is built, and the builder itself switches to the
                    // application context.
                    ImageLoaderFactory factory = applicationContext instanceof ImageLoaderFactory ? (ImageLoaderFactory) applicationContext : null;
                    if (factory != null) {
                        imageLoader = factory.newImageLoader();
                    } else {
                        imageLoader = new ImageLoader.Builder(context).build();
                    }
                    SingletonImageLoader.imageLoader = imageLoader;
                }
            }
        }
        return imageLoader;
    }

    public static final synchronized void set(RealImageLoader imageLoader) {
        SingletonImageLoader.imageLoader = imageLoader;
    }
}
