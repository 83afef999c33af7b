/*
 * Lets the injector set an AddWorkstationDialog's mViewModelFactory through one static method that
 * writes the field directly.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class AddWorkstationDialogMemberInjector implements MembersInjector<AddWorkstationDialog> {
  public static void injectViewModelFactory(AddWorkstationDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }
}
