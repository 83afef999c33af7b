/*
 * Adds a 10 px top gap to each RecyclerView item except the one at adapter position 0, spacing out
 * items stacked vertically.
 */
package app.feature.state;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public TopSpacingDecoration() {
        this.spacing = 10;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder;
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        holder = parent.getChildViewHolder(view);
        // Position 0 gets no gap, and neither does an item whose position is NO_POSITION (-1), as
        // during a removal.
        if (holder == null || holder.getAbsoluteAdapterPosition() <= 0) {
            return;
        }
        outRect.top = this.spacing;
    }
}
