/*
 * Read-only view of a stored cover charge that can be parcelled and carries sync state, with a
 * BigDecimal price and both a plain and a localized description.
 */
package com.torvifen.fenlevia.dal.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of DAOCoverChargeImpl, as its callers use it.
 */
public interface DAOCoverCharge extends Parcelable, DAOSynchronizedEntity {
    String getDescription();
    String getId();
    BigDecimal getPrice();
    String getIdDepartment();
    String getLocalizedDescription();
}
