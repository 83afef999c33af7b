/*
 * Tests printers or receipt types against the documents fragment's receipt settings, with the kind
 * flag choosing which. The settings are read on every call, so they must be loaded before
 * filtering.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.printer.ReceiptType;
import com.google.common.base.Predicate;

public final class DocumentsFilterPredicate implements Predicate {
    public final int kind;
    public final SettingsDocumentsFragment fragment;

    public DocumentsFilterPredicate(SettingsDocumentsFragment settingsDocumentsFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsDocumentsFragment;
    }

    // Matches the printer or receipt type chosen in the receipt settings
    @Override // Predicate
    public final boolean apply(Object obj) {
        // Kind 0 expects Printer items and compares ids; every other kind expects ReceiptType
        // items and compares their string form.
        switch (this.kind) {
            case 0:
                return ((Printer) obj).getId().equals(this.fragment.settings.getIdPrinter());
            default:
                return ((ReceiptType) obj).toString().equals(this.fragment.settings.getEReceiptType());
        }
    }
}
