/*
 * Provides a static method that writes the given ViewModelFactory into an
 * EditDevicePaymentDialog's mViewModelFactory field.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class EditDevicePaymentDialogMemberInjector implements MembersInjector<EditDevicePaymentDialog> {
  public static void injectViewModelFactory(EditDevicePaymentDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }
}
