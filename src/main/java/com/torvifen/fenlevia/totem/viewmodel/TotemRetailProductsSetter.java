/*
 * Stores a product list into the skus live data of the TotemRetailViewModel it holds. A null list
 * is rejected first, and the holder is read through getSkus() on every call.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TotemRetailProductsSetter extends Lambda implements Function1 {
    public final TotemRetailViewModel model;

    public TotemRetailProductsSetter(TotemRetailViewModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        List products = (List)obj;

        Intrinsics.checkNotNullParameter(products, "value");

        model.getSkus().setValue(products);

        return Unit.INSTANCE;
    }


}
