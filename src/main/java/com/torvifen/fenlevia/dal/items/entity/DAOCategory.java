/*
 * Category row contract, Parcelable and synchronized. It exposes ids, a position, visibility flags
 * for the sale, delivery, e-commerce, mobile commerce, self-order menu and kiosk channels, an
 * image url, and a localized description alongside the plain one. The flags are boxed Booleans, so
 * callers must allow for null.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Contract of DAOCategoryImpl, as its callers use it.
 */
public interface DAOCategory extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getDescription();
    Boolean getLocal();
    String getExternalId();
    Integer getPosition();
    Boolean getRistoEnabled();
    Boolean getInItemList();
    Boolean getEnableForSale();
    Boolean getEnableForDelivery();
    Boolean getEnableForECommerce();
    Boolean getEnableForMobileCommerce();
    Boolean getEnableForSelfOrderMenu();
    Boolean getEnableForKiosk();
    String getImageUrl();
    Integer getMobileCommercePosition();
    String getLocalizedDescription();
}
