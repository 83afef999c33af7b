/*
 * Compares two reservation questions on question text, order, type, clock, last update, live flag,
 * sales point id and id, in that order. It returns Boolean.FALSE at the first field that differs
 * and Boolean.TRUE otherwise. Each pair passes when both are null, the same reference, or equal by
 * equals. A true deep flag throws a RuntimeException before any field is read.
 */
package com.torvifen.fenlevia.bl.reservation.entity.utils;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestion;
import com.torvifen.fenlevia.bl.reservation.entity.enumeration.ReservationQuestionType;

import java.util.Date;

public class ReservationQuestionUtils {

		
	public static Boolean equals(ReservationQuestion reservationQuestionA, ReservationQuestion reservationQuestionB) {
		return equals(reservationQuestionA, reservationQuestionB, Boolean.TRUE);
	}
	
	public static Boolean equals(ReservationQuestion reservationQuestionA, ReservationQuestion reservationQuestionB, Boolean deep) {
		if (deep) {
			throw new RuntimeException("Deep equal is not yet fully implemented.");
		}
		
		String questionTextA = reservationQuestionA.getReservationQuestion();
		String questionTextB = reservationQuestionB.getReservationQuestion();
		if (questionTextA != questionTextB && (null == questionTextA || !questionTextA.equals(questionTextB))) {
			return Boolean.FALSE;
		}
		
		Integer questionOrderA = reservationQuestionA.getQuestionOrder();
		Integer questionOrderB = reservationQuestionB.getQuestionOrder();
		// Integer order values above 127 may be distinct boxes, so for 200 against 200 the != test
		// is true and equals decides.
		if (questionOrderA != questionOrderB && (null == questionOrderA || !questionOrderA.equals(questionOrderB))) {
			return Boolean.FALSE;
		}
		
		ReservationQuestionType reservationQuestionTypeA = reservationQuestionA.getReservationQuestionType();
		ReservationQuestionType reservationQuestionTypeB = reservationQuestionB.getReservationQuestionType();
		// An enum has one instance per constant, so for non-null values the reference test alone
		// settles a match.
		if (reservationQuestionTypeA != reservationQuestionTypeB && (null == reservationQuestionTypeA || !reservationQuestionTypeA.equals(reservationQuestionTypeB))) {
			return Boolean.FALSE;
		}
		
		Long clockA = reservationQuestionA.getClock();
		Long clockB = reservationQuestionB.getClock();
		if (clockA != clockB && (null == clockA || !clockA.equals(clockB))) {
			return Boolean.FALSE;
		}
		
		Date lastUpdateA = reservationQuestionA.getLastUpdate();
		Date lastUpdateB = reservationQuestionB.getLastUpdate();
		// Date.equals compares milliseconds, so two Dates for the same instant pass.
		if (lastUpdateA != lastUpdateB && (null == lastUpdateA || !lastUpdateA.equals(lastUpdateB))) {
			return Boolean.FALSE;
		}
		
		Boolean liveA = reservationQuestionA.getLive();
		Boolean liveB = reservationQuestionB.getLive();
		if (liveA != liveB && (null == liveA || !liveA.equals(liveB))) {
			return Boolean.FALSE;
		}
		
		Long idSalesPointA = reservationQuestionA.getIdSalesPoint();
		Long idSalesPointB = reservationQuestionB.getIdSalesPoint();
		if (idSalesPointA != idSalesPointB && (null == idSalesPointA || !idSalesPointA.equals(idSalesPointB))) {
			return Boolean.FALSE;
		}
		
		// The id is checked last, so objects with the same id can still fail on an earlier field.
		String idA = reservationQuestionA.getId();
		String idB = reservationQuestionB.getId();
		if (idA != idB && (null == idA || !idA.equals(idB))) {
			return Boolean.FALSE;
		}
		
		return Boolean.TRUE;
	}
}
