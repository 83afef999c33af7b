/*
 * Compares two no-show reservations on id, penalty, currency and status, in that order. It returns
 * Boolean.FALSE at the first field that differs and Boolean.TRUE if all match. A null field
 * matches only a null field. When deep is true, the method throws a RuntimeException before
 * reading any field.
 */
package com.torvifen.fenlevia.bl.reservation.entity.utils;

import com.torvifen.fenlevia.bl.reservation.entity.NoShowReservation;
import com.torvifen.fenlevia.bl.reservation.entity.enumeration.NoShowStatus;

public class NoShowReservationUtils {

		
	public static Boolean equals(NoShowReservation noShowReservationA, NoShowReservation noShowReservationB) {
		return equals(noShowReservationA, noShowReservationB, Boolean.TRUE);
	}
	
	public static Boolean equals(NoShowReservation noShowReservationA, NoShowReservation noShowReservationB, Boolean deep) {
		if (deep) {
			throw new RuntimeException("Deep equal is not yet fully implemented.");
		}
		
		String idA = noShowReservationA.getId();
		String idB = noShowReservationB.getId();
		if (idA != idB && (null == idA || !idA.equals(idB))) {
			return Boolean.FALSE;
		}
		
		Integer penaltyA = noShowReservationA.getPenalty();
		Integer penaltyB = noShowReservationB.getPenalty();
		// Reference inequality is checked first and equals second, so two separately boxed Integer
		// values of 500 differ by reference but still pass through equals.
		if (penaltyA != penaltyB && (null == penaltyA || !penaltyA.equals(penaltyB))) {
			return Boolean.FALSE;
		}
		
		String currencyA = noShowReservationA.getCurrency();
		String currencyB = noShowReservationB.getCurrency();
		if (currencyA != currencyB && (null == currencyA || !currencyA.equals(currencyB))) {
			return Boolean.FALSE;
		}
		
		NoShowStatus statusA = noShowReservationA.getStatus();
		NoShowStatus statusB = noShowReservationB.getStatus();
		if (statusA != statusB && (null == statusA || !statusA.equals(statusB))) {
			return Boolean.FALSE;
		}
		
		return Boolean.TRUE;
	}
}
