/*
 * Keeps the views of a discount layout together: confirm, cancel and close buttons, a discount
 * view, a price view and a label. Every field is final and set once by the constructor, so the
 * binding always points at the same view instances.
 */
package binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torvifen.fenlevia.self.commons.ui.view.MyDiscountView;
import com.torvifen.fenlevia.self.commons.ui.view.PriceView;

public final class DiscountPriceBinding implements ViewBinding {

    @NonNull
    public final Button confirmButton, cancelButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final MyDiscountView discountView;

    @NonNull
    public final PriceView priceView;

    @NonNull
    public final TextView labelText;

    public DiscountPriceBinding(
            @NonNull Button nbConfirmButton,
            @NonNull Button nbCancelButton,
            @NonNull ImageButton nbCloseButton,
            @NonNull MyDiscountView mdvDiscountView,
            @NonNull PriceView pvPriceView,
            @NonNull TextView tvLabelText) {
        this.confirmButton = nbConfirmButton;
        this.cancelButton = nbCancelButton;
        this.closeButton = nbCloseButton;
        this.discountView = mdvDiscountView;
        this.priceView = pvPriceView;
        this.labelText = tvLabelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The root is found from the confirm button, so it reflects whatever hierarchy that button
        // is attached to when getRoot is called.
        return confirmButton.getRootView();
    }
}
