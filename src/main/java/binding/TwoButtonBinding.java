/*
 * Holds a secondary and a primary button, passed to the constructor secondary first and then
 * primary; getRoot climbs from the secondary button to the top of its hierarchy.
 */
package binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;

import androidx.annotation.NonNull;

public final class TwoButtonBinding implements ViewBinding {
    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final Button primaryButton;

    public TwoButtonBinding(@NonNull Button btSecondary, @NonNull Button btPrimary) {
        this.secondaryButton = btSecondary;
        this.primaryButton = btPrimary;
    }

    @NonNull
    @Override
    public View getRoot() {
        return secondaryButton.getRootView();
    }
}
