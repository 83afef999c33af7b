package app.ui.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import imaging.ScaleMode;

/**
 * A view that receives an image, with its size and scale type.
 */
public interface ViewTarget {
    ScaleMode getScaleType();

    int getHeight();

    int getId();

    View getView();

    int getWidth();

    boolean isCleared();

    boolean setBitmap(Bitmap bitmap);

    boolean setDrawable(Drawable drawable);
}
