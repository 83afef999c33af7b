/*
 * Updates a SettingsReconciliationFragment from two observed values, selected by kind. Kind 0
 * shows the last reconciliation's date and time, or an empty-state text. Any other kind maps a
 * ReconciliationStatus to the visibility of the loading bar and the new-reconciliation button, and
 * on ERROR it also opens a failure dialog.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.repository.ReconciliationRepository;

import java.text.DateFormat;

public final class SettingsReconciliationObserver implements Observer {
    // Selects which observed value this instance handles
    public final int kind;
    public final SettingsReconciliationFragment fragment;

    public SettingsReconciliationObserver(SettingsReconciliationFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        SettingsReconciliationFragment settingsReconciliationFragment = this.fragment;
        switch (i) {
            case 0:
                Reconciliation reconciliation = (Reconciliation) obj;
                // A null value means no reconciliation is recorded, so the placeholder string is
                // shown instead of a formatted date.
                if (reconciliation != null) {
                    // Uses the default-locale date and time format, so the text follows the
                    // device's locale settings.
                    settingsReconciliationFragment.lastReconciliationText.setText(DateFormat.getDateTimeInstance().format(reconciliation.getDate()));
                    return;
                } else {
                    settingsReconciliationFragment.lastReconciliationText.setText(settingsReconciliationFragment.getString(R.string.settings_reconciliation_empty));
                    return;
                }
            default:
                ReconciliationRepository.ReconciliationStatus reconciliationStatus = (ReconciliationRepository.ReconciliationStatus) obj;
                int defaultFlag = SettingsReconciliationFragment.DEFAULT_FLAG;
                settingsReconciliationFragment.requireView().findViewById(R.id.btnNewReconciliation);
                switch (reconciliationStatus) {
                    // INVISIBLE keeps the button's layout space, so swapping it with the loading
                    // bar does not shift the surrounding views.
                    case BUSY:
                        settingsReconciliationFragment.loadingBar.setVisibility(View.VISIBLE);
                        settingsReconciliationFragment.newReconciliationButton.setVisibility(View.INVISIBLE);
                        return;
                    case IDLE:
                        settingsReconciliationFragment.loadingBar.setVisibility(View.INVISIBLE);
                        settingsReconciliationFragment.newReconciliationButton.setVisibility(View.VISIBLE);
                        return;
                    // Restores the same visibility as IDLE so the button is usable again, then
                    // adds the dialog.
                    case ERROR:
                        settingsReconciliationFragment.loadingBar.setVisibility(View.INVISIBLE);
                        settingsReconciliationFragment.newReconciliationButton.setVisibility(View.VISIBLE);
                        // Shown through the child fragment manager under a fixed tag, with the
                        // remaining arguments passed as null and false.
                        ConfirmDialog.newInstance(settingsReconciliationFragment.getString(R.string.settings_reconciliation_error_title), settingsReconciliationFragment.getString(R.string.settings_reconciliation_error), null, Boolean.FALSE, null).show(settingsReconciliationFragment.getChildFragmentManager(), "dialog_reconciliation_failure");
                        return;
                    // Any other status leaves both views as they were.
                    default:
                        return;
                }
        }
    }
}
