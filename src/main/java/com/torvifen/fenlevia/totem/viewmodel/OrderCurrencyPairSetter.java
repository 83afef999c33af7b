/*
 * Takes a pair of a wrapped order and a wrapped activation, as built by ResultPairCombiner. When
 * both are present, it publishes the order together with the currency of the activation's account.
 * If either is absent, nothing is set and observers keep the previous value.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.google.common.base.Optional;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class OrderCurrencyPairSetter extends Lambda implements Function1 {
    public final MutableLiveData<Pair<Order, Currency>> liveData;

    public OrderCurrencyPairSetter(MutableLiveData<Pair<Order, Currency>> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pairOptional = (Pair)obj;

        Intrinsics.checkNotNullParameter(pairOptional, "pairOptional");

        Optional A = (Optional) pairOptional.getFirst();
        // For example, if the order is present but the activation is absent, the inner test fails
        // and setValue is skipped.
        if (A.isPresent()) {
            Optional B = (Optional) pairOptional.getSecond();
            if (B.isPresent()) {
                Pair pair =
                        new Pair<>(A.get(), ((Activation) B.get()).getAccount().getCurrency());
                liveData.setValue(pair);
            }
        }

        return Unit.INSTANCE;
    }
}
