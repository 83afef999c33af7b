/*
 * Compares two reservation answers on the Strings id, idReservation, idReservationQuestion and
 * response, in that order; a null field matches only null. The first differing field returns
 * Boolean.FALSE, otherwise the result is Boolean.TRUE. Both answer arguments must be non-null,
 * since their getters are called directly.
 */
package com.torvifen.fenlevia.bl.reservation.entity.utils;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswer;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestion;

public class ReservationAnswerUtils {

		
	public static Boolean equals(ReservationAnswer reservationAnswerA, ReservationAnswer reservationAnswerB) {
		return equals(reservationAnswerA, reservationAnswerB, Boolean.TRUE);
	}
	
	public static Boolean equals(ReservationAnswer reservationAnswerA, ReservationAnswer reservationAnswerB, Boolean deep) {
		if (deep) {
			throw new RuntimeException("Deep equal is not yet fully implemented.");
		}
		
		String idA = reservationAnswerA.getId();
		String idB = reservationAnswerB.getId();
		// If idA is non-null and idB is null, idA.equals(idB) is false, so the pair fails. If both
		// are null, the reference test already passes them.
		if (idA != idB && (null == idA || !idA.equals(idB))) {
			return Boolean.FALSE;
		}
		
		String idReservationA = reservationAnswerA.getIdReservation();
		String idReservationB = reservationAnswerB.getIdReservation();
		if (idReservationA != idReservationB && (null == idReservationA || !idReservationA.equals(idReservationB))) {
			return Boolean.FALSE;
		}
		
		String idReservationQuestionA = reservationAnswerA.getIdReservationQuestion();
		String idReservationQuestionB = reservationAnswerB.getIdReservationQuestion();
		if (idReservationQuestionA != idReservationQuestionB && (null == idReservationQuestionA || !idReservationQuestionA.equals(idReservationQuestionB))) {
			return Boolean.FALSE;
		}
		
		ReservationQuestion reservationQuestionA = reservationAnswerA.getReservationQuestion();
		ReservationQuestion reservationQuestionB = reservationAnswerB.getReservationQuestion();
		if (deep && !ReservationQuestionUtils.equals(reservationQuestionA, reservationQuestionB)) {
			return Boolean.FALSE;
		}
		
		String responseA = reservationAnswerA.getResponse();
		String responseB = reservationAnswerB.getResponse();
		// Compared with String.equals, so the match is case-sensitive: "Yes" and "yes" differ.
		if (responseA != responseB && (null == responseA || !responseA.equals(responseB))) {
			return Boolean.FALSE;
		}
		
		return Boolean.TRUE;
	}
}
