package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.bl.service.entity.Currency;

/**
 * Publishes the currency to the live data after rejecting null.
 */
public final class CurrencySetter extends zl.q_2 implements yl.l_2 {
    public final androidx.lifecycle.v_2<Currency> liveData;

    public CurrencySetter(androidx.lifecycle.v_2<Currency> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        Currency currency = (Currency)obj;

        zl.o_2.f(currency, "value");

        liveData.setValue(currency);

        return ll.f0_2.INSTANCE;
    }

}
