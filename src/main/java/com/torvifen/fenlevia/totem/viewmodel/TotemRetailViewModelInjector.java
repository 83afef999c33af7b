/*
 * Fills the layout and SKU repository fields of a TotemRetailViewModel for Dagger member
 * injection. Each method only assigns its argument, so the call order does not matter.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import com.torvifen.fenlevia.self.commons.repository.SkuRepository;
import dagger.MembersInjector;

public abstract class TotemRetailViewModelInjector implements MembersInjector<TotemRetailViewModel> {
    public static void injectMLayoutRepository(TotemRetailViewModel instance, LayoutRepository layoutRepository) {
        instance.mLayoutRepository = layoutRepository;
    }

    public static void injectMSkuRepository(TotemRetailViewModel instance, SkuRepository skuRepository) {
        instance.mSkuRepository = skuRepository;
    }
}
