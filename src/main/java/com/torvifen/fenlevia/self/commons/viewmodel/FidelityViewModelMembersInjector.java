/*
 * Static setters for Dagger member injection of a FidelityViewModel; each of the four stores one
 * repository in one field of the view model exactly as passed, null included, and does nothing
 * else.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.FidelityConfigurationRepository;
import com.torvifen.fenlevia.self.commons.repository.FidelityRepository;
import com.torvifen.fenlevia.self.commons.repository.MenuTalrotixRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;

public abstract class FidelityViewModelMembersInjector implements dagger.MembersInjector<FidelityViewModel> {
    /**
     * These target fields carry no m prefix, unlike those of several other injectors alongside, so
     * the names are currentOrderRepository and the like.
     */
    public static void injectCurrentOrderRepository(FidelityViewModel fidelityViewModel, OrderRepository orderRepository) {
        fidelityViewModel.currentOrderRepository = orderRepository;
    }

    public static void injectFidelityConfigurationRepository(FidelityViewModel fidelityViewModel, FidelityConfigurationRepository fidelityConfigurationRepository) {
        fidelityViewModel.fidelityConfigurationRepository = fidelityConfigurationRepository;
    }

    public static void injectFidelityRepository(FidelityViewModel fidelityViewModel, FidelityRepository fidelityRepository) {
        fidelityViewModel.fidelityRepository = fidelityRepository;
    }

    /**
     * A MenuTalrotixRepository is stored in the field named talrotixRepository.
     */
    public static void injectTalrotixRepository(FidelityViewModel fidelityViewModel, MenuTalrotixRepository menuTalrotixRepository) {
        fidelityViewModel.talrotixRepository = menuTalrotixRepository;
    }
}
