package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

/**
 * View binding holding an image and a progress bar shown together.
 */
public final class ImageProgressBinding implements v1.a_2 {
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
}
