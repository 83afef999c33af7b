package androidx.appcompat.widget;

import android.graphics.drawable.LayerDrawable;

/**
 * Outlined helper (R8): SumUpSoloButtonNano sizes its icon layer with d.
 */
public final class p_2 {

    private p_2() {
    }

    /** Gives the first layer of the drawable the given size in pixels. */
    public static void d(LayerDrawable drawable, int width, int height) {
        drawable.setLayerSize(0, width, height);
    }
}
