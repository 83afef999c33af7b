/*
 * Serves view models to ViewModelProvider from fourteen fields that Dagger fills after building
 * the factory through its injectable constructor. create returns the instance already held in a
 * field instead of constructing one. So every request for a type through the same factory returns
 * the same object, as long as the field is unchanged. The type checks run in a fixed order, and
 * the first match wins.
 */
package com.torvifen.fenlevia.self.commons.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.torvifen.fenlevia.self.commons.viewmodel.ActivationViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.AuthorizationViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.FeatureViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.FidelityViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.FirstSyncViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.HeaderViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemDetailsViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemMenuDetailsViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderReviewViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderSummaryViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.SettingsLayoutViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.SettingsSynchViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.SplashViewModel;

import javax.inject.Inject;

public class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Package-private, so the member injector in this package can assign these fields. Each one
     * stays null until injection runs, and create then returns null for that type.
     */
    @Inject
    SplashViewModel mSplashViewModel;
    @Inject
    ActivationViewModel mActivationViewModel;
    @Inject
    FirstSyncViewModel mFirstSyncViewModel;
    @Inject
    HeaderViewModel mHeaderViewModel;
    @Inject
    MenuViewModel mMenuViewModel;
    @Inject
    FeatureViewModel mFeatureViewModel;
    @Inject
    OrderItemDetailsViewModel mOrderItemDetailsViewModel;
    @Inject
    OrderItemMenuDetailsViewModel mOrderItemMenuDetailsViewModel;
    @Inject
    SettingsLayoutViewModel mSettingsLayoutViewModel;
    @Inject
    SettingsSynchViewModel mSettingsSynchViewModel;
    @Inject
    AuthorizationViewModel mAuthorizationViewModel;
    @Inject
    OrderReviewViewModel mOrderReviewViewModel;
    @Inject
    OrderSummaryViewModel mOrderSummaryViewModel;
    @Inject
    FidelityViewModel mFidelityViewModel;

    /**
     * The empty constructor is annotated so that Dagger can build the factory; the view model
     * fields are filled afterwards by member injection.
     */
    @Inject
    public ViewModelFactory() {
    }

    /**
     * The default interface method forwards to the one-argument create, so creation extras play no
     * part in choosing the instance.
     */
    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass.isAssignableFrom(X.class) is true when the request is X itself or any
        // supertype of X. A request for ViewModel.class matches this first check and returns the
        // splash view model. More generally, a supertype shared by several of these classes
        // resolves to whichever check comes earliest.
        if (modelClass.isAssignableFrom(SplashViewModel.class)) {
            return (T) mSplashViewModel;
        }
        if (modelClass.isAssignableFrom(ActivationViewModel.class)) {
            return (T) mActivationViewModel;
        }
        if (modelClass.isAssignableFrom(FirstSyncViewModel.class)) {
            return (T) mFirstSyncViewModel;
        }

        if (modelClass.isAssignableFrom(HeaderViewModel.class)) {
            return (T) mHeaderViewModel;
        }
        if (modelClass.isAssignableFrom(MenuViewModel.class)) {
            return (T) mMenuViewModel;
        }
        if (modelClass.isAssignableFrom(FeatureViewModel.class)) {
            return (T) mFeatureViewModel;
        }
        if (modelClass.isAssignableFrom(OrderItemDetailsViewModel.class)) {
            return (T) mOrderItemDetailsViewModel;
        }
        if (modelClass.isAssignableFrom(OrderItemMenuDetailsViewModel.class)) {
            return (T) mOrderItemMenuDetailsViewModel;
        }
        if (modelClass.isAssignableFrom(SettingsLayoutViewModel.class)) {
            return (T) mSettingsLayoutViewModel;
        }
        if (modelClass.isAssignableFrom(SettingsSynchViewModel.class)) {
            return (T) mSettingsSynchViewModel;
        }

        if (modelClass.isAssignableFrom(AuthorizationViewModel.class)) {
            return (T) mAuthorizationViewModel;
        }

        if (modelClass.isAssignableFrom(OrderReviewViewModel.class)) {
            return (T) mOrderReviewViewModel;
        }
        if (modelClass.isAssignableFrom(OrderSummaryViewModel.class)) {
            return (T) mOrderSummaryViewModel;
        }

        if (modelClass.isAssignableFrom(FidelityViewModel.class)) {
            return (T) mFidelityViewModel;
        }

        // Reached only when the requested class is none of the fourteen types and no supertype of
        // any of them.
        throw new IllegalArgumentException("Unknown class name");
    }
}
