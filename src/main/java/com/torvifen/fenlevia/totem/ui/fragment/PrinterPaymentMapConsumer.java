/*
 * Callback with one method, accept, that takes a payment map settings fragment.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface PrinterPaymentMapConsumer {
    void accept(SettingsPrinterPaymentMapFragment settingsPrinterPaymentMapFragment);
}
