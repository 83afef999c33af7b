/*
 * Gives the screen shown after an order is finished one action, clearOrder, which asks the
 * injected order repository to reset the current order.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.self.commons.repository.OrderRepository;

import javax.inject.Inject;

public class DoneOrderViewModel extends ViewModel {

    // FIELDS

    @Inject
    OrderRepository mCurrentOrderRepository;

    // CONSTRUCTOR

    @Inject
    public DoneOrderViewModel() {
    }

    // CLASS METHODS

    public final void clearOrder() {
        mCurrentOrderRepository.resetOrder();
    }
}
