/*
 * Declares an answer's own id, the ids of its reservation and question, an optional embedded
 * question and the response text. ReservationAnswerImpl stores the question id and the embedded
 * question as separate fields that are set independently.
 */
package com.torvifen.fenlevia.bl.reservation.entity;

import android.os.Parcelable;

/**
 * A guest's answer to a reservation question.
 */
public interface ReservationAnswer extends Parcelable {
	String getId();
	ReservationAnswer setId(String id);
	String getIdReservation();
	ReservationAnswer setIdReservation(String idReservation);
	String getIdReservationQuestion();
	ReservationAnswer setIdReservationQuestion(String idReservationQuestion);
	ReservationQuestion getReservationQuestion();
	ReservationAnswer setReservationQuestion(ReservationQuestion reservationQuestion);
	String getResponse();
	ReservationAnswer setResponse(String response);
}
