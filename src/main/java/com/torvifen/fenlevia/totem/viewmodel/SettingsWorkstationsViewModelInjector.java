/*
 * Fills the workstation repository field of a SettingsWorkstationsViewModel for Dagger member
 * injection by plain assignment.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.totem.repository.WorkstationRepository;
import dagger.MembersInjector;

public abstract class SettingsWorkstationsViewModelInjector implements MembersInjector<SettingsWorkstationsViewModel> {
    public static void injectMWorkstationRepository(SettingsWorkstationsViewModel instance, WorkstationRepository workstationRepository) {
        instance.mWorkstationRepository = workstationRepository;
    }
}
