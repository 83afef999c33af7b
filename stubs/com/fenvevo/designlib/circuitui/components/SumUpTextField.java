// Stand-in for the fenvevo design library's text field (the library is not served by any
// registry): an input with a trailing clear icon that shows while there is text. Its listeners are
// the classes R8 made of the library's lambdas: app.notification.TrailingVisibilityWatcher and
// ClearTextClickListener.
package com.fenvevo.designlib.circuitui.components;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.notification.ClearTextClickListener;
import app.notification.TrailingVisibilityWatcher;
import app.notification.ViewCallback;

import com.fenvevo.designlib.circuitui.R;

public class SumUpTextField extends LinearLayout {

    private final EditText mInput;
    private final ImageView mTrailing;

    public SumUpTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mInput = new AppCompatEditText(context);
        addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTrailing = new AppCompatImageView(context);
        mTrailing.setImageResource(R.drawable.sumup_ic_close_24);
        mTrailing.setVisibility(GONE);
        addView(mTrailing, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        final ViewCallback clear = new ClearTextClickListener(this);
        mTrailing.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clear.accept(view);
            }
        });
        mInput.addTextChangedListener(new TrailingVisibilityWatcher(this));
    }

    /** The field's input. */
    public static EditText a(SumUpTextField field) {
        return field.mInput;
    }

    /** Limits the input to the given number of characters. */
    public void c(String maxLength) {
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxLength))});
    }

    public CharSequence getText() {
        return mInput.getText();
    }

    public void setText(CharSequence text) {
        mInput.setText(text);
    }

    public void setTrailingDrawableVisibility(boolean visible) {
        mTrailing.setVisibility(visible ? VISIBLE : GONE);
    }
}
