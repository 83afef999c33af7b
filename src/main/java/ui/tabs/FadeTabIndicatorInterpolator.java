/*
 * Moves the tab indicator by fading rather than sliding. It sits on the start tab's width and
 * fades out for offsets below 0.5, then sits on the end tab's width and fades back in.
 */
package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.AnimationUtils;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class FadeTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(
            TabLayout tabLayout,
            View startTitle,
            View endTitle,
            float offset,
            Drawable tabIndicator
    ) {
        RectF indicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(
                tabLayout,
                offset < 0.5F
                        ? startTitle
                        : endTitle
        );

        float alpha;

        if (offset < 0.5F) {
            alpha = AnimationUtils.lerpRange(1F, 0F, 0F, 0.5F, offset);
        } else {
            alpha = AnimationUtils.lerpRange(0F, 1F, 0.5F, 1F, offset);
        }

        // Only the horizontal edges change; top and bottom are read back from the current bounds.
        tabIndicator.setBounds(
                (int) indicator.left,
                tabIndicator.getBounds().top,
                (int) indicator.right,
                tabIndicator.getBounds().bottom);

        // Scales the 0 to 1 fraction to Drawable's 0 to 255 alpha. The int cast truncates, so 0.5
        // gives 127.
        tabIndicator.setAlpha((int) (alpha * 255));
    }
}
