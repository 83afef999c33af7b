/*
 * Describes a Parcelable SKU variant: code, label and id, its own per-sales-mode prices, the
 * option values that define it and a ComandiStockStatus. Setters return ComandiSku for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Contract of ComandiSkuImpl, as its callers use it.
 */
public interface ComandiSku extends Parcelable {
    String getCode();
    String getDescriptionLabel();
    String getId();
    List<ComandiPrice> getPrices();
    /**
     * The option values that set this variant apart are held as references by option-value id, not
     * as ComandiOptionValue objects.
     */
    List<ComandiSkuOptionValues> getSkuOptionValues();
    ComandiStockStatus getStockStatus();
    ComandiSku setCode(String code);
    ComandiSku setDescriptionLabel(String descriptionLabel);
    ComandiSku setId(String id);
    ComandiSku setPrices(List<ComandiPrice> prices);
    ComandiSku setSkuOptionValues(List<ComandiSkuOptionValues> skuOptionValues);
    ComandiSku setStockStatus(ComandiStockStatus stockStatus);
}
