/*
 * Static helper that writes the supplied ViewModelFactory straight into the fidelity dialog's
 * mViewModelFactory field, replacing any earlier value, with no instance needed.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

public abstract class FidelityIdentificationDialogMembersInjector implements dagger.MembersInjector<FidelityIdentificationDialog> {

	public static void injectMViewModelFactory(FidelityIdentificationDialog fidelityIdentificationDialog, ViewModelFactory viewModelFactory) {
		fidelityIdentificationDialog.mViewModelFactory = viewModelFactory;
	}

}
