/*
 * Routes Coil request callbacks to three edit texts: the start placeholder goes to the third, the
 * success result to the first and the error drawable to the second. Each drawable is set as that
 * view's left compound drawable with its intrinsic bounds.
 */
package com.torvifen.fenlevia.self.commons.ui.view;

import android.graphics.drawable.Drawable;
import android.widget.EditText;

import coil.target.Target;

/**
 * {@link Target} that sets each received drawable as the left compound
 * drawable of one of three edit texts.
 */

public final class CompoundDrawableTarget implements Target {

    public final EditText firstTextView;
    public final EditText secondTextView;
    public final EditText thirdTextView;

    public CompoundDrawableTarget(EditText tv1, EditText tv2, EditText tv3) {
        firstTextView = tv1;
        secondTextView = tv2;
        thirdTextView = tv3;
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        // Passing null for the other three sides also clears any top, right or bottom drawable
        // already on the view.
        firstTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public final void onError(Drawable drawable) {
        secondTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public final void onStart(Drawable drawable) {
        thirdTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
