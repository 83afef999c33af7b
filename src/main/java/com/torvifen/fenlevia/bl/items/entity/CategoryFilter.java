/*
 * Parcelable set of category query criteria with setters that return the filter so calls can
 * chain. Id and external id take arrays of values, while the flags and clock values are boxed so
 * each one can stay null.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of CategoryFilterImpl, as its callers use it.
 */
public interface CategoryFilter extends Parcelable {
    String[] getId();
    CategoryFilter setId(String[] id);
    String getDescription();
    CategoryFilter setDescription(String description);
    Boolean getLive();
    CategoryFilter setLive(Boolean live);
    Boolean getRistoEnabled();
    CategoryFilter setRistoEnabled(Boolean ristoEnabled);
    /**
     * Clock criteria come as one exact value, a from/to pair and a separate zeroClock, all boxed
     * Long.
     */
    Long getClock();
    CategoryFilter setClock(Long clock);
    Long getClockFrom();
    CategoryFilter setClockFrom(Long clockFrom);
    Long getClockTo();
    CategoryFilter setClockTo(Long clockTo);
    Long getZeroClock();
    CategoryFilter setZeroClock(Long zeroClock);
    String[] getExternalId();
    CategoryFilter setExternalId(String[] externalId);
    Boolean getLocal();
    CategoryFilter setLocal(Boolean local);
    Boolean getInItemList();
    CategoryFilter setInItemList(Boolean inItemList);
    Boolean getEnableForSale();
    CategoryFilter setEnableForSale(Boolean enableForSale);
    Boolean getEnableForDelivery();
    CategoryFilter setEnableForDelivery(Boolean enableForDelivery);
    /**
     * Nested CategoryIdOrLocalFilter holding an id array and a local flag, set as one object.
     */
    CategoryIdOrLocalFilter getCategoryIdOrLocalFilter();
    CategoryFilter setCategoryIdOrLocalFilter(CategoryIdOrLocalFilter categoryIdOrLocalFilter);
    Boolean getEnableForSelfOrderMenu();
    CategoryFilter setEnableForSelfOrderMenu(Boolean enableForSelfOrderMenu);
    Boolean getEnableForKiosk();
    CategoryFilter setEnableForKiosk(Boolean enableForKiosk);
}
