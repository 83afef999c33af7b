/*
 * Lets a tap on the end icon of a text field act as a click. Subclasses supply onDrawableClick,
 * and the touch listener decides whether a release falls inside the icon's horizontal band.
 */
package widget;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listener that turns a tap on a TextView's compound drawable into a click.
 */
public abstract class DrawableClickListener implements View.OnTouchListener {

    /** Returns true when the tap was handled. */
    public abstract boolean onDrawableClick();

    /**
     * Reacts to taps released on the right drawable (the end of the field); other touches go on to
     * the view.
     */
    public abstract static class RightDrawableClickListener extends DrawableClickListener {
        private final TextView view;

        public RightDrawableClickListener(TextView view) {
            this.view = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Index 2 of getCompoundDrawables is the right drawable, in the order left, top,
            // right, bottom.
            Drawable drawable = view.getCompoundDrawables()[2];
            if (drawable == null || event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // The icon area starts at the view width less the right padding, the icon width and
            // the drawable padding. For example, width 300, padding 16, icon 48 and gap 8 give a
            // start at x 228.
            int start = view.getWidth() - view.getPaddingRight() - drawable.getBounds().width()
                    - view.getCompoundDrawablePadding();
            // onDrawableClick runs only for a release at or past that x, and its result decides
            // whether the event is consumed.
            return event.getX() >= start && onDrawableClick();
        }
    }
}
