package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.bl.service.entity.Currency;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Publishes the currency to the live data after rejecting null.
 */
public final class CurrencySetter extends Lambda implements Function1 {
    public final androidx.lifecycle.v_2<Currency> liveData;

    public CurrencySetter(androidx.lifecycle.v_2<Currency> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        Currency currency = (Currency)obj;

        Intrinsics.checkNotNullParameter(currency, "value");

        liveData.setValue(currency);

        return Unit.INSTANCE;
    }

}
