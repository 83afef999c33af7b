package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import com.torvifen.fenlevia.self.commons.repository.SkuRepository;

/**
 * Sets the layout and sku repository fields of the retail view model; each is independent, and
 * null is stored as given.
 */
public final class TotemRetailViewModelInjector implements di.a_2<TotemRetailViewModel> {
    public static void injectMLayoutRepository(TotemRetailViewModel instance, LayoutRepository layoutRepository) {
        instance.mLayoutRepository = layoutRepository;
    }

    public static void injectMSkuRepository(TotemRetailViewModel instance, SkuRepository skuRepository) {
        instance.mSkuRepository = skuRepository;
    }
}
