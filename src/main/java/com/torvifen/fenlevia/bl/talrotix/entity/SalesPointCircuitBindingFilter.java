/*
 * Declares a Parcelable query over sales point circuit bindings: array-typed getters for the id
 * attributes and sales point, a live flag, and clock values given as a single clock, a from/to
 * pair and a zeroClock. All values are boxed or arrays, so each can be null.
 */
package com.torvifen.fenlevia.bl.talrotix.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.talrotix.entity.impl.SalesPointCircuitBindingFilterImpl;

/**
 * Sales point circuit binding filter as the rest of the program sees it; SalesPointCircuitBindingFilterImpl holds the data.
 */
public interface SalesPointCircuitBindingFilter extends Parcelable {
	Long getClock();
	Long getClockFrom();
	Long getClockTo();
	String[] getId();
	String[] getIdAuthenticator();
	String[] getIdCircuit();
	Long[] getIdSalesPoint();
	String[] getIdWallet();
	Boolean getLive();
	Long getZeroClock();
	/**
	 * Unlike the other interfaces here, the setters return the concrete
	 * SalesPointCircuitBindingFilterImpl, so this interface depends on that class and chained
	 * calls continue on it.
	 */
	SalesPointCircuitBindingFilterImpl setClock(Long clock);
	SalesPointCircuitBindingFilterImpl setClockFrom(Long clockFrom);
	SalesPointCircuitBindingFilterImpl setClockTo(Long clockTo);
	SalesPointCircuitBindingFilterImpl setId(String[] id);
	SalesPointCircuitBindingFilterImpl setIdAuthenticator(String[] idAuthenticator);
	SalesPointCircuitBindingFilterImpl setIdCircuit(String[] idCircuit);
	SalesPointCircuitBindingFilterImpl setIdSalesPoint(Long[] idSalesPoint);
	SalesPointCircuitBindingFilterImpl setIdWallet(String[] idWallet);
	SalesPointCircuitBindingFilterImpl setLive(Boolean live);
	SalesPointCircuitBindingFilterImpl setZeroClock(Long zeroClock);
}
