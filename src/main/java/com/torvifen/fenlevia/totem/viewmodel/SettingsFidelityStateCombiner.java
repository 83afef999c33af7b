/*
 * Kotlin three-argument function that packs a list of language texts and two flags, barcode
 * enabled and manual entry enabled, into one FidelityConfiguration. INSTANCE is a shared instance
 * with no state, created once when the class loads.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import app.feature.state.LanguageText;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

public final class SettingsFidelityStateCombiner extends Lambda<SettingsFidelityViewModel.FidelityConfiguration> implements Function3<List<LanguageText>, Boolean, Boolean, SettingsFidelityViewModel.FidelityConfiguration> {
    public static final SettingsFidelityStateCombiner INSTANCE;

    @Override
    public final SettingsFidelityViewModel.FidelityConfiguration invoke(List<LanguageText> message, Boolean barcodeEnabled, Boolean manualEnabled) {
        // All three inputs are checked first, so a null Boolean throws here and never reaches the
        // constructor.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(barcodeEnabled, "barcodeEnabled");
        Intrinsics.checkNotNullParameter(manualEnabled, "manualEnabled");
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
