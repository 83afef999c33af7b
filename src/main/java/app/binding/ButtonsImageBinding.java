/*
 * Binds the home-screen layout to typed view fields: inflate creates the hierarchy, optionally
 * attaches it to a parent, and passes it to bind. bind looks up four required children by ID and
 * wraps them together with the root. If a child is absent, the lookup stops at the first missing
 * ID and throws an exception naming that ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvifen.fenlevia.totem.R;

/**
 * View binding for the home screen (activity_main): two buttons and a cover image inside a
 * ConstraintLayout.
 */
public final class ButtonsImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imgCover;

    /**
     * Takes views already found by bind; the button argument is exposed as primaryButton and
     * button2 as secondaryButton.
     */
    public ButtonsImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button button,
            @NonNull Button button2,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView) {
        // The imageView argument is stored as imgCover.
        this.rootView = rootView;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.constraintLayout = constraintLayout;
        this.imgCover = imageView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonsImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout parameters are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonsImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and attaches by hand afterwards, so the returned root is
        // the inflated view and never the parent; parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonsImageBinding bind(@NonNull View rootView) {
        // Each lookup reassigns id before searching, so on failure id still holds the ID that was
        // not found; if btnMenu is absent, for example, the message names btnMenu, not
        // btnCustomer.
        int id = R.id.btnCustomer;
        Button btnCustomer = ViewBindings.findChildViewById(rootView, id);
        if (btnCustomer != null) {
            id = R.id.btnMenu;
            Button btnMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnMenu != null) {
                id = R.id.constraintLayout;
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
                if (constraintLayout != null) {
                    id = R.id.imgCover;
                    ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
                    if (imgCover != null) {
                        // The cast requires the layout's root to be a ConstraintLayout;
                        // btnCustomer becomes primaryButton and btnMenu becomes secondaryButton.
                        return new ButtonsImageBinding((ConstraintLayout) rootView, btnCustomer, btnMenu, constraintLayout, imgCover);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
