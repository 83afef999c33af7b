/*
 * Parcelable set of criteria for looking up sku supplier codes: id arrays for the row, sku and
 * supplier, code values, a clock value or range, and live and local flags; each setter returns the
 * filter for chaining.
 */
package com.torvifen.fenlevia.app.bl.supplier.entity;

import android.os.Parcelable;

/**
 * Sku supplier code filter as the rest of the program sees it; SkuSupplierCodeFilterImpl holds the data.
 */
public interface SkuSupplierCodeFilter extends Parcelable {
	/**
	 * Array criteria accept several values in one filter.
	 */
	String[] getId();
	String[] getIdSku();
	String[] getIdSupplier();
	String[] getCode();
	Long getClock();
	Long getClockFrom();
	Long getClockTo();
	Long getZeroClock();
	Boolean getLive();
	Boolean getLocal();
	SkuSupplierCodeFilter setId(String[] value);
	SkuSupplierCodeFilter setIdSku(String[] value);
	SkuSupplierCodeFilter setIdSupplier(String[] value);
	SkuSupplierCodeFilter setCode(String[] value);
	SkuSupplierCodeFilter setClock(Long value);
	SkuSupplierCodeFilter setClockFrom(Long value);
	SkuSupplierCodeFilter setClockTo(Long value);
	SkuSupplierCodeFilter setLive(Boolean value);
	SkuSupplierCodeFilter setLocal(Boolean value);
}
