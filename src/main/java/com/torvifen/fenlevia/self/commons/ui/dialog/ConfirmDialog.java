/*
 * Builds a confirmation dialog whose title, message, optional payload bundle, cancel-button
 * visibility and confirm label are all passed in the fragment arguments. newInstance writes the
 * arguments, and onAttach picks the listener from the parent fragment or else from the hosting
 * context. onCreate wraps the payload in an Optional, and onCreateView fills the views from the
 * arguments. A click on either button reports the dialog's tag and the same payload to the
 * listener and then dismisses the dialog, so callers can tell several confirm dialogs apart by
 * their tag.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.StringResources;
import com.google.common.base.Optional;

/**
 * Dialog for a confirm request.
 */
public class ConfirmDialog
        extends ThemedMenuDialog
        implements View.OnClickListener {

    /**
     * The tag is the fragment tag this dialog was shown with. The bundle is an absent Optional
     * when newInstance received a null result.
     */
    public interface ConfirmDialogListener {

        void onDiscard(String tag, @NonNull Optional<Bundle> resultCallback);

        void onConfirm(String tag, @NonNull Optional<Bundle> resultCallback);
    }

    @Nullable
    public ConfirmDialogListener listener;
    /**
     * Assigned in onCreate from the "bundle" argument and handed back unchanged to both listener
     * methods.
     */
    public Optional<Bundle> resultCallback;

    /**
     * A null showCancel or null positiveButtonText leaves that key out, and onCreateView then
     * falls back to showing the cancel button and to the btn_confirm string. For example,
     * newInstance("Delete", "Sure?", null, false, null) hides the discard button and labels the
     * confirm button with btn_confirm.
     */
    public static ConfirmDialog newInstance(@NonNull final String title,
                                            @NonNull final String message,
                                            @Nullable final Bundle result,
                                            @Nullable final Boolean showCancel,
                                            @Nullable final String positiveButtonText) {

        final ConfirmDialog dialog = new ConfirmDialog();
        final Bundle args = new Bundle();

        args.putString("title", title);
        args.putString("message", message);
        args.putBundle("bundle", result);

        if (showCancel != null) {
            args.putBoolean("show_cancel", showCancel);
        }

        if (positiveButtonText != null) {
            args.putString("positive_button_text", positiveButtonText);
        }

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // activities can be context or dialog parents (when shown by other dialogs)
        if (getParentFragment() instanceof ConfirmDialogListener) {
            listener = (ConfirmDialogListener) getParentFragment();
        } else if (context instanceof ConfirmDialogListener) {
            listener = (ConfirmDialogListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Only the confirm and discard ids are handled. In each case the listener is called before
        // dismiss.
        if (ResourceIds.btnConfirm == id) {
            listener.onConfirm(getTag(), resultCallback);
            dismiss();
        } else if (ResourceIds.btnDiscard == id) {
            listener.onDiscard(getTag(), resultCallback);
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the arguments that newInstance set; Optional.fromNullable turns a missing bundle
        // into an absent value.
        resultCallback = Optional.fromNullable(getArguments().getBundle("bundle"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds2.dialog_confirm, container, false);

        TextView txtTitle = view.findViewById(ResourceIds.txtTitle);
        TextView txtMessage = view.findViewById(ResourceIds.txtMessage);

        txtTitle.setText(requireArguments().getString("title"));
        txtMessage.setText(requireArguments().getString("message"));

        // If the key is missing, the default of true shows the discard button.
        boolean showCancel = requireArguments().getBoolean("show_cancel", true);
        Button discard = view.findViewById(ResourceIds.btnDiscard);

        if (showCancel) {
            discard.setVisibility(View.VISIBLE);
            discard.setOnClickListener(this);
        } else {
            // GONE removes the button from the layout, and no click listener is attached to it.
            discard.setVisibility(View.GONE);
        }

        Button confirm = view.findViewById(ResourceIds.btnConfirm);

        confirm.setOnClickListener(this);
        // If no label was passed, the two-argument getString returns the btn_confirm resource
        // text.
        confirm.setText(requireArguments().getString("positive_button_text", getString(StringResources.btn_confirm)));

        return view;
    }
}
