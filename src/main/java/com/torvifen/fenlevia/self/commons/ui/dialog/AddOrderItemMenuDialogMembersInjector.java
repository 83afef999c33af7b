/*
 * Static helper that writes the supplied ViewModelFactory straight into the dialog's
 * mViewModelFactory field, replacing any earlier value, with no instance of this abstract class
 * needed.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

public abstract class AddOrderItemMenuDialogMembersInjector implements dagger.MembersInjector<AddOrderItemMenuDialog> {

	public static void injectMViewModelFactory(AddOrderItemMenuDialog addOrderItemMenuDialog, ViewModelFactory viewModelFactory) {
		addOrderItemMenuDialog.mViewModelFactory = viewModelFactory;
	}

}
