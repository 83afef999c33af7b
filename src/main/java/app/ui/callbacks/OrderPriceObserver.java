/*
 * Serves as a LiveData observer whose behaviour is fixed by kind at construction. Kind 0 passes
 * each value to SingleLiveEvent together with a wrapped observer. Any other kind treats the value
 * as an order and currency pair, refreshes the full and discounted prices, and shows the customer
 * button only when the order has a customer.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import billing.pricing.OrderTotals;

import com.fenvevo.base.common.util.SingleLiveEvent;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.self.commons.ui.view.PriceView;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentSelectionFragment;

import java.math.BigDecimal;

import kotlin.Pair;

public final class OrderPriceObserver implements Observer {

    /**
     * The meaning of fragment and view depends on kind: a SingleLiveEvent and an Observer for 0,
     * or a PaymentSelectionFragment and a root View otherwise. A mismatch fails with
     * ClassCastException.
     */
    public final int kind;
    public final Object fragment;
    public final Object view;

    public OrderPriceObserver(Object fragment, int kind, Object view) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onChanged(Object o) {
        // kind 0 forwards to the SingleLiveEvent, any other kind refreshes the payment price views
        switch (this.kind) {
            case 0:
                SingleLiveEvent.a(
                        (SingleLiveEvent) fragment, (Observer) view, o
                );
                break;
            default: {
                final PaymentSelectionFragment fragment = (PaymentSelectionFragment) this.fragment;
                final View view = (View) this.view;
                // The emitted value must be a Pair whose first element is an Order and whose
                // second is a Currency.
                final Pair value = (Pair) o;

                final BigDecimal amount = ((Order) value.getFirst()).getAmount();
                final Order order = (Order) value.getFirst();
                final Currency currency = (Currency) value.getSecond();

                // total is recomputed by OrderTotals, while amount is the order's stored amount.
                // total is shown struck through, and amount is shown as the discounted price.
                final BigDecimal total = OrderTotals.getOrderAmount(order, currency, false);
                final PriceView priceAmount = (PriceView) view.findViewById(R.id.priceAmount);
                priceAmount.setPrice(currency, total);
                priceAmount.setStrike(Boolean.TRUE);
                ((PriceView) view.findViewById(R.id.priceAmountDiscounted)).setPrice(currency, amount);
                // compareTo ignores scale, so a total of 10.0 against an amount of 10.00 counts as
                // equal and the struck-through price is hidden.
                if (total.compareTo(amount) != 0) {
                    priceAmount.setVisibility(View.VISIBLE);
                } else {
                    priceAmount.setVisibility(View.GONE);
                }

                // The fragment's customer button follows whether the order has a customer,
                // updating on every emission.
                if (order.getCustomer() != null) {
                    fragment.customerButton.setVisibility(View.VISIBLE);
                } else {
                    fragment.customerButton.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
