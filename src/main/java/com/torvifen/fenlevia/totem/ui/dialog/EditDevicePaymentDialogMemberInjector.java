package com.torvifen.fenlevia.totem.ui.dialog;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

/**
 * Assigns the factory that the payment edit dialog uses to build its view models.
 */
public final class EditDevicePaymentDialogMemberInjector implements di.a_2<EditDevicePaymentDialog> {
  public static void injectViewModelFactory(EditDevicePaymentDialog instance,
      ViewModelFactory viewModelFactory) {
    // Overwrites any earlier value without checking for null.
    instance.mViewModelFactory = viewModelFactory;
  }
}
