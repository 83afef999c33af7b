/*
 * When the application object implements this, SingletonImageLoader builds its shared loader with
 * newImageLoader.
 */
package imageloader;

public interface ImageLoaderFactory {
    ImageLoader newImageLoader();
}
