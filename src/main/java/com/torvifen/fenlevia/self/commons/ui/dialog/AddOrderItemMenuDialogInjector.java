/*
 * Declares the component call that injects an AddOrderItemMenuDialog's dependencies.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

public interface AddOrderItemMenuDialogInjector {
	void injectAddOrderItemMenuDialog(final AddOrderItemMenuDialog dialog);
}
