/*
 * Read access to an outgoing movement row tied by id to a stock status and an order, with a
 * BigDecimal quantity and two separate Date values, date and datetime.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contract of DAORistoOutgoingMovementImpl, as its callers use it.
 */
public interface DAORistoOutgoingMovement extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdStockStatus();
    String getIdOrder();
    BigDecimal getQuantity();
    Date getDate();
    Date getDatetime();
}
