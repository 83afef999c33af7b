/*
 * Supplies Android view models from a fixed set of instances that dependency injection places in
 * its fields, instead of building new ones on each request. The injector creates the factory
 * through its @Inject constructor and then fills every @Inject field, so the factory is usable
 * only after both steps. When create is called with a requested class, it runs a chain of type
 * tests in a fixed order. It returns the first stored instance whose type fits, or throws if none
 * does.
 */
package com.torvifen.fenlevia.totem.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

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

import javax.inject.Inject;

/**
 * Every field is package-private so that code in this package, such as the injection helper, can
 * assign it directly. The only behaviour of the class is create.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Each injected field holds one instance that create returns as it is, so repeated requests
     * for a type get the same object. Until injection fills a field it is null, and a request
     * matching that field returns null.
     */
    @Inject
    DoneOrderViewModel mDoneOrderViewModel;

    @Inject
    FidelityViewModel mFidelityViewModel;

    @Inject
    HardwareViewModel mHardwareViewModel;

    @Inject
    MainViewModel mMainViewModel;

    @Inject
    MenuViewModel mMenuViewModel;

    @Inject
    PaymentPointReloadViewModel mPaymentPointReloadViewModel;

    @Inject
    PaymentViewModel mPaymentViewModel;

    @Inject
    PlaceholderViewModel mPlaceholderViewModel;

    @Inject
    SettingsDocumentsViewModel mSettingsDocumentsViewModel;

    @Inject
    SettingsFidelityViewModel mSettingsFidelityViewModel;

    @Inject
    SettingsAlroVioViewModel mSettingsAlroVioViewModel;

    @Inject
    SettingsPaymentsViewModel mSettingsPaymentsViewModel;

    @Inject
    SettingsPlaceholderViewModel mSettingsPlaceholderViewModel;

    @Inject
    SettingsPrinterViewModel mSettingsPrinterViewModel;

    @Inject
    SettingsPrintersViewModel mSettingsPrintersViewModel;

    @Inject
    SettingsReconciliationViewModel mSettingsReconciliationViewModel;

    @Inject
    SettingsSalesModeViewModel mSettingsSalesModeViewModel;

    @Inject
    SettingsWorkstationViewModel mSettingsWorkstationViewModel;

    @Inject
    SettingsWorkstationsViewModel mSettingsWorkstationsViewModel;

    @Inject
    TotemModeViewModel mTotemModeViewModel;

    @Inject
    TotemRetailViewModel mTotemRetailViewModel;

    @Inject
    public ViewModelFactory() {

    }

    /**
     * The unchecked casts hold because each test first proves that the stored field's type can be
     * assigned to the requested class T.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when the listed type is modelClass itself or a subtype of it. A
        // request for a supertype of MainViewModel, such as a base class it shares with the
        // others, therefore passes this first test and gets mMainViewModel. Reordering the tests
        // can change which instance such supertype requests receive.
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) mMainViewModel;
        }
        if (modelClass.isAssignableFrom(TotemModeViewModel.class)){
            //noinspection unchecked
            return (T) mTotemModeViewModel;
        }
        if (modelClass.isAssignableFrom(TotemRetailViewModel.class)){
            //noinspection unchecked
            return (T) mTotemRetailViewModel;
        }
        if (modelClass.isAssignableFrom(DoneOrderViewModel.class)) {
            //noinspection unchecked
            return (T) mDoneOrderViewModel;
        }
        if (modelClass.isAssignableFrom(PaymentViewModel.class)) {
            return (T) mPaymentViewModel;
        }
        // Every settings type below is tested separately, and each match returns its own field. A
        // request for one of them never falls through to a later branch once it matches.
        if (modelClass.isAssignableFrom(SettingsPaymentsViewModel.class)) {
            return (T) mSettingsPaymentsViewModel;
        }
        if (modelClass.isAssignableFrom(SettingsDocumentsViewModel.class)) {
            return (T) mSettingsDocumentsViewModel;
        }
        if (modelClass.isAssignableFrom(SettingsAlroVioViewModel.class)) {
            return (T) mSettingsAlroVioViewModel;
        }
        if (modelClass.isAssignableFrom(SettingsPrintersViewModel.class)) {
            return (T) mSettingsPrintersViewModel;
        }
        if (modelClass.isAssignableFrom(SettingsPrinterViewModel.class)) {
            return (T) mSettingsPrinterViewModel;
        }
        if (modelClass.isAssignableFrom(SettingsWorkstationsViewModel.class)) {
            return (T) mSettingsWorkstationsViewModel;
        }
        if (modelClass.isAssignableFrom(SettingsWorkstationViewModel.class)) {
            return (T) mSettingsWorkstationViewModel;
        }
        if (modelClass.isAssignableFrom(SettingsSalesModeViewModel.class)) {
            return (T) mSettingsSalesModeViewModel;
        }
        if (modelClass.isAssignableFrom(HardwareViewModel.class)) {
            return (T) mHardwareViewModel;
        }
        if (modelClass.isAssignableFrom(SettingsReconciliationViewModel.class)) {
            return (T) mSettingsReconciliationViewModel;
        }
        if (modelClass.isAssignableFrom(PlaceholderViewModel.class)) {
            return (T) mPlaceholderViewModel;
        }
        if (modelClass.isAssignableFrom(SettingsPlaceholderViewModel.class)) {
            return (T) mSettingsPlaceholderViewModel;
        }
        if (modelClass.isAssignableFrom(MenuViewModel.class)) {
            return (T) mMenuViewModel;
        }
        // These last two branches have no braces. A second statement added under either of them
        // would run outside its if.
        if (modelClass.isAssignableFrom(PaymentPointReloadViewModel.class))
            return (T) mPaymentPointReloadViewModel;
        if (modelClass.isAssignableFrom(SettingsFidelityViewModel.class))
            return (T) mSettingsFidelityViewModel;
        // This is reached when modelClass is neither a listed type nor a supertype of one. The
        // message does not name the requested class, so the caller's stack trace is the only clue
        // to which request failed.
        throw new IllegalArgumentException("Unknown class name");
    }
}
