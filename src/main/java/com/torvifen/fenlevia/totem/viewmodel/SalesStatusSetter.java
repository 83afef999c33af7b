package com.torvifen.fenlevia.totem.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Publishes each value to the live data as it arrives; unlike its sibling setters it does no null
 * check, so a null is published too.
 */
public final class SalesStatusSetter extends Lambda implements Function1 {
    public final androidx.lifecycle.v_2<hg.a_2> liveData;

    public SalesStatusSetter(androidx.lifecycle.v_2<hg.a_2> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object value) {
        hg.a_2 fidelityState = (hg.a_2)value;

        liveData.setValue(fidelityState);

        return Unit.INSTANCE;
    }

}
