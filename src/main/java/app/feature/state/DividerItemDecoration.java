/*
 * Draws a theme divider drawable between RecyclerView items. The constructor reads the drawable
 * from the theme's listDivider attribute and fixes the orientation to vertical. getItemOffsets
 * reserves a strip below each item as tall as the drawable, and onDraw paints the drawable into
 * that strip for each attached child except the last. Both methods do nothing useful when the
 * theme supplies no drawable.
 */
package app.feature.state;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    public static final int VERTICAL = 1;
    /**
     * Scratch rectangle reused for every child and frame instead of allocating one per divider.
     */
    public final Rect bounds = new Rect();
    /**
     * Null when the theme defines no listDivider; then no space is reserved and nothing is drawn.
     */
    public Drawable divider;
    public final int orientation;

    public DividerItemDecoration(Context context) {
        TypedArray array = context.obtainStyledAttributes(ATTRS);
        this.divider = array.getDrawable(0);
        array.recycle();
        this.orientation = 1;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (this.divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (this.orientation == 1) {
            // A 2 px divider, for example, adds 2 px under each item, which is the strip onDraw
            // later fills.
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent) {
        int left;
        int right;
        if (parent.getLayoutManager() != null && this.divider != null) {
            int childIndex = 0;
            if (this.orientation == 1) {
                // save and restore bracket the clip so it does not affect later drawing on the
                // same canvas.
                canvas.save();
                // With clipToPadding the divider spans only the content area: width 400 with 16 px
                // padding on each side gives left 16 and right 384. Otherwise it spans the full
                // width.
                if (parent.getClipToPadding()) {
                    int paddingLeft = parent.getPaddingLeft();
                    right = parent.getWidth() - parent.getPaddingRight();
                    canvas.clipRect(paddingLeft, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
                    left = paddingLeft;
                } else {
                    left = 0;
                    right = parent.getWidth();
                }
                int childCount = parent.getChildCount();
                // Stops one short of childCount, so the last attached child gets no divider; with
                // zero or one child nothing is drawn.
                while (childIndex < childCount - 1) {
                    View child = parent.getChildAt(childIndex);
                    parent.getDecoratedBoundsWithMargins(child, this.bounds);
                    // Decorated bounds include the offset reserved in getItemOffsets. Adding
                    // translationY keeps the divider moving with an animating item.
                    int bottom = this.bounds.bottom + Math.round(child.getTranslationY());
                    // Fills the bottom of the reserved strip: bottom 200 with a 2 px divider gives
                    // top 198.
                    int top = bottom - this.divider.getIntrinsicHeight();
                    this.divider.setBounds(left, top, right, bottom);
                    this.divider.draw(canvas);
                    childIndex++;
                }
                canvas.restore();
            } else {
                canvas.save();
                int top;
                int bottom;
                if (parent.getClipToPadding()) {
                    top = parent.getPaddingTop();
                    bottom = parent.getHeight() - parent.getPaddingBottom();
                    canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
                } else {
                    top = 0;
                    bottom = parent.getHeight();
                }
                int childCount = parent.getChildCount();
                // Same pattern sideways, with the divider ending at the right edge of each child's
                // decorated bounds plus translationX.
                while (childIndex < childCount - 1) {
                    View child = parent.getChildAt(childIndex);
                    parent.getLayoutManager().getDecoratedBoundsWithMargins(child, this.bounds);
                    int dividerRight = this.bounds.right + Math.round(child.getTranslationX());
                    int dividerLeft = dividerRight - this.divider.getIntrinsicWidth();
                    this.divider.setBounds(dividerLeft, top, dividerRight, bottom);
                    this.divider.draw(canvas);
                    childIndex++;
                }
                canvas.restore();
            }
        }
    }

    /**
     * Replaces the drawable, and its intrinsic size is used the next time offsets are computed. A
     * null argument throws IllegalArgumentException.
     */
    public final void setDivider(@NonNull Drawable drawable) {
        Drawable drawable2 = drawable;
        if (drawable2 != null) {
            this.divider = drawable2;
        } else {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
    }
}
