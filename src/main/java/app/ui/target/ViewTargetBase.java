/*
 * Both image setters do nothing and return false when the view has been collected or the caller is
 * off the main thread, so a false result means the image was not delivered.
 */
package app.ui.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Base of the view targets: the view is held weakly, so a pending image does not keep it alive;
 * useViewSize tells whether the view's measured size counts. Images are set on the main thread
 * only; a target without a view is cleared.
 */
public abstract class ViewTargetBase implements ViewTarget {
    public Reference<View> viewRef;
    public boolean useViewSize;

    public ViewTargetBase() {
        this(null, true);
    }

    public ViewTargetBase(View view, boolean useViewSize) {
        this.viewRef = new WeakReference<>(view);
        this.useViewSize = useViewSize;
    }

    @Override
    public int getId() {
        View view = viewRef.get();
        // The id follows the view's hashCode while the view lives and switches to the target's own
        // identity hash once the view is gone, so it can change over the target's life.
        return view == null ? super.hashCode() : view.hashCode();
    }

    @Override
    public boolean isCleared() {
        return viewRef.get() == null;
    }

    @Override
    public boolean setDrawable(Drawable drawable) {
        View view = viewRef.get();
        if (view == null || Looper.myLooper() != Looper.getMainLooper()) {
            return false;
        }
        view.setBackground(drawable);
        return true;
    }

    @Override
    public boolean setBitmap(Bitmap bitmap) {
        View view = viewRef.get();
        if (view == null || Looper.myLooper() != Looper.getMainLooper()) {
            return false;
        }
        if (view instanceof android.widget.ImageView) {
            ((android.widget.ImageView) view).setImageBitmap(bitmap);
        } else {
            // Views other than ImageView get the bitmap as a background drawable, built with the
            // view's resources so that their display density applies.
            view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
        }
        return true;
    }
}
