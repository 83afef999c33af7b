/*
 * Base of both menu sku option values, holding an option value id, its object and a BigDecimal
 * price.
 */
package com.torvifen.fenlevia.bl.menu.entity;

import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of ItemOptionValueImpl, as its callers use it.
 */
public interface ItemOptionValue extends SynchronizedEntity {
    String getIdOptionValue();
    OptionValue getOptionValue();
    BigDecimal getPrice();
    /**
     * Setters return ItemOptionValue, so a chain of calls on a subtype drops to this type.
     */
    ItemOptionValue setIdOptionValue(String idOptionValue);
    ItemOptionValue setOptionValue(OptionValue optionValue);
    ItemOptionValue setPrice(BigDecimal price);
}
