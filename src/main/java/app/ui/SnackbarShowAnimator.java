/*
 * Listens to the bar's show animation. When the animation starts, it fades the content layout's
 * views in from transparent to opaque after a computed delay. When it ends, it calls the bar's
 * d().
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.ui.h_2;

public final class SnackbarShowAnimator extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarShowAnimator(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.bar.d();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        BaseTransientBottomBar bar = this.bar;
        h_2 content = bar.j;
        int animationDuration = bar.c;
        int fadeDuration = bar.a;
        // As on hide, content other than SnackbarContentLayout fails this cast.
        SnackbarContentLayout layout = (SnackbarContentLayout) content;
        layout.a.setAlpha(0.0F);
        ViewPropertyAnimator fadeAnimator = layout.a.animate().alpha(1.0F);
        // The fade lasts bar.a milliseconds, measured against the bar's animation length bar.c.
        // With bar.c of 250 and bar.a of 180, the delay is 70, so the fade runs from 70 ms to 250
        // ms.
        long duration = fadeDuration;
        ViewPropertyAnimator timedAnimator = fadeAnimator.setDuration(duration);
        TimeInterpolator interpolator = layout.c;
        ViewPropertyAnimator interpolatedAnimator = timedAnimator.setInterpolator(interpolator);
        // delay the fade so that it ends together with the bar's animation
        long startDelay = animationDuration - fadeDuration;
        interpolatedAnimator.setStartDelay(startDelay).start();
        // layout.b fades in with the same timing only when its visibility is 0 (View.VISIBLE);
        // otherwise its alpha is left as it was.
        if (layout.b.getVisibility() == 0) {
            layout.b.setAlpha(0.0F);
            layout.b.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
        }
    }
}
