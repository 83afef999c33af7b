/*
 * Declares a single inject method that takes an EditOrderItemDialog.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

public interface EditOrderItemDialogInjector {

    void inject(EditOrderItemDialog dialog);

}
