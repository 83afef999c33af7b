/*
 * Publishes a FidelityState to its live data and returns Unit. Unlike the other setters here, it
 * runs no null check, so a null state is stored as is.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import fidelity.FidelityState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class SalesStatusSetter extends Lambda implements Function1 {
    public final MutableLiveData<FidelityState> liveData;

    public SalesStatusSetter(MutableLiveData<FidelityState> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object value) {
        FidelityState fidelityState = (FidelityState)value;

        liveData.setValue(fidelityState);

        return Unit.INSTANCE;
    }

}
