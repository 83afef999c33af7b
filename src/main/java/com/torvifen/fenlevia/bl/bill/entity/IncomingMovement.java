/*
 * Synchronized entity for a stock movement recorded against a stock status. It holds the quantity
 * and its deltas, the movement type, the date and datetime, the stock config and the purchase
 * document items linked to it.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import com.torvifen.fenlevia.bl.bill.entity.enumeration.IncomingMovementType;
import com.torvifen.fenlevia.bl.items.entity.StockConfig;
import com.torvifen.fenlevia.bl.items.entity.StockStatus;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Incoming movement as the rest of the program sees it; IncomingMovementImpl holds the data.
 */
public interface IncomingMovement extends SynchronizedEntity {
	/**
	 * idStockStatus and the StockStatus object are separate fields; this interface does not keep
	 * them in step.
	 */
	String getIdStockStatus();
	IncomingMovement setIdStockStatus(String item);
	String getIdOrderIncomingMovement();
	IncomingMovement setIdOrderIncomingMovement(String item);
	BigDecimal getQuantity();
	IncomingMovement setQuantity(BigDecimal item);
	BigDecimal getQuantityDelta();
	IncomingMovement setQuantityDelta(BigDecimal item);
	/**
	 * Held apart from quantityDelta; IncomingMovementFilter selects on this value.
	 */
	BigDecimal getQuantityDeltaSyncPending();
	IncomingMovement setQuantityDeltaSyncPending(BigDecimal item);
	IncomingMovementType getMovementType();
	IncomingMovement setMovementType(IncomingMovementType item);
	Date getDate();
	IncomingMovement setDate(Date item);
	Date getDatetime();
	IncomingMovement setDatetime(Date item);
	StockStatus getStockStatus();
	IncomingMovement setStockStatus(StockStatus item);
	StockConfig getStockConfig();
	IncomingMovement setStockConfig(StockConfig item);
	List<PurchaseDocumentItem> getPurchaseDocumentItems();
	IncomingMovement setPurchaseDocumentItems(List<PurchaseDocumentItem> item);
}
