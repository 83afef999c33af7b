package com.torvifen.fenlevia.totem.viewmodel;

import java.util.List;

/**
 * Writes a non-null product list into the model's skus live data, replacing the previous list.
 */
public final class TotemRetailProductsSetter extends zl.q_2 implements yl.l_2 {
    public final TotemRetailViewModel model;

    public TotemRetailProductsSetter(TotemRetailViewModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        List products = (List)obj;

        zl.o_2.f(products, "value");

        model.skus.setValue(products);

        return ll.f0_2.INSTANCE;
    }


}
