/*
 * Shows the last reconciliation and a loading indicator, and starts a new reconciliation after the
 * user confirms. onCreate builds the view model and subscribes two observers, one to the loaded
 * reconciliation and one to the reconciliation status. The button opens a confirm dialog whose
 * result comes back through onConfirm.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import androidx.core.content.ContextCompat;
import app.feature.state.DividerItemDecoration;

import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.viewmodel.SettingsReconciliationViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import javax.inject.Inject;
import com.google.common.base.Optional;

/**
 * Class used to start a new reconciliation in the setting screen
 */
public class SettingsReconciliationFragment extends ReconciliationFragmentBase implements View.OnClickListener, ConfirmDialog.ConfirmDialogListener {
    /**
     * Used both when showing the dialog and when checking its result in onConfirm, so the two
     * cannot drift apart.
     */
    private static final String DLG_NEW_RECONCILIATION_CONFIRM = "dialog_new_reconciliation_confirm";

    public Button newReconciliationButton;
    public TextView lastReconciliationText;
    public ProgressBar loadingBar;

    public SettingsReconciliationViewModel viewModel;

    // observers
    public final SettingsReconciliationObserver lastReconciliationObserver = new SettingsReconciliationObserver(this, 0);
    public final SettingsReconciliationObserver loadingObserver = new SettingsReconciliationObserver(this, 1);

    @Inject
    ViewModelFactory mViewModelFactory;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsReconciliationViewModel.class);
        // These are subscribed with the fragment as owner before the view exists; LiveData
        // delivers only once the fragment is started, by which time onCreateView has set the text
        // and loading views.
        viewModel.loadReconciliation().observe(this, lastReconciliationObserver);
        // reconciliationStatus is read as a field rather than through a loader call, so the same
        // stream is observed for the fragment's whole lifetime.
        viewModel.reconciliationStatus.observe(this, loadingObserver);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_reconciliation, container, false);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext());
        itemDecoration.setDivider(ContextCompat.getDrawable(getContext(), R.drawable.separetor_settings_listitem));

        newReconciliationButton = view.findViewById(R.id.btnNewReconciliation);
        lastReconciliationText = view.findViewById(R.id.txtLastReconciliation);
        loadingBar = view.findViewById(R.id.loading);

        // The button only opens a confirmation; nothing starts until onConfirm.
        newReconciliationButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        if (R.id.btnNewReconciliation == v.getId()) {
            // No arguments are needed, so the bundle is null, and onConfirm identifies this dialog
            // by its tag alone.
            ConfirmDialog.newInstance(
                    getString(R.string.confirm),
                    getString(R.string.settings_reconciliation_new_question),
                    null,
                    null,
                    null
            ).show(getChildFragmentManager(), DLG_NEW_RECONCILIATION_CONFIRM);
        }
    }

    @Override
    public void onConfirm(String confirmTag, Optional<Bundle> args) {
        if (DLG_NEW_RECONCILIATION_CONFIRM.equals(confirmTag)) {
            // Only a confirmation carrying this screen's tag starts a reconciliation.
            viewModel.startReconciliation();
        }
    }

    @Override
    public void onDiscard(String tag, Optional<Bundle> args) {
        // nothing to do
    }
}
