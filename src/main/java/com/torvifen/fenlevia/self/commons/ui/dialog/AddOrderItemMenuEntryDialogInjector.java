/*
 * Declares the component call that injects an AddOrderItemMenuEntryDialog's dependencies.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

public interface AddOrderItemMenuEntryDialogInjector {
	void injectAddOrderItemMenuEntryDialog(final AddOrderItemMenuEntryDialog dialog);
}
