/*
 * Gives the order review screen typed access to its eat-in and take-away buttons. bind checks both
 * buttons and builds the instance; inflate creates the layout and passes it to bind.
 */
package com.torvifen.fenlevia.totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvifen.fenlevia.totem.R;

/**
 * View binding for the kiosk order review (fragment_totem_order_review).
 */
public final class FragmentTotemOrderReviewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final Button btnEatIn;
    @NonNull
    public final Button btnTakeAway;

    public FragmentTotemOrderReviewBinding(@NonNull View rootView, @NonNull Button btnEatIn, @NonNull Button btnTakeAway) {
        this.rootView = rootView;
        this.btnEatIn = btnEatIn;
        this.btnTakeAway = btnTakeAway;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTotemOrderReviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only lends layout parameters; it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_totem_order_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws when the view lacks one of the bound views, naming the first one missing.
     */
    @NonNull
    public static FragmentTotemOrderReviewBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the single throw at the end names btnEatIn
        // when the first lookup fails and btnTakeAway otherwise.
        int id = R.id.btnEatIn;
        // Uses rootView.findViewById, which can also match the root view itself, not only its
        // descendants.
        Button btnEatIn = rootView.findViewById(id);
        if (btnEatIn != null) {
            id = R.id.btnTakeAway;
            Button btnTakeAway = rootView.findViewById(id);
            if (btnTakeAway != null) {
                return new FragmentTotemOrderReviewBinding(rootView, btnEatIn, btnTakeAway);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
