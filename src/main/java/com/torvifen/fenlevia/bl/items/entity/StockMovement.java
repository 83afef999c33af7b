/*
 * Synced record of one change to a stock status, pointed to by idStockStatus. It holds the
 * quantity, its delta, the part of the delta still pending sync, a cost and a note. Getters come
 * first and chaining setters after, one pair per property.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.bl.items.entity.enumeration.MovementType;
import com.torvifen.fenlevia.bl.items.entity.enumeration.UserType;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contract of StockMovementImpl, as its callers use it.
 */
public interface StockMovement extends SynchronizedEntity {
    String getIdStockStatus();
    String getIdUserApp();
    /**
     * The user is kept twice, as idUserApp, a String, and as idUserFo, an Integer, while userType
     * names the kind of user.
     */
    Integer getIdUserFo();
    BigDecimal getQuantity();
    BigDecimal getQuantityDelta();
    BigDecimal getQuantityDeltaSyncPending();
    MovementType getMovementType();
    UserType getUserType();
    Date getDate();
    String getNote();
    Date getDatetime();
    BigDecimal getCost();
    StockMovement setIdStockStatus(String idStockStatus);
    StockMovement setIdUserApp(String idUserApp);
    StockMovement setIdUserFo(Integer idUserFo);
    StockMovement setQuantity(BigDecimal quantity);
    StockMovement setQuantityDelta(BigDecimal quantityDelta);
    StockMovement setQuantityDeltaSyncPending(BigDecimal quantityDeltaSyncPending);
    StockMovement setMovementType(MovementType movementType);
    StockMovement setUserType(UserType userType);
    StockMovement setDate(Date date);
    StockMovement setNote(String note);
    StockMovement setDatetime(Date datetime);
    StockMovement setCost(BigDecimal cost);
}
