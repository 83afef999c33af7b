package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

/**
 * View binding that pairs a button with a progress bar.
 */
public final class ProgressButtonBinding implements v1.a_2 {
    @NonNull
    public final Button button;

    @NonNull
    public final ProgressBar progressBar;

    public ProgressButtonBinding(
            @NonNull Button button,
            @NonNull ProgressBar progressBar) {
        this.button = button;
        this.progressBar = progressBar;
    }
}
