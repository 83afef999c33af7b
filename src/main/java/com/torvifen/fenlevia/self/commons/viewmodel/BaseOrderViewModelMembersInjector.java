/*
 * Static setters for Dagger member injection of a BaseOrderViewModel, each storing one repository
 * in its field exactly as passed, null included.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.self.commons.repository.FidelityRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;

public abstract class BaseOrderViewModelMembersInjector implements dagger.MembersInjector<BaseOrderViewModel> {
    public static void injectMActivationRepository(BaseOrderViewModel baseOrderViewModel, ActivationRepository activationRepository) {
        baseOrderViewModel.mActivationRepository = activationRepository;
    }

    /**
     * The OrderRepository is stored in the field named mCurrentOrderRepository, so that field, not
     * one named after the type, is where the view model holds it.
     */
    public static void injectMCurrentOrderRepository(BaseOrderViewModel baseOrderViewModel, OrderRepository orderRepository) {
        baseOrderViewModel.mCurrentOrderRepository = orderRepository;
    }

    public static void injectMFidelityRepository(BaseOrderViewModel baseOrderViewModel, FidelityRepository fidelityRepository) {
        baseOrderViewModel.mFidelityRepository = fidelityRepository;
    }
}
