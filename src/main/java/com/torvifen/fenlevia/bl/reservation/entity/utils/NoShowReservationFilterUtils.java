/*
 * Compares two no-show reservation filters on their id String arrays only and answers Boolean.TRUE
 * or Boolean.FALSE. The two-argument form runs the shallow comparison. The three-argument form
 * throws a RuntimeException when deep is true.
 */
package com.torvifen.fenlevia.bl.reservation.entity.utils;

import com.torvifen.fenlevia.bl.reservation.entity.NoShowReservationFilter;

public class NoShowReservationFilterUtils {

		
	public static Boolean equals(NoShowReservationFilter noShowReservationFilterA, NoShowReservationFilter noShowReservationFilterB) {
		return equals(noShowReservationFilterA, noShowReservationFilterB, Boolean.FALSE);
	}
	
	public static Boolean equals(NoShowReservationFilter noShowReservationFilterA, NoShowReservationFilter noShowReservationFilterB, Boolean deep) {
		if (deep) {
			throw new RuntimeException("Deep equal is not yet fully implemented.");
		}
		
		String[] idA = noShowReservationFilterA.getId();
		String[] idB = noShowReservationFilterB.getId();
		// Two null arrays, or the same array, pass. One null or differing lengths fail, so the
		// loop below never reads past the end of idB.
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
		
		return Boolean.TRUE;
	}
}
