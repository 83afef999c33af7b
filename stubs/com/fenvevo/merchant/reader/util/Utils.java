// Stand-in for the card-reader SDK's Utils (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.util;

import android.text.TextWatcher;
import com.fenvevo.merchant.reader.ReaderModuleCoreState;

public class Utils {
    public static String getString(int resId) {
        return ReaderModuleCoreState.Instance().getContext().getString(resId);
    }

    public static int asInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The optional receipt printing module; IllegalStateException when the app doesn't ship it. */
    public static Class<?> getReceiptPrinterHelperClass() {
        try {
            return Class.forName("com.fenvevo.merchant.print.ReceiptPrinterHelper");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract static class AfterTextChangedOnlyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
