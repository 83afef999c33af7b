/*
 * Fills the layout repository field of a TotemModeViewModel for Dagger member injection.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import dagger.MembersInjector;

public abstract class TotemModeViewModelInjector implements MembersInjector<TotemModeViewModel> {
    public static void injectMLayoutRepository(TotemModeViewModel instance, LayoutRepository layoutRepository) {
        instance.mLayoutRepository = layoutRepository;
    }
}
