/*
 * Getters for a synchronized stock movement tied to getIdStockStatus. It holds a BigDecimal
 * quantity and two BigDecimal delta values, typed by DAOIncomingMovementType, with a separate date
 * and datetime.
 */
package com.torvifen.fenlevia.dal.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOIncomingMovementType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * DAOIncomingMovement as the rest of the program sees it; DAOIncomingMovementImpl holds the data.
 */
public interface DAOIncomingMovement extends Parcelable, DAOSynchronizedEntity {
	String getId();
	String getIdStockStatus();
	String getIdOrderIncomingMovement();
	BigDecimal getQuantity();
	BigDecimal getQuantityDelta();
	BigDecimal getQuantityDeltaSyncPending();
	DAOIncomingMovementType getMovementType();
	Date getDate();
	Date getDatetime();
}
