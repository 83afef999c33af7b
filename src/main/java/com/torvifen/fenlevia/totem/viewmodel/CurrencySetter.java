/*
 * Publishes a non-null Currency to its live data and returns Unit. A null argument is rejected
 * before setValue, so observers never receive null from this setter.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.bl.service.entity.Currency;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class CurrencySetter extends Lambda implements Function1 {
    public final MutableLiveData<Currency> liveData;

    public CurrencySetter(MutableLiveData<Currency> liveData) {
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
