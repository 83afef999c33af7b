/*
 * Parcelable set of item query criteria whose setters each return the ItemFilter so a query can be
 * built in one chain. Id-like criteria such as ids, categories, departments, external ids and
 * option groups take arrays. Flags, clocks and the description and tag strings are boxed or
 * nullable, so an unset criterion stays null. Free-text fields sit in a nested ItemQueryFilter,
 * and id, category and local values sit in a nested ItemIdOrCategoryOrLocalFilter.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of ItemFilterImpl, as its callers use it.
 */
public interface ItemFilter extends Parcelable {
    String[] getId();
    ItemFilter setId(String[] id);
    String[] getIdCategory();
    ItemFilter setIdCategory(String[] idCategory);
    String[] getIdDepartment();
    ItemFilter setIdDepartment(String[] idDepartment);
    String[] getExternalId();
    ItemFilter setExternalId(String[] externalId);
    Boolean getLocal();
    ItemFilter setLocal(Boolean local);
    Boolean getStarred();
    ItemFilter setStarred(Boolean starred);
    Boolean getMenu();
    ItemFilter setMenu(Boolean menu);
    Boolean getMultivariant();
    ItemFilter setMultivariant(Boolean multivariant);
    Boolean getLive();
    ItemFilter setLive(Boolean live);
    Boolean getSoldByWeight();
    ItemFilter setSoldByWeight(Boolean soldByWeight);
    Boolean getAvailable();
    ItemFilter setAvailable(Boolean available);
    /**
     * Clock criteria come as one exact value, a from/to pair and a separate zeroClock.
     */
    Long getClock();
    ItemFilter setClock(Long clock);
    Long getClockFrom();
    ItemFilter setClockFrom(Long clockFrom);
    Long getClockTo();
    ItemFilter setClockTo(Long clockTo);
    Long getZeroClock();
    ItemFilter setZeroClock(Long zeroClock);
    /**
     * This top-level description and the tag below sit beside the description and tag inside
     * getQuery. The interface does not say which one applies when both are set.
     */
    String getDescription();
    ItemFilter setDescription(String description);
    ItemQueryFilter getQuery();
    ItemFilter setQuery(ItemQueryFilter query);
    String getTag();
    ItemFilter setTag(String tag);
    Boolean getSalable();
    ItemFilter setSalable(Boolean salable);
    Boolean getRistoEnabled();
    ItemFilter setRistoEnabled(Boolean ristoEnabled);
    Boolean getInItemList();
    ItemFilter setInItemList(Boolean inItemList);
    Boolean getEnableForReceipt();
    ItemFilter setEnableForReceipt(Boolean enableForReceipt);
    Boolean getEnableForWeb();
    ItemFilter setEnableForWeb(Boolean enableForWeb);
    String[] getIdOptionGroup();
    ItemFilter setIdOptionGroup(String[] idOptionGroup);
    Boolean getEnableForSale();
    ItemFilter setEnableForSale(Boolean enableForSale);
    /**
     * This nested filter has its own id, category id and local values, and it is set as one object
     * rather than through the top-level id and category setters.
     */
    ItemIdOrCategoryOrLocalFilter getIdOrCategoryOrLocalFilter();
    ItemFilter setIdOrCategoryOrLocalFilter(ItemIdOrCategoryOrLocalFilter idOrCategoryOrLocalFilter);
    Boolean getEnableForSelfOrderMenu();
    ItemFilter setEnableForSelfOrderMenu(Boolean enableForSelfOrderMenu);
    Boolean getEnableForKiosk();
    ItemFilter setEnableForKiosk(Boolean enableForKiosk);
    Boolean getComposition();
    ItemFilter setComposition(Boolean composition);
    Boolean getSoldOnlyInComposition();
    ItemFilter setSoldOnlyInComposition(Boolean soldOnlyInComposition);
    Boolean getEnableForRemote();
    ItemFilter setEnableForRemote(Boolean enableForRemote);
    Boolean getEnableForTakeaway();
    ItemFilter setEnableForTakeaway(Boolean enableForTakeaway);
    Boolean getEnableForDelivery();
    ItemFilter setEnableForDelivery(Boolean enableForDelivery);
}
