/*
 * Parcelable filter for costs by clock, clock range, ids, item, SKU and supplier ids, live and
 * local flags, and zero clock. Every setter returns the filter so criteria chain.
 */
package com.torvifen.fenlevia.app.bl.supplier.entity;

import android.os.Parcelable;

/**
 * Cost filter as the rest of the program sees it; CostFilterImpl holds the data.
 */
public interface CostFilter extends Parcelable {
	java.lang.Long getClock();
	java.lang.Long getClockFrom();
	java.lang.Long getClockTo();
	/**
	 * Arrays let one criterion match several ids at once.
	 */
	java.lang.String[] getId();
	java.lang.String[] getIdItem();
	java.lang.String[] getIdSku();
	java.lang.String[] getIdSupplier();
	java.lang.Boolean getLive();
	Boolean getLocal();
	java.lang.Long getZeroClock();
	CostFilter setClock(java.lang.Long clock);
	CostFilter setClockFrom(java.lang.Long clockFrom);
	CostFilter setClockTo(java.lang.Long clockTo);
	CostFilter setId(java.lang.String[] id);
	/**
	 * Takes the item ids, although the parameter is named id as in setId.
	 */
	CostFilter setIdItem(java.lang.String[] id);
	CostFilter setIdSku(java.lang.String[] id);
	CostFilter setIdSupplier(java.lang.String[] id);
	CostFilter setLive(java.lang.Boolean live);
	CostFilter setLocal(Boolean local);
	CostFilter setZeroClock(java.lang.Long zeroClock);
}
