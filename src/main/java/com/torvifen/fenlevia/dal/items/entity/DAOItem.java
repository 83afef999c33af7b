/*
 * Item row contract, Parcelable and synchronized. It links to a department and a category and
 * carries descriptions with localized variants, display data such as image, color and position,
 * weighing data (sold by weight, default tare), and boxed flags for channels, menu, multivariant
 * and composition. Every member is a getter, and any flag can be null, so callers must check
 * before unboxing.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Contract of DAOItemImpl, as its callers use it.
 */
public interface DAOItem extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getDescription();
    String getDescriptionLabel();
    String getIdDepartment();
    String getIdCategory();
    Boolean getStarred();
    String getImage();
    Boolean getSoldByWeight();
    Integer getDefaultTare();
    Boolean getMultivariant();
    Boolean getLocal();
    String getExternalId();
    Integer getPosition();
    Boolean getMenu();
    String getColor();
    Boolean getRistoEnabled();
    Boolean getInItemList();
    String getDescriptionExtended();
    Boolean getEnableForSale();
    Boolean getEnableForDelivery();
    Boolean getSalable();
    Boolean getEnableForECommerce();
    Boolean getEnableForMobileCommerce();
    Boolean getEnableForSelfOrderMenu();
    Boolean getEnableForKiosk();
    Boolean getComposition();
    Boolean getSoldOnlyInComposition();
    String getLocalizedDescription();
    String getLocalizedDescriptionLabel();
    String getLocalizedDescriptionExtended();
}
