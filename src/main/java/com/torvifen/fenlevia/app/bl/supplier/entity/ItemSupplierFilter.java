/*
 * Carries the search criteria for item suppliers as a Parcelable value, so the criteria can be
 * passed between Android components; each setter returns the filter itself, so a caller can chain
 * criteria in any order before handing the filter on.
 */
package com.torvifen.fenlevia.app.bl.supplier.entity;

import android.os.Parcelable;

/**
 * Item supplier filter as the rest of the program sees it; ItemSupplierFilterImpl holds the data.
 */
public interface ItemSupplierFilter extends Parcelable {
	java.lang.Long getClock();
	java.lang.Long getClockFrom();
	java.lang.Long getClockTo();
	/**
	 * Id criteria are arrays, so one filter can name several ids at once.
	 */
	java.lang.String[] getId();
	java.lang.String[] getIdItem();
	java.lang.String[] getIdSupplier();
	java.lang.Boolean getLive();
	Boolean getLocal();
	java.lang.Long getZeroClock();
	ItemSupplierFilter setClock(java.lang.Long clock);
	ItemSupplierFilter setClockFrom(java.lang.Long clockFrom);
	ItemSupplierFilter setClockTo(java.lang.Long clockTo);
	ItemSupplierFilter setId(java.lang.String[] id);
	ItemSupplierFilter setIdItem(java.lang.String[] id);
	ItemSupplierFilter setIdSupplier(java.lang.String[] id);
	ItemSupplierFilter setLive(java.lang.Boolean live);
	ItemSupplierFilter setLocal(Boolean local);
	ItemSupplierFilter setZeroClock(java.lang.Long zeroClock);
}
