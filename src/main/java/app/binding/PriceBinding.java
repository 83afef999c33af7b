/*
 * Holds four price views together with their ConstraintLayout root, which, unlike most bindings
 * here, is stored and returned directly rather than derived from a child.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvifen.fenlevia.self.commons.ui.view.PriceView;

public final class PriceBinding implements ViewBinding {
    @NonNull
    public final PriceView price6;

    @NonNull
    public final PriceView price7;

    @NonNull
    public final PriceView price;

    @NonNull
    public final PriceView price2;

    @NonNull
    public final ConstraintLayout rootView;

    public PriceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PriceView priceView,
            @NonNull PriceView priceView2,
            @NonNull PriceView priceView3,
            @NonNull PriceView priceView4) {
        this.rootView = rootView;
        // Arguments are renamed as they are stored: priceView becomes price6, priceView2 becomes
        // price7, priceView3 becomes price, and priceView4 becomes price2.
        this.price6 = priceView;
        this.price7 = priceView2;
        this.price = priceView3;
        this.price2 = priceView4;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
