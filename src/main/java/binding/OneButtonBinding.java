/*
 * Wraps a single button as a ViewBinding; its root is the top of the button's attached hierarchy,
 * or the button itself when it has no parent.
 */
package binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;

import androidx.annotation.NonNull;

public final class OneButtonBinding implements ViewBinding {
    @NonNull
    public final Button button;

    public OneButtonBinding(@NonNull Button button) {
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return button.getRootView();
    }
}
