/*
 * Fills the four repository fields of a SettingsWorkstationViewModel for Dagger member injection,
 * with one plain assignment per static method. Since no method depends on another, the order of
 * calls is free, and nulls pass through.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.CategoryRepository;
import com.torvifen.fenlevia.totem.repository.PrinterRepository;
import com.torvifen.fenlevia.totem.repository.WorkstationBuilderRepository;
import com.torvifen.fenlevia.totem.repository.WorkstationRepository;
import dagger.MembersInjector;

public abstract class SettingsWorkstationViewModelInjector implements MembersInjector<SettingsWorkstationViewModel> {
    public static void injectMCategoryRepository(SettingsWorkstationViewModel instance, CategoryRepository categoryRepository) {
        instance.mCategoryRepository = categoryRepository;
    }

    public static void injectMPrinterRepository(SettingsWorkstationViewModel instance, PrinterRepository printerRepository) {
        instance.mPrinterRepository = printerRepository;
    }

    /**
     * The builder repository is a separate dependency from the workstation repository below, and
     * each has its own field.
     */
    public static void injectMWorkstationBuilderRepository(SettingsWorkstationViewModel instance, WorkstationBuilderRepository workstationBuilderRepository) {
        instance.mWorkstationBuilderRepository = workstationBuilderRepository;
    }

    public static void injectMWorkstationRepository(SettingsWorkstationViewModel instance, WorkstationRepository workstationRepository) {
        instance.mWorkstationRepository = workstationRepository;
    }
}
