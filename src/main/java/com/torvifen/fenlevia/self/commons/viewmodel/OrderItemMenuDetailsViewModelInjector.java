/*
 * Dagger member-injection helpers for OrderItemMenuDetailsViewModel. Each static method writes one
 * repository into the matching field of an already constructed view model: the order-item builder,
 * item, current-order, activation and menu-course repositories. The methods share no state, so
 * they can run in any order.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.self.commons.repository.ItemRepository;
import com.torvifen.fenlevia.self.commons.repository.MenuCourseRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderItemBuilderRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;

import dagger.MembersInjector;

/**
 * Abstract, with only static members, so it cannot be instantiated itself. Callers invoke the
 * methods directly and pass the target view model first.
 */
public abstract class OrderItemMenuDetailsViewModelInjector implements MembersInjector<OrderItemMenuDetailsViewModel> {
  public static void injectOrderItemBuilderRepository(OrderItemMenuDetailsViewModel instance,
      OrderItemBuilderRepository orderItemBuilderRepository) {
    instance.mOrderItemBuilderRepository = orderItemBuilderRepository;
  }

  public static void injectItemRepository(OrderItemMenuDetailsViewModel instance,
      ItemRepository itemRepository) {
    instance.mItemRepository = itemRepository;
  }

  /**
   * The parameter and field are named for the current order, but their type is the general
   * OrderRepository.
   */
  public static void injectCurrentOrderRepository(OrderItemMenuDetailsViewModel instance,
      OrderRepository currentOrderRepository) {
    instance.mCurrentOrderRepository = currentOrderRepository;
  }

  public static void injectActivationRepository(OrderItemMenuDetailsViewModel instance,
      ActivationRepository activationRepository) {
    instance.mActivationRepository = activationRepository;
  }

  public static void injectMenuCourseRepository(OrderItemMenuDetailsViewModel instance,
      MenuCourseRepository menuCourseRepository) {
    instance.mMenuCourseRepository = menuCourseRepository;
  }
}
