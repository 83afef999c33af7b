package app.binding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for a screen with two buttons and a screenshot image inside a ConstraintLayout.
 * rootView is accepted but not stored.
 */
public final class ButtonsImageBinding implements v1.a_2 {
    @NonNull
    public final Button button;

    @NonNull
    public final Button button2;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView screenshot;

    public ButtonsImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button button,
            @NonNull Button button2,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView) {
        // The imageView argument is stored as screenshot.
        this.button = button;
        this.button2 = button2;
        this.constraintLayout = constraintLayout;
        this.screenshot = imageView;
    }
}
