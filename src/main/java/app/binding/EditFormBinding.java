/*
 * Holds two buttons, a text field and a label of one form, deriving the root from the first button
 * instead of storing it.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final Button button2;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView textView3;

    /**
     * The button argument is stored in the field named button2, and the button2 argument is stored
     * in confirmButton.
     */
    public EditFormBinding(@NonNull Button button, @NonNull Button button2, @NonNull EditText editText, @NonNull TextView textView) {
        this.button2 = button;
        this.confirmButton = button2;
        this.editText = editText;
        this.textView3 = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return button2.getRootView();
    }
}
