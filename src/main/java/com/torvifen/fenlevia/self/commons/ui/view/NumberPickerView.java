/*
 * Counter widget with increment and decrement buttons that keeps an integer between a minimum and
 * a maximum taken from XML attributes. Button clicks move the value one step, refresh the text and
 * notify the listener. setValue changes the value and the text but does not notify the listener or
 * check the bounds. The value survives view recreation through a SavedState parcel.
 */
package com.torvifen.fenlevia.self.commons.ui.view;

import com.torvifen.fenlevia.self.commons.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import java.util.Locale;

public class NumberPickerView extends FrameLayout implements View.OnClickListener {
    public interface NumberPickerListener {
        void onValueChanged(int newValue);
    }

    public NumberPickerListener listener;
    public int currentValue;
    public int minValue;
    public int maxValue;
    public TextView valueText;

    public NumberPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(ResourceIds2.view_number_picker, this, true);
        valueText = view.findViewById(ResourceIds.txtNumber);

        view.findViewById(ResourceIds.btnInc).setOnClickListener(this);
        view.findViewById(ResourceIds.btnDec).setOnClickListener(this);

        // When an attribute is absent the defaults are value 1, minimum 1 and maximum
        // Integer.MAX_VALUE. The text is not set here; it is first written when the view attaches
        // to a window.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.NumberPickerView, 0,0);
        currentValue = arr.getColor(R.styleable.NumberPickerView_default_value, 1);
        minValue = arr.getColor(R.styleable.NumberPickerView_min_value, 1);
        maxValue = arr.getColor(R.styleable.NumberPickerView_max_value, Integer.MAX_VALUE);
        arr.recycle();
    }

    public void setListener(NumberPickerListener listener) {
        this.listener = listener;
    }

    public void setValue(int newValue) {
        // A value outside the bounds is shown as is. With min 1, max 5 and setValue(9), increment
        // then does nothing and decrement moves to 8.
        currentValue = newValue;
        updateText();
    }

    public int getValue() {
        return currentValue;
    }

    public final void updateText() {
        // Formats with the default locale, so the digits follow that locale's numbering.
        valueText.setText(String.format(Locale.getDefault(), "%d", currentValue));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateText();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (ResourceIds.btnInc == id) {
            // Comparing before adding keeps the value at maxValue, so Integer.MAX_VALUE cannot
            // overflow. With max 3 and value 3 a click changes nothing and the listener is not
            // called.
            if (currentValue < maxValue) {
                currentValue += 1;
                updateText();
                if(null != listener) {
                    listener.onValueChanged(currentValue);
                }
            }
        } else if (ResourceIds.btnDec == id) {
            if (currentValue > minValue) {
                currentValue -= 1;
                updateText();
                if(null != listener) {
                    listener.onValueChanged(currentValue);
                }
            }
        }
    }

    /**
     * The framework calls this only for views that have an id, so a picker without one does not
     * get its value back on recreation.
     */
    @Override public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        SavedState ss = new SavedState(superState);
        ss.savedValue  = currentValue;
        return ss;
    }

    @Override public final void onRestoreInstanceState(Parcelable state) {
        // States not produced by this class go straight to the parent.
        if(!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());

        currentValue = ss.savedValue;
    }

    public static class SavedState extends BaseSavedState {
        public int savedValue;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(savedValue);
        }

        @SuppressWarnings("unused")
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                SavedState ss = new SavedState(in);
                ss.savedValue = in.readInt();
                return ss;
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
