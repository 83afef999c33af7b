/*
 * Kotlin one-argument function that forwards each fidelity configuration into the LiveData it was
 * built with.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class SettingsFidelityObserver extends Lambda<Unit> implements Function1<SettingsFidelityViewModel.FidelityConfiguration, Unit> {
    public final MutableLiveData<SettingsFidelityViewModel.FidelityConfiguration> liveData;

    public SettingsFidelityObserver(MutableLiveData<SettingsFidelityViewModel.FidelityConfiguration> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final Unit invoke(SettingsFidelityViewModel.FidelityConfiguration value) {
        // There is no null check, so a null configuration is set on the LiveData as is; setValue
        // needs the main thread.
        this.liveData.setValue(value);
        return Unit.INSTANCE;
    }
}
