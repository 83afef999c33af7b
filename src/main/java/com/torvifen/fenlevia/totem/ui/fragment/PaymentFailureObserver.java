package com.torvifen.fenlevia.totem.ui.fragment;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.google.common.base.Optional;
import kotlin.Pair;

/**
 * One observer serves two streams; kind decides how value is cast and stored.
 */
public final class PaymentFailureObserver implements Observer {
  public PaymentFailureObserver(PaymentFailureFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  public final int kind;

  public final PaymentFailureFragment fragment;

  @Override
  public final void onChanged(Object value) {
    // Each branch stores its value and then redraws, so updateFailureView may run before the other stream
    // has delivered and see that field unchanged.
    switch(this.kind) {
      case 0: {
        // The pair holds the order and its currency
        Pair orderAndCurrency = (Pair) value;
        this.fragment.order = (Order) orderAndCurrency.getFirst();
        this.fragment.currency = (Currency) orderAndCurrency.getSecond();
        this.fragment.updateFailureView();
      break;
      }
      default:
        this.fragment.paymentResource = (Optional) value;
        this.fragment.updateFailureView();
      break;
    }
  }
}
