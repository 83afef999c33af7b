/*
 * Read-only criteria on incoming movements: ids, a clock range and the quantity delta pending
 * sync.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Incoming movement filter as the rest of the program sees it; IncomingMovementFilterImpl holds the data.
 */
public interface IncomingMovementFilter extends Parcelable {
	String[] getId();
	Long getClockFrom();
	Long getClockTo();
	BigDecimal getQuantityDeltaSyncPending();
}
