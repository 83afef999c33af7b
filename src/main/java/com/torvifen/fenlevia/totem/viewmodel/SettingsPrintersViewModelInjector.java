/*
 * Fills the printer repository field of a SettingsPrintersViewModel for Dagger member injection by
 * plain assignment.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.totem.repository.PrinterRepository;
import dagger.MembersInjector;

public abstract class SettingsPrintersViewModelInjector implements MembersInjector<SettingsPrintersViewModel> {
    public static void injectMPrinterRepository(SettingsPrintersViewModel instance, PrinterRepository printerRepository) {
        instance.mPrinterRepository = printerRepository;
    }
}
