/*
 * Static setters for Dagger member injection of a HeaderViewModel; each stores its argument
 * exactly as passed, null included.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;

public abstract class HeaderViewModelMembersInjector implements dagger.MembersInjector<HeaderViewModel> {
    public static void injectMCurrentOrderRepository(HeaderViewModel headerViewModel, OrderRepository orderRepository) {
        headerViewModel.mCurrentOrderRepository = orderRepository;
    }

    /**
     * The LayoutRepository is stored in the field named mSettingsRepository.
     */
    public static void injectMSettingsRepository(HeaderViewModel headerViewModel, LayoutRepository layoutRepository) {
        headerViewModel.mSettingsRepository = layoutRepository;
    }
}
