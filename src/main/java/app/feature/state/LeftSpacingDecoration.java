package app.feature.state;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a fixed left gap before every item except the first.
 */
public final class LeftSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public LeftSpacingDecoration() {
        this.spacing = 10;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder;
        zl.o_2.f(outRect, "outRect");
        zl.o_2.f(view, "view");
        zl.o_2.f(parent, "parent");
        zl.o_2.f(state, "state");
        holder = RecyclerView.K(view);
        // Position 0 and views without a holder keep zero offset, so the gap sits only between
        // items.
        if (holder == null || holder.getAbsoluteAdapterPosition() <= 0) {
            return;
        }
        outRect.left = this.spacing;
    }
}
