/*
 * A callback that empties its stored text field each time accept is called with a non-null view;
 * the view's identity and state are ignored.
 */
package app.notification;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenvevo.designlib.circuitui.components.SumUpTextField;

import kotlin.jvm.internal.Intrinsics;

public final class ClearTextClickListener implements ViewCallback {

    @NonNull
    public final SumUpTextField textField;

    public ClearTextClickListener(@NonNull SumUpTextField textField) {
        this.textField = textField;
    }

    @Override
    public final void accept(@NonNull View view) {
        // A null view throws here, before the field is changed.
        Intrinsics.checkNotNullParameter(view, "view");
        textField.setText("");
    }
}
