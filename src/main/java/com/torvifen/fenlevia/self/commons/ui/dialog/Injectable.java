/*
 * Declares a no-argument inject method, called once from InjectableDialogFragment.onAttach.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

public interface Injectable {

    void inject();

}
