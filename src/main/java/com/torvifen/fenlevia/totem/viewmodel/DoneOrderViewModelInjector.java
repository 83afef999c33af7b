/*
 * Dagger member-injection helper that writes the given OrderRepository into a DoneOrderViewModel's
 * mCurrentOrderRepository field; it keeps no state of its own.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.OrderRepository;

import dagger.MembersInjector;

public abstract class DoneOrderViewModelInjector implements MembersInjector<DoneOrderViewModel> {
  public static void injectCurrentOrderRepository(DoneOrderViewModel instance,
      OrderRepository currentOrderRepository) {
    instance.mCurrentOrderRepository = currentOrderRepository;
  }
}
