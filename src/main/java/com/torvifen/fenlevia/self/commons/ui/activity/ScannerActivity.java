/*
 * Collects characters from key events into a buffer and hands each completed code to subclasses;
 * it also sets up the shared order view model.
 */
package com.torvifen.fenlevia.self.commons.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.self.commons.viewmodel.BaseOrderViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import javax.inject.Inject;

/**
 * Base of the screens that read a barcode scanner working as a keyboard: the typed characters are
 * collected until ENTER, and the whole code (ENTER included) is handed to showCardInfo.
 */
public abstract class ScannerActivity extends Hilt_ScannerActivity {

    @Inject
    public ViewModelFactory mViewModelFactory;

    public BaseOrderViewModel baseViewModel;

    public String barcodeBuffer = "";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the same instance survives a configuration change; the
        // factory must already be injected at this point.
        baseViewModel = new ViewModelProvider(this, mViewModelFactory).get(BaseOrderViewModel.class);
    }

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent event) {
        // Only key presses that produce a character count, since non-character keys such as shift
        // give 0; every event still reaches super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getUnicodeChar() != 0) {
            barcodeBuffer += (char) event.getUnicodeChar();
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                final String code = barcodeBuffer;
                // The buffer is emptied before the callback, so keys typed during it start a new
                // code: 1, 2, 3 and ENTER give 123 followed by a newline.
                barcodeBuffer = "";
                showCardInfo(code);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Receives one scanned code.
     */
    public abstract void showCardInfo(String code);
}
