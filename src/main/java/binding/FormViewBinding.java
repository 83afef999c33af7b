/*
 * Groups a form's action button, text input, image and four text views (title, subtitle, price,
 * status) so code can read and update them directly. Nothing is inflated here; the caller builds
 * the views and passes them in.
 */
package binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FormViewBinding implements ViewBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText, subtitleText, priceText, statusText;

    public FormViewBinding(
            @NonNull Button nbActionButton,
            @NonNull EditText etInputField,
            @NonNull ImageView ivImageView,
            @NonNull TextView tvTitleText,
            @NonNull TextView tvSubtitleText,
            @NonNull TextView tvPriceText,
            @NonNull TextView tvStatusText) {
        this.actionButton = nbActionButton;
        this.inputField = etInputField;
        this.imageView = ivImageView;
        this.titleText = tvTitleText;
        this.subtitleText = tvSubtitleText;
        this.priceText = tvPriceText;
        this.statusText = tvStatusText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The root is derived from the action button rather than stored. It is the top of the
        // button's current hierarchy, or the button itself when it has no parent.
        return actionButton.getRootView();
    }
}
