package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;

/**
 * Sets the layout repository field; a second call replaces the first.
 */
public final class TotemModeViewModelInjector implements di.a_2<TotemModeViewModel> {
    public static void injectMLayoutRepository(TotemModeViewModel instance, LayoutRepository layoutRepository) {
        instance.mLayoutRepository = layoutRepository;
    }
}
