/*
 * Compares two reservation answer filters over three String arrays, checked in order: id,
 * idReservation and idReservationQuestion. Each pair of arrays passes when both are null, or when
 * they have the same length and equal elements at every index; a null element matches only null.
 * The first mismatch returns Boolean.FALSE, and if all three pass the result is Boolean.TRUE. A
 * true deep flag makes the method throw a RuntimeException before any array is read.
 */
package com.torvifen.fenlevia.bl.reservation.entity.utils;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswerFilter;

public class ReservationAnswerFilterUtils {

		
	public static Boolean equals(ReservationAnswerFilter reservationAnswerFilterA, ReservationAnswerFilter reservationAnswerFilterB) {
		return equals(reservationAnswerFilterA, reservationAnswerFilterB, Boolean.TRUE);
	}
	
	public static Boolean equals(ReservationAnswerFilter reservationAnswerFilterA, ReservationAnswerFilter reservationAnswerFilterB, Boolean deep) {
		// deep is unboxed here, so a null flag raises a NullPointerException.
		if (deep) {
			throw new RuntimeException("Deep equal is not yet fully implemented.");
		}
		
		String[] idA = reservationAnswerFilterA.getId();
		String[] idB = reservationAnswerFilterB.getId();
		// This guard lets the loop read idB[i] for every i in idA: once past it, either both
		// arrays are null or they have equal length.
		if (idA != idB && (null == idA || null == idB || idA.length != idB.length)) {
			return Boolean.FALSE;
		}
		// The null check ends the loop at once when both arrays are null. Order matters, so
		// {"a","b"} and {"b","a"} differ.
		for (int i=0; null != idA && i < idA.length; i++) {
			String valueA = idA[i];
			String valueB = idB[i];
			if (valueA != valueB && (null == valueA || null == valueB || !valueA.equals(valueB))) {
				return Boolean.FALSE;
			}
		}
		
		String[] idReservationA = reservationAnswerFilterA.getIdReservation();
		String[] idReservationB = reservationAnswerFilterB.getIdReservation();
		if (idReservationA != idReservationB && (null == idReservationA || null == idReservationB || idReservationA.length != idReservationB.length)) {
			return Boolean.FALSE;
		}
		for (int i=0; null != idReservationA && i < idReservationA.length; i++) {
			String valueA = idReservationA[i];
			String valueB = idReservationB[i];
			if (valueA != valueB && (null == valueA || null == valueB || !valueA.equals(valueB))) {
				return Boolean.FALSE;
			}
		}
		
		String[] idReservationQuestionA = reservationAnswerFilterA.getIdReservationQuestion();
		String[] idReservationQuestionB = reservationAnswerFilterB.getIdReservationQuestion();
		if (idReservationQuestionA != idReservationQuestionB && (null == idReservationQuestionA || null == idReservationQuestionB || idReservationQuestionA.length != idReservationQuestionB.length)) {
			return Boolean.FALSE;
		}
		for (int i=0; null != idReservationQuestionA && i < idReservationQuestionA.length; i++) {
			String valueA = idReservationQuestionA[i];
			String valueB = idReservationQuestionB[i];
			if (valueA != valueB && (null == valueA || null == valueB || !valueA.equals(valueB))) {
				return Boolean.FALSE;
			}
		}
		
		return Boolean.TRUE;
	}
}
