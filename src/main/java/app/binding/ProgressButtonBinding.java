/*
 * Pairs a button with a progress bar and derives the root by walking up from the button on every
 * getRoot call.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

public final class ProgressButtonBinding implements ViewBinding {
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

    @NonNull
    @Override
    public View getRoot() {
        // Returns the button itself if the button has no parent.
        return button.getRootView();
    }
}
