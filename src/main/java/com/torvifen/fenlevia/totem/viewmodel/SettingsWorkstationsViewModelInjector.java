package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.totem.repository.WorkstationRepository;

/**
 * Sets the workstation repository field of the list view model; null is stored as given.
 */
public final class SettingsWorkstationsViewModelInjector implements di.a_2<SettingsWorkstationsViewModel> {
    public static void injectMWorkstationRepository(SettingsWorkstationsViewModel instance, WorkstationRepository workstationRepository) {
        instance.mWorkstationRepository = workstationRepository;
    }
}
