/*
 * Read access to a stock movement of one stock status: who made it (idUserApp as a String,
 * idUserFo as an Integer, and a DAOUserType), its DAOMovementType, the quantity with its delta and
 * a separate pending-sync delta, date and datetime, a note and a cost.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOMovementType;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOUserType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contract of DAOStockMovementImpl, as its callers use it.
 */
public interface DAOStockMovement extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdStockStatus();
    String getIdUserApp();
    Integer getIdUserFo();
    BigDecimal getQuantity();
    BigDecimal getQuantityDelta();
    BigDecimal getQuantityDeltaSyncPending();
    DAOMovementType getMovementType();
    DAOUserType getUserType();
    Date getDate();
    Date getDatetime();
    String getNote();
    BigDecimal getCost();
}
