/*
 * Static setters for Dagger member injection of an OrderItemDetailsViewModel; each of the five
 * stores one repository in its field exactly as passed, null included, and does nothing else, so a
 * field stays null until its setter has run.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.self.commons.repository.ItemRepository;
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderItemBuilderRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;

public abstract class OrderItemDetailsViewModelMembersInjector implements dagger.MembersInjector<OrderItemDetailsViewModel> {
    public static void injectMActivationRepository(OrderItemDetailsViewModel orderItemDetailsViewModel, ActivationRepository activationRepository) {
        orderItemDetailsViewModel.mActivationRepository = activationRepository;
    }

    /**
     * The OrderRepository is stored in mCurrentOrderRepository, not in a field named after its
     * type.
     */
    public static void injectMCurrentOrderRepository(OrderItemDetailsViewModel orderItemDetailsViewModel, OrderRepository orderRepository) {
        orderItemDetailsViewModel.mCurrentOrderRepository = orderRepository;
    }

    public static void injectMItemRepository(OrderItemDetailsViewModel orderItemDetailsViewModel, ItemRepository itemRepository) {
        orderItemDetailsViewModel.mItemRepository = itemRepository;
    }

    /**
     * The LayoutRepository goes into mLayoutRepository here, while HeaderViewModel's injector
     * stores the same type in mSettingsRepository.
     */
    public static void injectMLayoutRepository(OrderItemDetailsViewModel orderItemDetailsViewModel, LayoutRepository layoutRepository) {
        orderItemDetailsViewModel.mLayoutRepository = layoutRepository;
    }

    public static void injectMOrderItemBuilderRepository(OrderItemDetailsViewModel orderItemDetailsViewModel, OrderItemBuilderRepository orderItemBuilderRepository) {
        orderItemDetailsViewModel.mOrderItemBuilderRepository = orderItemBuilderRepository;
    }
}
