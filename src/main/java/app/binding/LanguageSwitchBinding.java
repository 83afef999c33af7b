/*
 * Binds a multi-language text field and two switches, taking the root from the text field's
 * hierarchy rather than keeping it in a field.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.torvifen.fenlevia.self.commons.ui.view.MyMultiLanguageEditText;

public final class LanguageSwitchBinding implements ViewBinding {
    @NonNull
    public final MyMultiLanguageEditText description;

    @NonNull
    public final SwitchCompat switchCompat;

    @NonNull
    public final SwitchCompat switchCompat2;

    public LanguageSwitchBinding(
            @NonNull MyMultiLanguageEditText description,
            @NonNull SwitchCompat switchCompat,
            @NonNull SwitchCompat switchCompat2) {
        // Field names match argument names; the description field is the anchor that getRoot walks
        // up from, so it must sit inside the bound layout.
        this.description = description;
        this.switchCompat = switchCompat;
        this.switchCompat2 = switchCompat2;
    }

    @NonNull
    @Override
    public View getRoot() {
        return description.getRootView();
    }
}
