/*
 * Declares a question's text, its ReservationQuestionType and an Integer order, with the rest of
 * its data inherited from SynchronizedEntity. ReservationAnswerImpl embeds one and maps it to JSON
 * as ReservationQuestionImpl. Setters return a ReservationQuestion for chaining.
 */
package com.torvifen.fenlevia.bl.reservation.entity;

import com.torvifen.fenlevia.bl.reservation.entity.enumeration.ReservationQuestionType;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Reservation question as the rest of the program sees it; ReservationQuestionImpl holds the data.
 */
public interface ReservationQuestion extends SynchronizedEntity {
	Integer getQuestionOrder();
	String getReservationQuestion();
	ReservationQuestionType getReservationQuestionType();
	ReservationQuestion setQuestionOrder(Integer questionOrder);
	ReservationQuestion setReservationQuestion(String reservationQuestion);
	ReservationQuestion setReservationQuestionType(ReservationQuestionType reservationQuestionType);
}
