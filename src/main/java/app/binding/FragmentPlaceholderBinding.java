/*
 * Builds the placeholder screen's binding. It inflates fragment_placeholder, finds each required
 * child by id, and stops with a NullPointerException at the first one missing. The button fields,
 * the text field and the title are final and set only from bind's lookups, so every field points
 * to a view in the same inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvifen.fenlevia.totem.R;

/**
 * View binding for the placeholder screen (fragment_placeholder): the question, the number field
 * and its keypad.
 */
public final class FragmentPlaceholderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9;
    @NonNull
    public final Button btnC, btnContinue, btnDelete, btnDiscard;
    @NonNull
    public final EditText txtPlaceholder;
    @NonNull
    public final TextView txtTitle;

    /**
     * digits needs at least ten entries, and entry i is the button for digit i. bind fills it from
     * btn0 to btn9 in that order.
     */
    public FragmentPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull Button[] digits, @NonNull Button btnC,
                                      @NonNull Button btnContinue, @NonNull Button btnDelete, @NonNull Button btnDiscard,
                                      @NonNull EditText txtPlaceholder, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btn0 = digits[0];
        this.btn1 = digits[1];
        this.btn2 = digits[2];
        this.btn3 = digits[3];
        this.btn4 = digits[4];
        this.btn5 = digits[5];
        this.btn6 = digits[6];
        this.btn7 = digits[7];
        this.btn8 = digits[8];
        this.btn9 = digits[9];
        this.btnC = btnC;
        this.btnContinue = btnContinue;
        this.btnDelete = btnDelete;
        this.btnDiscard = btnDiscard;
        this.txtPlaceholder = txtPlaceholder;
        this.txtTitle = txtTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root gets layout params from it, but it is attached only on
        // request. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws when the view lacks one of the bound views, naming the first one missing.
     */
    @NonNull
    public static FragmentPlaceholderBinding bind(@NonNull View rootView) {
        // Position i holds the id of digit i, which matches the constructor's digits[i].
        int[] digitIds = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        // The order must match the casts in the constructor call below: four Buttons, then the
        // EditText, then the TextView. Reordering the ids breaks those casts.
        int[] ids = {R.id.btnC, R.id.btnContinue, R.id.btnDelete, R.id.btnDiscard, R.id.txtPlaceholder, R.id.txtTitle};
        Button[] digits = new Button[digitIds.length];
        View[] views = new View[ids.length];
        // Digits are looked up first, so a missing digit is reported before any other missing
        // view.
        for (int i = 0; i < digitIds.length; i++) {
            digits[i] = ViewBindings.findChildViewById(rootView, digitIds[i]);
            if (digits[i] == null) {
                throw missing(rootView, digitIds[i]);
            }
        }
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw missing(rootView, ids[i]);
            }
        }
        // The root must be a LinearLayout, otherwise this cast throws.
        return new FragmentPlaceholderBinding((LinearLayout) rootView, digits, (Button) views[0], (Button) views[1],
                (Button) views[2], (Button) views[3], (EditText) views[4], (TextView) views[5]);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message names the id by its resource name, not by its number.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
