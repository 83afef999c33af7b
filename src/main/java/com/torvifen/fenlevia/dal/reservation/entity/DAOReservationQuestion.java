/*
 * One question asked with reservations: its text, a DAOReservationQuestionType and an Integer
 * order. Answers refer to it through their question id.
 */
package com.torvifen.fenlevia.dal.reservation.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.reservation.entity.enumeration.DAOReservationQuestionType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row of the reservation_question table.
 */
public interface DAOReservationQuestion extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getReservationQuestion();
    Integer getQuestionOrder();
    DAOReservationQuestionType getReservationQuestionType();
}
