/*
 * Click handler that switches a CustomerDetailsFragment text view between a real value and a fixed
 * mask of five asterisks, swapping the eye icon to match. A shared BooleanRef records whether the
 * value is currently shown and is flipped after every click, so listeners built with the same ref
 * toggle one common state.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.DrawableIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PasswordVisibilityListener implements View.OnClickListener {
    /**
     * True while the real text is shown; the caller chooses the starting value.
     */
    public final Ref.BooleanRef checkedState;
    /**
     * Plain text written into valueView when the value is revealed.
     */
    public final String info;
    public final ImageView iconView;
    public final CustomerDetailsFragment owner;
    public final TextView valueView;

    public PasswordVisibilityListener(Ref.BooleanRef booleanRef, TextView textView, String info, ImageView imageView, CustomerDetailsFragment customerDetailsFragment) {
        this.checkedState = booleanRef;
        this.valueView = textView;
        this.info = info;
        this.iconView = imageView;
        this.owner = customerDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        CustomerDetailsFragment.Companion companion = CustomerDetailsFragment.Companion;
        Ref.BooleanRef booleanRef = this.checkedState;
        Intrinsics.checkNotNullParameter(booleanRef, "$checked");
        String str = this.info;
        Intrinsics.checkNotNullParameter(str, "$info");
        CustomerDetailsFragment customerDetailsFragment = this.owner;
        Intrinsics.checkNotNullParameter(customerDetailsFragment, "this$0");
        // Read before any view changes, so the branch follows the state as it was before this
        // click.
        boolean shown = booleanRef.element;
        TextView textView = this.valueView;
        ImageView imageView = this.iconView;
        // If the value is hidden, reveal it and show the visibility-off icon. Drawables are
        // resolved with a null theme, so theme attributes inside them are not applied.
        if (!shown) {
            textView.setText(str);
            imageView.setImageDrawable(customerDetailsFragment.requireContext().getResources().getDrawable(DrawableIds.design_ic_visibility_off, (Resources.Theme) null));
        } else {
            // The mask has a fixed length, so it does not reveal how long the value is.
            textView.setText("*****");
            imageView.setImageDrawable(customerDetailsFragment.requireContext().getResources().getDrawable(DrawableIds.design_ic_visibility, (Resources.Theme) null));
        }
        // The flag is flipped after the views change, so the next click takes the other branch.
        booleanRef.element = !booleanRef.element;
    }
}
