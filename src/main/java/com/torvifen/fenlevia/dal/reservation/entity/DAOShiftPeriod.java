/*
 * Each row links one shift by id to a start Date and an end Date; either may be null.
 */
package com.torvifen.fenlevia.dal.reservation.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.util.Date;

/**
 * Row of the shift_period table: the dates a shift is open.
 */
public interface DAOShiftPeriod extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdShift();
    Date getStartDate();
    Date getEndDate();
}
