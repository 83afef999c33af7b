/*
 * Selects shifts by id, name and repetition type, all given as string arrays, by live flag, and by
 * clock, clockFrom, clockTo and zeroClock. Every criterion has a setter that returns the filter
 * for chaining.
 */
package com.torvifen.fenlevia.bl.reservation.entity;

import android.os.Parcelable;

/**
 * Shift filter as the rest of the program sees it; ShiftFilterImpl holds the data.
 */
public interface ShiftFilter extends Parcelable {
	Long getClock();
	Long getClockFrom();
	Long getClockTo();
	String[] getId();
	Boolean getLive();
	String[] getName();
	String[] getRepetitionType();
	Long getZeroClock();
	ShiftFilter setClock(Long clock);
	ShiftFilter setClockFrom(Long clockFrom);
	ShiftFilter setClockTo(Long clockTo);
	ShiftFilter setId(String[] id);
	ShiftFilter setLive(Boolean live);
	ShiftFilter setName(String[] name);
	ShiftFilter setRepetitionType(String[] repetitionType);
	ShiftFilter setZeroClock(Long zeroClock);
}
