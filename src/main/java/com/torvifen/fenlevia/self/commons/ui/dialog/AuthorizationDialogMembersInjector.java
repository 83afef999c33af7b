/*
 * Static helper that writes the supplied ViewModelFactory straight into the authorization dialog's
 * mViewModelFactory field, replacing any earlier value, with no instance needed.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

public abstract class AuthorizationDialogMembersInjector implements dagger.MembersInjector<AuthorizationDialog> {

	public static void injectMViewModelFactory(AuthorizationDialog authorizationDialog, ViewModelFactory viewModelFactory) {
		authorizationDialog.mViewModelFactory = viewModelFactory;
	}

}
