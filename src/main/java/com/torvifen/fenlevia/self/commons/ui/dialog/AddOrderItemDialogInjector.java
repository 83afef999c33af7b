/*
 * Declares the single hook through which an AddOrderItemDialog receives its injected members.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

public interface AddOrderItemDialogInjector {
    void injectAddOrderItemDialog(AddOrderItemDialog addOrderItemDialog);
}
