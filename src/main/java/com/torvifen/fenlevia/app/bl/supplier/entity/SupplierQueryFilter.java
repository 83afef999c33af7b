/*
 * Holds one optional search string per supplier field; each setter returns the same query, so
 * several fields can be set in one chained expression.
 */
package com.torvifen.fenlevia.app.bl.supplier.entity;

import android.os.Parcelable;

/**
 * Text search on suppliers by name, VAT number, tax code or email.
 */
public interface SupplierQueryFilter extends Parcelable {
	String getName();
	SupplierQueryFilter setName(String name);
	String getVatNumber();
	SupplierQueryFilter setVatNumber(String vatNumber);
	String getTaxCode();
	SupplierQueryFilter setTaxCode(String taxCode);
	String getEmail();
	SupplierQueryFilter setEmail(String email);
}
