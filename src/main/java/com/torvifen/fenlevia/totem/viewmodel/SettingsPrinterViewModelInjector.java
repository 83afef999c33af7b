/*
 * Fills the two repository fields of a SettingsPrinterViewModel for Dagger member injection. Each
 * static method only assigns its argument, so the calls may run in any order, and a null stays
 * null.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.totem.repository.PrinterConfigBuilderRepository;
import com.torvifen.fenlevia.totem.repository.PrinterRepository;
import dagger.MembersInjector;

public abstract class SettingsPrinterViewModelInjector implements MembersInjector<SettingsPrinterViewModel> {
    public static void injectMPrinterConfigBuilderRepository(SettingsPrinterViewModel instance, PrinterConfigBuilderRepository printerConfigBuilderRepository) {
        instance.mPrinterConfigBuilderRepository = printerConfigBuilderRepository;
    }

    public static void injectMPrinterRepository(SettingsPrinterViewModel instance, PrinterRepository printerRepository) {
        instance.mPrinterRepository = printerRepository;
    }
}
