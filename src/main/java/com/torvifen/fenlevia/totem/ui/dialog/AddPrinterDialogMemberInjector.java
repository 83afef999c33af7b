/*
 * Assigns a ViewModelFactory to an AddPrinterDialog's mViewModelFactory field through one static
 * method; the class adds nothing else.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class AddPrinterDialogMemberInjector implements MembersInjector<AddPrinterDialog> {
  public static void injectViewModelFactory(AddPrinterDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }
}
