/*
 * Lists reservation query criteria: string arrays for ids, names, customers, contacts, statuses
 * and shifts, plus date bounds, a live flag and sync clock values. Only id, clockFrom and clockTo
 * can be set through the interface.
 */
package com.torvifen.fenlevia.bl.reservation.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Filter on reservations; a null field does not filter.
 */
public interface ReservationFilter extends Parcelable {
	String[] getId();
	ReservationFilter setId(String[] id);
	String[] getName();
	String[] getIdCustomer();
	String[] getContact();
	String[] getStatus();
	Date getStartFrom();
	Date getStartTo();
	Date getEndTo();
	Date getReferenceDateFrom();
	String[] getIdShift();
	Boolean getLive();
	Long getClock();
	Long getClockFrom();
	ReservationFilter setClockFrom(Long clockFrom);
	Long getClockTo();
	ReservationFilter setClockTo(Long clockTo);
	Long getZeroClock();
}
