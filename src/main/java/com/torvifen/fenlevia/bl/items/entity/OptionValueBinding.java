/*
 * Synchronized entity tying an option value to an item or a category, with a default flag and a
 * list of Price records. Setters return the binding so calls can chain.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.List;

/**
 * Contract of OptionValueBindingImpl, as its callers use it.
 */
public interface OptionValueBinding extends SynchronizedEntity {
    String getIdOptionValue();
    OptionValueBinding setIdOptionValue(String idOptionValue);
    String getIdItem();
    OptionValueBinding setIdItem(String idItem);
    String getIdCategory();
    OptionValueBinding setIdCategory(String idCategory);
    Boolean getLocal();
    OptionValueBinding setLocal(Boolean local);
    Boolean getIsDefault();
    OptionValueBinding setIsDefault(Boolean isDefault);
    OptionValue getOptionValue();
    OptionValueBinding setOptionValue(OptionValue optionValue);
    /**
     * Price exposes getIdOptionValueBinding, so these prices can point back at this binding.
     */
    List<Price> getPrices();
    OptionValueBinding setPrices(List<Price> prices);
}
