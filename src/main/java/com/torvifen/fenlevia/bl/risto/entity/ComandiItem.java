/*
 * Describes a Parcelable menu item: identity and label, ordering, prices, option bindings, SKU
 * variants, display colour and a set of Boolean flags for menu, starred, weight-based and
 * composition behaviour. Setters return ComandiItem so a full item can be built in one chain.
 * Numeric amounts such as weight and tax rate are BigDecimal, which keeps them exact.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Contract of ComandiItemImpl, as its callers use it.
 */
public interface ComandiItem extends Parcelable {
    String getId();
    String getDescriptionLabel();
    Integer getPosition();
    /**
     * Prices come as a list of ComandiPrice, each tied to a sales mode by id, so one item can
     * carry a different price for each sales mode.
     */
    List<ComandiPrice> getPrices();
    List<ComandiOptionValueBinding> getOptionValueBindings();
    List<ComandiOptionBindings> getOptionBindings();
    /**
     * The multivariant flag and getSkus are separate values, and this contract does not require
     * one to agree with the other.
     */
    Boolean getMultivariant();
    String getColor();
    List<ComandiSku> getSkus();
    Boolean getMenu();
    Boolean getStarred();
    /**
     * Starred position is a second ordering, separate from getPosition. Both are boxed Integers,
     * so either may be null.
     */
    Integer getStarredPosition();
    /**
     * Sold-by-weight is a boxed Boolean and weight is a BigDecimal. Neither getter is guaranteed
     * non-null, so code that prices by weight must check both.
     */
    Boolean getSoldByWeight();
    BigDecimal getWeight();
    BigDecimal getTaxRate();
    /**
     * Composition and sold-only-in-composition are independent flags. A null from either getter
     * means the value is unset, not false.
     */
    Boolean getSoldOnlyInComposition();
    Boolean getComposition();
    ComandiItem setId(String pId);
    ComandiItem setDescriptionLabel(String pDescriptionLabel);
    ComandiItem setPosition(Integer pPosition);
    ComandiItem setPrices(List<ComandiPrice> pPrices);
    ComandiItem setOptionValueBindings(List<ComandiOptionValueBinding> pOptionValueBindings);
    ComandiItem setOptionBindings(List<ComandiOptionBindings> pOptionBindings);
    ComandiItem setMultivariant(Boolean pMultivariant);
    ComandiItem setColor(String pColor);
    ComandiItem setSkus(List<ComandiSku> pSkus);
    ComandiItem setMenu(Boolean pMenu);
    ComandiItem setStarred(Boolean pStarred);
    ComandiItem setStarredPosition(Integer pStarredPosition);
    ComandiItem setSoldByWeight(Boolean pSoldByWeight);
    ComandiItem setWeight(BigDecimal pWeight);
    ComandiItem setTaxRate(BigDecimal pTaxRate);
    ComandiItem setSoldOnlyInComposition(Boolean pSoldOnlyInComposition);
    ComandiItem setComposition(Boolean pComposition);
}
