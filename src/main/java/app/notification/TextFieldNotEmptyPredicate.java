/*
 * A one-argument function that requires a non-null View but otherwise ignores it, and returns
 * whether its stored text field currently contains any text.
 */
package app.notification;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenvevo.designlib.circuitui.components.SumUpTextField;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextFieldNotEmptyPredicate extends Lambda implements Function1 {

    @NonNull
    public final SumUpTextField textField;

    public TextFieldNotEmptyPredicate(@NonNull SumUpTextField field) {
        super(1);
        textField = field;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        // Empty text gives false; any text, even a single space, gives true.
        return textField.getText().length() > 0;
    }
}
