/*
 * Synced link between a sku and an option value binding, held both as ids and as the binding
 * object; setters return the link for chaining.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Contract of SkuOptionValueImpl, as its callers use it.
 */
public interface SkuOptionValue extends SynchronizedEntity {
    String getIdOptionValueBinding();
    SkuOptionValue setIdOptionValueBinding(String idOptionValueBinding);
    String getIdSku();
    SkuOptionValue setIdSku(String idSku);
    OptionValueBinding getOptionValueBinding();
    SkuOptionValue setOptionValueBinding(OptionValueBinding optionValueBinding);
}
