/*
 * Constraint layout that shows or hides a border image child according to the selected flag, with
 * the visibility value taken from ViewHelpersKt.visibilityOf.
 */
package com.torvifen.fenlevia.self.commons.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import app.sales.support.ViewHelpersKt;

public final class SelectableLayout extends ConstraintLayout {

    public SelectableLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setIsSelected(boolean selected) {
        // The layout must contain a view with id border that is an ImageView, and it is looked up
        // again on each call.
        View findViewById = this.findViewById(ResourceIds.border);
        ((ImageView) findViewById).setVisibility(ViewHelpersKt.visibilityOf(selected));
    }
}
