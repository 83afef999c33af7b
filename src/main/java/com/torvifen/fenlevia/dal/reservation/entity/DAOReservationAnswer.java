/*
 * Each answer points to its reservation and to its question by string id. The response is free
 * text.
 */
package com.torvifen.fenlevia.dal.reservation.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row of the reservation_answer table: the response to one question of a reservation.
 */
public interface DAOReservationAnswer extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdReservation();
    String getIdReservationQuestion();
    String getResponse();
}
