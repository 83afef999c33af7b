/*
 * Criteria for a document reason query: id and description arrays, an exact clock, a clock range
 * and a live flag, each settable with chaining.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

/**
 * Document reason filter as the rest of the program sees it; DocumentReasonFilterImpl holds the data.
 */
public interface DocumentReasonFilter extends Parcelable {
	String[] getId();
	DocumentReasonFilter setId(String[] ids);
	String[] getDescription();
	DocumentReasonFilter setDescription(String[] description);
	Long getClock();
	DocumentReasonFilter setClock(Long clock);
	Long getClockFrom();
	DocumentReasonFilter setClockFrom(Long clockFrom);
	Long getClockTo();
	DocumentReasonFilter setClockTo(Long clockTo);
	/**
	 * Read-only here: no setter is declared for zeroClock.
	 */
	Long getZeroClock();
	Boolean getLive();
	DocumentReasonFilter setLive(Boolean live);
}
