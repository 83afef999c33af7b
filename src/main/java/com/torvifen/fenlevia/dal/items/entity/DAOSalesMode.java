/*
 * Read access to a sales mode row: description, local flag, a type kept as a plain String, a
 * department id and an external id.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Contract of DAOSalesModeImpl, as its callers use it.
 */
public interface DAOSalesMode extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getDescription();
    Boolean getLocal();
    String getSalesModeType();
    String getIdDepartment();
    String getExternalId();
}
