/*
 * Pushes each edit of a payment map text field into the fragment's view model, keyed by the
 * fragment's printer and the DaltaVel row that the field belongs to.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;

public final class PaymentMapTextWatcher implements TextWatcher {
    public final SettingsPrinterPaymentMapFragment fragment;
    public final DaltaVel daltaVel;

    public PaymentMapTextWatcher(SettingsPrinterPaymentMapFragment settingsPrinterPaymentMapFragment, DaltaVel daltaVel) {
        this.fragment = settingsPrinterPaymentMapFragment;
        this.daltaVel = daltaVel;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Sends the whole current text on each change, not just the changed span; printerId is
        // read from the fragment at that moment.
        this.fragment.viewModel.setDaltaVelValue(this.fragment.printerId, this.daltaVel.getId(), charSequence.toString());
    }
}
