/*
 * Builds fresh Glide request options on every call, so a caller can add to them without changing a
 * shared instance.
 */
package imaging;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options of the settings pictures: standard() for fixed pictures, photo() for the picture
 * files that the settings screen overwrites under the same name, which are read again each time.
 */
public final class ImageOptions {

    public static RequestOptions standard() {
        return new RequestOptions();
    }

    public static RequestOptions photo() {
        // Skipping both the memory cache and the disk cache forces the file's current bytes to be
        // read.
        return RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }
}
