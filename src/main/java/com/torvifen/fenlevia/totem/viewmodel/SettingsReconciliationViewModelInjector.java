package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.totem.repository.ReconciliationRepository;

/**
 * Sets the reconciliation repository field; null is stored as given and a later call replaces the
 * value.
 */
public final class SettingsReconciliationViewModelInjector implements di.a_2<SettingsReconciliationViewModel> {
    public static void injectMReconciliationRepository(SettingsReconciliationViewModel instance, ReconciliationRepository reconciliationRepository) {
        instance.mReconciliationRepository = reconciliationRepository;
    }
}
