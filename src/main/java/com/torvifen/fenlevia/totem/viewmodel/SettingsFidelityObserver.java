package com.torvifen.fenlevia.totem.viewmodel;

/**
 * Forwards each combined fidelity configuration into the held live data.
 */
public final class SettingsFidelityObserver extends zl.q_2 implements yl.l_2<SettingsFidelityViewModel.FidelityConfiguration, ll.f0_2> {
    public final androidx.lifecycle.v_2<SettingsFidelityViewModel.FidelityConfiguration> liveData;

    public SettingsFidelityObserver(androidx.lifecycle.v_2<SettingsFidelityViewModel.FidelityConfiguration> liveData) {
        super(1);
        this.liveData = liveData;
    }

    @Override
    public final ll.f0_2 invoke(SettingsFidelityViewModel.FidelityConfiguration value) {
        // Unlike the other observers, no null check is made before setValue.
        this.liveData.setValue(value);
        return ll.f0_2.INSTANCE;
    }
}
