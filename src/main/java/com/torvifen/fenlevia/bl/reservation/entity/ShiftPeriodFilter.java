/*
 * Selects shift periods by arrays of ids and owning-shift ids, by live flag, and by clock,
 * clockFrom, clockTo and zeroClock values. Each criterion has a getter and a setter that returns
 * the filter.
 */
package com.torvifen.fenlevia.bl.reservation.entity;

import android.os.Parcelable;

/**
 * Shift period filter as the rest of the program sees it; ShiftPeriodFilterImpl holds the data.
 */
public interface ShiftPeriodFilter extends Parcelable {
	Long getClock();
	Long getClockFrom();
	Long getClockTo();
	String[] getId();
	String[] getIdShift();
	Boolean getLive();
	Long getZeroClock();
	ShiftPeriodFilter setClock(Long clock);
	ShiftPeriodFilter setClockFrom(Long clockFrom);
	ShiftPeriodFilter setClockTo(Long clockTo);
	ShiftPeriodFilter setId(String[] id);
	ShiftPeriodFilter setIdShift(String[] idShift);
	ShiftPeriodFilter setLive(Boolean live);
	ShiftPeriodFilter setZeroClock(Long zeroClock);
}
