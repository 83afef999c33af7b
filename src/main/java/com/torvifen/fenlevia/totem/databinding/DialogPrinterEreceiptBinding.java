/*
 * Binds the six views of the dialog_printer_ereceipt layout to final fields that a dialog reads
 * directly: two text views, the username and password fields, and the close and add/update
 * buttons. inflate builds the layout and delegates to bind. bind looks up each view by id and
 * constructs the binding only when all six are present.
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
 * View binding for the e-receipt printer credentials dialog (dialog_printer_ereceipt).
 */
public final class DialogPrinterEreceiptBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, the ViewBinding entry point.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.TextView txtTitle;
    @NonNull
    public final android.widget.TextView txtInfo;
    @NonNull
    public final android.widget.EditText edtUsername;
    @NonNull
    public final android.widget.EditText edtPassword;
    @NonNull
    public final android.widget.Button btnClose;
    @NonNull
    public final android.widget.Button btnAddUpdate;

    /**
     * Stores the views as given without any checks. bind is the path that guarantees none of them
     * is null.
     */
    public DialogPrinterEreceiptBinding(@NonNull View rootView, @NonNull android.widget.TextView txtTitle, @NonNull android.widget.TextView txtInfo, @NonNull android.widget.EditText edtUsername, @NonNull android.widget.EditText edtPassword, @NonNull android.widget.Button btnClose, @NonNull android.widget.Button btnAddUpdate) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
        this.txtInfo = txtInfo;
        this.edtUsername = edtUsername;
        this.edtPassword = edtPassword;
        this.btnClose = btnClose;
        this.btnAddUpdate = btnAddUpdate;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrinterEreceiptBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the root's layout parameters are resolved against it.
        // Attaching is always false here and is done separately below.
        View root = inflater.inflate(R.layout.dialog_printer_ereceipt, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws when the view lacks one of the bound views, naming the first one missing.
     */
    @NonNull
    public static DialogPrinterEreceiptBinding bind(@NonNull View rootView) {
        // findChildViewById searches the views under rootView by id. The checks run in field
        // order, so a missing txtTitle is reported before any of the others.
        android.widget.TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
        if (txtTitle == null) {
            // getResourceName turns the numeric id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtTitle));
        }
        android.widget.TextView txtInfo = ViewBindings.findChildViewById(rootView, R.id.txtInfo);
        if (txtInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtInfo));
        }
        android.widget.EditText edtUsername = ViewBindings.findChildViewById(rootView, R.id.edtUsername);
        if (edtUsername == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edtUsername));
        }
        android.widget.EditText edtPassword = ViewBindings.findChildViewById(rootView, R.id.edtPassword);
        if (edtPassword == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edtPassword));
        }
        android.widget.Button btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnClose));
        }
        android.widget.Button btnAddUpdate = ViewBindings.findChildViewById(rootView, R.id.btnAddUpdate);
        if (btnAddUpdate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnAddUpdate));
        }
        // Reached only when all six lookups succeeded.
        return new DialogPrinterEreceiptBinding(rootView, txtTitle, txtInfo, edtUsername, edtPassword, btnClose, btnAddUpdate);
    }
}
