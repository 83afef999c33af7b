/*
 * Gives an image loader the target size and scale type of an ImageView. Size comes from the
 * laid-out view when useViewSize allows, then from layout params, then from the ImageView's
 * private maximum-size field read by reflection. The first step that yields a positive value wins.
 */
package app.ui.target;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import com.nostra13.universalimageloader.utils.L;

import java.lang.reflect.Field;

public final class ImageViewTarget extends ViewTargetBase {
    /**
     * Reads a private int field by reflection. Values not strictly between 0 and Integer.MAX_VALUE
     * give 0, and so does any reflection failure, which is logged.
     */
    public static int readIntField(ImageView imageView, String fieldName) {
        int value;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int raw = (Integer) field.get(imageView);
            value = 0 < raw && raw < Integer.MAX_VALUE && true ? raw : 0;
        } catch (Exception e) {
            L.e(e);
            value = 0;
        }
        return value;
    }

    @Override
    public final int getWidth() {
        View view = this.viewRef.get();
        int width = 0;
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            boolean wrapContent = params != null && params.width == -2;
            if (!useViewSize || params == null || wrapContent) {
                width = 0;
            } else {
                width = view.getWidth();
            }
            // Params of MATCH_PARENT (-1) or WRAP_CONTENT (-2) stay non-positive and fall through
            // to mMaxWidth. For example, a laid-out view 300 px wide with useViewSize set returns
            // 300.
            if (width <= 0 && params != null) {
                width = params.width;
            }
        }
        if (width <= 0) {
            ImageView iv = (ImageView) this.viewRef.get();
            if (iv != null) {
                int param = readIntField(iv, "mMaxWidth");
                width = param;
            }
        }
        return width;
    }

    @Override
    public final int getHeight() {
        View view = this.viewRef.get();
        int height = 0;
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Height follows the same chain as getWidth, with mMaxHeight as the last resort.
            boolean wrapContent = params != null && params.height == -2;
            if (!useViewSize || params == null || wrapContent) {
                height = 0;
            } else {
                height = view.getHeight();
            }
            if (height <= 0 && params != null) {
                height = params.height;
            }
        }
        if (height <= 0) {
            ImageView iv = (ImageView) this.viewRef.get();
            if (iv != null) {
                int param = readIntField(iv, "mMaxHeight");
                height = param;
            }
        }
        return height;
    }

    @Override
    public final ViewScaleType getScaleType() {
        ImageView view = (ImageView) this.viewRef.get();
        if (view != null) {
            // Scale types that fit the whole image inside the view map to FIT_INSIDE; CENTER,
            // CENTER_CROP and MATRIX fall to CROP, as does a missing view.
            return switch (view.getScaleType()) {
                case FIT_CENTER, FIT_XY, FIT_START, FIT_END, CENTER_INSIDE ->
                        ViewScaleType.FIT_INSIDE;
                default -> ViewScaleType.CROP;
            };
        } else {
            return ViewScaleType.CROP;
        }
    }

    @Override
    public final View getView() {
        return (ImageView) this.viewRef.get();
    }
}
