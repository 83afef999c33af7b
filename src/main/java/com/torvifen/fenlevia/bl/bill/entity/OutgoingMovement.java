/*
 * Synchronized entity for a stock movement paired with bill items. It holds the stock status id
 * and object, the quantity, its delta and the part of the delta pending sync, the movement type,
 * the date and datetime, the stock config and the linked bill items. Getters come first, then
 * setters, each returning the movement for chaining.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import com.torvifen.fenlevia.bl.bill.entity.enumeration.OutgoingMovementType;
import com.torvifen.fenlevia.bl.items.entity.StockConfig;
import com.torvifen.fenlevia.bl.items.entity.StockStatus;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Outgoing movement as the rest of the program sees it; OutgoingMovementImpl holds the data.
 */
public interface OutgoingMovement extends SynchronizedEntity {
	String getIdStockStatus();
	String getIdOrderOutgoingMovement();
	BigDecimal getQuantity();
	BigDecimal getQuantityDelta();
	/**
	 * Held apart from quantityDelta, so the part of the delta awaiting sync is stored on its own.
	 */
	BigDecimal getQuantityDeltaSyncPending();
	OutgoingMovementType getMovementType();
	Date getDate();
	Date getDatetime();
	StockStatus getStockStatus();
	StockConfig getStockConfig();
	List<BillItem> getBillItems();
	OutgoingMovement setIdStockStatus(String idStockStatus);
	OutgoingMovement setIdOrderOutgoingMovement(String idOrderOutgoingMovement);
	OutgoingMovement setQuantity(BigDecimal quantity);
	OutgoingMovement setQuantityDelta(BigDecimal quantityDelta);
	OutgoingMovement setQuantityDeltaSyncPending(BigDecimal quantityDeltaSyncPending);
	OutgoingMovement setMovementType(OutgoingMovementType movementType);
	OutgoingMovement setDate(Date date);
	OutgoingMovement setDatetime(Date datetime);
	OutgoingMovement setStockStatus(StockStatus stockStatus);
	OutgoingMovement setStockConfig(StockConfig stockConfig);
	/**
	 * Takes a List of BillItem, the counterpart of IncomingMovement's purchase document items.
	 */
	OutgoingMovement setBillItems(List<BillItem> billItems);
}
