// Stand-in for the card-reader SDK's CardNumberTextWatcher (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.validators;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import com.fenvevo.merchant.reader.ui.CardIconUpdater;

public class CardNumberTextWatcher implements TextWatcher {
    private final EditText field;
    private final CardIconUpdater iconUpdater;

    public CardNumberTextWatcher(EditText field, CardIconUpdater iconUpdater) {
        this.field = field;
        this.iconUpdater = iconUpdater;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** The card brand icon follows the digits typed. */
    @Override
    public void afterTextChanged(Editable s) {
        iconUpdater.updateDrawableForInput(s.toString().replaceAll("\\s", ""));
    }
}
