/*
 * Read-only parcelable criteria over stock movements: id arrays, a live flag, clock values, a
 * datetime range and a pending-sync quantity to match.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contract of StockMovementFilterImpl, as its callers use it.
 */
public interface StockMovementFilter extends Parcelable {
    String[] getId();
    String[] getIdStockStatus();
    String[] getIdUserApp();
    String[] getIdPurchaseDocument();
    Boolean getLive();
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    Long getZeroClock();
    Date getDatetimeFrom();
    Date getDatetimeTo();
    BigDecimal getQuantityDeltaSyncPending();
}
