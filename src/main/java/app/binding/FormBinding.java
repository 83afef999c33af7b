/*
 * Groups the views of a two-field form (two buttons, two text inputs and their two labels) and
 * reports as root the top of whatever hierarchy buttonOk is attached to.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final Button buttonOk;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText firstField;

    @NonNull
    public final EditText firstField2;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView firstLabel2;

    public FormBinding(@NonNull Button button,
                        @NonNull Button confirmButton,
                        @NonNull EditText firstField,
                        @NonNull EditText firstField2,
                        @NonNull TextView firstLabel,
                        @NonNull TextView firstLabel2) {
        // The first argument, named button, is stored in buttonOk; the remaining arguments go to
        // the fields of the same names.
        this.buttonOk = button;
        this.confirmButton = confirmButton;
        this.firstField = firstField;
        this.firstField2 = firstField2;
        this.firstLabel = firstLabel;
        this.firstLabel2 = firstLabel2;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Computed on each call, so the result follows buttonOk if it is moved into another
        // hierarchy.
        return buttonOk.getRootView();
    }
}
