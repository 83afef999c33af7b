package binding;

import android.widget.Button;

import androidx.annotation.NonNull;

/**
 * Holds the single button of a one-button layout.
 */
public final class OneButtonBinding implements v1.a_2 {
    @NonNull
    public final Button button;

    public OneButtonBinding(@NonNull Button button) {
        this.button = button;
    }
}
