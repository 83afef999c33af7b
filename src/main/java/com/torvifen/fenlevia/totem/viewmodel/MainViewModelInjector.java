/*
 * Fills each dependency of a MainViewModel by writing straight into its field, with one static
 * method per field, for Dagger's member injection. Each method only assigns, with no null check,
 * so a null argument stays in the field. No method reads another field, so the calls may run in
 * any order.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import android.app.Application;

import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.self.commons.repository.FidelityConfigurationRepository;
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;
import com.torvifen.fenlevia.sync.repository.SyncRepository;
import dagger.MembersInjector;

public abstract class MainViewModelInjector implements MembersInjector<MainViewModel> {
    public static void injectMActivationRepository(MainViewModel instance, ActivationRepository activationRepository) {
        instance.mActivationRepository = activationRepository;
    }

    public static void injectMApplication(MainViewModel instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectMCurrentOrderRepository(MainViewModel instance, OrderRepository currentOrderRepository) {
        instance.mCurrentOrderRepository = currentOrderRepository;
    }

    public static void injectMFidelityConfigurationRepository(MainViewModel instance, FidelityConfigurationRepository fidelityConfigurationRepository) {
        instance.mFidelityConfigurationRepository = fidelityConfigurationRepository;
    }

    /**
     * The settings field receives a LayoutRepository; the field name and the repository type
     * differ.
     */
    public static void injectMSettingsRepository(MainViewModel instance, LayoutRepository settingsRepository) {
        instance.mSettingsRepository = settingsRepository;
    }

    public static void injectMSyncRepository(MainViewModel instance, SyncRepository syncRepository) {
        instance.mSyncRepository = syncRepository;
    }
}
