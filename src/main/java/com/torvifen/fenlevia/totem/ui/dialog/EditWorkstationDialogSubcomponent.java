/*
 * Declares a single inject method taking an EditWorkstationDialog.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

public interface EditWorkstationDialogSubcomponent {
  void inject(EditWorkstationDialog dialog);
}
