/*
 * Read access to a preset variation row: two descriptions, a localized description, and a
 * percentage and an absolute variation, both BigDecimal; it is Parcelable and has the
 * synchronization part of DAOSynchronizedEntity.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of DAOPresetVariationImpl, as its callers use it.
 */
public interface DAOPresetVariation extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getDescription();
    String getDescriptionReceipt();
    BigDecimal getPercentageVariation();
    BigDecimal getVariation();
    String getLocalizedDescription();
}
