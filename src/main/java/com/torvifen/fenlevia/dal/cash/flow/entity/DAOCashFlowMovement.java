/*
 * Read-only, Parcelable view of a cash flow movement that also carries the synchronized-entity
 * contract. Implementations such as DAOCashFlowMovementImpl supply the values and the parcel
 * format behind these getters.
 */
package com.torvifen.fenlevia.dal.cash.flow.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.cash.flow.entity.enumeration.DAOCashFlowMovementReason;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the cash_flow_movement table: cash put into or taken out of the drawer during a work shift.
 */
public interface DAOCashFlowMovement extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdWorkShift();
    String getIdUser();
    Date getDate();
    Date getDatetime();
    BigDecimal getAmount();
    DAOCashFlowMovementReason getReason();
    String getNote();
    Long getIdDevice();
}
