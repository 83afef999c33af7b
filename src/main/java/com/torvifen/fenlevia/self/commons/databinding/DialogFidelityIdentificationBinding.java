/*
 * Inflates or wraps the fidelity identification dialog layout and looks up its seven views once,
 * so callers reach them as final fields instead of repeated findViewById calls. bind is the single
 * place where the lookups happen; inflate only creates the view tree and delegates to it. A
 * binding holds references only and keeps no state beyond the views given at construction.
 */
package com.torvifen.fenlevia.self.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvifen.fenlevia.self.commons.R;

/**
 * View binding of dialog_fidelity_identification: the welcome and hint texts, the barcode picture and the manual code field.
 */
public final class DialogFidelityIdentificationBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; kept private so it is reached only through that
     * method.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final EditText edtManual;

    @NonNull
    public final ImageView imgBarcode;

    @NonNull
    public final TextView txtInfoBarcode;

    @NonNull
    public final TextView txtInfoManual;

    @NonNull
    public final TextView txtMissingCustomerIdentification;

    @NonNull
    public final TextView txtWelcome;

    /**
     * Stores the views as given without checking them; bind is the path that ensures none is null.
     */
    public DialogFidelityIdentificationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnClose,
            @NonNull EditText edtManual,
            @NonNull ImageView imgBarcode,
            @NonNull TextView txtInfoBarcode,
            @NonNull TextView txtInfoManual,
            @NonNull TextView txtMissingCustomerIdentification,
            @NonNull TextView txtWelcome) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.edtManual = edtManual;
        this.imgBarcode = imgBarcode;
        this.txtInfoBarcode = txtInfoBarcode;
        this.txtInfoManual = txtInfoManual;
        this.txtMissingCustomerIdentification = txtMissingCustomerIdentification;
        this.txtWelcome = txtWelcome;
    }

    /**
     * Declared to return ConstraintLayout, narrower than the View of ViewBinding, so callers get
     * the concrete root type.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false so the parent, when given, only supplies layout params,
     * then adds the root by hand when asked; with attachToParent true the parent must be non-null,
     * or addView throws NullPointerException. Either way bind receives the inflated root itself,
     * not the parent.
     */
    @NonNull
    public static DialogFidelityIdentificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fidelity_identification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id that the layout lacks.
     */
    @NonNull
    public static DialogFidelityIdentificationBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup so the failure message can name whichever
        // view was missing.
        int id;
        id = R.id.btnClose;
        ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) {
            // getResourceName gives a full name such as package:id/btnClose, so the message reads
            // Missing required view with ID: followed by that name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.edtManual;
        EditText edtManual = ViewBindings.findChildViewById(rootView, id);
        if (edtManual == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.imgBarcode;
        ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
        if (imgBarcode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.txtInfoBarcode;
        TextView txtInfoBarcode = ViewBindings.findChildViewById(rootView, id);
        if (txtInfoBarcode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.txtInfoManual;
        TextView txtInfoManual = ViewBindings.findChildViewById(rootView, id);
        if (txtInfoManual == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.txtMissingCustomerIdentification;
        TextView txtMissingCustomerIdentification = ViewBindings.findChildViewById(rootView, id);
        if (txtMissingCustomerIdentification == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.txtWelcome;
        TextView txtWelcome = ViewBindings.findChildViewById(rootView, id);
        if (txtWelcome == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes the layout root is a ConstraintLayout; any other root class throws
        // ClassCastException here, after every child lookup has passed.
        return new DialogFidelityIdentificationBinding((ConstraintLayout) rootView, btnClose, edtManual, imgBarcode, txtInfoBarcode, txtInfoManual, txtMissingCustomerIdentification, txtWelcome);
    }
}
