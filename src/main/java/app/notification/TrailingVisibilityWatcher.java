/*
 * A text watcher that shows the field's trailing drawable while the text is non-empty and hides it
 * once the text is cleared; its before and after callbacks do nothing.
 */
package app.notification;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenvevo.designlib.circuitui.components.SumUpTextField;

public final class TrailingVisibilityWatcher implements TextWatcher {

    public final SumUpTextField textField;

    public TrailingVisibilityWatcher(SumUpTextField sumUpTextField) {
        this.textField = sumUpTextField;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null sequence leaves the drawable's visibility unchanged.
        if (s != null) {
            // This is evaluated on every change, so deleting the last character hides the drawable
            // immediately.
            boolean requiredVisibility = (s.length() > 0);
            textField.setTrailingDrawableVisibility(requiredVisibility);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
