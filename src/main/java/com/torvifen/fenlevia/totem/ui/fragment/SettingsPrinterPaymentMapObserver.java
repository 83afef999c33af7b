/*
 * Feeds two LiveData sources into the printer payment map fragment, with the kind flag choosing
 * which, and redraws its content after each value.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import androidx.lifecycle.Observer;

import java.util.List;
import com.google.common.base.Optional;

public final class SettingsPrinterPaymentMapObserver implements Observer {
    public final int kind;
    public final SettingsPrinterPaymentMapFragment fragment;

    public SettingsPrinterPaymentMapObserver(SettingsPrinterPaymentMapFragment settingsPrinterPaymentMapFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsPrinterPaymentMapFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Stores the Optional unchanged, without checking whether it holds a value.
                this.fragment.mapOptional = (Optional) obj;
                this.fragment.updateContent();
                break;
            default:
                // Any other kind hands the list to the view model for the fragment's current
                // printer before updateContent runs.
                this.fragment.viewModel.initPaymentPrinterMaps(this.fragment.printerId, (List) obj);
                this.fragment.updateContent();
                break;
        }
    }
}
