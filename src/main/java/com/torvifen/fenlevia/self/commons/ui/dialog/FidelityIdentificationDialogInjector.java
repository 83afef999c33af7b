/*
 * Declares the component call that injects a FidelityIdentificationDialog's dependencies.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

public interface FidelityIdentificationDialogInjector {
	void injectFidelityIdentificationDialog(final FidelityIdentificationDialog dialog);
}
