/*
 * Dagger member-injection helpers for ViewModelFactory: fourteen static setters, one per view
 * model field, each writing a single already-built view model into the factory. They share no
 * state and can run in any order. Each must run before create is asked for that type, because the
 * factory returns whatever the field holds, null included. Calling a setter again replaces the
 * instance the factory hands out from then on.
 */
package com.torvifen.fenlevia.self.commons.viewmodel.factory;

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

import dagger.MembersInjector;

/**
 * Abstract and made only of static methods, so it serves as a namespace. Because it sits in the
 * factory's package, it can reach the factory's package-private fields.
 */
public abstract class ViewModelFactoryInjector implements MembersInjector<ViewModelFactory> {
  /**
   * This setter matters most for broad requests. The factory checks the splash field first, so a
   * request for ViewModel.class returns whatever is stored here. The value is stored as given with
   * no null check, so null here makes create return null for both types.
   */
  public static void injectSplashViewModel(ViewModelFactory instance,
      SplashViewModel splashViewModel) {
    instance.mSplashViewModel = splashViewModel;
  }

  public static void injectActivationViewModel(ViewModelFactory instance,
      ActivationViewModel activationViewModel) {
    instance.mActivationViewModel = activationViewModel;
  }

  public static void injectFirstSyncViewModel(ViewModelFactory instance,
      FirstSyncViewModel firstSyncViewModel) {
    instance.mFirstSyncViewModel = firstSyncViewModel;
  }

  public static void injectHeaderViewModel(ViewModelFactory instance,
      HeaderViewModel headerViewModel) {
    instance.mHeaderViewModel = headerViewModel;
  }

  public static void injectMenuViewModel(ViewModelFactory instance, MenuViewModel menuViewModel) {
    instance.mMenuViewModel = menuViewModel;
  }

  public static void injectFeatureViewModel(ViewModelFactory instance,
      FeatureViewModel featureViewModel) {
    instance.mFeatureViewModel = featureViewModel;
  }

  public static void injectOrderItemDetailsViewModel(ViewModelFactory instance,
      OrderItemDetailsViewModel orderItemDetailsViewModel) {
    instance.mOrderItemDetailsViewModel = orderItemDetailsViewModel;
  }

  /**
   * The field set here is checked by the factory right after the order-item-details field, so
   * their relative order decides which one answers a request for a type they share.
   */
  public static void injectOrderItemMenuDetailsViewModel(ViewModelFactory instance,
      OrderItemMenuDetailsViewModel orderItemMenuDetailsViewModel) {
    instance.mOrderItemMenuDetailsViewModel = orderItemMenuDetailsViewModel;
  }

  public static void injectSettingsLayoutViewModel(ViewModelFactory instance,
      SettingsLayoutViewModel settingsLayoutViewModel) {
    instance.mSettingsLayoutViewModel = settingsLayoutViewModel;
  }

  public static void injectSettingsSynchViewModel(ViewModelFactory instance,
      SettingsSynchViewModel settingsSynchViewModel) {
    instance.mSettingsSynchViewModel = settingsSynchViewModel;
  }

  public static void injectAuthorizationViewModel(ViewModelFactory instance,
      AuthorizationViewModel authorizationViewModel) {
    instance.mAuthorizationViewModel = authorizationViewModel;
  }

  public static void injectOrderReviewViewModel(ViewModelFactory instance,
      OrderReviewViewModel orderReviewViewModel) {
    instance.mOrderReviewViewModel = orderReviewViewModel;
  }

  public static void injectOrderSummaryViewModel(ViewModelFactory instance,
      OrderSummaryViewModel orderSummaryViewModel) {
    instance.mOrderSummaryViewModel = orderSummaryViewModel;
  }

  /**
   * The fidelity field is the last one the factory checks before it rejects a class as unknown.
   */
  public static void injectFidelityViewModel(ViewModelFactory instance,
      FidelityViewModel fidelityViewModel) {
    instance.mFidelityViewModel = fidelityViewModel;
  }
}
