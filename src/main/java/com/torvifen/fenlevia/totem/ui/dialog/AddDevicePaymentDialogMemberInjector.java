/*
 * A static hook stores the given ViewModelFactory straight into the dialog's mViewModelFactory
 * field, with no null check.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class AddDevicePaymentDialogMemberInjector implements MembersInjector<AddDevicePaymentDialog> {
  public static void injectViewModelFactory(AddDevicePaymentDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }
}
