/*
 * Declares Parcelable criteria for features: id and display id arrays, a live flag and clock
 * bounds; only the clock has a setter.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity;

import android.os.Parcelable;

/**
 * Filter on customer display features; a null field does not filter.
 */
public interface CustomerDisplayFeatureFilter extends Parcelable {
	String[] getId();
	String[] getIdCustomerDisplay();
	Boolean getLive();
	Long getClock();
	CustomerDisplayFeatureFilter setClock(Long clock);
	Long getClockFrom();
	Long getClockTo();
	Long getZeroClock();
}
