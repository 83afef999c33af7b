/*
 * Listens to the bar's hide animation. When the animation starts, it fades the content layout's
 * views from opaque to transparent with no delay. When it ends, it calls the bar's c().
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.ui.h_2;

public final class SnackbarHideAnimator extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarHideAnimator(BaseTransientBottomBar baseTransientBottomBar, int type) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.bar.c();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        BaseTransientBottomBar bar = this.bar;
        h_2 content = bar.j;
        int fadeDuration = bar.b;
        // Casts the bar's content to SnackbarContentLayout, so a bar with any other content fails
        // here with ClassCastException.
        SnackbarContentLayout layout = (SnackbarContentLayout) content;
        layout.a.setAlpha(1.0F);
        ViewPropertyAnimator fadeAnimator = layout.a.animate().alpha(0.0F);
        // The fade lasts bar.b milliseconds, widened to long; with bar.b of 180, both views reach
        // alpha 0 after 180 ms.
        long duration = fadeDuration;
        ViewPropertyAnimator timedAnimator = fadeAnimator.setDuration(duration);
        TimeInterpolator interpolator = layout.c;
        ViewPropertyAnimator interpolatedAnimator = timedAnimator.setInterpolator(interpolator);
        long startDelay = 0;
        interpolatedAnimator.setStartDelay(startDelay).start();
        // A visibility of 0 is View.VISIBLE; when layout.b is hidden or gone, its alpha is left
        // untouched.
        if (layout.b.getVisibility() == 0) {
            layout.b.setAlpha(1.0F);
            layout.b.animate().alpha(0.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
        }
    }
}
