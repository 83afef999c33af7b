/*
 * Binds the settings layout that pairs an eat-in choice and a take-away choice, each made of a
 * spinner and a question field, plus an eat-in title and a take-away box. bind walks the six IDs,
 * throws on the first one missing and returns an instance whose public fields point at those
 * views. inflate creates the tree first and then binds it. Filling and reading the spinners and
 * saving the question texts happen in whatever settings code holds this binding.
 */
package com.torvifen.fenlevia.totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvifen.fenlevia.totem.R;

/**
 * View binding for the placeholder settings (fragment_settings_placeholder).
 */
public final class FragmentSettingsPlaceholderBinding implements ViewBinding {
    /**
     * Root of the settings layout; getRoot hands it back, and every lookup in bind searches under
     * it.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.TextView txtEatInTitle;
    @NonNull
    public final android.widget.Spinner spiEatInPlaceholder;
    @NonNull
    public final android.widget.EditText edtEatInQuestion;
    /**
     * Bound as a LinearLayout, so changing this view's type in the layout without changing the
     * field makes the assignment in bind fail with a ClassCastException at runtime.
     */
    @NonNull
    public final android.widget.LinearLayout boxTakeAway;
    @NonNull
    public final android.widget.Spinner spiTakeAwayPlaceholder;
    @NonNull
    public final android.widget.EditText edtTakeAwayQuestion;

    /**
     * No checks here; the seven arguments can only be relied on as non-null when they come from
     * bind.
     */
    public FragmentSettingsPlaceholderBinding(@NonNull View rootView, @NonNull android.widget.TextView txtEatInTitle, @NonNull android.widget.Spinner spiEatInPlaceholder, @NonNull android.widget.EditText edtEatInQuestion, @NonNull android.widget.LinearLayout boxTakeAway, @NonNull android.widget.Spinner spiTakeAwayPlaceholder, @NonNull android.widget.EditText edtTakeAwayQuestion) {
        this.rootView = rootView;
        this.txtEatInTitle = txtEatInTitle;
        this.spiEatInPlaceholder = spiEatInPlaceholder;
        this.edtEatInQuestion = edtEatInQuestion;
        this.boxTakeAway = boxTakeAway;
        this.spiTakeAwayPlaceholder = spiTakeAwayPlaceholder;
        this.edtTakeAwayQuestion = edtTakeAwayQuestion;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsPlaceholderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root only on request; with attachToParent true
        // and a null parent, addView throws.
        View root = inflater.inflate(R.layout.fragment_settings_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws when the view lacks one of the bound views, naming the first one missing.
     */
    @NonNull
    public static FragmentSettingsPlaceholderBinding bind(@NonNull View rootView) {
        // The eat-in views are looked up first and the take-away views after. The first null stops
        // the method with a NullPointerException carrying that view's resource name.
        android.widget.TextView txtEatInTitle = ViewBindings.findChildViewById(rootView, R.id.txtEatInTitle);
        if (txtEatInTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtEatInTitle));
        }
        android.widget.Spinner spiEatInPlaceholder = ViewBindings.findChildViewById(rootView, R.id.spiEatInPlaceholder);
        if (spiEatInPlaceholder == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spiEatInPlaceholder));
        }
        android.widget.EditText edtEatInQuestion = ViewBindings.findChildViewById(rootView, R.id.edtEatInQuestion);
        if (edtEatInQuestion == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edtEatInQuestion));
        }
        android.widget.LinearLayout boxTakeAway = ViewBindings.findChildViewById(rootView, R.id.boxTakeAway);
        if (boxTakeAway == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.boxTakeAway));
        }
        android.widget.Spinner spiTakeAwayPlaceholder = ViewBindings.findChildViewById(rootView, R.id.spiTakeAwayPlaceholder);
        if (spiTakeAwayPlaceholder == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spiTakeAwayPlaceholder));
        }
        android.widget.EditText edtTakeAwayQuestion = ViewBindings.findChildViewById(rootView, R.id.edtTakeAwayQuestion);
        if (edtTakeAwayQuestion == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edtTakeAwayQuestion));
        }
        return new FragmentSettingsPlaceholderBinding(rootView, txtEatInTitle, spiEatInPlaceholder, edtEatInQuestion, boxTakeAway, spiTakeAwayPlaceholder, edtTakeAwayQuestion);
    }
}
