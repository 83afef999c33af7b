/*
 * Compares two reservation question filters in three stages. First come the String arrays id and
 * reservationQuestionType, then the Long values clock, clockFrom, clockTo and zeroClock, and last
 * the Boolean live. Arrays must both be null, or equal in length with equal elements at each
 * index; single values must be the same reference or equal by equals. The first mismatch returns
 * Boolean.FALSE, and a full pass returns Boolean.TRUE. A true deep flag throws a RuntimeException
 * at once.
 */
package com.torvifen.fenlevia.bl.reservation.entity.utils;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestionFilter;

public class ReservationQuestionFilterUtils {

		
	public static Boolean equals(ReservationQuestionFilter reservationQuestionFilterA, ReservationQuestionFilter reservationQuestionFilterB) {
		return equals(reservationQuestionFilterA, reservationQuestionFilterB, Boolean.TRUE);
	}
	
	public static Boolean equals(ReservationQuestionFilter reservationQuestionFilterA, ReservationQuestionFilter reservationQuestionFilterB, Boolean deep) {
		// deep is auto-unboxed, so a null flag throws a NullPointerException instead.
		if (deep) {
			throw new RuntimeException("Deep equal is not yet fully implemented.");
		}
		
		String[] idA = reservationQuestionFilterA.getId();
		String[] idB = reservationQuestionFilterB.getId();
		// Both null, or the same array, passes straight through. A null on one side or unequal
		// lengths fails before the loop reads idB[i].
		if (idA != idB && (null == idA || null == idB || idA.length != idB.length)) {
			return Boolean.FALSE;
		}
		for (int i=0; null != idA && i < idA.length; i++) {
			String valueA = idA[i];
			String valueB = idB[i];
			if (valueA != valueB && (null == valueA || null == valueB || !valueA.equals(valueB))) {
				return Boolean.FALSE;
			}
		}
		
		String[] reservationQuestionTypeA = reservationQuestionFilterA.getReservationQuestionType();
		String[] reservationQuestionTypeB = reservationQuestionFilterB.getReservationQuestionType();
		if (reservationQuestionTypeA != reservationQuestionTypeB && (null == reservationQuestionTypeA || null == reservationQuestionTypeB || reservationQuestionTypeA.length != reservationQuestionTypeB.length)) {
			return Boolean.FALSE;
		}
		// Types are held as Strings, so the match is on their exact text, case included.
		for (int i=0; null != reservationQuestionTypeA && i < reservationQuestionTypeA.length; i++) {
			String valueA = reservationQuestionTypeA[i];
			String valueB = reservationQuestionTypeB[i];
			if (valueA != valueB && (null == valueA || null == valueB || !valueA.equals(valueB))) {
				return Boolean.FALSE;
			}
		}
		
		Long clockA = reservationQuestionFilterA.getClock();
		Long clockB = reservationQuestionFilterB.getClock();
		// Boxed Longs above 127 are separate objects, so a clock of 5000 on both sides fails the
		// != test and is settled by equals.
		if (clockA != clockB && (null == clockA || !clockA.equals(clockB))) {
			return Boolean.FALSE;
		}
		
		Long clockFromA = reservationQuestionFilterA.getClockFrom();
		Long clockFromB = reservationQuestionFilterB.getClockFrom();
		if (clockFromA != clockFromB && (null == clockFromA || !clockFromA.equals(clockFromB))) {
			return Boolean.FALSE;
		}
		
		Long clockToA = reservationQuestionFilterA.getClockTo();
		Long clockToB = reservationQuestionFilterB.getClockTo();
		if (clockToA != clockToB && (null == clockToA || !clockToA.equals(clockToB))) {
			return Boolean.FALSE;
		}
		
		Long zeroClockA = reservationQuestionFilterA.getZeroClock();
		Long zeroClockB = reservationQuestionFilterB.getZeroClock();
		if (zeroClockA != zeroClockB && (null == zeroClockA || !zeroClockA.equals(zeroClockB))) {
			return Boolean.FALSE;
		}
		
		Boolean liveA = reservationQuestionFilterA.getLive();
		Boolean liveB = reservationQuestionFilterB.getLive();
		if (liveA != liveB && (null == liveA || !liveA.equals(liveB))) {
			return Boolean.FALSE;
		}
		
		return Boolean.TRUE;
	}
}
