/*
 * Static helper that writes the supplied ViewModelFactory straight into the entry dialog's
 * mViewModelFactory field, replacing any earlier value, with no instance of this abstract class
 * needed.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

public abstract class AddOrderItemMenuEntryDialogMembersInjector implements dagger.MembersInjector<AddOrderItemMenuEntryDialog> {

	public static void injectMViewModelFactory(AddOrderItemMenuEntryDialog addOrderItemMenuEntryDialog, ViewModelFactory viewModelFactory) {
		addOrderItemMenuEntryDialog.mViewModelFactory = viewModelFactory;
	}

}
