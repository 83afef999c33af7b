/*
 * Declares the single hook through which an EditOrderItemMenuEntryDialog receives its injected
 * members.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

public interface EditOrderItemMenuEntryDialogInjector {
    void injectEditOrderItemMenuEntryDialog(EditOrderItemMenuEntryDialog editOrderItemMenuEntryDialog);
}
