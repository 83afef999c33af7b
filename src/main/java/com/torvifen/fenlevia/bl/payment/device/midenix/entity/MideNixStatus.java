/*
 * The state is a plain String, so any value passes through, not only the two named ones. The
 * totals are BigDecimal, and setters return the status for chaining.
 */
package com.torvifen.fenlevia.bl.payment.device.midenix.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * State of an operation on the MideNix drawer (I in progress, F finished) with its totals in cents.
 */
public interface MideNixStatus extends Parcelable {
	String getState();
	MideNixStatus setState(String state);
	BigDecimal getTotal();
	MideNixStatus setTotal(BigDecimal total);
	BigDecimal getTotalin();
	MideNixStatus setTotalin(BigDecimal totalin);
	BigDecimal getTotalout();
	MideNixStatus setTotalout(BigDecimal totalout);
}
