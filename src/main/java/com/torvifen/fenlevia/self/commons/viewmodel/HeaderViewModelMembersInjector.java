package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;

/**
 * Field setters for dependency injection; the settings field is given a LayoutRepository.
 */
public final class HeaderViewModelMembersInjector implements di.a_2<HeaderViewModel> {
    public static void injectMCurrentOrderRepository(HeaderViewModel headerViewModel, OrderRepository orderRepository) {
        headerViewModel.mCurrentOrderRepository = orderRepository;
    }

    public static void injectMSettingsRepository(HeaderViewModel headerViewModel, LayoutRepository layoutRepository) {
        headerViewModel.mSettingsRepository = layoutRepository;
    }
}
