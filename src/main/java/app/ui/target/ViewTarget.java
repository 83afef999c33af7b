/*
 * The abstraction an image loader uses to read a target's size, scale type and id, and to hand it
 * a bitmap or drawable.
 */
package app.ui.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public interface ViewTarget {
    ViewScaleType getScaleType();

    int getHeight();

    int getId();

    View getView();

    int getWidth();

    boolean isCleared();

    boolean setBitmap(Bitmap bitmap);

    boolean setDrawable(Drawable drawable);
}
