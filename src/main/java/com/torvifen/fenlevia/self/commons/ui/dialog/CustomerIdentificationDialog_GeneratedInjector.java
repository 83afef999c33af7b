/*
 * Entry point whose only method takes no instance, so nothing is written into the dialog.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

/**
 * Component entry point called when a CustomerIdentificationDialog attaches; the dialog has no
 * injected members.
 */
public interface CustomerIdentificationDialog_GeneratedInjector {
    void injectFidelityIdentificationDialog();
}
