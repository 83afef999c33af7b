/*
 * Declares four text criteria for a customer search as a Parcelable type, each with a setter that
 * returns the filter so criteria chain.
 */
package com.torvifen.fenlevia.bl.customer.entity;

import android.os.Parcelable;

/**
 * Text search on customers by name, VAT number, tax code or email.
 */
public interface CustomerQueryFilter extends Parcelable {
	String getName();
	CustomerQueryFilter setName(String name);
	String getVatNumber();
	CustomerQueryFilter setVatNumber(String vatNumber);
	String getTaxCode();
	CustomerQueryFilter setTaxCode(String taxCode);
	String getEmail();
	CustomerQueryFilter setEmail(String email);
}
