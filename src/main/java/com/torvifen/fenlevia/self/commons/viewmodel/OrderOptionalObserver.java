/*
 * Lets Kotlin code pass this object wherever a one-argument function from Optional<Order> to Unit
 * is expected. The only state is the live data it writes into.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.torvifen.fenlevia.bl.risto.entity.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.common.base.Optional;

/**
 * Publishes the order to the live data whenever the received optional holds one.
 */
public final class OrderOptionalObserver extends Lambda<Unit> implements Function1<Optional<Order>, Unit> {
  public final MutableLiveData<Order> orderLiveData;

  public OrderOptionalObserver(MutableLiveData<Order> orderLiveData) {
    // An arity of 1 tells the Kotlin Lambda base that this function takes exactly one argument.
    super(1);
    this.orderLiveData = orderLiveData;
  }

  @Override
  public Unit invoke(Optional<Order> orderOptional) {
    if (orderOptional.isPresent()) {
      orderLiveData.setValue(orderOptional.get());
    }
    // A Kotlin function with no result must still return the Unit singleton.
    return Unit.INSTANCE;
  }
}
