/*
 * Wraps a button, an image and a label, deriving the root view from the button's current
 * hierarchy.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final Button button2;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView textView3;

    public IconTextBinding(
            @NonNull Button button,
            @NonNull ImageView imageView,
            @NonNull TextView textView) {
        // Arguments are stored under numbered field names: button as button2, imageView as
        // imageView2, textView as textView3.
        this.button2 = button;
        this.imageView2 = imageView;
        this.textView3 = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return button2.getRootView();
    }
}
