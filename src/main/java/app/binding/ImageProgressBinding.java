/*
 * Pairs an image with a progress bar; getRoot walks up from the image on each call and returns the
 * image itself when it has no parent.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

public final class ImageProgressBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    public ImageProgressBinding(
            @NonNull ImageView imageView,
            @NonNull ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        // No root is stored, so this binding keeps references only to its two child views.
        return imageView.getRootView();
    }
}
