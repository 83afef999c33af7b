/*
 * Compares two reservation filters field by field and returns Boolean.FALSE at the first
 * difference, or Boolean.TRUE when all match. Six String arrays come first: id, name, idCustomer,
 * contact, idShift and status. Each array is matched by null-ness, length and element order. After
 * them, the four Date bounds, the four Long clock values and the Boolean live flag are matched by
 * reference or equals, with null matching only null. A true deep flag throws a RuntimeException
 * before any field is read.
 */
package com.torvifen.fenlevia.bl.reservation.entity.utils;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationFilter;

import java.util.Date;

public class ReservationFilterUtils {

		
	public static Boolean equals(ReservationFilter reservationFilterA, ReservationFilter reservationFilterB) {
		return equals(reservationFilterA, reservationFilterB, Boolean.TRUE);
	}
	
	public static Boolean equals(ReservationFilter reservationFilterA, ReservationFilter reservationFilterB, Boolean deep) {
		// The flag is unboxed, so passing null instead of Boolean.FALSE ends in a
		// NullPointerException.
		if (deep) {
			throw new RuntimeException("Deep equal is not yet fully implemented.");
		}
		
		String[] idA = reservationFilterA.getId();
		String[] idB = reservationFilterB.getId();
		// Past this guard the two arrays are both null, the same array, or of equal length, which
		// keeps idB[i] in range during the loop.
		if (idA != idB && (null == idA || null == idB || idA.length != idB.length)) {
			return Boolean.FALSE;
		}
		// Elements are compared by position: {"a","b"} against {"b","a"} fails at index 0, and a
		// null element matches only null.
		for (int i=0; null != idA && i < idA.length; i++) {
			String valueA = idA[i];
			String valueB = idB[i];
			if (valueA != valueB && (null == valueA || null == valueB || !valueA.equals(valueB))) {
				return Boolean.FALSE;
			}
		}
		
		String[] nameA = reservationFilterA.getName();
		String[] nameB = reservationFilterB.getName();
		// Names are compared with String.equals, so case and surrounding spaces count.
		if (nameA != nameB && (null == nameA || null == nameB || nameA.length != nameB.length)) {
			return Boolean.FALSE;
		}
		for (int i=0; null != nameA && i < nameA.length; i++) {
			String valueA = nameA[i];
			String valueB = nameB[i];
			if (valueA != valueB && (null == valueA || null == valueB || !valueA.equals(valueB))) {
				return Boolean.FALSE;
			}
		}
		
		String[] idCustomerA = reservationFilterA.getIdCustomer();
		String[] idCustomerB = reservationFilterB.getIdCustomer();
		if (idCustomerA != idCustomerB && (null == idCustomerA || null == idCustomerB || idCustomerA.length != idCustomerB.length)) {
			return Boolean.FALSE;
		}
		for (int i=0; null != idCustomerA && i < idCustomerA.length; i++) {
			String valueA = idCustomerA[i];
			String valueB = idCustomerB[i];
			if (valueA != valueB && (null == valueA || null == valueB || !valueA.equals(valueB))) {
				return Boolean.FALSE;
			}
		}
		
		// A contact array that is missing on one side alone fails. Two empty arrays pass, since
		// both lengths are zero and the loop runs no times.
		String[] contactA = reservationFilterA.getContact();
		String[] contactB = reservationFilterB.getContact();
		if (contactA != contactB && (null == contactA || null == contactB || contactA.length != contactB.length)) {
			return Boolean.FALSE;
		}
		for (int i=0; null != contactA && i < contactA.length; i++) {
			String valueA = contactA[i];
			String valueB = contactB[i];
			if (valueA != valueB && (null == valueA || null == valueB || !valueA.equals(valueB))) {
				return Boolean.FALSE;
			}
		}
		
		String[] idShiftA = reservationFilterA.getIdShift();
		String[] idShiftB = reservationFilterB.getIdShift();
		if (idShiftA != idShiftB && (null == idShiftA || null == idShiftB || idShiftA.length != idShiftB.length)) {
			return Boolean.FALSE;
		}
		for (int i=0; null != idShiftA && i < idShiftA.length; i++) {
			String valueA = idShiftA[i];
			String valueB = idShiftB[i];
			if (valueA != valueB && (null == valueA || null == valueB || !valueA.equals(valueB))) {
				return Boolean.FALSE;
			}
		}
		
		// Status here is a String array, so it is compared as text rather than as an enum.
		String[] statusA = reservationFilterA.getStatus();
		String[] statusB = reservationFilterB.getStatus();
		if (statusA != statusB && (null == statusA || null == statusB || statusA.length != statusB.length)) {
			return Boolean.FALSE;
		}
		for (int i=0; null != statusA && i < statusA.length; i++) {
			String valueA = statusA[i];
			String valueB = statusB[i];
			if (valueA != valueB && (null == valueA || null == valueB || !valueA.equals(valueB))) {
				return Boolean.FALSE;
			}
		}
		
		Date startFromA = reservationFilterA.getStartFrom();
		Date startFromB = reservationFilterB.getStartFrom();
		// Date.equals compares the millisecond values, so two Date objects built from the same
		// instant pass even though != sees two references.
		if (startFromA != startFromB && (null == startFromA || !startFromA.equals(startFromB))) {
			return Boolean.FALSE;
		}
		
		Date startToA = reservationFilterA.getStartTo();
		Date startToB = reservationFilterB.getStartTo();
		if (startToA != startToB && (null == startToA || !startToA.equals(startToB))) {
			return Boolean.FALSE;
		}
		
		Date endToA = reservationFilterA.getEndTo();
		Date endToB = reservationFilterB.getEndTo();
		if (endToA != endToB && (null == endToA || !endToA.equals(endToB))) {
			return Boolean.FALSE;
		}
		
		Date referenceDateFromA = reservationFilterA.getReferenceDateFrom();
		Date referenceDateFromB = reservationFilterB.getReferenceDateFrom();
		if (referenceDateFromA != referenceDateFromB && (null == referenceDateFromA || !referenceDateFromA.equals(referenceDateFromB))) {
			return Boolean.FALSE;
		}
		
		Long clockA = reservationFilterA.getClock();
		Long clockB = reservationFilterB.getClock();
		// Long values outside the small boxed cache are distinct objects, so a clock of 1000 boxed
		// twice fails the != test but passes equals.
		if (clockA != clockB && (null == clockA || !clockA.equals(clockB))) {
			return Boolean.FALSE;
		}
		
		Long clockFromA = reservationFilterA.getClockFrom();
		Long clockFromB = reservationFilterB.getClockFrom();
		if (clockFromA != clockFromB && (null == clockFromA || !clockFromA.equals(clockFromB))) {
			return Boolean.FALSE;
		}
		
		Long clockToA = reservationFilterA.getClockTo();
		Long clockToB = reservationFilterB.getClockTo();
		if (clockToA != clockToB && (null == clockToA || !clockToA.equals(clockToB))) {
			return Boolean.FALSE;
		}
		
		Long zeroClockA = reservationFilterA.getZeroClock();
		Long zeroClockB = reservationFilterB.getZeroClock();
		if (zeroClockA != zeroClockB && (null == zeroClockA || !zeroClockA.equals(zeroClockB))) {
			return Boolean.FALSE;
		}
		
		Boolean liveA = reservationFilterA.getLive();
		Boolean liveB = reservationFilterB.getLive();
		// live is the last field checked; when it matches, every earlier check has passed and the
		// method answers Boolean.TRUE.
		if (liveA != liveB && (null == liveA || !liveA.equals(liveB))) {
			return Boolean.FALSE;
		}
		
		return Boolean.TRUE;
	}
}
