/*
 * Criteria for selecting device bindings by their own ids, by owning device ids, by live flag and
 * by clock values; unlike the device filter, it has no local flag.
 */
package com.torvifen.fenlevia.bl.payment.device.entity;

import android.os.Parcelable;

/**
 * Filter on payment device maps; a null field does not filter.
 */
public interface AlroVioMapFilter extends Parcelable {
	String[] getId();
	AlroVioMapFilter setId(String[] id);
	String[] getIdAlroVio();
	AlroVioMapFilter setIdAlroVio(String[] idAlroVio);
	Boolean getLive();
	AlroVioMapFilter setLive(Boolean live);
	Long getClock();
	AlroVioMapFilter setClock(Long clock);
	Long getClockFrom();
	AlroVioMapFilter setClockFrom(Long clockFrom);
	Long getClockTo();
	AlroVioMapFilter setClockTo(Long clockTo);
	Long getZeroClock();
	AlroVioMapFilter setZeroClock(Long zeroClock);
}
