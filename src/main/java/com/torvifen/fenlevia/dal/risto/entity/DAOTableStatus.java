/*
 * Parcelable with sync state and read-only. It is implemented by DAOTableStatusImpl, whose boxed
 * fields mean any getter can return null. getStatus is a free String, not an enum, so its values
 * are not checked here.
 */
package com.torvifen.fenlevia.dal.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stored state of a table: its open order amount, courses, times, seats and status.
 */
public interface DAOTableStatus extends Parcelable, DAOSynchronizedEntity {
    String getId();
    BigDecimal getAmount();
    Integer getCurrentCourse();
    Date getLastServiceTime();
    Integer getMaxCourse();
    Date getOpeningTime();
    Integer getSeatsBusy();
    String getStatus();
    String getIdCoverCharge();
    String getIdOpenerUser();
    String getIdTable();
    String getIdParentTable();
}
