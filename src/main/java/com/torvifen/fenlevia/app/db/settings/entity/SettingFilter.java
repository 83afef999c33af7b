/*
 * Lists read-only criteria for settings: id, key and value arrays, device, live and local flags, a
 * date, and clock fields for a single clock, a range and a zero clock.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Setting filter as the rest of the program sees it; SettingFilterImpl holds the data.
 */
public interface SettingFilter extends Parcelable {
	Boolean getDevice();
	String[] getId();
	String[] getKey();
	Boolean getLive();
	Boolean getLocal();
	String[] getValue();
	Date getDate();
	Long getClock();
	Long getClockFrom();
	Long getClockTo();
	Long getZeroClock();
}
