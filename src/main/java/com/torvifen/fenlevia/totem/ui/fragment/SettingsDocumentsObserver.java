/*
 * Routes three LiveData streams into the documents settings fragment, with the kind flag choosing
 * which field receives each value. Each update stores its value and then redraws through
 * bindSettings, so the view shows whatever mix of printers, receipt settings and numbering
 * settings has arrived so far.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import androidx.lifecycle.Observer;
import app.ticket.OrderTicketConfiguration;
import com.torvifen.fenlevia.bl.documents.entity.ReceiptDocumentSettings;

import java.util.List;

public final class SettingsDocumentsObserver implements Observer {
    public final int kind;
    public final SettingsDocumentsFragment fragment;

    public SettingsDocumentsObserver(SettingsDocumentsFragment settingsDocumentsFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsDocumentsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.fragment.printers = (List) obj;
                // Every source redraws the whole view, so bindSettings must cope with fields that
                // have not arrived yet.
                this.fragment.bindSettings();
                break;
            case 1:
                this.fragment.settings = (ReceiptDocumentSettings) obj;
                this.fragment.bindSettings();
                break;
            // Any kind other than 0 or 1 is treated as the numbering configuration.
            default:
                this.fragment.numberingSettings = (OrderTicketConfiguration) obj;
                this.fragment.bindSettings();
                break;
        }
    }
}
