/*
 * Writes the given ViewModelFactory directly into an EditPrinterDialog's mViewModelFactory field
 * through one static method.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class EditPrinterDialogMemberInjector implements MembersInjector<EditPrinterDialog> {
  public static void injectViewModelFactory(EditPrinterDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }
}
