/*
 * Declares the inject call that AddWorkstationDialogBase makes on its first attach.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

public interface AddWorkstationDialogSubcomponent {
  void inject(AddWorkstationDialog dialog);
}
