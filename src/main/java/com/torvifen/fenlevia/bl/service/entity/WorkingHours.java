package com.torvifen.fenlevia.bl.service.entity;

import android.os.Parcelable;

/**
 * Working hours as the rest of the program sees it; WorkingHoursImpl holds the data.
 */
public interface WorkingHours extends Parcelable {
	Integer getEndHour();
	Long getId();
	WorkingHours setId(Long id);
}
