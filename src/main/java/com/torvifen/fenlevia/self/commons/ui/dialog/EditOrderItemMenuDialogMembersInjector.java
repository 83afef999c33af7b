/*
 * Gives dependency-injection code a static way to set the view model factory on an
 * EditOrderItemMenuDialog.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

/**
 * Methods for injection of members into {@link com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemMenuDialog}.
 */
public abstract class EditOrderItemMenuDialogMembersInjector implements dagger.MembersInjector<EditOrderItemMenuDialog> {
  /**
   * Assigns the factory straight to the dialog's field without any null check.
   */
  public static void injectMViewModelFactory(EditOrderItemMenuDialog instance, ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
