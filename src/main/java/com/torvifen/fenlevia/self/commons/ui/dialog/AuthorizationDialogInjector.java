/*
 * Declares the component call that injects an AuthorizationDialog's dependencies.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

public interface AuthorizationDialogInjector {
	void injectAuthorizationDialog(final AuthorizationDialog dialog);
}
