package com.torvifen.fenlevia.totem.ui.dialog;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

/**
 * Assigns the factory that the workstation edit dialog uses to build its view models.
 */
public final class EditWorkstationDialogMemberInjector implements di.a_2<EditWorkstationDialog> {
  public static void injectViewModelFactory(EditWorkstationDialog instance,
      ViewModelFactory viewModelFactory) {
    // Overwrites any earlier value without checking for null.
    instance.mViewModelFactory = viewModelFactory;
  }
}
