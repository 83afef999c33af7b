/*
 * Gathers the criteria for selecting suppliers into one Parcelable object: id, external id and VAT
 * number arrays, a nested text query, clock bounds and flags; setters return the filter, so
 * criteria can be chained.
 */
package com.torvifen.fenlevia.app.bl.supplier.entity;

import android.os.Parcelable;

/**
 * Supplier filter as the rest of the program sees it; SupplierFilterImpl holds the data.
 */
public interface SupplierFilter extends Parcelable {
	String[] getId();
	String[] getExternalId();
	String[] getVatNumber();
	/**
	 * The nested SupplierQueryFilter is itself Parcelable, so it can travel inside this filter's
	 * parcel.
	 */
	SupplierQueryFilter getQuery();
	Long getClock();
	Long getClockFrom();
	Long getClockTo();
	Long getZeroClock();
	Boolean getLive();
	Boolean getLocal();
	SupplierFilter setId(String[] value);
	SupplierFilter setExternalId(String[] value);
	SupplierFilter setVatNumber(String[] value);
	SupplierFilter setQuery(SupplierQueryFilter value);
	SupplierFilter setClock(Long value);
	SupplierFilter setClockFrom(Long value);
	SupplierFilter setClockTo(Long value);
	SupplierFilter setZeroClock(Long value);
	SupplierFilter setLive(Boolean value);
	SupplierFilter setLocal(Boolean value);
}
