/*
 * Declares a reservation shift: its name and Integer capacity, its start, overall duration,
 * default reservation length and timeslot length, a ShiftRepetitionType and a weekly repetition
 * string, with sync data from SynchronizedEntity. Periods are attached through setPeriods, and
 * each ShiftPeriod refers back to its shift by id. Setters return a Shift for chaining.
 */
package com.torvifen.fenlevia.bl.reservation.entity;

import com.torvifen.fenlevia.bl.reservation.entity.enumeration.ShiftRepetitionType;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.List;

/**
 * Shift as the rest of the program sees it; ShiftImpl holds the data.
 */
public interface Shift extends SynchronizedEntity {
	Integer getCapacity();
	Integer getDuration();
	String getName();
	ShiftRepetitionType getRepetitionType();
	Integer getReservationDefaultDuration();
	Integer getStart();
	Integer getTimeslotDuration();
	String getWeeklyRepetition();
	Shift setCapacity(Integer capacity);
	Shift setDuration(Integer duration);
	Shift setName(String name);
	Shift setPeriods(List<ShiftPeriod> periods);
	Shift setRepetitionType(ShiftRepetitionType repetitionType);
	Shift setReservationDefaultDuration(Integer reservationDefaultDuration);
	Shift setStart(Integer start);
	Shift setTimeslotDuration(Integer timeslotDuration);
	Shift setWeeklyRepetition(String weeklyRepetition);
}
