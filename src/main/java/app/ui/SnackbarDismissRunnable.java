/*
 * A Runnable that calls c() on the bar it holds, the same call SnackbarHideAnimator makes when its
 * animation ends.
 */
package app.ui;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissRunnable implements Runnable {
    public final BaseTransientBottomBar bar;

    public SnackbarDismissRunnable(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public void run() {
        this.bar.c();
    }
}
