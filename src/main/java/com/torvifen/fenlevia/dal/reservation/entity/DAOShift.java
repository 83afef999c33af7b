/*
 * A shift with a repetition type, a weekly repetition string, and Integer start, duration, default
 * reservation duration, timeslot duration and capacity. Reservations link to it through
 * getIdShift.
 */
package com.torvifen.fenlevia.dal.reservation.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.reservation.entity.enumeration.DAOShiftRepetitionType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row of the shift table.
 */
public interface DAOShift extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getName();
    DAOShiftRepetitionType getRepetitionType();
    String getWeeklyRepetition();
    Integer getStart();
    Integer getDuration();
    Integer getReservationDefaultDuration();
    Integer getTimeslotDuration();
    Integer getCapacity();
}
