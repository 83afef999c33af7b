/*
 * Linear layout manager that shrinks items as they move away from the centre of the list. It
 * rescales each visible child after every scroll step in the list's own orientation. The scale
 * falls linearly from 1 at the centre to about 0.85 at 90% of the half-length and stays at that
 * value beyond it.
 */
package com.torvifen.fenlevia.self.commons.ui.utils;

import android.content.Context;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {

    public CenterZoomLayoutManager(Context context) {
        super(context);
    }

    /**
     * Half the list's extent along the scroll axis, in pixels.
     */
    private float getMidPoint() {
        if (getOrientation() == HORIZONTAL) {
            return getWidth() / 2.0f;
        } else {
            return getHeight() / 2.0f;
        }
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the matching orientation scrolls, and returning 0 for the other axis reports that
        // nothing moved.
        if (getOrientation() == HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            float midPoint = getMidPoint();
            float d0 = midPoint * 0.9f;
            float d1 = 0;

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidPoint =
                        (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.0f;
                // The distance is capped at d0, so items far off-centre keep the minimum scale
                // instead of shrinking further.
                float d = Math.min(d0, Math.abs(midPoint - childMidPoint));

                // For a list 1000 px wide, mid is 500 and d0 is 450. A child centred at 725 gives
                // d 225 and a scale of about 0.925, and one centred at 1000 is capped at 450 and
                // gets about 0.85.
                float scale = -0.14999998f * (d - d1) / (d0 - d1) + 1;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        } else {
            return 0;
        }
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Same scaling as the horizontal case, with each child's centre measured from its top and
        // bottom edges.
        if (getOrientation() == VERTICAL) {
            int scrolled = super.scrollVerticallyBy(dy, recycler, state);
            float midPoint = getMidPoint();
            float d0 = midPoint * 0.9f;
            float d1 = 0;

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidPoint =
                        (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f;
                float d = Math.min(d0, Math.abs(midPoint - childMidPoint));

                float scale = -0.14999998f * (d - d1) / (d0 - d1) + 1;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        } else {
            return 0;
        }
    }
}
