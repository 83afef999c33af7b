/*
 * Declares a dated span of a shift, given by start and end dates and the owning shift's id, with
 * sync data from SynchronizedEntity.
 */
package com.torvifen.fenlevia.bl.reservation.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.Date;

/**
 * Shift period as the rest of the program sees it; ShiftPeriodImpl holds the data.
 */
public interface ShiftPeriod extends SynchronizedEntity {
	Date getEndDate();
	String getIdShift();
	Date getStartDate();
	ShiftPeriod setEndDate(Date endDate);
	ShiftPeriod setIdShift(String idShift);
	ShiftPeriod setStartDate(Date startDate);
}
