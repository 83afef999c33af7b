package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.totem.repository.PrinterRepository;

/**
 * Field setter for the printers view model; the last call wins and null is accepted.
 */
public final class SettingsPrintersViewModelInjector implements di.a_2<SettingsPrintersViewModel> {
    public static void injectMPrinterRepository(SettingsPrintersViewModel instance, PrinterRepository printerRepository) {
        instance.mPrinterRepository = printerRepository;
    }
}
