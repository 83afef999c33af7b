/*
 * Criteria for selecting payment devices by id, model, live and local flags and clock values. The
 * arrays allow several ids or models at once, and each setter returns the filter for chaining.
 */
package com.torvifen.fenlevia.bl.payment.device.entity;

import android.os.Parcelable;

/**
 * Filter on payment devices; a null field does not filter.
 */
public interface AlroVioFilter extends Parcelable {
	String[] getId();
	AlroVioFilter setId(String[] id);
	String[] getModel();
	AlroVioFilter setModel(String[] model);
	Boolean getLive();
	AlroVioFilter setLive(Boolean live);
	Boolean getLocal();
	AlroVioFilter setLocal(Boolean local);
	Long getClock();
	AlroVioFilter setClock(Long clock);
	Long getClockFrom();
	AlroVioFilter setClockFrom(Long clockFrom);
	Long getClockTo();
	AlroVioFilter setClockTo(Long clockTo);
	Long getZeroClock();
	AlroVioFilter setZeroClock(Long zeroClock);
}
