/*
 * Writes injected view model instances into the fields of a ViewModelFactory, one static method
 * per field, each storing its argument straight into the matching package-private field. The class
 * is abstract and has only static methods, so callers use it without an instance and pass the
 * target factory as the first argument. Each call replaces whatever the field held before, which
 * changes the object that create later returns for that type. No method checks for null, so
 * passing null makes create return null for the matching request.
 */
package com.torvifen.fenlevia.totem.viewmodel.factory;

import com.torvifen.fenlevia.self.commons.viewmodel.FidelityViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel;
import com.torvifen.fenlevia.totem.viewmodel.DoneOrderViewModel;
import com.torvifen.fenlevia.totem.viewmodel.HardwareViewModel;
import com.torvifen.fenlevia.totem.viewmodel.MainViewModel;
import com.torvifen.fenlevia.totem.viewmodel.PaymentPointReloadViewModel;
import com.torvifen.fenlevia.totem.viewmodel.PaymentViewModel;
import com.torvifen.fenlevia.totem.viewmodel.PlaceholderViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsDocumentsViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsFidelityViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsAlroVioViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPaymentsViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPlaceholderViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPrinterViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPrintersViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsReconciliationViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsSalesModeViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsWorkstationViewModel;
import com.torvifen.fenlevia.totem.viewmodel.SettingsWorkstationsViewModel;
import com.torvifen.fenlevia.totem.viewmodel.TotemModeViewModel;
import com.torvifen.fenlevia.totem.viewmodel.TotemRetailViewModel;
import dagger.MembersInjector;

// Static field-injection helpers for ViewModelFactory.
public abstract class ViewModelFactory_MembersInjector implements MembersInjector<ViewModelFactory> {

    /**
     * Stores the object that create returns for DoneOrderViewModel requests. Calling it again on
     * the same factory swaps the instance that later requests receive.
     */
    public static void injectMDoneOrderViewModel(ViewModelFactory instance,
            DoneOrderViewModel mDoneOrderViewModel) {
        instance.mDoneOrderViewModel = mDoneOrderViewModel;
    }

    public static void injectMFidelityViewModel(ViewModelFactory instance,
            FidelityViewModel mFidelityViewModel) {
        instance.mFidelityViewModel = mFidelityViewModel;
    }

    /**
     * Sets the instance create returns for HardwareViewModel. It must run before the factory
     * serves its first request for that type, or that request gets null.
     */
    public static void injectMHardwareViewModel(ViewModelFactory instance,
            HardwareViewModel mHardwareViewModel) {
        instance.mHardwareViewModel = mHardwareViewModel;
    }

    /**
     * MainViewModel is the first type create tests. The object set here is also what any request
     * for a supertype of MainViewModel receives.
     */
    public static void injectMMainViewModel(ViewModelFactory instance,
            MainViewModel mMainViewModel) {
        instance.mMainViewModel = mMainViewModel;
    }

    public static void injectMMenuViewModel(ViewModelFactory instance,
            MenuViewModel mMenuViewModel) {
        // MenuViewModel comes from the self.commons package, like FidelityViewModel, while the
        // others come from the totem package. It is stored the same way, and create tests for it
        // near the end of its chain.
        instance.mMenuViewModel = mMenuViewModel;
    }

    public static void injectMPaymentPointReloadViewModel(ViewModelFactory instance,
            PaymentPointReloadViewModel mPaymentPointReloadViewModel) {
        instance.mPaymentPointReloadViewModel = mPaymentPointReloadViewModel;
    }

    /**
     * create tests PaymentViewModel before the settings types. If a requested supertype also
     * covers one of those types, this instance is the one returned.
     */
    public static void injectMPaymentViewModel(ViewModelFactory instance,
            PaymentViewModel mPaymentViewModel) {
        instance.mPaymentViewModel = mPaymentViewModel;
    }

    public static void injectMPlaceholderViewModel(ViewModelFactory instance,
            PlaceholderViewModel mPlaceholderViewModel) {
        instance.mPlaceholderViewModel = mPlaceholderViewModel;
    }

    public static void injectMSettingsDocumentsViewModel(ViewModelFactory instance,
            SettingsDocumentsViewModel mSettingsDocumentsViewModel) {
        instance.mSettingsDocumentsViewModel = mSettingsDocumentsViewModel;
    }

    public static void injectMSettingsFidelityViewModel(ViewModelFactory instance,
            SettingsFidelityViewModel mSettingsFidelityViewModel) {
        instance.mSettingsFidelityViewModel = mSettingsFidelityViewModel;
    }

    public static void injectMSettingsAlroVioViewModel(ViewModelFactory instance,
            SettingsAlroVioViewModel mSettingsAlroVioViewModel) {
        instance.mSettingsAlroVioViewModel = mSettingsAlroVioViewModel;
    }

    /**
     * The typed parameter keeps each field's stored object compatible with the cast create
     * performs for that type. Any mix-up between fields is caught at compile time, not at request
     * time.
     */
    public static void injectMSettingsPaymentsViewModel(ViewModelFactory instance,
            SettingsPaymentsViewModel mSettingsPaymentsViewModel) {
        instance.mSettingsPaymentsViewModel = mSettingsPaymentsViewModel;
    }

    public static void injectMSettingsPlaceholderViewModel(ViewModelFactory instance,
            SettingsPlaceholderViewModel mSettingsPlaceholderViewModel) {
        instance.mSettingsPlaceholderViewModel = mSettingsPlaceholderViewModel;
    }

    public static void injectMSettingsPrinterViewModel(ViewModelFactory instance,
            SettingsPrinterViewModel mSettingsPrinterViewModel) {
        instance.mSettingsPrinterViewModel = mSettingsPrinterViewModel;
    }

    public static void injectMSettingsPrintersViewModel(ViewModelFactory instance,
            SettingsPrintersViewModel mSettingsPrintersViewModel) {
        instance.mSettingsPrintersViewModel = mSettingsPrintersViewModel;
    }

    /**
     * The reconciliation instance set here is tested after HardwareViewModel in create. It is
     * returned only for requests that no earlier branch already matched.
     */
    public static void injectMSettingsReconciliationViewModel(ViewModelFactory instance,
            SettingsReconciliationViewModel mSettingsReconciliationViewModel) {
        instance.mSettingsReconciliationViewModel = mSettingsReconciliationViewModel;
    }

    public static void injectMSettingsSalesModeViewModel(ViewModelFactory instance,
            SettingsSalesModeViewModel mSettingsSalesModeViewModel) {
        instance.mSettingsSalesModeViewModel = mSettingsSalesModeViewModel;
    }

    public static void injectMSettingsWorkstationViewModel(ViewModelFactory instance,
            SettingsWorkstationViewModel mSettingsWorkstationViewModel) {
        instance.mSettingsWorkstationViewModel = mSettingsWorkstationViewModel;
    }

    public static void injectMSettingsWorkstationsViewModel(ViewModelFactory instance,
            SettingsWorkstationsViewModel mSettingsWorkstationsViewModel) {
        instance.mSettingsWorkstationsViewModel = mSettingsWorkstationsViewModel;
    }

    /**
     * Sets the instance for TotemModeViewModel, the second type create tests. It is reached only
     * by requests that are not satisfied by MainViewModel first.
     */
    public static void injectMTotemModeViewModel(ViewModelFactory instance,
            TotemModeViewModel mTotemModeViewModel) {
        instance.mTotemModeViewModel = mTotemModeViewModel;
    }

    /**
     * Sets the instance for TotemRetailViewModel, the third type create tests. Like every setter
     * here, it stores the reference itself rather than a copy. Later changes made to that object
     * are therefore seen by everyone who obtains it through the factory.
     */
    public static void injectMTotemRetailViewModel(ViewModelFactory instance,
            TotemRetailViewModel mTotemRetailViewModel) {
        instance.mTotemRetailViewModel = mTotemRetailViewModel;
    }
}
