/*
 * Declares Parcelable criteria for customer displays: id and printer id arrays, a pairing code, a
 * live flag and four clock values. Every criterion except the printer ids has a chaining setter.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity;

import android.os.Parcelable;

/**
 * Filter on customer displays; a null field does not filter.
 */
public interface CustomerDisplayFilter extends Parcelable {
	String[] getId();
	String[] getIdPrinter();
	String getPairingCode();
	Boolean getLive();
	Long getClock();
	Long getClockFrom();
	Long getClockTo();
	Long getZeroClock();
	CustomerDisplayFilter setId(String[] id);
	CustomerDisplayFilter setPairingCode(String pairingCode);
	CustomerDisplayFilter setLive(Boolean live);
	CustomerDisplayFilter setClock(Long clock);
	CustomerDisplayFilter setClockFrom(Long clockFrom);
	CustomerDisplayFilter setClockTo(Long clockTo);
	CustomerDisplayFilter setZeroClock(Long zeroClock);
}
