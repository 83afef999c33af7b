/*
 * Read-only, parcelable view of a stored order summary with sync state: opening and closing times,
 * covers, amount, code and linked ids.
 */
package com.torvifen.fenlevia.dal.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contract of DAOOrderSummaryImpl, as its callers use it.
 */
public interface DAOOrderSummary extends Parcelable, DAOSynchronizedEntity {
    String getId();
    Date getOpeningTime();
    Date getClosingTime();
    Integer getCovers();
    String getIdTable();
    String getIdOpenerUser();
    String getIdCoverCharge();
    String getIdCoverChargeBillItem();
    BigDecimal getAmount();
    /**
     * Unlike the other ids here, the device id is a Long.
     */
    Long getIdDevice();
    String getCode();
    String getIdReservation();
}
