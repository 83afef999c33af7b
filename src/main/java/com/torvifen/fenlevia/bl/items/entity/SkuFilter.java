/*
 * Parcelable query criteria over skus, read through getters and built through setters that each
 * return a SkuFilter, so a caller can chain them. Ids, codes and external ids go as arrays, while
 * barcode is a single string. Text matching travels in a nested SkuQueryFilter.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of SkuFilterImpl, as its callers use it.
 */
public interface SkuFilter extends Parcelable {
    String[] getCode();
    String[] getExternalId();
    String[] getId();
    String[] getIdItem();
    Boolean getInItemList();
    Boolean getLive();
    Boolean getLocal();
    Boolean getSalable();
    SkuFilter setCode(String[] code);
    SkuFilter setExternalId(String[] externalId);
    SkuFilter setId(String[] id);
    SkuFilter setIdItem(String[] idItem);
    SkuFilter setLive(Boolean live);
    /**
     * The four clock values, clock, clockFrom, clockTo and zeroClock, are each set on their own
     * and read back by matching getters.
     */
    SkuFilter setClock(Long clock);
    SkuFilter setClockFrom(Long clockFrom);
    SkuFilter setClockTo(Long clockTo);
    Long getZeroClock();
    SkuFilter setZeroClock(Long zeroClock);
    SkuFilter setLocal(Boolean local);
    SkuFilter setInItemList(Boolean inItemList);
    SkuFilter setSalable(Boolean salable);
    SkuFilter setBarcode(String barcode);
    String getBarcode();
    SkuQueryFilter getQuery();
    SkuFilter setQuery(SkuQueryFilter query);
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    SkuFilter setStockOnly(Boolean stockOnly);
    Boolean getStockOnly();
    SkuFilter setHidden(Boolean isHidden);
    Boolean getHidden();
    SkuFilter setSalableOnly(Boolean salableOnly);
    Boolean getSalableOnly();
    SkuFilter setDisabled(Boolean disabled);
    Boolean getDisabled();
}
