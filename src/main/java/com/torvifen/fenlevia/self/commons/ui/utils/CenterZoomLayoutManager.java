package com.torvifen.fenlevia.self.commons.ui.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager that shrinks children as they move away from the centre of the scroll
 * axis.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {

    private float getMidPoint() {
        if (this.p == HORIZONTAL) {
            return n / 2.0f;
        } else {
            return o / 2.0f;
        }
    }

    @Override
    public final int q0(int dx, RecyclerView.t_2 recycler, RecyclerView.x_2 state) {
        if (this.p == HORIZONTAL) {
            int scrolled = super.q0(dx, recycler, state);
            float midPoint = getMidPoint();
            // Past 90% of the half-extent the distance is clamped, so children that far out or
            // farther all get the minimum scale.
            float d0 = midPoint * 0.9f;
            float d1 = 0;

            for (int i = 0; i < v(); i++) {
                View child = u(i);
                float childMidPoint =
                        (RecyclerView.n_2.B(child) + RecyclerView.n_2.A(child)) / 2.0f;
                float d = Math.min(d0, Math.abs(midPoint - childMidPoint));

                // Scale falls linearly from 1 at the centre to about 0.85 at d0. Example:
                // half-width 500 gives d0 450, and a child 225 away gets scale 0.925.
                float scale = -0.14999998f * (d - d1) / (d0 - d1) + 1;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        } else {
            // Scrolls across the other axis are refused, returning 0 pixels consumed.
            return 0;
        }
    }

    @Override
    public final int s0(int dy, RecyclerView.t_2 recycler, RecyclerView.x_2 state) {
        if (this.p == VERTICAL) {
            int scrolled = super.s0(dy, recycler, state);
            float midPoint = getMidPoint();
            float d0 = midPoint * 0.9f;
            float d1 = 0;

            for (int i = 0; i < v(); i++) {
                View child = u(i);
                float childMidPoint =
                        (RecyclerView.n_2.y(child) + RecyclerView.n_2.C(child)) / 2.0f;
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
