/*
 * Compares two reservation table links on id, idReservation, idTable, idRoom, seats and
 * fullyReserved. It returns Boolean.FALSE at the first field that differs and Boolean.TRUE when
 * all agree. Each field pair matches when both are null, the same reference, or equal by equals. A
 * true deep flag throws a RuntimeException before any field is read.
 */
package com.torvifen.fenlevia.bl.reservation.entity.utils;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationTable;
import com.torvifen.fenlevia.bl.risto.entity.Room;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.risto.entity.utils.RoomUtils;
import com.torvifen.fenlevia.bl.risto.entity.utils.TableUtils;

public class ReservationTableUtils {

		
	public static Boolean equals(ReservationTable reservationTableA, ReservationTable reservationTableB) {
		return equals(reservationTableA, reservationTableB, Boolean.TRUE);
	}
	
	public static Boolean equals(ReservationTable reservationTableA, ReservationTable reservationTableB, Boolean deep) {
		// deep is unboxed, so a null flag throws a NullPointerException.
		if (deep) {
			throw new RuntimeException("Deep equal is not yet fully implemented.");
		}
		
		String idA = reservationTableA.getId();
		String idB = reservationTableB.getId();
		// A non-null idA against a null idB fails through equals, while two nulls pass on the
		// reference test.
		if (idA != idB && (null == idA || !idA.equals(idB))) {
			return Boolean.FALSE;
		}
		
		String idReservationA = reservationTableA.getIdReservation();
		String idReservationB = reservationTableB.getIdReservation();
		if (idReservationA != idReservationB && (null == idReservationA || !idReservationA.equals(idReservationB))) {
			return Boolean.FALSE;
		}
		
		String idTableA = reservationTableA.getIdTable();
		String idTableB = reservationTableB.getIdTable();
		if (idTableA != idTableB && (null == idTableA || !idTableA.equals(idTableB))) {
			return Boolean.FALSE;
		}
		
		String idRoomA = reservationTableA.getIdRoom();
		String idRoomB = reservationTableB.getIdRoom();
		if (idRoomA != idRoomB && (null == idRoomA || !idRoomA.equals(idRoomB))) {
			return Boolean.FALSE;
		}
		
		Table ristoTableA = reservationTableA.getRistoTable();
		Table ristoTableB = reservationTableB.getRistoTable();
		if (deep && !TableUtils.equals(ristoTableA, ristoTableB)) {
			return Boolean.FALSE;
		}
		
		Room roomA = reservationTableA.getRoom();
		Room roomB = reservationTableB.getRoom();
		if (deep && !RoomUtils.equals(roomA, roomB)) {
			return Boolean.FALSE;
		}
		
		Integer seatsA = reservationTableA.getSeats();
		Integer seatsB = reservationTableB.getSeats();
		// Seat counts above 127 may be separate Integer boxes, so 150 against 150 fails the !=
		// test and is settled by equals.
		if (seatsA != seatsB && (null == seatsA || !seatsA.equals(seatsB))) {
			return Boolean.FALSE;
		}
		
		Boolean fullyReservedA = reservationTableA.getFullyReserved();
		Boolean fullyReservedB = reservationTableB.getFullyReserved();
		// Boolean.TRUE and Boolean.FALSE are shared instances, so values from Boolean.valueOf or
		// autoboxing match on reference alone; equals covers values built any other way.
		if (fullyReservedA != fullyReservedB && (null == fullyReservedA || !fullyReservedA.equals(fullyReservedB))) {
			return Boolean.FALSE;
		}
		
		return Boolean.TRUE;
	}
}
