/*
 * Synchronized, Parcelable option value attached to a fente mex item, carrying the ids of both, an
 * absolute price and a percentage price.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of DAOFenteMexItemOptionValueImpl, as its callers use it.
 */
public interface DAOFenteMexItemOptionValue extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdOptionValue();
    String getIdFenteMexItem();
    BigDecimal getPrice();
    BigDecimal getPercentagePrice();
}
