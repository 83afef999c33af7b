/*
 * Decides whether two reservations hold the same data by fetching each compared value from both
 * sides and returning FALSE at the first pair that differs, so later values are never read once
 * one differs. Twenty-four pairs are checked: contact details, customer, organization, guests,
 * shift, status, the five dates, source, note, room, two flags and the no-show id, then clock,
 * last update, live, sales point and id. Nested objects, the answer and table lists and the
 * visible flag are not compared.
 */
package com.torvifen.fenlevia.bl.reservation.entity.utils;

import com.torvifen.fenlevia.bl.reservation.entity.Reservation;
import com.torvifen.fenlevia.bl.reservation.entity.enumeration.ReservationSource;
import com.torvifen.fenlevia.bl.reservation.entity.enumeration.ReservationStatus;

import java.util.Date;

/**
 * Field-by-field equality for Reservation, comparing its own fields, then clock, update time, live
 * flag, sales point and id.
 */
public class ReservationUtils {

		
	public static Boolean equals(Reservation reservationA, Reservation reservationB) {
		return equals(reservationA, reservationB, Boolean.TRUE);
	}
	
	/**
	 * Both reservations must be non-null, because their getters are called without a check.
	 */
	public static Boolean equals(Reservation reservationA, Reservation reservationB, Boolean deep) {
		if (deep) {
			throw new RuntimeException("Deep equal is not yet fully implemented.");
		}
		
		// Each pair uses one test. A != B is false when both values are null or are the same
		// instance; otherwise a null A or a failed A.equals(B) means a difference. For name, A =
		// null and B = null passes. A = "x" and B = null fails because "x".equals(null) is false.
		// A = null and B = "x" fails on the null check without calling equals.
		String nameA = reservationA.getName();
		String nameB = reservationB.getName();
		if (nameA != nameB && (null == nameA || !nameA.equals(nameB))) {
			return Boolean.FALSE;
		}
		
		String phoneA = reservationA.getPhone();
		String phoneB = reservationB.getPhone();
		if (phoneA != phoneB && (null == phoneA || !phoneA.equals(phoneB))) {
			return Boolean.FALSE;
		}
		
		String emailA = reservationA.getEmail();
		String emailB = reservationB.getEmail();
		if (emailA != emailB && (null == emailA || !emailA.equals(emailB))) {
			return Boolean.FALSE;
		}
		
		String idCustomerA = reservationA.getIdCustomer();
		String idCustomerB = reservationB.getIdCustomer();
		if (idCustomerA != idCustomerB && (null == idCustomerA || !idCustomerA.equals(idCustomerB))) {
			return Boolean.FALSE;
		}
		
		String idOrganizationA = reservationA.getIdOrganization();
		String idOrganizationB = reservationB.getIdOrganization();
		if (idOrganizationA != idOrganizationB && (null == idOrganizationA || !idOrganizationA.equals(idOrganizationB))) {
			return Boolean.FALSE;
		}
		
		// Boxed values need the equals step. Two Integer objects holding 200 can be different
		// references, so != is true, yet equals returns true and the pair passes.
		Integer guestsA = reservationA.getGuests();
		Integer guestsB = reservationB.getGuests();
		if (guestsA != guestsB && (null == guestsA || !guestsA.equals(guestsB))) {
			return Boolean.FALSE;
		}
		
		String idShiftA = reservationA.getIdShift();
		String idShiftB = reservationB.getIdShift();
		if (idShiftA != idShiftB && (null == idShiftA || !idShiftA.equals(idShiftB))) {
			return Boolean.FALSE;
		}
		
		// Enum constants are single instances, so here the != test alone already decides, and
		// equals only repeats it.
		ReservationStatus statusA = reservationA.getStatus();
		ReservationStatus statusB = reservationB.getStatus();
		if (statusA != statusB && (null == statusA || !statusA.equals(statusB))) {
			return Boolean.FALSE;
		}
		
		// Date.equals compares the millisecond values, so two Date objects for the same instant
		// count as equal.
		Date referenceDateA = reservationA.getReferenceDate();
		Date referenceDateB = reservationB.getReferenceDate();
		if (referenceDateA != referenceDateB && (null == referenceDateA || !referenceDateA.equals(referenceDateB))) {
			return Boolean.FALSE;
		}
		
		Date startDatetimeA = reservationA.getStartDatetime();
		Date startDatetimeB = reservationB.getStartDatetime();
		if (startDatetimeA != startDatetimeB && (null == startDatetimeA || !startDatetimeA.equals(startDatetimeB))) {
			return Boolean.FALSE;
		}
		
		Date startDateA = reservationA.getStartDate();
		Date startDateB = reservationB.getStartDate();
		if (startDateA != startDateB && (null == startDateA || !startDateA.equals(startDateB))) {
			return Boolean.FALSE;
		}
		
		Date endDatetimeA = reservationA.getEndDatetime();
		Date endDatetimeB = reservationB.getEndDatetime();
		if (endDatetimeA != endDatetimeB && (null == endDatetimeA || !endDatetimeA.equals(endDatetimeB))) {
			return Boolean.FALSE;
		}
		
		Date endDateA = reservationA.getEndDate();
		Date endDateB = reservationB.getEndDate();
		if (endDateA != endDateB && (null == endDateA || !endDateA.equals(endDateB))) {
			return Boolean.FALSE;
		}
		
		ReservationSource sourceA = reservationA.getSource();
		ReservationSource sourceB = reservationB.getSource();
		if (sourceA != sourceB && (null == sourceA || !sourceA.equals(sourceB))) {
			return Boolean.FALSE;
		}
		
		String noteA = reservationA.getNote();
		String noteB = reservationB.getNote();
		if (noteA != noteB && (null == noteA || !noteA.equals(noteB))) {
			return Boolean.FALSE;
		}
		
		String idRequestedRoomA = reservationA.getIdRequestedRoom();
		String idRequestedRoomB = reservationB.getIdRequestedRoom();
		if (idRequestedRoomA != idRequestedRoomB && (null == idRequestedRoomA || !idRequestedRoomA.equals(idRequestedRoomB))) {
			return Boolean.FALSE;
		}
		
		// null and FALSE count as different here: with A = null and B = FALSE, A != B holds and A
		// is null, so the method returns FALSE.
		Boolean tablesCompositionConfirmedA = reservationA.getTablesCompositionConfirmed();
		Boolean tablesCompositionConfirmedB = reservationB.getTablesCompositionConfirmed();
		if (tablesCompositionConfirmedA != tablesCompositionConfirmedB && (null == tablesCompositionConfirmedA || !tablesCompositionConfirmedA.equals(tablesCompositionConfirmedB))) {
			return Boolean.FALSE;
		}
		
		Boolean walkInA = reservationA.getWalkIn();
		Boolean walkInB = reservationB.getWalkIn();
		if (walkInA != walkInB && (null == walkInA || !walkInA.equals(walkInB))) {
			return Boolean.FALSE;
		}
		
		String idNoShowA = reservationA.getIdNoShow();
		String idNoShowB = reservationB.getIdNoShow();
		if (idNoShowA != idNoShowB && (null == idNoShowA || !idNoShowA.equals(idNoShowB))) {
			return Boolean.FALSE;
		}
		
		// From here on the values come from SynchronizedEntity. Because clock and last update are
		// compared, two copies of a reservation that differ only in sync state are reported
		// unequal.
		Long clockA = reservationA.getClock();
		Long clockB = reservationB.getClock();
		if (clockA != clockB && (null == clockA || !clockA.equals(clockB))) {
			return Boolean.FALSE;
		}
		
		Date lastUpdateA = reservationA.getLastUpdate();
		Date lastUpdateB = reservationB.getLastUpdate();
		if (lastUpdateA != lastUpdateB && (null == lastUpdateA || !lastUpdateA.equals(lastUpdateB))) {
			return Boolean.FALSE;
		}
		
		Boolean liveA = reservationA.getLive();
		Boolean liveB = reservationB.getLive();
		if (liveA != liveB && (null == liveA || !liveA.equals(liveB))) {
			return Boolean.FALSE;
		}
		
		// A Long of 1000 on each side is typically two separate objects, so it is equals, not !=,
		// that makes them match.
		Long idSalesPointA = reservationA.getIdSalesPoint();
		Long idSalesPointB = reservationB.getIdSalesPoint();
		if (idSalesPointA != idSalesPointB && (null == idSalesPointA || !idSalesPointA.equals(idSalesPointB))) {
			return Boolean.FALSE;
		}
		
		String idA = reservationA.getId();
		String idB = reservationB.getId();
		if (idA != idB && (null == idA || !idA.equals(idB))) {
			return Boolean.FALSE;
		}
		
		// Reached only after all twenty-four pairs match.
		return Boolean.TRUE;
	}
}
