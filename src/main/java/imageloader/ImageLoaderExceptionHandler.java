/*
 * A coroutine context element, registered under the key it is given, that receives uncaught
 * coroutine failures for the image loader it holds.
 */
package imageloader;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ImageLoaderExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final RealImageLoader imageLoader;

    public ImageLoaderExceptionHandler(CoroutineExceptionHandler.Key key, RealImageLoader imageLoader) {
        super(key);
        this.imageLoader = imageLoader;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // Coroutine exceptions are ignored.
    }
}
