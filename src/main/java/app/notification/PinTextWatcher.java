/*
 * Keeps a pin view's per-position digits in step with its underlying input field.
 * beforeTextChanged saves the old text and length, and onTextChanged compares them with the new
 * text. From that comparison it clears one position, fills positions from a paste, reverts a
 * disallowed edit, or sets the last position and signals completion when the pin is full. The
 * ignoreChanges flag links the two callbacks, so the watcher's own restoring setText does not
 * overwrite the saved snapshot.
 */
package app.notification;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.fenvevo.designlib.circuitui.components.SumUpPin;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PinTextWatcher implements TextWatcher {
    @NonNull
    public final SumUpPin pin;
    /**
     * True only while the watcher is restoring the previous text itself.
     */
    public boolean ignoreChanges;
    public int lastLength;
    @NonNull
    public String lastText = "";

    public PinTextWatcher(@NonNull SumUpPin pin) {
        this.pin = pin;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (ignoreChanges) {
            return;
        }
        // onTextChanged relies on this snapshot to tell a paste apart from a single keystroke.
        lastLength = (s != null) ? s.length() : 0;
        lastText = String.valueOf(s);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) return;
        SumUpPin pin = this.pin;
        // One character removed and none added; the position just past the new last index is
        // cleared, so a new length of 3 clears position 3.
        if (before == 1 && count == 0) {
            // A single character was deleted
            SumUpPin.clearDigit(pin, StringsKt.getLastIndex(s) + 1);
            pin.getPinAction();

        } else {
            // Ignore input whose last character is not allowed for the pin type
            if (!StringsKt.isBlank(s)) {
                Character lastChar = StringsKt.lastOrNull(s);
                int i = SumUpPin.companionValue;
                if (lastChar == null) {
                    pin.getClass();
                    return;
                } else {
                    String validCharacters = pin.getContext().getString(pin.pinType.validCharacters);
                    Intrinsics.checkNotNullExpressionValue(validCharacters, "context.getString(pinType.validCharacters)");
                    // Only the last character is checked, so a paste is accepted or rejected by
                    // its final character alone.
                    if (!StringsKt.contains(validCharacters, lastChar, false)) {
                        return;
                    }
                }
            }

            // Equal before and count, such as one character replaced by another, changes no
            // position.
            if (before != count) {
                if (Math.abs(lastLength - s.length()) > 1) {
                    //For a paste event we replace the completed code
                    if (lastLength == 0) {
                        // A paste into an empty field fills at most getPinLength positions; for
                        // example, 8 pasted characters in a 6-digit pin set positions 0 to 5.
                        int toClear = s.length() > pin.getPinLength() ? pin.getPinLength() : s.length();
                        int j = 0;
                        String sub = s.subSequence(0, toClear).toString();
                        for (int i2 = 0; i2 < sub.length(); i2++) {
                            SumUpPin.setDigit(pin, j, String.valueOf(sub.charAt(i2)));
                            j++;
                        }
                    } else {
                        //Other character sequences are not allowed (like adding a char in front)
                        ignoreChanges = true;
                        SumUpPin.getInputView(pin).setText(lastText);
                        SumUpPin.getInputView(pin).setSelection(lastLength);
                        ignoreChanges = false;
                    }
                } else if (s.length() == pin.getPinLength()) {
                    SumUpPin.setDigit(pin, StringsKt.getLastIndex(s), String.valueOf(StringsKt.lastOrNull(s)));
                    SumUpPin.onPinComplete(pin);
                    pin.getPinAction();
                } else if (lastLength < s.length()) {
                    SumUpPin.setDigit(pin, StringsKt.getLastIndex(s), String.valueOf(StringsKt.lastOrNull(s)));
                } else {
                    SumUpPin.clearDigit(pin, StringsKt.getLastIndex(s) + 1);
                    pin.getPinAction();

                }
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
