/*
 * Read access to a sku row of one item: separate descriptions for label, receipt and order ticket,
 * a localized label, a code, an Integer position, a local flag and an external id.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Contract of DAOSkuImpl, as its callers use it.
 */
public interface DAOSku extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getExternalId();
    String getIdItem();
    String getDescriptionLabel();
    String getDescriptionReceipt();
    String getDescriptionOrderTicket();
    String getCode();
    Boolean getLocal();
    Integer getPosition();
    String getLocalizedDescriptionLabel();
}
