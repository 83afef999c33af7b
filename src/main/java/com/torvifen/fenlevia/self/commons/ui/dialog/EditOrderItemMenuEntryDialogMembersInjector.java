/*
 * Gives dependency-injection code a static way to set the view model factory on an
 * EditOrderItemMenuEntryDialog.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

/**
 * Methods for injection of members into {@link com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemMenuEntryDialog}.
 */
public abstract class EditOrderItemMenuEntryDialogMembersInjector implements dagger.MembersInjector<EditOrderItemMenuEntryDialog> {
  /**
   * Assigns the factory straight to the dialog's field without any null check.
   */
  public static void injectMViewModelFactory(EditOrderItemMenuEntryDialog instance, ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
