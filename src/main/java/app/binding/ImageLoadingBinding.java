/*
 * Pairs an image with a progress bar and takes the root from the image's hierarchy, so before the
 * image has a parent the root is the image itself.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

public final class ImageLoadingBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ProgressBar progressBar;

    public ImageLoadingBinding(
            @NonNull ImageView imageView,
            @NonNull ProgressBar progressBar) {
        // The imageView argument is kept in the field imageView3.
        this.imageView3 = imageView;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return imageView3.getRootView();
    }
}
