/*
 * Mirror of DAOIncomingMovement for outgoing stock, with the same getters in the same order.
 * getIdOrderOutgoingMovement and DAOOutgoingMovementType replace the incoming ones. Quantities are
 * BigDecimal and may be null.
 */
package com.torvifen.fenlevia.dal.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOutgoingMovementType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * DAOOutgoingMovement as the rest of the program sees it; DAOOutgoingMovementImpl holds the data.
 */
public interface DAOOutgoingMovement extends Parcelable, DAOSynchronizedEntity {
	String getId();
	String getIdStockStatus();
	String getIdOrderOutgoingMovement();
	BigDecimal getQuantity();
	BigDecimal getQuantityDelta();
	BigDecimal getQuantityDeltaSyncPending();
	DAOOutgoingMovementType getMovementType();
	Date getDate();
	Date getDatetime();
}
