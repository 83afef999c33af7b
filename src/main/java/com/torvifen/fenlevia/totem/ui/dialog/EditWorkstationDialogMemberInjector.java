/*
 * Offers a static method that assigns the given ViewModelFactory to an EditWorkstationDialog's
 * mViewModelFactory field.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class EditWorkstationDialogMemberInjector implements MembersInjector<EditWorkstationDialog> {
  public static void injectViewModelFactory(EditWorkstationDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }
}
