package com.torvifen.fenlevia.totem.ui.dialog;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

/**
 * Sets the view model factory on a dialog directly, outside the component's own injection path.
 */
public final class AddDevicePaymentDialogMemberInjector implements di.a_2<AddDevicePaymentDialog> {
  public static void injectViewModelFactory(AddDevicePaymentDialog instance,
      ViewModelFactory viewModelFactory) {
    // Writes the field directly, so the dialog must not read it before this call has run.
    instance.mViewModelFactory = viewModelFactory;
  }
}
