/*
 * A parcelable working hours entry with an id and an end hour. Its validity start date can be set
 * but not read here, and the setters return WorkingHours.
 */
package com.torvifen.fenlevia.bl.service.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Working hours as the rest of the program sees it; WorkingHoursImpl holds the data.
 */
public interface WorkingHours extends Parcelable {
	Integer getEndHour();
	WorkingHours setEndHour(Integer endHour);
	Long getId();
	WorkingHours setId(Long id);
	WorkingHours setValidityStartDate(Date validityStartDate);
}
