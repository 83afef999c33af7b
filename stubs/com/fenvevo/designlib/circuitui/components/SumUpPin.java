// Stand-in for the fenvevo design library's PIN input (the library is not served by any
// registry): a row of digit boxes over a hidden input. Its listeners are the classes R8 made of the
// library's lambdas: app.notification.PinTextWatcher (fills and clears the boxes) and
// PinFocusListener (marks the box that takes the next character).
package com.fenvevo.designlib.circuitui.components;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.notification.PinCharacterSet;
import app.notification.PinFocusListener;
import app.notification.PinTextWatcher;

import com.fenvevo.designlib.circuitui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SumUpPin extends LinearLayout {

    /** The box text that stands for an entered character. */
    private static final String MASK = "\u25CF";
    private static final int DEFAULT_PIN_LENGTH = 4;

    /** R8's slot of the companion object; PinTextWatcher reads it and does nothing with it. */
    public static int companionValue;

    /** The characters the PIN may hold. */
    public PinCharacterSet pinType = PinCharacterSet.ONLY_DIGITS;

    /** Whether the box that takes the next character is marked while the input has focus. */
    public boolean i = true;

    private final EditText mInput;
    private final LinearLayout mDigits;
    private final int mPinLength;
    private Function1<String, Unit> mPinAction;

    public SumUpPin(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mPinLength = DEFAULT_PIN_LENGTH;
        mDigits = new LinearLayout(context);
        mDigits.setOrientation(HORIZONTAL);
        mDigits.setGravity(Gravity.CENTER);
        for (int index = 0; index < mPinLength; index++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundResource(R.drawable.sumup_pin_background);
            int size = getResources().getDimensionPixelSize(R.dimen.sumup_image_view_large_size);
            mDigits.addView(box, new LayoutParams(size, size));
        }
        addView(mDigits, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mInput = new AppCompatEditText(context);
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mPinLength)});
        mInput.setAlpha(0f);
        addView(mInput, new LayoutParams(1, 1));
        mInput.addTextChangedListener(new PinTextWatcher(this));
        mInput.setOnFocusChangeListener(new PinFocusListener(this));
        mDigits.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mInput.requestFocus();
            }
        });
    }

    public int getPinLength() {
        return mPinLength;
    }

    /** What runs with the PIN once it is complete; null when nothing does. */
    public Function1<String, Unit> getPinAction() {
        return mPinAction;
    }

    public void setPinAction(Function1<String, Unit> pinAction) {
        mPinAction = pinAction;
    }

    /** Unmarks every box. */
    public void g() {
        for (int index = 0; index < mDigits.getChildCount(); index++) {
            mDigits.getChildAt(index).setSelected(false);
        }
    }

    /** Marks the given box as the one that takes the next character. */
    public void f(View box) {
        g();
        box.setSelected(true);
    }

    /** The row of boxes. */
    public static ViewGroup d(SumUpPin pin) {
        return pin.mDigits;
    }

    public static EditText getInputView(SumUpPin pin) {
        return pin.mInput;
    }

    public static void setDigit(SumUpPin pin, int index, String character) {
        View box = pin.mDigits.getChildAt(index);
        if (box instanceof TextView) {
            ((TextView) box).setText(MASK);
        }
    }

    /** Empties the box at index and those after it. */
    public static void clearDigit(SumUpPin pin, int index) {
        for (int position = Math.max(index, 0); position < pin.mDigits.getChildCount(); position++) {
            ((TextView) pin.mDigits.getChildAt(position)).setText("");
        }
    }

    /** The PIN is complete: the input gives up the focus (and the keyboard). */
    public static void onPinComplete(SumUpPin pin) {
        pin.mInput.clearFocus();
    }
}
