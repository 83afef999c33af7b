/*
 * Declares what a reservation exposes: guest name, phone, email and note, guest count, reference,
 * start and end times, status and source, walk-in, visible and table-confirmation flags, answers,
 * tables and linked records. Clock, id and sales-point data are inherited from SynchronizedEntity.
 * Every setter returns a Reservation, so calls can be chained.
 */
package com.torvifen.fenlevia.bl.reservation.entity;

import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.reservation.entity.enumeration.ReservationSource;
import com.torvifen.fenlevia.bl.reservation.entity.enumeration.ReservationStatus;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.Date;
import java.util.List;

/**
 * Reservation as the rest of the program sees it; ReservationImpl holds the data.
 */
public interface Reservation extends SynchronizedEntity {
	/**
	 * The Customer, Organization, Shift and NoShowReservation objects sit beside their id getters.
	 * The interface does not tie each object to its id, and ReservationUtils compares only the
	 * ids.
	 */
	Customer getCustomer();
	String getEmail();
	Date getEndDate();
	Date getEndDatetime();
	Integer getGuests();
	String getIdCustomer();
	String getIdNoShow();
	String getIdOrganization();
	String getIdRequestedRoom();
	String getIdShift();
	String getName();
	NoShowReservation getNoShow();
	String getNote();
	Organization getOrganization();
	String getPhone();
	Date getReferenceDate();
	List<ReservationAnswer> getReservationAnswers();
	List<ReservationTable> getReservationTables();
	Shift getShift();
	ReservationSource getSource();
	/**
	 * Start and end each have a date getter and a datetime getter, giving four values that
	 * ReservationUtils compares one by one.
	 */
	Date getStartDate();
	Date getStartDatetime();
	ReservationStatus getStatus();
	Boolean getTablesCompositionConfirmed();
	Boolean getVisible();
	Boolean getWalkIn();
	Reservation setCustomer(Customer customer);
	Reservation setEmail(String email);
	Reservation setEndDate(Date endDate);
	Reservation setEndDatetime(Date endDatetime);
	Reservation setGuests(Integer guests);
	Reservation setIdCustomer(String idCustomer);
	Reservation setIdNoShow(String idNoShow);
	Reservation setIdOrganization(String idOrganization);
	Reservation setIdRequestedRoom(String idRequestedRoom);
	Reservation setIdShift(String idShift);
	Reservation setName(String name);
	Reservation setNoShow(NoShowReservation noShow);
	Reservation setNote(String note);
	Reservation setOrganization(Organization organization);
	Reservation setPhone(String phone);
	Reservation setReferenceDate(Date referenceDate);
	Reservation setReservationAnswers(List<ReservationAnswer> reservationAnswers);
	Reservation setReservationTables(List<ReservationTable> reservationTables);
	Reservation setShift(Shift shift);
	Reservation setSource(ReservationSource source);
	Reservation setStartDate(Date startDate);
	Reservation setStartDatetime(Date startDatetime);
	Reservation setStatus(ReservationStatus status);
	Reservation setTablesCompositionConfirmed(Boolean tablesCompositionConfirmed);
	Reservation setVisible(Boolean visible);
	Reservation setWalkIn(Boolean walkIn);
}
