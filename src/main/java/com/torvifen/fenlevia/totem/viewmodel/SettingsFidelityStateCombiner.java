package com.torvifen.fenlevia.totem.viewmodel;

import java.util.List;

/**
 * Combines three stream values into a single fidelity configuration; a shared instance is created
 * in the static initializer.
 */
public final class SettingsFidelityStateCombiner extends zl.q_2 implements yl.q_2<List<String>, Boolean, Boolean, SettingsFidelityViewModel.FidelityConfiguration> {
    public static final SettingsFidelityStateCombiner INSTANCE;

    @Override
    public final SettingsFidelityViewModel.FidelityConfiguration h(List<String> message, Boolean barcodeEnabled, Boolean manualEnabled) {
        zl.o_2.f(message, "message");
        zl.o_2.f(barcodeEnabled, "barcodeEnabled");
        zl.o_2.f(manualEnabled, "manualEnabled");
        // The arguments are passed through unchanged, in the same order.
        return new SettingsFidelityViewModel.FidelityConfiguration(message, barcodeEnabled, manualEnabled);
    }

    public SettingsFidelityStateCombiner() {
        super(3);
    }

    static {
        SettingsFidelityStateCombiner instance = new SettingsFidelityStateCombiner();
        INSTANCE = instance;
    }
}
