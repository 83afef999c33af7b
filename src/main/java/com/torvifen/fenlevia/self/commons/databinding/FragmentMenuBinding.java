/*
 * Exposes the six views of the menu fragment layout, including the custom MyDiscountView and
 * PriceView, as final typed fields. inflate creates the tree and delegates to bind, which resolves
 * every id and stops at the first one absent; getRoot returns the ConstraintLayout the tree hangs
 * from.
 */
package com.torvifen.fenlevia.self.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvifen.fenlevia.self.commons.R;
import com.torvifen.fenlevia.self.commons.ui.view.MyDiscountView;
import com.torvifen.fenlevia.self.commons.ui.view.PriceView;

/**
 * View binding of fragment_menu: the order box buttons, the customer discount view and the subtotal.
 */
public final class FragmentMenuBinding implements ViewBinding {
    /**
     * Private; reached through getRoot, which keeps the ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDiscard;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final ImageButton imgCustomer;

    @NonNull
    public final MyDiscountView myCustomer;

    @NonNull
    public final PriceView subtotalAmount;

    @NonNull
    public final TextView txtsubtotalLabel;

    /**
     * Stores the views as given; only bind checks that each one exists.
     */
    public FragmentMenuBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnDiscard,
            @NonNull Button btnNext,
            @NonNull ImageButton imgCustomer,
            @NonNull MyDiscountView myCustomer,
            @NonNull PriceView subtotalAmount,
            @NonNull TextView txtsubtotalLabel) {
        this.rootView = rootView;
        this.btnDiscard = btnDiscard;
        this.btnNext = btnNext;
        this.imgCustomer = imgCustomer;
        this.myCustomer = myCustomer;
        this.subtotalAmount = subtotalAmount;
        this.txtsubtotalLabel = txtsubtotalLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing false to inflate keeps the parent only as a source of layout params; the optional
     * addView that follows attaches the root, and needs a non-null parent when attachToParent is
     * true.
     */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id that the layout lacks.
     */
    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
        // id tracks the view being resolved, so each failure message names exactly the id that was
        // not found.
        int id;
        id = R.id.btnDiscard;
        Button btnDiscard = ViewBindings.findChildViewById(rootView, id);
        if (btnDiscard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btnNext;
        Button btnNext = ViewBindings.findChildViewById(rootView, id);
        if (btnNext == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.imgCustomer;
        ImageButton imgCustomer = ViewBindings.findChildViewById(rootView, id);
        if (imgCustomer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.myCustomer;
        // The assignment casts the found view to MyDiscountView, so an id placed on another view
        // type throws ClassCastException rather than yielding null; the same holds for PriceView
        // below.
        MyDiscountView myCustomer = ViewBindings.findChildViewById(rootView, id);
        if (myCustomer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.subtotalAmount;
        PriceView subtotalAmount = ViewBindings.findChildViewById(rootView, id);
        if (subtotalAmount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The field keeps the id's spelling, txtsubtotalLabel, as every field here matches its
        // R.id name.
        id = R.id.txtsubtotalLabel;
        TextView txtsubtotalLabel = ViewBindings.findChildViewById(rootView, id);
        if (txtsubtotalLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException once
        // all six views were found.
        return new FragmentMenuBinding((ConstraintLayout) rootView, btnDiscard, btnNext, imgCustomer, myCustomer, subtotalAmount, txtsubtotalLabel);
    }
}
