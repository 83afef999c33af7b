/*
 * Department row contract, Parcelable and synchronized. It exposes a tax id, several descriptions
 * with localized variants, a color, starred and local flags, an external id, an amount limit as
 * BigDecimal, a position and a sales type. Every member is a getter.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOSalesType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of DAODepartmentImpl, as its callers use it.
 */
public interface DAODepartment extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdTax();
    String getDescription();
    String getDescriptionLabel();
    String getDescriptionReceipt();
    String getColor();
    Boolean getStarred();
    Boolean getLocal();
    String getExternalId();
    BigDecimal getAmountLimit();
    Integer getPosition();
    DAOSalesType getSalesType();
    String getLocalizedDescription();
    String getLocalizedDescriptionLabel();
}
