/*
 * Declares the single hook through which an EditOrderItemMenuDialog receives its injected members.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

public interface EditOrderItemMenuDialogInjector {
    void injectEditOrderItemMenuDialog(EditOrderItemMenuDialog editOrderItemMenuDialog);
}
