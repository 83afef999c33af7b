package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.Currency;

/**
 * Publishes an order together with its account currency only when both halves of the pair are
 * present.
 */
public final class OrderCurrencyPairSetter extends zl.q_2 implements yl.l_2 {
    public final androidx.lifecycle.v_2<ll.o_2<Order, Currency>> liveData;

    public OrderCurrencyPairSetter(androidx.lifecycle.v_2<ll.o_2<Order, Currency>> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        ll.o_2 pairOptional = (ll.o_2)obj;

        zl.o_2.f(pairOptional, "pairOptional");

        u5.e_2 A = (u5.e_2) pairOptional.a;
        // When either the order or the activation is absent, nothing is set and the live data
        // keeps its previous value.
        if (A.c()) {
            u5.e_2 B = (u5.e_2) pairOptional.b;
            if (B.c()) {
                ll.o_2 pair =
                        new ll.o_2<>(A.b(), ((Activation) B.b()).getAccount().getCurrency());
                liveData.setValue(pair);
            }
        }

        return ll.f0_2.INSTANCE;
    }
}
