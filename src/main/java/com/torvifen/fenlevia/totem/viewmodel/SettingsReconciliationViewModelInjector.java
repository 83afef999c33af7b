/*
 * Fills the reconciliation repository field of a SettingsReconciliationViewModel for Dagger member
 * injection by plain assignment, with no null check.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.totem.repository.ReconciliationRepository;
import dagger.MembersInjector;

public abstract class SettingsReconciliationViewModelInjector implements MembersInjector<SettingsReconciliationViewModel> {
    public static void injectMReconciliationRepository(SettingsReconciliationViewModel instance, ReconciliationRepository reconciliationRepository) {
        instance.mReconciliationRepository = reconciliationRepository;
    }
}
