/*
 * Callbacks for loading an image from a URI into a view: start, completion with the bitmap,
 * failure with a FailReason, and cancellation.
 */
package image.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface ImageLoadingListener {

    void onLoadingCancelled(String imageUri, View view);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingStarted(String imageUri, View view);
}
