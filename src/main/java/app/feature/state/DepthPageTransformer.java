package app.feature.state;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;

/**
 * Page transformer that shrinks and fades pages near the centre and hides pages beyond one page
 * away.
 */
public final class DepthPageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(@NotNull View view, float position) {
        int width = view.getWidth();
        int height = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0f);

        } else if (position <= 1f) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleMin = 0.85f;
            // Scale falls linearly with distance but never below 0.85; for example position 0.1
            // gives 0.9 and 0.5 gives 0.85.
            float scaleFactor = Math.max(0.85f, 1f - Math.abs(position));
            float vMargin = height * (1f - scaleFactor) / 2f;
            float hMargin = width * (1f - scaleFactor) / 2f;
            // Shifts the shrunk page back toward the centre on either side to close the gap left
            // by scaling.
            if (position < 0f) {
                view.setTranslationX(hMargin - vMargin / 2f);
            } else {
                view.setTranslationX(-hMargin + vMargin / 2f);
            }

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha(0.5f +
                    (scaleFactor - scaleMin) /
                            (1 - scaleMin) * (1 - 0.5f));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0f);
        }
    }
}
