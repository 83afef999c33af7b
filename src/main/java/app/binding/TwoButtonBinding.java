/*
 * Wraps two buttons; the first argument becomes close, the second becomes ok, and the root comes
 * from the hierarchy that close belongs to.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;

import androidx.annotation.NonNull;

public final class TwoButtonBinding implements ViewBinding {
    @NonNull
    public final Button close;

    @NonNull
    public final Button ok;

    public TwoButtonBinding(
            @NonNull Button button,
            @NonNull Button button2) {
        this.close = button;
        this.ok = button2;
    }

    @NonNull
    @Override
    public View getRoot() {
        return close.getRootView();
    }
}
