/*
 * Moves the tab indicator by interpolating each edge separately from the start tab's bounds to the
 * end tab's. Sine and cosine easing, chosen by direction, lets the edge facing the target lead, so
 * the indicator stretches mid-swipe and then settles.
 */
package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.AnimationUtils;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class SlideTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable tabIndicator) {
        RectF startIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF endIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTitle);

        float left;
        float right;
        // Equal left edges take the else branch. At offset 0 both fractions are 0, and at offset 1
        // both are 1. At 0.5 the leading edge's fraction is about 0.71 and the trailing edge's
        // about 0.29.
        if (startIndicator.left < endIndicator.left) {
            // moving right: the left edge accelerates, the right edge decelerates
            left = (float) (1 - Math.cos(offset * Math.PI / 2.0));
            right = (float) Math.sin(offset * Math.PI / 2.0);
        } else {
            // moving left: the left edge decelerates, the right edge accelerates
            left = (float) Math.sin(offset * Math.PI / 2.0);
            right = (float) (1 - Math.cos(offset * Math.PI / 2.0));
        }

        tabIndicator.setBounds(
                AnimationUtils.lerp((int) startIndicator.left, left, (int) endIndicator.left),
                tabIndicator.getBounds().top,
                AnimationUtils.lerp((int) startIndicator.right, right, (int) endIndicator.right),
                tabIndicator.getBounds().bottom);
    }
}
