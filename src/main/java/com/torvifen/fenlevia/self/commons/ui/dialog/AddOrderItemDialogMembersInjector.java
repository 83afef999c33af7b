/*
 * Gives dependency-injection code a static way to set the view model factory on an
 * AddOrderItemDialog.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

/**
 * Methods for injection of members into {@link com.torvifen.fenlevia.self.commons.ui.dialog.AddOrderItemDialog}.
 */
public abstract class AddOrderItemDialogMembersInjector implements dagger.MembersInjector<AddOrderItemDialog> {
  /**
   * Assigns the factory straight to the dialog's field without any null check.
   */
  public static void injectMViewModelFactory(AddOrderItemDialog instance, ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
