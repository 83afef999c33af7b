/*
 * Compares two reservation table filters over four String arrays, checked in order: id,
 * idReservation, idTable and idRoom. For each one, both null or the same array passes, and one
 * null or different lengths fails. Otherwise elements are compared index by index, with null
 * matching only null. The first failure returns Boolean.FALSE, and Boolean.TRUE means all four
 * matched. A true deep flag throws a RuntimeException before any array is read.
 */
package com.torvifen.fenlevia.bl.reservation.entity.utils;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationTableFilter;

public class ReservationTableFilterUtils {

		
	public static Boolean equals(ReservationTableFilter reservationTableFilterA, ReservationTableFilter reservationTableFilterB) {
		return equals(reservationTableFilterA, reservationTableFilterB, Boolean.TRUE);
	}
	
	public static Boolean equals(ReservationTableFilter reservationTableFilterA, ReservationTableFilter reservationTableFilterB, Boolean deep) {
		// The Boolean flag is unboxed, so null throws a NullPointerException.
		if (deep) {
			throw new RuntimeException("Deep equal is not yet fully implemented.");
		}
		
		String[] idA = reservationTableFilterA.getId();
		String[] idB = reservationTableFilterB.getId();
		// After this guard the lengths agree, so idB[i] stays in range for every i the loop
		// visits.
		if (idA != idB && (null == idA || null == idB || idA.length != idB.length)) {
			return Boolean.FALSE;
		}
		// With both arrays null the null check stops the loop at once. {"t1","t2"} against
		// {"t2","t1"} fails at index 0 because order counts.
		for (int i=0; null != idA && i < idA.length; i++) {
			String valueA = idA[i];
			String valueB = idB[i];
			if (valueA != valueB && (null == valueA || null == valueB || !valueA.equals(valueB))) {
				return Boolean.FALSE;
			}
		}
		
		String[] idReservationA = reservationTableFilterA.getIdReservation();
		String[] idReservationB = reservationTableFilterB.getIdReservation();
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
		
		String[] idTableA = reservationTableFilterA.getIdTable();
		String[] idTableB = reservationTableFilterB.getIdTable();
		if (idTableA != idTableB && (null == idTableA || null == idTableB || idTableA.length != idTableB.length)) {
			return Boolean.FALSE;
		}
		for (int i=0; null != idTableA && i < idTableA.length; i++) {
			String valueA = idTableA[i];
			String valueB = idTableB[i];
			if (valueA != valueB && (null == valueA || null == valueB || !valueA.equals(valueB))) {
				return Boolean.FALSE;
			}
		}
		
		String[] idRoomA = reservationTableFilterA.getIdRoom();
		String[] idRoomB = reservationTableFilterB.getIdRoom();
		// Two empty room arrays pass, since both lengths are 0 and the loop runs no times, while
		// null against an empty array fails.
		if (idRoomA != idRoomB && (null == idRoomA || null == idRoomB || idRoomA.length != idRoomB.length)) {
			return Boolean.FALSE;
		}
		for (int i=0; null != idRoomA && i < idRoomA.length; i++) {
			String valueA = idRoomA[i];
			String valueB = idRoomB[i];
			if (valueA != valueB && (null == valueA || null == valueB || !valueA.equals(valueB))) {
				return Boolean.FALSE;
			}
		}
		
		return Boolean.TRUE;
	}
}
