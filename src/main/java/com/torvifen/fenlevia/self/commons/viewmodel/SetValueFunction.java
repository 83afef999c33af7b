/*
 * Callback that publishes each FidelityState it receives on the MutableLiveData given at
 * construction and returns Unit.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import fidelity.FidelityState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetValueFunction extends Lambda implements Function1 {
    public final androidx.lifecycle.MutableLiveData<FidelityState> liveData;

    public SetValueFunction(androidx.lifecycle.MutableLiveData<FidelityState> mutableLiveData) {
        super(1);
        this.liveData = mutableLiveData;
    }

    @Override
    public final Object invoke(Object obj) {
        FidelityState fidelityState = (FidelityState) obj;
        // setValue requires the main thread, so this must be invoked there; a null state is
        // published as null.
        this.liveData.setValue(fidelityState);
        return Unit.INSTANCE;
    }
}
